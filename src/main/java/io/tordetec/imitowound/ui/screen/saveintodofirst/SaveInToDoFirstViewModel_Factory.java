/*
 * Builds SaveInToDoFirstViewModel for dagger from six providers. Two supply the use cases that
 * read and write the to-do setting. The other four supply network availability, the background
 * time (save and read) and logout. The constructor and create only keep the providers. Each get
 * call reads all six in constructor order and hands them to newInstance, which creates a fresh
 * view model.
 */
package io.tordetec.imitowound.ui.screen.saveintodofirst;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.SetToDoSettingUseCase;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings for the class; behaviour is unaffected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveInToDoFirstViewModel_Factory implements Factory<SaveInToDoFirstViewModel> {
  // The get and set to-do setting providers come first, ahead of the dependencies shared with the
  // other view models.
  private final Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  private final Provider<SetToDoSettingUseCase> setToDoSettingUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public SaveInToDoFirstViewModel_Factory(Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<SetToDoSettingUseCase> setToDoSettingUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Stores references only; no provider runs until get.
    this.getToDoSettingUseCaseProvider = getToDoSettingUseCaseProvider;
    this.setToDoSettingUseCaseProvider = setToDoSettingUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SaveInToDoFirstViewModel get() {
    // Six reads per call, one per provider. Each call returns a new SaveInToDoFirstViewModel, and
    // an exception from any provider propagates out of get.
    return newInstance(getToDoSettingUseCaseProvider.get(), setToDoSettingUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static form of the constructor, with the same six parameters in the same order.
  public static SaveInToDoFirstViewModel_Factory create(Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<SetToDoSettingUseCase> setToDoSettingUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SaveInToDoFirstViewModel_Factory(getToDoSettingUseCaseProvider, setToDoSettingUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Accepts ready instances, so the view model can be made without any providers.
  public static SaveInToDoFirstViewModel newInstance(GetToDoSettingUseCase getToDoSettingUseCase,
      SetToDoSettingUseCase setToDoSettingUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Forwards the six arguments to the constructor unchanged and in order.
    return new SaveInToDoFirstViewModel(getToDoSettingUseCase, setToDoSettingUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
