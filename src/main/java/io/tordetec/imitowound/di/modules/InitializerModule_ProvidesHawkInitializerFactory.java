/*
 * Supplies an Initializer to Dagger by calling InitializerModule.providesHawkInitializer with a
 * Context drawn from the held provider. Instances come from create, and get() delegates to the
 * static helper, which can also be called without a factory instance.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.initializer.Initializer;

import javax.inject.Provider;

public final class InitializerModule_ProvidesHawkInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Context> contextProvider;

  public InitializerModule_ProvidesHawkInitializerFactory(InitializerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Initializer get() {
    // Nothing is cached: each get() fetches a Context and calls the module method again, so any
    // single-instance scoping has to come from whatever wraps this factory.
    return providesHawkInitializer(module, contextProvider.get());
  }

  public static InitializerModule_ProvidesHawkInitializerFactory create(InitializerModule module,
      Provider<Context> contextProvider) {
    return new InitializerModule_ProvidesHawkInitializerFactory(module, contextProvider);
  }

  public static Initializer providesHawkInitializer(InitializerModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesHawkInitializer(context));
  }
}
