/*
 * Supplies EditStomaUseCase instances to Dagger, wrapping a StomaRepo provider that get() consults
 * on every call before constructing through newInstance.
 */
package io.tordetec.imitowound.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.StomaRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditStomaUseCase_Factory implements Factory<EditStomaUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public EditStomaUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EditStomaUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static EditStomaUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new EditStomaUseCase_Factory(repoProvider);
  }

  // Takes a ready repo and bypasses the provider entirely.
  public static EditStomaUseCase newInstance(StomaRepo repo) {
    return new EditStomaUseCase(repo);
  }
}
