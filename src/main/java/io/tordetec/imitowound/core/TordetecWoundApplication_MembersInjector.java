/*
 * Fills the two injected fields of an already constructed TordetecWoundApplication from Dagger
 * providers. injectMembers takes one value from each provider and hands it to the matching static
 * setter. Each setter writes straight into the field, so both fields must stay visible to this
 * package. The instance has to exist before injection, because nothing here creates it.
 */
package io.tordetec.imitowound.core;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.tordetec.imitowound.initializer.Initializer;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TordetecWoundApplication_MembersInjector implements
    MembersInjector<TordetecWoundApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Set<Initializer>> initializerSetProvider;

  public TordetecWoundApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Set<Initializer>> initializerSetProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.initializerSetProvider = initializerSetProvider;
  }

  public static MembersInjector<TordetecWoundApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Set<Initializer>> initializerSetProvider) {
    return new TordetecWoundApplication_MembersInjector(androidInjectorProvider, initializerSetProvider);
  }

  @Override
  public void injectMembers(TordetecWoundApplication instance) {
    // Both providers are asked again on every call, and androidInjector is assigned before
    // initializerSet.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInitializerSet(instance, initializerSetProvider.get());
  }

  // Being static, this setter lets a caller that already holds a DispatchingAndroidInjector set
  // the field without building a provider.
  public static void injectAndroidInjector(TordetecWoundApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectInitializerSet(TordetecWoundApplication instance,
      Set<Initializer> initializerSet) {
    instance.initializerSet = initializerSet;
  }
}
