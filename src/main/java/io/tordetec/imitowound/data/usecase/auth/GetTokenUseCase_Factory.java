/*
 * Dagger Factory for GetTokenUseCase: get() asks the stored AuthRepo provider for a repository and
 * passes it to newInstance.
 */
package io.tordetec.imitowound.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTokenUseCase_Factory implements Factory<GetTokenUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetTokenUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GetTokenUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static GetTokenUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetTokenUseCase_Factory(authRepoProvider);
  }

  // Construction path shared by get() and by callers that already hold an AuthRepo; it returns a
  // fresh object on each call.
  public static GetTokenUseCase newInstance(AuthRepo authRepo) {
    return new GetTokenUseCase(authRepo);
  }
}
