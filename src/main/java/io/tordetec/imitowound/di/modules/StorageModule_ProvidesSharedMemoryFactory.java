/*
 * Exposes StorageModule.providesSharedMemory as a Factory. get calls the module through the static
 * helper, which forwards the result and rejects null.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.storage.shared.SharedMemory;

public final class StorageModule_ProvidesSharedMemoryFactory implements Factory<SharedMemory> {
  private final StorageModule module;

  public StorageModule_ProvidesSharedMemoryFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public SharedMemory get() {
    // No SharedMemory is kept here. Every call goes back to the module method.
    return providesSharedMemory(module);
  }

  public static StorageModule_ProvidesSharedMemoryFactory create(StorageModule module) {
    return new StorageModule_ProvidesSharedMemoryFactory(module);
  }

  public static SharedMemory providesSharedMemory(StorageModule instance) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedMemory());
  }
}
