/*
 * Builds MInputWoundResultViewModel from eleven dependencies, the most of any factory here. Eleven
 * Providers are kept from the constructor or create. Each get() resolves every one in declaration
 * order, from the add-assessment provider to logout, and passes the results to newInstance, which
 * calls the constructor. Compared with the add/edit factory, this one adds a profile provider and
 * puts the shared network, background-time and logout providers last instead of first.
 */
package io.tordetec.imitowound.ui.screen.manualinput.woundminputresult;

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
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;

import javax.inject.Provider;

/**
 * Disables unchecked and raw-type warnings for this class; compiled behaviour is otherwise the
 * same.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MInputWoundResultViewModel_Factory implements Factory<MInputWoundResultViewModel> {
  // The first five provider fields mirror those in MInputAddEditViewModel_Factory but in a
  // different order. Each factory's order follows its own view model's constructor.
  private final Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  private final Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private final Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  private final Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private final Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  // Profile lookup appears in this result factory but not in the add/edit one, so the result view
  // model is the only manual-input one here that receives a GetMeProfileUseCase.
  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;

  // From here on, the field uses the networkAvailability spelling, unlike the networkAvailable
  // fields in the other manual-input factories; the type is the same.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Eleven providers are accepted with no null checks. A null one is detected only when get()
  // calls it.
  public MInputWoundResultViewModel_Factory(Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Each assignment copies the provider reference as is; the factory never replaces these fields
    // afterwards.
    this.addNewAssessmentUseCaseProvider = addNewAssessmentUseCaseProvider;
    this.getObservationJsonUseCaseProvider = getObservationJsonUseCaseProvider;
    this.setAssessmentPhotoPathUseCaseProvider = setAssessmentPhotoPathUseCaseProvider;
    this.deleteDraftAssessmentByIdUseCaseProvider = deleteDraftAssessmentByIdUseCaseProvider;
    this.getToDoSettingUseCaseProvider = getToDoSettingUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.saveAssessmentToDBUseCaseProvider = saveAssessmentToDBUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MInputWoundResultViewModel get() {
    // All eleven providers are queried strictly left to right. For example, if the profile
    // provider, sixth in line, throws, the last five are never asked and no view model is
    // constructed. A successful call always produces a new MInputWoundResultViewModel.
    return newInstance(addNewAssessmentUseCaseProvider.get(), getObservationJsonUseCaseProvider.get(), setAssessmentPhotoPathUseCaseProvider.get(), deleteDraftAssessmentByIdUseCaseProvider.get(), getToDoSettingUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), saveAssessmentToDBUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor, passing the eleven providers through unchanged.
  public static MInputWoundResultViewModel_Factory create(Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MInputWoundResultViewModel_Factory(addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getToDoSettingUseCaseProvider, getMeProfileUseCaseProvider, saveAssessmentToDBUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Callers holding concrete dependencies can use this directly and bypass all providers.
  public static MInputWoundResultViewModel newInstance(AddNewAssessmentUseCase addNewAssessmentUseCase,
      GetObservationJsonUseCase getObservationJsonUseCase,
      SetAssessmentPhotoPathUseCase setAssessmentPhotoPathUseCase,
      DeleteDraftAssessmentByIdUseCase deleteDraftAssessmentByIdUseCase,
      GetToDoSettingUseCase getToDoSettingUseCase, GetMeProfileUseCase getMeProfileUseCase,
      SaveAssessmentToDBUseCase saveAssessmentToDBUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Order must match the MInputWoundResultViewModel constructor. All eleven types are distinct,
    // so a misplaced argument fails compilation rather than wiring the wrong use case.
    return new MInputWoundResultViewModel(addNewAssessmentUseCase, getObservationJsonUseCase, setAssessmentPhotoPathUseCase, deleteDraftAssessmentByIdUseCase, getToDoSettingUseCase, getMeProfileUseCase, saveAssessmentToDBUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
