/*
 * Supplies a MyProfileRepo by combining an API, a SharedMemory, an IntroducingRepo and a
 * TinyBackendAPI through RepositoryModule.provideMyProfileRepo. Resolution is lazy: the
 * constructor only keeps the four providers, and get() queries them in parameter order before
 * delegating. The result is null-checked, and no instance is kept, so each get() reaches the
 * module method again.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.IntroducingRepo;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMyProfileRepoFactory implements Factory<MyProfileRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<IntroducingRepo> introducingRepoProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  public RepositoryModule_ProvideMyProfileRepoFactory(RepositoryModule module,
      Provider<API> apiProvider, Provider<SharedMemory> sharedMemoryProvider,
      Provider<IntroducingRepo> introducingRepoProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.introducingRepoProvider = introducingRepoProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
  }

  @Override
  public MyProfileRepo get() {
    // The IntroducingRepo is resolved here, so its provider must be able to supply one whenever a
    // profile repository is requested.
    return provideMyProfileRepo(module, apiProvider.get(), sharedMemoryProvider.get(), introducingRepoProvider.get(), tinyBackendAPIProvider.get());
  }

  public static RepositoryModule_ProvideMyProfileRepoFactory create(RepositoryModule module,
      Provider<API> apiProvider, Provider<SharedMemory> sharedMemoryProvider,
      Provider<IntroducingRepo> introducingRepoProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    return new RepositoryModule_ProvideMyProfileRepoFactory(module, apiProvider, sharedMemoryProvider, introducingRepoProvider, tinyBackendAPIProvider);
  }

  public static MyProfileRepo provideMyProfileRepo(RepositoryModule instance, API api,
      SharedMemory sharedMemory, IntroducingRepo introducingRepo, TinyBackendAPI tinyBackendAPI) {
    // Usable without a factory when the caller already holds the four dependencies; a null from
    // the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProfileRepo(api, sharedMemory, introducingRepo, tinyBackendAPI));
  }
}
