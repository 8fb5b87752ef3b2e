/*
 * Builds the AuthRepo from an API, the app Resources and SharedMemory. On every get() these are
 * taken from the stored providers in that order and passed to RepositoryModule.provideAuthRepo.
 * The factory keeps no instance of its own, so whether a single AuthRepo is shared depends on how
 * this factory is wrapped where it is used. The static methods separate wiring (create) from the
 * module call with its null check (provideAuthRepo).
 */
package io.tordetec.imitowound.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepoFactory implements Factory<AuthRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideAuthRepoFactory(RepositoryModule module,
      Provider<API> apiProvider, Provider<Resources> resourcesProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public AuthRepo get() {
    return provideAuthRepo(this.module, this.apiProvider.get(), this.resourcesProvider.get(), this.sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepoFactory create(RepositoryModule module,
      Provider<API> apiProvider, Provider<Resources> resourcesProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideAuthRepoFactory(module, apiProvider, resourcesProvider, sharedMemoryProvider);
  }

  public static AuthRepo provideAuthRepo(RepositoryModule instance, API api, Resources resources,
      SharedMemory sharedMemory) {
    // A null AuthRepo from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepo(api, resources, sharedMemory));
  }
}
