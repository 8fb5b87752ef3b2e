/*
 * Produces MeasureCameraViewModel instances for Dagger from seven stored providers. Three are
 * screen-specific: processed local images, the bad-angle check and the pixel-per-centimetre value.
 * The other four are the network-availability, background-time and logout dependencies. The
 * factory is created once with create or its constructor, which only records the providers. Each
 * get resolves them in constructor order and forwards the values through newInstance. Nothing is
 * cached here, so sharing between view models depends on each provider's scope.
 */
package io.tordetec.imitowound.ui.screen.measurecamera;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase;
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase;

import javax.inject.Provider;

/**
 * Only silences raw-type and unchecked warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasureCameraViewModel_Factory implements Factory<MeasureCameraViewModel> {
  // The image use case is resolved lazily through this provider, not when the factory is built.
  private final Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider;

  private final Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private final Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Records the providers and calls none of them; passing null here surfaces as a
  // NullPointerException on the first get.
  public MeasureCameraViewModel_Factory(Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getLocalImageProcessedUseCaseProvider = getLocalImageProcessedUseCaseProvider;
    this.checkIsAngleBadUseCaseProvider = checkIsAngleBadUseCaseProvider;
    this.getPxInCmUseCaseProvider = getPxInCmUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasureCameraViewModel get() {
    // Resolves all seven providers left to right and constructs a new view model on each call; the
    // argument order must match the constructor, and a throwing provider aborts the whole call.
    return newInstance(getLocalImageProcessedUseCaseProvider.get(), checkIsAngleBadUseCaseProvider.get(), getPxInCmUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static equivalent of the constructor with identical arguments and no added logic.
  public static MeasureCameraViewModel_Factory create(Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasureCameraViewModel_Factory(getLocalImageProcessedUseCaseProvider, checkIsAngleBadUseCaseProvider, getPxInCmUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model directly from concrete dependencies, skipping the providers; useful when
  // the caller already holds the objects.
  public static MeasureCameraViewModel newInstance(GetLocalImageProcessedUseCase getLocalImageProcessedUseCase,
      CheckIsAngleBadUseCase checkIsAngleBadUseCase, GetPxInCmUseCase getPxInCmUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new MeasureCameraViewModel(getLocalImageProcessedUseCase, checkIsAngleBadUseCase, getPxInCmUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
