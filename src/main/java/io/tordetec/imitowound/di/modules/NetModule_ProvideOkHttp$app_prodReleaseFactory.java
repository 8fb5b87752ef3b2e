/*
 * Supplies an OkHttpClient to Dagger by passing an HttpLoggingInterceptor, a general Interceptor
 * and a Context to NetModule.provideOkHttp$app_prodRelease. The two interceptor inputs have the
 * types produced by the logging-interceptor and authorization-interceptor factories in this
 * package. All three dependencies are resolved only inside get().
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttp$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Declared as the plain okhttp3 Interceptor type, unlike the logging interceptor provider beside
   * it, so the two cannot be swapped by mistake.
   */
  private final Provider<Interceptor> authorizationInterceptorProvider;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideOkHttp$app_prodReleaseFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The dependencies are resolved in argument order on each call. A new client is requested from
    // the module every time unless something upstream caches it.
    return provideOkHttp$app_prodRelease(module, interceptorProvider.get(), authorizationInterceptorProvider.get(), contextProvider.get());
  }

  public static NetModule_ProvideOkHttp$app_prodReleaseFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider, Provider<Context> contextProvider) {
    return new NetModule_ProvideOkHttp$app_prodReleaseFactory(module, interceptorProvider, authorizationInterceptorProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttp$app_prodRelease(NetModule instance,
      HttpLoggingInterceptor interceptor, Interceptor authorizationInterceptor, Context context) {
    // Throws a NullPointerException if the module returns null, so code that builds API clients
    // from this binding never receives a null OkHttpClient.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp$app_prodRelease(interceptor, authorizationInterceptor, context));
  }
}
