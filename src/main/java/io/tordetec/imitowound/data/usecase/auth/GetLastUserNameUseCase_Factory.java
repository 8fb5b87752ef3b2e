/*
 * Dagger factory that builds GetLastUserNameUseCase from an AuthRepo, taking the repository from
 * the injected Provider each time an instance is requested.
 */
package io.tordetec.imitowound.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLastUserNameUseCase_Factory implements Factory<GetLastUserNameUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetLastUserNameUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GetLastUserNameUseCase get() {
    // Each call makes a new use case object around the repository the provider hands back; the
    // factory keeps no instance.
    return newInstance(authRepoProvider.get());
  }

  public static GetLastUserNameUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetLastUserNameUseCase_Factory(authRepoProvider);
  }

  public static GetLastUserNameUseCase newInstance(AuthRepo authRepo) {
    return new GetLastUserNameUseCase(authRepo);
  }
}
