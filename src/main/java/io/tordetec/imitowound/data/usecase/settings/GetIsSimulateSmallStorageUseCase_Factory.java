/*
 * Creates GetIsSimulateSmallStorageUseCase objects for Dagger and waits until each get() call to
 * look up the SettingsRepo.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsSimulateSmallStorageUseCase_Factory implements Factory<GetIsSimulateSmallStorageUseCase> {
  private final Provider<SettingsRepo> repoProvider;

  public GetIsSimulateSmallStorageUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  // Two calls yield two use cases; whether they read through one SettingsRepo depends on the
  // provider.
  @Override
  public GetIsSimulateSmallStorageUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetIsSimulateSmallStorageUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new GetIsSimulateSmallStorageUseCase_Factory(repoProvider);
  }

  // For callers that hold a SettingsRepo and want a use case without going through a provider.
  public static GetIsSimulateSmallStorageUseCase newInstance(SettingsRepo repo) {
    return new GetIsSimulateSmallStorageUseCase(repo);
  }
}
