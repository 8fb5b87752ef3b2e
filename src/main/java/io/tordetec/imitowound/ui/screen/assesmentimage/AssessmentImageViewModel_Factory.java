/*
 * Builds AssessmentImageViewModel from six providers: the image-loading and timeline-vertex use
 * cases for this screen, followed by the network manager, the background-time pair and the logout
 * use case. create or the constructor only stores the providers. get asks each provider once and
 * passes the results through newInstance to the view model constructor, so every get call produces
 * a fresh view model.
 */
package io.tordetec.imitowound.ui.screen.assesmentimage;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase;
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssessmentImageViewModel_Factory implements Factory<AssessmentImageViewModel> {
  // Read first on every get, so the image use case becomes the view model's first constructor
  // argument.
  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private final Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider;

  // The four providers from here down are also passed, in this order, by
  // DrawBoundaryViewModel_Factory and AddEditPatientViewModel_Factory.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AssessmentImageViewModel_Factory(Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.getVerticesForTimelineUseCaseProvider = getVerticesForTimelineUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AssessmentImageViewModel get() {
    // Providers are read left to right; if one throws, the providers after it are not called and
    // no view model results.
    return newInstance(loadImageUseCaseProvider.get(), getVerticesForTimelineUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Stores the providers without calling them; nothing is built until get.
  public static AssessmentImageViewModel_Factory create(Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AssessmentImageViewModel_Factory(loadImageUseCaseProvider, getVerticesForTimelineUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // The parameter order is the view model constructor's order; because every parameter type
  // differs, the compiler rejects a misplaced argument.
  public static AssessmentImageViewModel newInstance(LoadImageUseCase loadImageUseCase,
      GetVerticesForTimelineUseCase getVerticesForTimelineUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new AssessmentImageViewModel(loadImageUseCase, getVerticesForTimelineUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
