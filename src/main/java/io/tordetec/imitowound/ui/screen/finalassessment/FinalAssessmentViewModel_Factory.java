/*
 * Builds FinalAssessmentViewModel from seven providers. Unlike the other factories here, it puts
 * the network manager and the two background-time use cases first, then the photo-path,
 * observation-JSON and new-assessment use cases, with the logout use case last. The constructor or
 * create stores the providers. get reads each one once, in that order, and passes the results to
 * newInstance, which calls the view model constructor, so each get yields a new view model.
 */
package io.tordetec.imitowound.ui.screen.finalassessment;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinalAssessmentViewModel_Factory implements Factory<FinalAssessmentViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // The photo-path, observation-JSON and new-assessment providers sit between the background-time
  // pair and the logout provider; get forwards them in exactly this position.
  private final Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  // GetObservationJsonUseCase comes from the wizard package rather than imitowound, so this view
  // model depends on that package as well.
  private final Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private final Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Takes the providers in the same order as create and newInstance.
  public FinalAssessmentViewModel_Factory(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.setAssessmentPhotoPathUseCaseProvider = setAssessmentPhotoPathUseCaseProvider;
    this.getObservationJsonUseCaseProvider = getObservationJsonUseCaseProvider;
    this.addNewAssessmentUseCaseProvider = addNewAssessmentUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FinalAssessmentViewModel get() {
    // Each of the seven providers is asked once per call, left to right; an exception from any of
    // them ends the call with no view model.
    return newInstance(networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), setAssessmentPhotoPathUseCaseProvider.get(), getObservationJsonUseCaseProvider.get(), addNewAssessmentUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Stores the providers without calling any of them.
  public static FinalAssessmentViewModel_Factory create(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new FinalAssessmentViewModel_Factory(networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, logoutUseCaseProvider);
  }

  // Every parameter has its own type, so passing them to the constructor out of order is a compile
  // error rather than a silent swap.
  public static FinalAssessmentViewModel newInstance(NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      SetAssessmentPhotoPathUseCase setAssessmentPhotoPathUseCase,
      GetObservationJsonUseCase getObservationJsonUseCase,
      AddNewAssessmentUseCase addNewAssessmentUseCase, LogoutUseCase logoutUseCase) {
    return new FinalAssessmentViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, setAssessmentPhotoPathUseCase, getObservationJsonUseCase, addNewAssessmentUseCase, logoutUseCase);
  }
}
