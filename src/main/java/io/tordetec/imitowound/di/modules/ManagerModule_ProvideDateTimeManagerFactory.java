/*
 * Supplies a DateTimeManager to Dagger by passing Resources from the held provider to
 * ManagerModule.provideDateTimeManager. Instances come from create, and get() resolves Resources
 * at call time, not at construction, then delegates to the static helper.
 */
package io.tordetec.imitowound.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

public final class ManagerModule_ProvideDateTimeManagerFactory implements Factory<DateTimeManager> {
  private final ManagerModule module;

  private final Provider<Resources> resourcesProvider;

  public ManagerModule_ProvideDateTimeManagerFactory(ManagerModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DateTimeManager get() {
    // Resources are read from the provider on every get(), and the module method runs each time,
    // so repeated calls can return different DateTimeManager instances unless a scoped wrapper
    // caches them.
    return provideDateTimeManager(module, resourcesProvider.get());
  }

  public static ManagerModule_ProvideDateTimeManagerFactory create(ManagerModule module,
      Provider<Resources> resourcesProvider) {
    return new ManagerModule_ProvideDateTimeManagerFactory(module, resourcesProvider);
  }

  public static DateTimeManager provideDateTimeManager(ManagerModule instance,
      Resources resources) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeManager(resources));
  }
}
