/*
 * Fills the viewModelFactory field of an AbsDaggerActivity. injectMembers takes one
 * ViewModelProvider.Factory from the held provider on each call and hands it to the static
 * injectViewModelFactory, which does the assignment; the static form also lets a caller set a
 * factory it already has. VM only carries the activity's type through.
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
public final class AbsDaggerActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<AbsDaggerActivity<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbsDaggerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<AbsDaggerActivity<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbsDaggerActivity_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbsDaggerActivity<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends ViewModel> void injectViewModelFactory(AbsDaggerActivity<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, so calling this again replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
