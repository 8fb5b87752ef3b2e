/*
 * Builds a PatientsRepo for the dependency graph from four dependencies: an API, a TinyBackendAPI,
 * a MyProfileRepo and a DateTimeManager. get() resolves each from its stored provider, then the
 * static helper calls RepositoryModule.provideMyPatientsRepo and checks that the result is not
 * null. Because the MyProfileRepo comes through a provider, the graph must be able to supply a
 * profile repository before a patients repository can be built.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMyPatientsRepoFactory implements Factory<PatientsRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * Providers are stored as given and none is called here, so building this factory constructs no
   * dependency.
   */
  public RepositoryModule_ProvideMyPatientsRepoFactory(RepositoryModule module,
      Provider<API> apiProvider, Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public PatientsRepo get() {
    // A fresh set of dependencies is requested on each call; whether they are shared objects
    // depends on the providers passed in.
    return provideMyPatientsRepo(module, apiProvider.get(), tinyBackendAPIProvider.get(), myProfileRepoProvider.get(), dateTimeManagerProvider.get());
  }

  public static RepositoryModule_ProvideMyPatientsRepoFactory create(RepositoryModule module,
      Provider<API> apiProvider, Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new RepositoryModule_ProvideMyPatientsRepoFactory(module, apiProvider, tinyBackendAPIProvider, myProfileRepoProvider, dateTimeManagerProvider);
  }

  public static PatientsRepo provideMyPatientsRepo(RepositoryModule instance, API api,
      TinyBackendAPI tinyBackendAPI, MyProfileRepo myProfileRepo,
      DateTimeManager dateTimeManager) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPatientsRepo(api, tinyBackendAPI, myProfileRepo, dateTimeManager));
  }
}
