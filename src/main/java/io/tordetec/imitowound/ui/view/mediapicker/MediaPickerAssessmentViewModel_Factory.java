/*
 * Builds MediaPickerAssessmentViewModel instances for Dagger from six injected providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value and hands
 * the six values, in a fixed order, to newInstance, which calls the view model constructor. The
 * static create method wraps the same providers in a new factory, while newInstance lets callers
 * that already hold the dependencies skip the providers entirely.
 */
package io.tordetec.imitowound.ui.view.mediapicker;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.navigator.ScreenNavigator;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase;

import javax.inject.Provider;

public final class MediaPickerAssessmentViewModel_Factory implements Factory<MediaPickerAssessmentViewModel> {
  /**
   * Providers are held rather than resolved values, so nothing is fetched when the factory is
   * built, and what each get() receives depends on how each provider was bound.
   */
  private final Provider<ScreenNavigator> screenNavigatorManagerProvider;

  private final Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MediaPickerAssessmentViewModel_Factory(
      Provider<ScreenNavigator> screenNavigatorManagerProvider,
      Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.screenNavigatorManagerProvider = screenNavigatorManagerProvider;
    this.getAssessmentPhotoPathUseCaseProvider = getAssessmentPhotoPathUseCaseProvider;
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MediaPickerAssessmentViewModel get() {
    // Resolves all six providers on every call, left to right, and returns a new view model each
    // time; a provider that throws stops construction before the view model exists.
    return newInstance(screenNavigatorManagerProvider.get(), getAssessmentPhotoPathUseCaseProvider.get(), networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static MediaPickerAssessmentViewModel_Factory create(
      Provider<ScreenNavigator> screenNavigatorManagerProvider,
      Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Arguments are passed through by position, so the parameter order here must match the
    // constructor's order.
    return new MediaPickerAssessmentViewModel_Factory(screenNavigatorManagerProvider, getAssessmentPhotoPathUseCaseProvider, networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * The view model constructor gets the arguments in exactly the order they arrive; the compiler
   * catches a mix-up only because the six parameter types are all distinct.
   */
  public static MediaPickerAssessmentViewModel newInstance(ScreenNavigator screenNavigatorManager,
      GetAssessmentPhotoPathUseCase getAssessmentPhotoPathUseCase,
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new MediaPickerAssessmentViewModel(screenNavigatorManager, getAssessmentPhotoPathUseCase, networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
