/*
 * Supplies a PoeditorRepo to the dependency graph by delegating to
 * RepositoryModule.provideLocaliseRepo. Each get() call resolves a Context, a PoeditorApi and a
 * SharedMemory from their providers, in that order, then passes them to the module method and
 * rejects a null result. The class stores providers rather than instances, so nothing is resolved
 * until get() runs, and it caches nothing itself.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.PoeditorApi;
import io.tordetec.imitowound.data.repo.PoeditorRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocaliseRepoFactory implements Factory<PoeditorRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PoeditorApi> poeditorApiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideLocaliseRepoFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<PoeditorApi> poeditorApiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.poeditorApiProvider = poeditorApiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public PoeditorRepo get() {
    // Java evaluates arguments left to right, so the three providers are queried in parameter
    // order on every call.
    return provideLocaliseRepo(module, contextProvider.get(), poeditorApiProvider.get(), sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideLocaliseRepoFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<PoeditorApi> poeditorApiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideLocaliseRepoFactory(module, contextProvider, poeditorApiProvider, sharedMemoryProvider);
  }

  public static PoeditorRepo provideLocaliseRepo(RepositoryModule instance, Context context,
      PoeditorApi poeditorApi, SharedMemory sharedMemory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository from here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaliseRepo(context, poeditorApi, sharedMemory));
  }
}
