/*
 * Builds FormsViewModel objects for Dagger from nine providers: five use cases from the forms
 * package, then the network availability manager, the two background-time use cases and the logout
 * use case. The constructor, or the static create, only stores the providers. get asks each
 * provider for a value and hands all nine to newInstance, which calls the view model's constructor
 * with them in the same order. Nothing is cached, so every get gives a new view model.
 */
package io.tordetec.wizard.ui.screen.forms;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormsViewModel_Factory implements Factory<FormsViewModel> {
  // Providers are stored instead of values, so no dependency is fetched while the factory is
  // built. Each one is fetched only when get runs, and fetched again on every later get.
  private final Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  private final Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private final Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider;

  private final Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;

  private final Provider<CheckChangesUseCase> checkChangesUseCaseProvider;

  // The last four providers have the same types that FormViewModel_Factory and
  // FormPickerViewModel_Factory take.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the nine providers in parameter order without checking them. A null provider is only
  // noticed when get calls it and a NullPointerException is thrown.
  public FormsViewModel_Factory(Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider,
      Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider,
      Provider<CheckChangesUseCase> checkChangesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.parseObservationsUseCaseProvider = parseObservationsUseCaseProvider;
    this.getTranslationsMapUseCaseProvider = getTranslationsMapUseCaseProvider;
    this.observationsToJsonUseCaseProvider = observationsToJsonUseCaseProvider;
    this.toShowSaveTodoButtonUseCaseProvider = toShowSaveTodoButtonUseCaseProvider;
    this.checkChangesUseCaseProvider = checkChangesUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FormsViewModel get() {
    // Java evaluates arguments from left to right, so each provider is called exactly once, in
    // field order. If one throws, the later providers are not called and no view model is built.
    return newInstance(parseObservationsUseCaseProvider.get(), getTranslationsMapUseCaseProvider.get(), observationsToJsonUseCaseProvider.get(), toShowSaveTodoButtonUseCaseProvider.get(), checkChangesUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Does the same as the constructor and takes its nine providers in the same order.
  public static FormsViewModel_Factory create(Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider,
      Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider,
      Provider<CheckChangesUseCase> checkChangesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new FormsViewModel_Factory(parseObservationsUseCaseProvider, getTranslationsMapUseCaseProvider, observationsToJsonUseCaseProvider, toShowSaveTodoButtonUseCaseProvider, checkChangesUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model from ready values, with no providers involved. All nine parameters have
  // different types, so a call that swaps two of them does not compile.
  public static FormsViewModel newInstance(ParseObservationsUseCase parseObservationsUseCase,
      GetTranslationsMapUseCase getTranslationsMapUseCase,
      ObservationsToJsonUseCase observationsToJsonUseCase,
      ToShowSaveTodoButtonUseCase toShowSaveTodoButtonUseCase,
      CheckChangesUseCase checkChangesUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new FormsViewModel(parseObservationsUseCase, getTranslationsMapUseCase, observationsToJsonUseCase, toShowSaveTodoButtonUseCase, checkChangesUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
