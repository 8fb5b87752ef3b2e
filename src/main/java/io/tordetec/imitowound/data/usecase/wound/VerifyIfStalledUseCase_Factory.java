/*
 * Builds VerifyIfStalledUseCase objects for the dependency graph. get obtains a WoundRepo from the
 * stored provider and hands it to newInstance, which runs the use case's constructor.
 */
package io.tordetec.imitowound.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyIfStalledUseCase_Factory implements Factory<VerifyIfStalledUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public VerifyIfStalledUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public VerifyIfStalledUseCase get() {
    // The repository is fetched when get is called, not when the factory is built, so the provider
    // is asked once for each new use case.
    return newInstance(woundRepoProvider.get());
  }

  public static VerifyIfStalledUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new VerifyIfStalledUseCase_Factory(woundRepoProvider);
  }

  public static VerifyIfStalledUseCase newInstance(WoundRepo woundRepo) {
    return new VerifyIfStalledUseCase(woundRepo);
  }
}
