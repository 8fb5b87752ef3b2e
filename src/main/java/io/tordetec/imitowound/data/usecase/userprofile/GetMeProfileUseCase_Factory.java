/*
 * Supplies GetMeProfileUseCase instances to Dagger, keeping a MyProfileRepo provider and resolving
 * it in get() before delegating construction to newInstance.
 */
package io.tordetec.imitowound.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MyProfileRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMeProfileUseCase_Factory implements Factory<GetMeProfileUseCase> {
  private final Provider<MyProfileRepo> myProfileRepoProvider;

  public GetMeProfileUseCase_Factory(Provider<MyProfileRepo> myProfileRepoProvider) {
    this.myProfileRepoProvider = myProfileRepoProvider;
  }

  @Override
  public GetMeProfileUseCase get() {
    // Each call yields a distinct use case; whether they share a repo depends on the provider's
    // scope.
    return newInstance(myProfileRepoProvider.get());
  }

  public static GetMeProfileUseCase_Factory create(Provider<MyProfileRepo> myProfileRepoProvider) {
    return new GetMeProfileUseCase_Factory(myProfileRepoProvider);
  }

  public static GetMeProfileUseCase newInstance(MyProfileRepo myProfileRepo) {
    return new GetMeProfileUseCase(myProfileRepo);
  }
}
