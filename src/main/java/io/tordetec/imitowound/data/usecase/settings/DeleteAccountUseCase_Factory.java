/*
 * Builds DeleteAccountUseCase objects for Dagger around a SettingsRepo from the common package,
 * resolved from a provider on each request.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public DeleteAccountUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  // Every call returns a new use case; any sharing of the SettingsRepo depends on how its provider
  // is scoped.
  @Override
  public DeleteAccountUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(
      Provider<SettingsRepo> settingsRepoProvider) {
    return new DeleteAccountUseCase_Factory(settingsRepoProvider);
  }

  // Direct construction from an existing SettingsRepo.
  public static DeleteAccountUseCase newInstance(SettingsRepo settingsRepo) {
    return new DeleteAccountUseCase(settingsRepo);
  }
}
