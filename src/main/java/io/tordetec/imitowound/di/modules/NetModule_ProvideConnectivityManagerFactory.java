/*
 * Adapts NetModule.provideConnectivityManager to a Factory. get takes a Context from its provider
 * and passes it, with the module, to the static helper, which calls the module method and throws
 * if it returns null.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideConnectivityManagerFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is fetched on every call. Whether a single ConnectivityManager is reused depends
    // on the scope of the module method, not on this class.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static NetModule_ProvideConnectivityManagerFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(NetModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so consumers never
    // receive a null ConnectivityManager.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
