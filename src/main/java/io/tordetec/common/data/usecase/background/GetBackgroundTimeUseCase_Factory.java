/*
 * Supplies GetBackgroundTimeUseCase objects. get() reads a SettingsRepo from the held provider
 * when it runs, not when the factory is built, and passes it to newInstance, which calls the
 * constructor, so every get() yields a new use case.
 */
package io.tordetec.common.data.usecase.background;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBackgroundTimeUseCase_Factory implements Factory<GetBackgroundTimeUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public GetBackgroundTimeUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public GetBackgroundTimeUseCase get() {
    // Whether the same SettingsRepo comes back on every call depends on the provider's own scope,
    // not on this factory.
    return newInstance(settingsRepoProvider.get());
  }

  public static GetBackgroundTimeUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new GetBackgroundTimeUseCase_Factory(settingsRepoProvider);
  }

  public static GetBackgroundTimeUseCase newInstance(SettingsRepo settingsRepo) {
    return new GetBackgroundTimeUseCase(settingsRepo);
  }
}
