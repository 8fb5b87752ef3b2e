package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.data.repo.ToDoSettingRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideToDoSettingRepoFactory implements Factory<ToDoSettingRepo> {
  private final RepositoryModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideToDoSettingRepoFactory(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public ToDoSettingRepo get() {
    // No cached instance is kept here, so each call invokes the module method once more.
    return provideToDoSettingRepo(module, sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideToDoSettingRepoFactory create(RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideToDoSettingRepoFactory(module, sharedMemoryProvider);
  }

  public static ToDoSettingRepo provideToDoSettingRepo(RepositoryModule instance,
      SharedMemory sharedMemory) {
    return Preconditions.checkNotNullFromProvides(instance.provideToDoSettingRepo(sharedMemory));
  }
}
