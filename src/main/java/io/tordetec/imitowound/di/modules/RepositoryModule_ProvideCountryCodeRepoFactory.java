/*
 * Builds the CountryCodeRepo from a CountryCodeAPI and SharedMemory. get() queries the two
 * providers in that order and passes the results, with the stored RepositoryModule, to
 * provideCountryCodeRepo. Nothing is cached in the factory, so each get() means a fresh module
 * call.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.CountryCodeAPI;
import io.tordetec.imitowound.data.repo.CountryCodeRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryCodeRepoFactory implements Factory<CountryCodeRepo> {
  private final RepositoryModule module;

  private final Provider<CountryCodeAPI> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideCountryCodeRepoFactory(RepositoryModule module,
      Provider<CountryCodeAPI> apiProvider, Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public CountryCodeRepo get() {
    return provideCountryCodeRepo(this.module, this.apiProvider.get(), this.sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideCountryCodeRepoFactory create(RepositoryModule module,
      Provider<CountryCodeAPI> apiProvider, Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideCountryCodeRepoFactory(module, apiProvider, sharedMemoryProvider);
  }

  public static CountryCodeRepo provideCountryCodeRepo(RepositoryModule instance,
      CountryCodeAPI api, SharedMemory sharedMemory) {
    // A null from provideCountryCodeRepo becomes a NullPointerException through Dagger's
    // precondition check.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodeRepo(api, sharedMemory));
  }
}
