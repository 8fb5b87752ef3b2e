/*
 * Supplies a NetworkAvailabilityManager to Dagger by passing an Android ConnectivityManager from
 * the held provider to NetModule.provideNetworkAvailabilityManager. Instances come from create,
 * and get() delegates to the static helper, which can also be called directly with a ready
 * ConnectivityManager.
 */
package io.tordetec.imitowound.di.modules;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

public final class NetModule_ProvideNetworkAvailabilityManagerFactory implements Factory<NetworkAvailabilityManager> {
  private final NetModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetModule_ProvideNetworkAvailabilityManagerFactory(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkAvailabilityManager get() {
    // The ConnectivityManager is fetched on every call rather than kept from construction, so the
    // factory holds only the provider. A new manager is built each time unless the module reuses
    // one.
    return provideNetworkAvailabilityManager(module, connectivityManagerProvider.get());
  }

  public static NetModule_ProvideNetworkAvailabilityManagerFactory create(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetModule_ProvideNetworkAvailabilityManagerFactory(module, connectivityManagerProvider);
  }

  public static NetworkAvailabilityManager provideNetworkAvailabilityManager(NetModule instance,
      ConnectivityManager connectivityManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkAvailabilityManager(connectivityManager));
  }
}
