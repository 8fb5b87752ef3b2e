/*
 * Supplies GetAccessTokenUseCase instances to Dagger, each wired to the AuthRepo its provider
 * returns, where the other settings factories here take a SettingsRepo.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAccessTokenUseCase_Factory implements Factory<GetAccessTokenUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetAccessTokenUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  // Looks up the AuthRepo only now, so building the factory itself needs no AuthRepo yet.
  @Override
  public GetAccessTokenUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static GetAccessTokenUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetAccessTokenUseCase_Factory(authRepoProvider);
  }

  // Constructs directly for callers holding an AuthRepo.
  public static GetAccessTokenUseCase newInstance(AuthRepo authRepo) {
    return new GetAccessTokenUseCase(authRepo);
  }
}
