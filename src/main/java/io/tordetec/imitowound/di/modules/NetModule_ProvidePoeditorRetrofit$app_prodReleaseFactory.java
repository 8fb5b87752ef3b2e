/*
 * Supplies a PoeditorApi to Dagger's object graph. Each get() takes a Gson and an
 * HttpLoggingInterceptor from the stored providers and hands them, with the stored NetModule, to
 * the module's providePoeditorRetrofit$app_prodRelease method. The factory caches nothing itself.
 * The static create method wires a factory from its providers, and the static provide method holds
 * the module call, so it can also run without a factory instance.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.PoeditorApi;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory implements Factory<PoeditorApi> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public PoeditorApi get() {
    // Both providers are queried again on every call, so each get() makes a new module call.
    return providePoeditorRetrofit$app_prodRelease(this.module, this.gsonProvider.get(), this.interceptorProvider.get());
  }

  public static NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory(module, gsonProvider, interceptorProvider);
  }

  public static PoeditorApi providePoeditorRetrofit$app_prodRelease(NetModule instance,
      Gson gson, HttpLoggingInterceptor interceptor) {
    // A null result from the module makes Preconditions.checkNotNullFromProvides throw a
    // NullPointerException, so callers never receive a null PoeditorApi.
    return Preconditions.checkNotNullFromProvides(instance.providePoeditorRetrofit$app_prodRelease(gson, interceptor));
  }
}
