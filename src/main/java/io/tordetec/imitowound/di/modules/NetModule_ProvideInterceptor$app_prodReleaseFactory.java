/*
 * Supplies an HttpLoggingInterceptor to Dagger by calling
 * NetModule.provideInterceptor$app_prodRelease, which takes no dependencies. Its output type
 * matches what the Retrofit and OkHttp factories in this package request.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideInterceptor$app_prodReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideInterceptor$app_prodReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call runs the module method again, with no caching here.
    return provideInterceptor$app_prodRelease(module);
  }

  public static NetModule_ProvideInterceptor$app_prodReleaseFactory create(NetModule module) {
    return new NetModule_ProvideInterceptor$app_prodReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideInterceptor$app_prodRelease(NetModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor$app_prodRelease());
  }
}
