/*
 * Supplies an OrganizationRepo from the widest set of inputs among these factories: a Context,
 * Resources, a MyProfileRepo, a ZohoAPI, an IntroducingRepo, a SharedMemory and a TinyBackendAPI.
 * The constructor and create only store the seven providers alongside the module; get() resolves
 * all of them in parameter order and passes them to RepositoryModule.provideOrganizationRepo. The
 * static helper wraps that call with checkNotNullFromProvides, so a null from the module becomes a
 * NullPointerException. No instance is cached here, so repeated get() calls reach the module each
 * time.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.api.ZohoAPI;
import io.tordetec.imitowound.data.repo.IntroducingRepo;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.OrganizationRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrganizationRepoFactory implements Factory<OrganizationRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resources are a separate dependency from the Context, so the graph must provide both.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<ZohoAPI> zohoAPIProvider;

  private final Provider<IntroducingRepo> introducingRepoProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  public RepositoryModule_ProvideOrganizationRepoFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<MyProfileRepo> myProfileRepoProvider, Provider<ZohoAPI> zohoAPIProvider,
      Provider<IntroducingRepo> introducingRepoProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.zohoAPIProvider = zohoAPIProvider;
    this.introducingRepoProvider = introducingRepoProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
  }

  @Override
  public OrganizationRepo get() {
    // Seven provider lookups happen per call; if any of them throws, the later ones are skipped,
    // the module method is never reached and no repository is produced.
    return provideOrganizationRepo(module, contextProvider.get(), resourcesProvider.get(), myProfileRepoProvider.get(), zohoAPIProvider.get(), introducingRepoProvider.get(), sharedMemoryProvider.get(), tinyBackendAPIProvider.get());
  }

  public static RepositoryModule_ProvideOrganizationRepoFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<MyProfileRepo> myProfileRepoProvider, Provider<ZohoAPI> zohoAPIProvider,
      Provider<IntroducingRepo> introducingRepoProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    // Returns a new factory on every call; nothing is shared between factories built from the same
    // providers.
    return new RepositoryModule_ProvideOrganizationRepoFactory(module, contextProvider, resourcesProvider, myProfileRepoProvider, zohoAPIProvider, introducingRepoProvider, sharedMemoryProvider, tinyBackendAPIProvider);
  }

  public static OrganizationRepo provideOrganizationRepo(RepositoryModule instance,
      Context context, Resources res, MyProfileRepo myProfileRepo, ZohoAPI zohoAPI,
      IntroducingRepo introducingRepo, SharedMemory sharedMemory,
      TinyBackendAPI tinyBackendAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationRepo(context, res, myProfileRepo, zohoAPI, introducingRepo, sharedMemory, tinyBackendAPI));
  }
}
