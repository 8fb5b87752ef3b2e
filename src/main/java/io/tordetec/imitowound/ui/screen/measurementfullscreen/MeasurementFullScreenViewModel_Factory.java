/*
 * Creates MeasurementFullScreenViewModel instances for Dagger. The first dependency is the scale
 * use case behind the full-screen activity's getScale and scaleResponse. The rest are the
 * network-availability, background-time and logout dependencies. The constructor and create only
 * store the five providers. Each get resolves them in constructor order and forwards the values
 * through newInstance. Nothing is cached between calls.
 */
package io.tordetec.imitowound.ui.screen.measurementfullscreen;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;

import javax.inject.Provider;

/**
 * Suppresses raw-type and unchecked warnings only.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementFullScreenViewModel_Factory implements Factory<MeasurementFullScreenViewModel> {
  // The scale use case is created or fetched only when get runs, not when the factory is built.
  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  // Named networkAvailable rather than networkAvailability, unlike the sibling factories; the name
  // must stay the same across the constructor, create and get.
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the five providers without resolving them; a null provider fails only on the first get.
  public MeasurementFullScreenViewModel_Factory(Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasurementFullScreenViewModel get() {
    // Each call resolves the five providers in order and returns a new view model; an exception
    // from any provider aborts construction.
    return newInstance(getScaleUseCaseProvider.get(), networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static version of the constructor with the same argument order and no extra work.
  public static MeasurementFullScreenViewModel_Factory create(Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasurementFullScreenViewModel_Factory(getScaleUseCaseProvider, networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model from ready dependencies, bypassing the providers, in the constructor's
  // argument order.
  public static MeasurementFullScreenViewModel newInstance(GetScaleUseCase getScaleUseCase,
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new MeasurementFullScreenViewModel(getScaleUseCase, networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
