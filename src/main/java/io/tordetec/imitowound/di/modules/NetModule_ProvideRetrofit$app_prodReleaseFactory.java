/*
 * Supplies the main API interface. get() resolves an OkHttpClient and then a Gson, and passes both
 * with the stored NetModule to provideRetrofit$app_prodRelease. No instance is kept, so each get()
 * repeats the module call. The static create and provide methods let callers either wire the
 * factory or call the module directly.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideRetrofit$app_prodReleaseFactory implements Factory<API> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public API get() {
    return provideRetrofit$app_prodRelease(this.module, this.clientProvider.get(), this.gsonProvider.get());
  }

  public static NetModule_ProvideRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRetrofit$app_prodReleaseFactory(module, clientProvider, gsonProvider);
  }

  public static API provideRetrofit$app_prodRelease(NetModule instance, OkHttpClient client,
      Gson gson) {
    // A null from the module triggers a NullPointerException here, so an injected API is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_prodRelease(client, gson));
  }
}
