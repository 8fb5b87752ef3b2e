/*
 * Supplies a MeasurementRepo by resolving a SharedMemory from its provider and handing it to
 * RepositoryModule.provideMeasurementRepo. Nothing is resolved until get() runs, and since no
 * instance is kept, every get() call invokes the module method again.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.data.repo.MeasurementRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMeasurementRepoFactory implements Factory<MeasurementRepo> {
  private final RepositoryModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideMeasurementRepoFactory(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public MeasurementRepo get() {
    return provideMeasurementRepo(module, sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideMeasurementRepoFactory create(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideMeasurementRepoFactory(module, sharedMemoryProvider);
  }

  public static MeasurementRepo provideMeasurementRepo(RepositoryModule instance,
      SharedMemory sharedMemory) {
    // Also callable directly with a ready SharedMemory; a null return from the module method fails
    // here with a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementRepo(sharedMemory));
  }
}
