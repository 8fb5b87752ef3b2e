/*
 * Builds MeasurementResultHolderViewModel for dagger from four providers: network availability,
 * saving and reading the background time, and logout. The constructor and create only store the
 * providers. Each get call reads one value from every provider and passes them to newInstance,
 * which calls the view model constructor, so every get returns a new view model. newInstance can
 * also be called directly with ready instances.
 */
package io.tordetec.imitowound.ui.screen.measurementresult.holder;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings for the whole class; behaviour is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementResultHolderViewModel_Factory implements Factory<MeasurementResultHolderViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MeasurementResultHolderViewModel_Factory(Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Only stores references; no provider is read while the factory is built.
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasurementResultHolderViewModel get() {
    // Providers are read here in constructor order, so values are fetched on each call. An
    // exception from any provider leaves get without a view model being made.
    return newInstance(networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor, with the same four parameters in the same order.
  public static MeasurementResultHolderViewModel_Factory create(Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasurementResultHolderViewModel_Factory(networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static MeasurementResultHolderViewModel newInstance(NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Arguments go to the constructor in the order newInstance receives them.
    return new MeasurementResultHolderViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
