/*
 * Supplies a StomaRepo by passing a Context, a Gson instance, a MyProfileRepo, an API and a
 * TinyBackendAPI to RepositoryModule.provideStomaRepo. The factory keeps providers, not objects,
 * so each dependency is resolved only when get() runs, in the order of the module method's
 * parameters. The returned repository is checked for null before it leaves the factory, and
 * nothing is cached, so every get() goes through the module anew.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.StomaRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStomaRepoFactory implements Factory<StomaRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Gson instance comes from the graph like any other dependency, so whatever configuration
   * its provider applies is what the stoma repository receives.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<API> apiProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  public RepositoryModule_ProvideStomaRepoFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<MyProfileRepo> myProfileRepoProvider, Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.apiProvider = apiProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
  }

  @Override
  public StomaRepo get() {
    return provideStomaRepo(module, contextProvider.get(), gsonProvider.get(), myProfileRepoProvider.get(), apiProvider.get(), tinyBackendAPIProvider.get());
  }

  public static RepositoryModule_ProvideStomaRepoFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<MyProfileRepo> myProfileRepoProvider, Provider<API> apiProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider) {
    return new RepositoryModule_ProvideStomaRepoFactory(module, contextProvider, gsonProvider, myProfileRepoProvider, apiProvider, tinyBackendAPIProvider);
  }

  public static StomaRepo provideStomaRepo(RepositoryModule instance, Context context, Gson gson,
      MyProfileRepo myProfileRepo, API api, TinyBackendAPI tinyBackendAPI) {
    // Callers that already hold the five dependencies can use this directly; a null from the
    // module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStomaRepo(context, gson, myProfileRepo, api, tinyBackendAPI));
  }
}
