/*
 * Assembles MInputAddEditViewModel from ten dependencies. Ten Providers are stored once, through
 * the constructor or create. Each get() call resolves all ten in declaration order and forwards
 * them to newInstance, which performs the actual constructor call. The providers mix types from
 * the common, imitowound and wizard packages. The factory itself keeps no view model between
 * calls.
 */
package io.tordetec.imitowound.ui.screen.manualinput;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings for the class; no run-time effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MInputAddEditViewModel_Factory implements Factory<MInputAddEditViewModel> {
  // This field and its parameters say networkAvailable rather than networkAvailability as in other
  // factories; the type, NetworkAvailabilityManager, is the same.
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // The four assessment-related providers and the to-do setting provider sit between the shared
  // background-time pair and logout. That position matches the MInputAddEditViewModel constructor
  // order.
  private final Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  // This provider's type comes from the wizard package rather than imitowound, so the class
  // depends on that module's forms use case.
  private final Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private final Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  private final Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  private final Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private final Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Ten providers in, ten final fields set; none is validated, so nulls are only caught on the
  // first get().
  public MInputAddEditViewModel_Factory(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.setAssessmentPhotoPathUseCaseProvider = setAssessmentPhotoPathUseCaseProvider;
    this.getObservationJsonUseCaseProvider = getObservationJsonUseCaseProvider;
    this.addNewAssessmentUseCaseProvider = addNewAssessmentUseCaseProvider;
    this.getToDoSettingUseCaseProvider = getToDoSettingUseCaseProvider;
    this.deleteDraftAssessmentByIdUseCaseProvider = deleteDraftAssessmentByIdUseCaseProvider;
    this.saveAssessmentToDBUseCaseProvider = saveAssessmentToDBUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MInputAddEditViewModel get() {
    // Java evaluates the ten provider calls left to right. If, say, the fifth provider throws, the
    // last five are never asked and no MInputAddEditViewModel is built. A successful call always
    // yields a newly constructed instance.
    return newInstance(networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), setAssessmentPhotoPathUseCaseProvider.get(), getObservationJsonUseCaseProvider.get(), addNewAssessmentUseCaseProvider.get(), getToDoSettingUseCaseProvider.get(), deleteDraftAssessmentByIdUseCaseProvider.get(), saveAssessmentToDBUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static equivalent of the constructor, forwarding all ten providers in the same order.
  public static MInputAddEditViewModel_Factory create(Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MInputAddEditViewModel_Factory(networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, logoutUseCaseProvider);
  }

  // Usable without any providers when the caller already holds all ten dependencies.
  public static MInputAddEditViewModel newInstance(NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      SetAssessmentPhotoPathUseCase setAssessmentPhotoPathUseCase,
      GetObservationJsonUseCase getObservationJsonUseCase,
      AddNewAssessmentUseCase addNewAssessmentUseCase, GetToDoSettingUseCase getToDoSettingUseCase,
      DeleteDraftAssessmentByIdUseCase deleteDraftAssessmentByIdUseCase,
      SaveAssessmentToDBUseCase saveAssessmentToDBUseCase, LogoutUseCase logoutUseCase) {
    // Parameter order must track the MInputAddEditViewModel constructor exactly. All ten types
    // differ, so any mismatch is caught at compile time.
    return new MInputAddEditViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, setAssessmentPhotoPathUseCase, getObservationJsonUseCase, addNewAssessmentUseCase, getToDoSettingUseCase, deleteDraftAssessmentByIdUseCase, saveAssessmentToDBUseCase, logoutUseCase);
  }
}
