/*
 * Supplies a CountryCodeAPI to Dagger by passing Gson and an HttpLoggingInterceptor to
 * NetModule.provideCoutryCodeRetrofit$app_prodRelease. The logging interceptor has the same type
 * that NetModule_ProvideInterceptor$app_prodReleaseFactory produces. Both dependencies are
 * resolved inside get(), not when the factory is built.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.CountryCodeAPI;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory implements Factory<CountryCodeAPI> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CountryCodeAPI get() {
    // Gson is fetched before the interceptor on every call, and the module method runs each time,
    // so the API object is rebuilt unless the caller scopes it.
    return provideCoutryCodeRetrofit$app_prodRelease(module, gsonProvider.get(), interceptorProvider.get());
  }

  public static NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory(module, gsonProvider, interceptorProvider);
  }

  public static CountryCodeAPI provideCoutryCodeRetrofit$app_prodRelease(NetModule instance,
      Gson gson, HttpLoggingInterceptor interceptor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoutryCodeRetrofit$app_prodRelease(gson, interceptor));
  }
}
