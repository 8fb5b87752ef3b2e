/*
 * Produces IsAdminUseCase objects for Dagger, resolving a MyProfileRepo from the stored provider
 * whenever get() is called.
 */
package io.tordetec.imitowound.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MyProfileRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsAdminUseCase_Factory implements Factory<IsAdminUseCase> {
  private final Provider<MyProfileRepo> repoProvider;

  public IsAdminUseCase_Factory(Provider<MyProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsAdminUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static IsAdminUseCase_Factory create(Provider<MyProfileRepo> repoProvider) {
    return new IsAdminUseCase_Factory(repoProvider);
  }

  // Direct path when a repo is already available; get() goes through it too.
  public static IsAdminUseCase newInstance(MyProfileRepo repo) {
    return new IsAdminUseCase(repo);
  }
}
