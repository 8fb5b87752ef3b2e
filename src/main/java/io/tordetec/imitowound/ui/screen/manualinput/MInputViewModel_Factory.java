/*
 * Produces MInputViewModel instances from four Providers: network availability, background-time
 * save and read, and logout. Each get() fetches one value from each provider in that order and
 * passes them to newInstance, which calls the constructor. No instance is kept between calls.
 */
package io.tordetec.imitowound.ui.screen.manualinput;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for the class only; run-time behaviour is unaffected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MInputViewModel_Factory implements Factory<MInputViewModel> {
  // The network field uses the networkAvailable spelling; it still holds a
  // NetworkAvailabilityManager provider.
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MInputViewModel_Factory(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Stored without checks; a null provider is reported only when get() first calls it.
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MInputViewModel get() {
    // The four lookups run left to right, and a failing provider prevents construction. Every call
    // returns a separate MInputViewModel.
    return newInstance(networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static alternative to the constructor taking the same four providers.
  public static MInputViewModel_Factory create(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MInputViewModel_Factory(networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static MInputViewModel newInstance(NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // The distinct parameter types make any ordering mismatch with the MInputViewModel constructor
    // a compile error.
    return new MInputViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
