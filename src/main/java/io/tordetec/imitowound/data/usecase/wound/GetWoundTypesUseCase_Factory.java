/*
 * Builds GetWoundTypesUseCase objects for the dependency graph. get asks the stored WoundRepo
 * provider for a repository and passes it to newInstance, which calls the use case's constructor.
 */
package io.tordetec.imitowound.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetWoundTypesUseCase_Factory implements Factory<GetWoundTypesUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public GetWoundTypesUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public GetWoundTypesUseCase get() {
    // Each call builds a new use case and this class keeps none. Only the WoundRepo it receives
    // may be shared, depending on how that provider is scoped.
    return newInstance(woundRepoProvider.get());
  }

  public static GetWoundTypesUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new GetWoundTypesUseCase_Factory(woundRepoProvider);
  }

  public static GetWoundTypesUseCase newInstance(WoundRepo woundRepo) {
    return new GetWoundTypesUseCase(woundRepo);
  }
}
