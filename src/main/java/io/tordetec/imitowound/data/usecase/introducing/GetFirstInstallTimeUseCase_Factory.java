/*
 * Dagger factory for GetFirstInstallTimeUseCase: get() asks the stored IntroducingRepo provider
 * for a repository and passes it to newInstance, which calls the constructor.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFirstInstallTimeUseCase_Factory implements Factory<GetFirstInstallTimeUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetFirstInstallTimeUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetFirstInstallTimeUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  // Only stores the provider; no repository is fetched and no use case is built until get() is
  // called.
  public static GetFirstInstallTimeUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetFirstInstallTimeUseCase_Factory(introducingRepoProvider);
  }

  // Returns a new object on each call.
  public static GetFirstInstallTimeUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetFirstInstallTimeUseCase(introducingRepo);
  }
}
