/*
 * Supplies a LocaliseAPI to Dagger by passing Gson and an HttpLoggingInterceptor to
 * NetModule.provideLocaliseRetrofit$app_prodRelease. The dependencies are the same two types the
 * country-code API factory takes, and they are resolved only when get() runs.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.LocaliseAPI;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideLocaliseRetrofit$app_prodReleaseFactory implements Factory<LocaliseAPI> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvideLocaliseRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public LocaliseAPI get() {
    // Gson is resolved before the interceptor, and the module method runs on every call, so the
    // API object is rebuilt unless the caller scopes it.
    return provideLocaliseRetrofit$app_prodRelease(module, gsonProvider.get(), interceptorProvider.get());
  }

  public static NetModule_ProvideLocaliseRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvideLocaliseRetrofit$app_prodReleaseFactory(module, gsonProvider, interceptorProvider);
  }

  public static LocaliseAPI provideLocaliseRetrofit$app_prodRelease(NetModule instance, Gson gson,
      HttpLoggingInterceptor interceptor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaliseRetrofit$app_prodRelease(gson, interceptor));
  }
}
