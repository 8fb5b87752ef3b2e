/*
 * Supplies SaveIsSimulateSmallStorageUseCase instances to Dagger, each wrapping the SettingsRepo
 * resolved from the provider at request time.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveIsSimulateSmallStorageUseCase_Factory implements Factory<SaveIsSimulateSmallStorageUseCase> {
  // Set once in the constructor and never replaced.
  private final Provider<SettingsRepo> repoProvider;

  public SaveIsSimulateSmallStorageUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  // Looks up the provider and constructs together; if the provider throws, no use case is made.
  @Override
  public SaveIsSimulateSmallStorageUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SaveIsSimulateSmallStorageUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new SaveIsSimulateSmallStorageUseCase_Factory(repoProvider);
  }

  // Builds directly from a SettingsRepo already at hand.
  public static SaveIsSimulateSmallStorageUseCase newInstance(SettingsRepo repo) {
    return new SaveIsSimulateSmallStorageUseCase(repo);
  }
}
