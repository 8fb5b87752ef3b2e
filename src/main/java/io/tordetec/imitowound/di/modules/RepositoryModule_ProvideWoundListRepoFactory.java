/*
 * Supplies a WoundRepo by delegating to RepositoryModule.provideWoundListRepo with Resources, an
 * API, a TinyBackendAPI, a MyProfileRepo and a PatientsRepo. get() resolves all five providers in
 * parameter order, and the static helper rejects a null result. The patients repository is itself
 * built from a MyProfileRepo, so a wound repository draws on the profile repository both directly
 * and through the patients repository; whether those are the same object depends on how the graph
 * supplies them.
 */
package io.tordetec.imitowound.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWoundListRepoFactory implements Factory<WoundRepo> {
  private final RepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<API> apiProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<PatientsRepo> patientsRepoProvider;

  public RepositoryModule_ProvideWoundListRepoFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<PatientsRepo> patientsRepoProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.patientsRepoProvider = patientsRepoProvider;
  }

  @Override
  public WoundRepo get() {
    // If any provider throws, the later providers are not queried and the module method is not
    // reached.
    return provideWoundListRepo(module, resourcesProvider.get(), apiProvider.get(), tinyBackendAPIProvider.get(), myProfileRepoProvider.get(), patientsRepoProvider.get());
  }

  public static RepositoryModule_ProvideWoundListRepoFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<PatientsRepo> patientsRepoProvider) {
    return new RepositoryModule_ProvideWoundListRepoFactory(module, resourcesProvider, apiProvider, tinyBackendAPIProvider, myProfileRepoProvider, patientsRepoProvider);
  }

  public static WoundRepo provideWoundListRepo(RepositoryModule instance, Resources res, API api,
      TinyBackendAPI tinyBackendAPI, MyProfileRepo myProfileRepo,
      PatientsRepo patientsRepo) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWoundListRepo(res, api, tinyBackendAPI, myProfileRepo, patientsRepo));
  }
}
