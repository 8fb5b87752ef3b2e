/*
 * Supplies a RefreshAPI to Dagger: get() pulls an HttpLoggingInterceptor from its provider and
 * passes it, with the stored NetModule, to provideRefreshRetrofit$app_prodRelease. Unlike the
 * Poeditor factory, no Gson is injected here. The factory keeps no built instance, so every get()
 * invokes the module method again.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.RefreshAPI;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory implements Factory<RefreshAPI> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RefreshAPI get() {
    return provideRefreshRetrofit$app_prodRelease(this.module, this.interceptorProvider.get());
  }

  public static NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory(module, interceptorProvider);
  }

  public static RefreshAPI provideRefreshRetrofit$app_prodRelease(NetModule instance,
      HttpLoggingInterceptor interceptor) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshRetrofit$app_prodRelease(interceptor));
  }
}
