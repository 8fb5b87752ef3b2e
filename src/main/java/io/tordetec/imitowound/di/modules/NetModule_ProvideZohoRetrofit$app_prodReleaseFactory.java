/*
 * Supplies a ZohoAPI by handing a Gson from its provider, plus the stored NetModule, to
 * provideZohoRetrofit$app_prodRelease. Neither an OkHttpClient nor a logging interceptor is
 * injected into this one.
 */
package io.tordetec.imitowound.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.ZohoAPI;

import javax.inject.Provider;

public final class NetModule_ProvideZohoRetrofit$app_prodReleaseFactory implements Factory<ZohoAPI> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideZohoRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ZohoAPI get() {
    // A new Gson lookup and a new module call happen on every get().
    return provideZohoRetrofit$app_prodRelease(this.module, this.gsonProvider.get());
  }

  public static NetModule_ProvideZohoRetrofit$app_prodReleaseFactory create(NetModule module,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideZohoRetrofit$app_prodReleaseFactory(module, gsonProvider);
  }

  public static ZohoAPI provideZohoRetrofit$app_prodRelease(NetModule instance, Gson gson) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZohoRetrofit$app_prodRelease(gson));
  }
}
