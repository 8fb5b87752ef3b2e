/*
 * Builds LoginViewModel objects on demand for Dagger. The constructor, or the static create,
 * stores eight javax.inject Providers. Each get() call asks every provider for one value and
 * passes the eight values to newInstance, which calls the LoginViewModel constructor. Nothing is
 * looked up until get() runs, so one factory can serve many requests. newInstance can also be
 * called on its own with ready-made dependencies, bypassing the providers.
 */
package io.tordetec.imitowound.ui.screen.login;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type compiler warnings for the whole class; it has no effect at run
 * time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // The eight provider fields are final and set once in the constructor. They hold Providers
  // rather than values so that each lookup is deferred until get() is called.
  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;

  private final Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  public LoginViewModel_Factory(Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider,
      Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    // No null check is made, so a null provider is accepted here and only fails with a
    // NullPointerException once get() dereferences it.
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.getLastUserNameUseCaseProvider = getLastUserNameUseCaseProvider;
    this.checkZohoSubscribesUseCaseProvider = checkZohoSubscribesUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // profile provider to the background-time reader. If one throws, the later ones are never
    // asked and no view model is built. Each call ends in a fresh new LoginViewModel, so two get()
    // calls give two distinct objects.
    return newInstance(getMeProfileUseCaseProvider.get(), getTokenUseCaseProvider.get(), getLastUserNameUseCaseProvider.get(), checkZohoSubscribesUseCaseProvider.get(), logoutUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  // Static counterpart of the constructor that forwards all eight providers unchanged and adds no
  // checks of its own.
  public static LoginViewModel_Factory create(Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider,
      Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    return new LoginViewModel_Factory(getMeProfileUseCaseProvider, getTokenUseCaseProvider, getLastUserNameUseCaseProvider, checkZohoSubscribesUseCaseProvider, logoutUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  public static LoginViewModel newInstance(GetMeProfileUseCase getMeProfileUseCase,
      GetTokenUseCase getTokenUseCase, GetLastUserNameUseCase getLastUserNameUseCase,
      CheckZohoSubscribesUseCase checkZohoSubscribesUseCase, LogoutUseCase logoutUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    // Argument order must match the LoginViewModel constructor. All eight parameter types differ,
    // so a swapped pair would fail to compile rather than silently wire the wrong dependency.
    return new LoginViewModel(getMeProfileUseCase, getTokenUseCase, getLastUserNameUseCase, checkZohoSubscribesUseCase, logoutUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
