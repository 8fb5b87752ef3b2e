/*
 * Builds CreateStomaUseCase objects for Dagger from a StomaRepo provider; get() resolves the repo
 * at call time and newInstance constructs the use case.
 */
package io.tordetec.imitowound.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.StomaRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateStomaUseCase_Factory implements Factory<CreateStomaUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public CreateStomaUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateStomaUseCase get() {
    return newInstance(repoProvider.get());
  }

  // Equivalent to the public constructor; both only store the provider.
  public static CreateStomaUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new CreateStomaUseCase_Factory(repoProvider);
  }

  public static CreateStomaUseCase newInstance(StomaRepo repo) {
    return new CreateStomaUseCase(repo);
  }
}
