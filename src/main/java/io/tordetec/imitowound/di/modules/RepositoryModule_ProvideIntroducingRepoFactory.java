/*
 * Builds the IntroducingRepo from the app Resources and SharedMemory. get() takes both from the
 * stored providers in that order and passes them, with the stored RepositoryModule, to
 * provideIntroducingRepo. The factory keeps no instance, so every get() repeats the module call.
 */
package io.tordetec.imitowound.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.data.repo.IntroducingRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIntroducingRepoFactory implements Factory<IntroducingRepo> {
  private final RepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideIntroducingRepoFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public IntroducingRepo get() {
    return provideIntroducingRepo(this.module, this.resourcesProvider.get(), this.sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideIntroducingRepoFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideIntroducingRepoFactory(module, resourcesProvider, sharedMemoryProvider);
  }

  public static IntroducingRepo provideIntroducingRepo(RepositoryModule instance,
      Resources resources, SharedMemory sharedMemory) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroducingRepo(resources, sharedMemory));
  }
}
