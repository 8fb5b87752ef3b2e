/*
 * Supplies a SettingsRepo, a type from the common package, using app-specific dependencies: a
 * SharedMemory and a TinyBackendAPI. get() resolves both from their providers, SharedMemory first
 * and then TinyBackendAPI, and hands them to RepositoryModule.provideSettingsRepo; the static
 * helper rejects a null result with a NullPointerException.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSettingsRepoFactory implements Factory<SettingsRepo> {
  private final RepositoryModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  public RepositoryModule_ProvideSettingsRepoFactory(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
  }

  @Override
  public SettingsRepo get() {
    return provideSettingsRepo(module, sharedMemoryProvider.get(), tinyBackendAPIProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepoFactory create(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    // Only stores the module and the two providers; no dependency is resolved until get() is
    // called.
    return new RepositoryModule_ProvideSettingsRepoFactory(module, sharedMemoryProvider, tinyBackendAPIProvider);
  }

  public static SettingsRepo provideSettingsRepo(RepositoryModule instance,
      SharedMemory sharedMemory, TinyBackendAPI tinyBackendAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepo(sharedMemory, tinyBackendAPI));
  }
}
