/*
 * Supplies a ScreenNavigator to Dagger by calling ManagerModule.provideScreenNavigator, which
 * takes no dependencies. Each get() delegates to the static helper.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.managers.navigator.ScreenNavigator;

public final class ManagerModule_ProvideScreenNavigatorFactory implements Factory<ScreenNavigator> {
  private final ManagerModule module;

  public ManagerModule_ProvideScreenNavigatorFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public ScreenNavigator get() {
    // Nothing is cached here, so each call asks the module again.
    return provideScreenNavigator(module);
  }

  public static ManagerModule_ProvideScreenNavigatorFactory create(ManagerModule module) {
    return new ManagerModule_ProvideScreenNavigatorFactory(module);
  }

  public static ScreenNavigator provideScreenNavigator(ManagerModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenNavigator());
  }
}
