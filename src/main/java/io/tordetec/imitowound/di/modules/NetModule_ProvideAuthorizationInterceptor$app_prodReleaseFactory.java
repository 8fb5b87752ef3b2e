/*
 * Supplies an OkHttp Interceptor to Dagger by passing a Context, SharedMemory, RefreshAPI and Gson
 * to NetModule.provideAuthorizationInterceptor$app_prodRelease. The result has the plain
 * Interceptor type that NetModule_ProvideOkHttp$app_prodReleaseFactory in this package takes as
 * its authorizationInterceptorProvider. Providers are stored at construction and resolved only
 * inside get().
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.RefreshAPI;
import io.tordetec.imitowound.storage.shared.SharedMemory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<RefreshAPI> refreshAPIProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory(NetModule module,
      Provider<Context> contextProvider, Provider<SharedMemory> sharedMemoryProvider,
      Provider<RefreshAPI> refreshAPIProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.refreshAPIProvider = refreshAPIProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Interceptor get() {
    // The four dependencies are fetched fresh in argument order on each call, and a new
    // interceptor is built each time unless the module reuses one.
    return provideAuthorizationInterceptor$app_prodRelease(module, contextProvider.get(), sharedMemoryProvider.get(), refreshAPIProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory create(
      NetModule module, Provider<Context> contextProvider,
      Provider<SharedMemory> sharedMemoryProvider, Provider<RefreshAPI> refreshAPIProvider,
      Provider<Gson> gsonProvider) {
    // create takes the same arguments as the constructor, in the same order.
    return new NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory(module, contextProvider, sharedMemoryProvider, refreshAPIProvider, gsonProvider);
  }

  public static Interceptor provideAuthorizationInterceptor$app_prodRelease(NetModule instance,
      Context context, SharedMemory sharedMemory, RefreshAPI refreshAPI, Gson gson) {
    // Throws a NullPointerException if the module method returns null, so the OkHttp client is
    // never handed a null interceptor through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor$app_prodRelease(context, sharedMemory, refreshAPI, gson));
  }
}
