/*
 * Supplies an Initializer to Dagger by calling InitializerModule.providesTimberInitializer, which
 * takes no dependencies. Each get() delegates to the static helper.
 */
package io.tordetec.imitowound.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.initializer.Initializer;

public final class InitializerModule_ProvidesTimberInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  public InitializerModule_ProvidesTimberInitializerFactory(InitializerModule module) {
    this.module = module;
  }

  @Override
  public Initializer get() {
    // Nothing is cached, so each call runs the module method again.
    return providesTimberInitializer(module);
  }

  public static InitializerModule_ProvidesTimberInitializerFactory create(InitializerModule module) {
    return new InitializerModule_ProvidesTimberInitializerFactory(module);
  }

  public static Initializer providesTimberInitializer(InitializerModule instance) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesTimberInitializer());
  }
}
