/*
 * Sets the viewModelFactory field of an AbsDaggerFragment. Each injectMembers call asks the
 * provider for a ViewModelProvider.Factory and assigns it through the static
 * injectViewModelFactory, which a caller with a factory in hand may also use directly. create and
 * the constructor take the same provider.
 */
package io.tordetec.common.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbsDaggerFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<AbsDaggerFragment<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbsDaggerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<AbsDaggerFragment<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbsDaggerFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbsDaggerFragment<VM> instance) {
    // The provider is queried here, not in the constructor, so each injected fragment gets the
    // provider's result at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends ViewModel> void injectViewModelFactory(AbsDaggerFragment<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
