/*
 * Builds CheckNeedShowRateUsUseCase objects for Dagger from a MyProfileRepo provider; get()
 * resolves the repo on each call and newInstance constructs the use case.
 */
package io.tordetec.imitowound.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MyProfileRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckNeedShowRateUsUseCase_Factory implements Factory<CheckNeedShowRateUsUseCase> {
  // Held as a provider, so no repo is obtained until a use case is requested.
  private final Provider<MyProfileRepo> repoProvider;

  public CheckNeedShowRateUsUseCase_Factory(Provider<MyProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckNeedShowRateUsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckNeedShowRateUsUseCase_Factory create(Provider<MyProfileRepo> repoProvider) {
    return new CheckNeedShowRateUsUseCase_Factory(repoProvider);
  }

  public static CheckNeedShowRateUsUseCase newInstance(MyProfileRepo repo) {
    return new CheckNeedShowRateUsUseCase(repo);
  }
}
