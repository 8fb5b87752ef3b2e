/*
 * Supplies SaveBackgroundTimeUseCase objects from a SettingsRepo provider. The repo is fetched
 * only when get() runs, so the provider can be wired before its repo exists, and each get() builds
 * a fresh use case through newInstance.
 */
package io.tordetec.common.data.usecase.background;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveBackgroundTimeUseCase_Factory implements Factory<SaveBackgroundTimeUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public SaveBackgroundTimeUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public SaveBackgroundTimeUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static SaveBackgroundTimeUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new SaveBackgroundTimeUseCase_Factory(settingsRepoProvider);
  }

  // Static, so a caller holding a SettingsRepo can build the use case without a provider.
  public static SaveBackgroundTimeUseCase newInstance(SettingsRepo settingsRepo) {
    return new SaveBackgroundTimeUseCase(settingsRepo);
  }
}
