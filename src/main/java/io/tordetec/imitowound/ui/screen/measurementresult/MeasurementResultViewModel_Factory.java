/*
 * Builds MeasurementResultViewModel instances for Dagger from eleven providers. These cover scale
 * lookup, creating an assessment, fetching observation JSON, setting the assessment photo path,
 * reading the to-do setting, deleting a draft assessment by id and saving an assessment to the
 * database. The remaining four are the network-availability, background-time and logout
 * dependencies. The factory is created once through create or its constructor, which only records
 * the providers. Each get resolves all eleven in constructor order and passes them through
 * newInstance to the view model constructor. Every call yields a new view model, and any sharing
 * of use cases between them depends only on provider scoping.
 */
package io.tordetec.imitowound.ui.screen.measurementresult;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;

import javax.inject.Provider;

/**
 * Warning suppression that has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementResultViewModel_Factory implements Factory<MeasurementResultViewModel> {
  // Each dependency is kept as a provider so none is created before a view model is requested.
  private final Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private final Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  // The one dependency taken from the wizard module's forms use cases; it is resolved like the
  // others.
  private final Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private final Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  private final Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  // Draft deletion and database saving are separate use cases, each with its own provider, so they
  // are resolved independently on each get.
  private final Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private final Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Records the eleven providers in parameter order and calls none of them; a null provider shows
  // up only as a NullPointerException inside get.
  public MeasurementResultViewModel_Factory(Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getScaleUseCaseProvider = getScaleUseCaseProvider;
    this.addNewAssessmentUseCaseProvider = addNewAssessmentUseCaseProvider;
    this.getObservationJsonUseCaseProvider = getObservationJsonUseCaseProvider;
    this.setAssessmentPhotoPathUseCaseProvider = setAssessmentPhotoPathUseCaseProvider;
    this.getToDoSettingUseCaseProvider = getToDoSettingUseCaseProvider;
    this.deleteDraftAssessmentByIdUseCaseProvider = deleteDraftAssessmentByIdUseCaseProvider;
    this.saveAssessmentToDBUseCaseProvider = saveAssessmentToDBUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasurementResultViewModel get() {
    // Resolves all eleven providers from left to right and builds a new view model on every call;
    // the values must line up with the constructor's parameters, and a provider that throws stops
    // the whole construction.
    return newInstance(getScaleUseCaseProvider.get(), addNewAssessmentUseCaseProvider.get(), getObservationJsonUseCaseProvider.get(), setAssessmentPhotoPathUseCaseProvider.get(), getToDoSettingUseCaseProvider.get(), deleteDraftAssessmentByIdUseCaseProvider.get(), saveAssessmentToDBUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor with identical parameters; it adds no validation or
  // caching.
  public static MeasurementResultViewModel_Factory create(Provider<GetScaleUseCase> getScaleUseCaseProvider,
      Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasurementResultViewModel_Factory(getScaleUseCaseProvider, addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Constructs the view model directly from already built dependencies, skipping every provider,
  // so a caller holding the objects can create one without Dagger.
  public static MeasurementResultViewModel newInstance(GetScaleUseCase getScaleUseCase,
      AddNewAssessmentUseCase addNewAssessmentUseCase,
      GetObservationJsonUseCase getObservationJsonUseCase,
      SetAssessmentPhotoPathUseCase setAssessmentPhotoPathUseCase,
      GetToDoSettingUseCase getToDoSettingUseCase,
      DeleteDraftAssessmentByIdUseCase deleteDraftAssessmentByIdUseCase,
      SaveAssessmentToDBUseCase saveAssessmentToDBUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Arguments are passed in exactly the order the MeasurementResultViewModel constructor
    // declares them.
    return new MeasurementResultViewModel(getScaleUseCase, addNewAssessmentUseCase, getObservationJsonUseCase, setAssessmentPhotoPathUseCase, getToDoSettingUseCase, deleteDraftAssessmentByIdUseCase, saveAssessmentToDBUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
