/*
 * Supplies a TinyBackendAPI, built by NetModule.provideTinyBackendRetrofit$app_prodRelease from an
 * OkHttpClient and a Gson taken from the stored providers. It takes the same two input types in
 * the same order as the factory for API, so both interfaces get one client and one converter when
 * they are handed the same providers. Each get() resolves both providers again and calls the
 * module anew.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.TinyBackendAPI;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory implements Factory<TinyBackendAPI> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TinyBackendAPI get() {
    return provideTinyBackendRetrofit$app_prodRelease(this.module, this.clientProvider.get(), this.gsonProvider.get());
  }

  public static NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory create(
      NetModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory(module, clientProvider, gsonProvider);
  }

  public static TinyBackendAPI provideTinyBackendRetrofit$app_prodRelease(NetModule instance,
      OkHttpClient client, Gson gson) {
    // The module's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTinyBackendRetrofit$app_prodRelease(client, gson));
  }
}
