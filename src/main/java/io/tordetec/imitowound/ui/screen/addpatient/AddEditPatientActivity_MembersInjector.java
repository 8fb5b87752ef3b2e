/*
 * Fills the injected fields of an existing AddEditPatientActivity. injectMembers first sets the
 * view model factory through the base activity's injector, then sets the date-time manager through
 * injectDateTimeManager. Each provider is asked once per injectMembers call.
 */
package io.tordetec.imitowound.ui.screen.addpatient;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditPatientActivity_MembersInjector implements MembersInjector<AddEditPatientActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public AddEditPatientActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<AddEditPatientActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new AddEditPatientActivity_MembersInjector(viewModelFactoryProvider, dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(AddEditPatientActivity instance) {
    AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  // Static so that other injectors can set the field with an instance they already hold.
  public static void injectDateTimeManager(AddEditPatientActivity instance,
      DateTimeManager dateTimeManager) {
    // This is a plain field write, so dateTimeManager must not be private in
    // AddEditPatientActivity; the field stays unset until injectMembers or this method has run.
    instance.dateTimeManager = dateTimeManager;
  }
}
