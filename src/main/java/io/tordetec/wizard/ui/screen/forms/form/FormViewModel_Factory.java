/*
 * Builds FormViewModel objects for Dagger from five providers: the button-click use case, the
 * network availability manager, the two background-time use cases and the logout use case. The
 * constructor or create stores the providers. get fetches one value from each and passes them to
 * newInstance, which calls the view model's constructor in that order. Every get gives a new view
 * model.
 */
package io.tordetec.wizard.ui.screen.forms.form;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormViewModel_Factory implements Factory<FormViewModel> {
  // Only the first provider is specific to this view model. The other four have the types the
  // other screen factories also take.
  private final Provider<ButtonClickUseCase> buttonClickUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the providers unchecked. A null one shows up only as a NullPointerException once get
  // calls it.
  public FormViewModel_Factory(Provider<ButtonClickUseCase> buttonClickUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.buttonClickUseCaseProvider = buttonClickUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FormViewModel get() {
    // Arguments are evaluated left to right, so each provider is called once, in field order. An
    // exception from one stops the rest, and no view model is returned.
    return newInstance(buttonClickUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static FormViewModel_Factory create(Provider<ButtonClickUseCase> buttonClickUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new FormViewModel_Factory(buttonClickUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Takes ready values instead of providers. Each parameter has its own type, so swapped arguments
  // fail to compile.
  public static FormViewModel newInstance(ButtonClickUseCase buttonClickUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new FormViewModel(buttonClickUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
