/*
 * Builds DrawBoundaryViewModel from six providers: a measure use case and a scale use case for
 * this screen, then the network manager, the two background-time use cases and the logout use
 * case. The constructor or create keeps the providers. get calls each provider once and hands the
 * results to newInstance, which runs the view model constructor. Each get therefore returns a new
 * view model, and none is cached here.
 */
package io.tordetec.imitowound.ui.screen.drawboundary;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawBoundaryViewModel_Factory implements Factory<DrawBoundaryViewModel> {
  // Both measurement providers come before the shared four, matching the constructor's parameter
  // order.
  private final Provider<MeasureUseCase> measureUseCaseProvider;

  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public DrawBoundaryViewModel_Factory(Provider<MeasureUseCase> measureUseCaseProvider,
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.measureUseCaseProvider = measureUseCaseProvider;
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public DrawBoundaryViewModel get() {
    // The order of the get calls follows the parameter order; a provider that throws ends the call
    // before any view model exists.
    return newInstance(measureUseCaseProvider.get(), getScaleUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Only stores the providers; none is asked for a value until get runs.
  public static DrawBoundaryViewModel_Factory create(Provider<MeasureUseCase> measureUseCaseProvider,
      Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DrawBoundaryViewModel_Factory(measureUseCaseProvider, getScaleUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model directly from ready instances; get uses it, and it works without any
  // provider. Every parameter has a distinct type, so an argument in the wrong slot does not
  // compile.
  public static DrawBoundaryViewModel newInstance(MeasureUseCase measureUseCase,
      GetScaleUseCase getScaleUseCase, NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new DrawBoundaryViewModel(measureUseCase, getScaleUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
