/*
 * Fills the injectable fields of AddEditWoundActivity for Dagger. injectMembers takes a value from
 * each provider and sets the inherited ViewModel factory through AbsDaggerActivity's injector and
 * dateTimeManager directly. Values are fetched on every injectMembers call, so whether two
 * activities share them depends on how the providers are scoped.
 */
package io.tordetec.imitowound.ui.screen.addeditwound;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditWoundActivity_MembersInjector implements MembersInjector<AddEditWoundActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public AddEditWoundActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<AddEditWoundActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new AddEditWoundActivity_MembersInjector(viewModelFactoryProvider, dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(AddEditWoundActivity instance) {
    // The inherited ViewModel factory field is set first, through the base activity's injector,
    // and then this class's own field.
    AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  public static void injectDateTimeManager(AddEditWoundActivity instance,
      DateTimeManager dateTimeManager) {
    // Plain field assignment, so dateTimeManager must stay non-private and reachable from this
    // package.
    instance.dateTimeManager = dateTimeManager;
  }
}
