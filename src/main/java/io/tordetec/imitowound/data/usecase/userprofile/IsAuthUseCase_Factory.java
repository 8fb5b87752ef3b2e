/*
 * Creates IsAuthUseCase instances for Dagger; the single MyProfileRepo provider is queried in
 * get() and its result is passed to newInstance.
 */
package io.tordetec.imitowound.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MyProfileRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsAuthUseCase_Factory implements Factory<IsAuthUseCase> {
  private final Provider<MyProfileRepo> profileRepoProvider;

  public IsAuthUseCase_Factory(Provider<MyProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public IsAuthUseCase get() {
    // The repo is obtained before the use case exists, so a failing provider stops construction
    // here.
    return newInstance(profileRepoProvider.get());
  }

  public static IsAuthUseCase_Factory create(Provider<MyProfileRepo> profileRepoProvider) {
    return new IsAuthUseCase_Factory(profileRepoProvider);
  }

  public static IsAuthUseCase newInstance(MyProfileRepo profileRepo) {
    return new IsAuthUseCase(profileRepo);
  }
}
