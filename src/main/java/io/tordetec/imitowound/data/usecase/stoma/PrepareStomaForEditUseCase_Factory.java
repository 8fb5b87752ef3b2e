/*
 * Produces PrepareStomaForEditUseCase instances for Dagger by resolving a StomaRepo from the
 * stored provider and passing it to newInstance.
 */
package io.tordetec.imitowound.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.StomaRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrepareStomaForEditUseCase_Factory implements Factory<PrepareStomaForEditUseCase> {
  // Stored as given by the constructor, so a null provider only raises NullPointerException at the
  // first get().
  private final Provider<StomaRepo> repoProvider;

  public PrepareStomaForEditUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PrepareStomaForEditUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static PrepareStomaForEditUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new PrepareStomaForEditUseCase_Factory(repoProvider);
  }

  public static PrepareStomaForEditUseCase newInstance(StomaRepo repo) {
    return new PrepareStomaForEditUseCase(repo);
  }
}
