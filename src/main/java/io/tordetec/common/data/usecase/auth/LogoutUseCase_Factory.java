/*
 * Builds LogoutUseCase instances from an AuthRepo provider. get() pulls a repo from the provider
 * and hands it to newInstance, so each call makes a new use case, and create() only wraps the
 * provider.
 */
package io.tordetec.common.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public LogoutUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new LogoutUseCase_Factory(authRepoProvider);
  }

  // Lets a caller that already holds an AuthRepo build the use case without a provider.
  public static LogoutUseCase newInstance(AuthRepo authRepo) {
    return new LogoutUseCase(authRepo);
  }
}
