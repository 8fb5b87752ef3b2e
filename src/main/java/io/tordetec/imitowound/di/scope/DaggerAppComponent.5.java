package io.tordetec.imitowound.di.scope;

import android.app.Application;
import dagger.internal.DoubleCheck;
import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentFromDBUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteAssessmentUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.DownloadPDFUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DownloadPDFUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentFromDBUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetCurrentVersionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetFirstInstallTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetIsFirstTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUnitsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUnitsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.ShowOrganizationInfoBoxUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.AddNewPatientUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.AddPatientToMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.AddPatientToMyPatientsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.EditPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.EditPatientUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsPagingUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsPagingUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.RemovePatientFromMyPatientsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.PrepareStomaForEditUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.SendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.SetIsAlreadySendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.todosettingtype.SetToDoSettingUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase_Factory;
import io.tordetec.imitowound.di.modules.AppModule;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.ManagerModule;
import io.tordetec.imitowound.di.modules.NetModule;
import io.tordetec.imitowound.di.modules.NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideCountryCodeRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMeasurementRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideStomaRepoFactory;
import io.tordetec.imitowound.di.modules.StorageModule;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel_Factory;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel_Factory;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel_Factory;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel_Factory;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.MInputViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureViewModel_Factory;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurementresult.MeasurementResultViewModel_Factory;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsViewModel_Factory;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstViewModel_Factory;
import io.tordetec.imitowound.ui.screen.settings.SettingsViewModel_Factory;
import io.tordetec.imitowound.ui.screen.signup.WebViewModel_Factory;
import io.tordetec.imitowound.ui.screen.splash.SplashViewModel_Factory;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionViewModel_Factory;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportViewModel_Factory;
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel_Factory;
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel_Factory;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase_Factory;

import javax.inject.Provider;

/**
 * Dagger component that wires every view model and use case through Provider fields. Calling
 * create() on a factory only links providers together; no object is built until some
 * Provider.get() is called.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once during initialization and never reassigned. Factories keep the
   * Provider reference they were handed, so replacing a field afterwards would not reach consumers
   * already wired.
   */
  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  private Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider;

  private Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  private Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider;

  private Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

  private Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider;

  private Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;

  private Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  private Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  private Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  private Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;

  private Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider;

  private Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;

  private Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;

  private Provider<FinalAssessmentViewModel> finalAssessmentViewModelProvider;

  private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider;

  private Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider;

  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider;

  private Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  private Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusUseCaseProvider;

  private Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider;

  private Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;

  private Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider;

  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider;

  private Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  private Provider<GetSizeUseCase> getSizeUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Continues the wiring. Every provider field passed to a create() call here must already be
   * assigned, either earlier in this method or before it runs. Factories read the field's value at
   * create() time, so a field that is still null would be stored as null and fail only on the
   * first get(). Keep each assignment above every line that passes it on.
   */
  private void initialize2(final AppModule appModuleParam, final NetModule netModuleParam,
      final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
      final Application applicationParam) {
    // Assigned first because the settings, to-do, patients, patient-edit, wound-list and timeline
    // view models below all read it.
    this.isAdminUseCaseProvider = IsAdminUseCase_Factory.create(provideMyProfileRepoProvider);
    // Arguments are positional and follow the view model's constructor order. Reordering them can
    // still compile when two parameters share a provider type, yet inject the wrong object.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(getMeProfileUseCaseProvider, logoutUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getAccessTokenUseCaseProvider, saveIsSimulateSmallStorageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, isOrganizationEnabledUseCaseProvider, setIsSubscribedUseCaseProvider, saveIsPreFillAssessmentInfoUseCaseProvider, getIsPreFillAssessmentInfoUseCaseProvider, deleteAccountUseCaseProvider, getToDoSettingUseCaseProvider, isAdminUseCaseProvider, getSupervisorOrganizationUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    // Shared by the to-do and timeline view models. It has no DoubleCheck wrapper, so each get()
    // builds a new instance.
    this.getAssessmentsForWoundUseCaseProvider = GetAssessmentsForWoundUseCase_Factory.create(provideAssessmentsRepoProvider, provideDateTimeManagerProvider);
    this.deleteDraftAssessmentByIdUseCaseProvider = DeleteDraftAssessmentByIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getDraftAssessmentByIdUseCaseProvider = GetDraftAssessmentByIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = GetZohoInactiveSubscriptionStatusUseCase_Factory.create(provideIntroducingRepoProvider);
    this.addNewAssessmentFromDBUseCaseProvider = AddNewAssessmentFromDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.setAssessmentPhotoPathUseCaseProvider = SetAssessmentPhotoPathUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.editAssessmentFromDBUseCaseProvider = EditAssessmentFromDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Must stay below 275-281, which assign seven of the providers it takes.
    this.toDosViewModelProvider = ToDosViewModel_Factory.create(logoutUseCaseProvider, getAssessmentsForWoundUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getDraftAssessmentByIdUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, addNewAssessmentFromDBUseCaseProvider, getDraftAssessmentsUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getMeProfileUseCaseProvider, editAssessmentFromDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    // Needed by the next line. The matching get-setting provider comes from outside this method.
    this.setToDoSettingUseCaseProvider = SetToDoSettingUseCase_Factory.create(provideToDoSettingRepoProvider);
    // Reads getToDoSettingUseCaseProvider, which is not assigned here, so it must already be set
    // when this method starts.
    this.saveInToDoFirstViewModelProvider = SaveInToDoFirstViewModel_Factory.create(getToDoSettingUseCaseProvider, setToDoSettingUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.deletePatientUseCaseProvider = DeletePatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.sendSubscribeStatusUseCaseProvider = SendSubscribeStatusUseCase_Factory.create(provideOrganizationRepoProvider);
    this.setIsAlreadySendSubscribeStatusUseCaseProvider = SetIsAlreadySendSubscribeStatusUseCase_Factory.create(provideIntroducingRepoProvider);
    this.getIsAlreadySendSubscribeStatusUseCaseProvider = GetIsAlreadySendSubscribeStatusUseCase_Factory.create(provideIntroducingRepoProvider);
    this.getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider = GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory.create(provideIntroducingRepoProvider);
    this.removePatientFromMyPatientsUseCaseProvider = RemovePatientFromMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.isSubscribedUseCaseProvider = IsSubscribedUseCase_Factory.create(provideIntroducingRepoProvider);
    this.getMyPatientsPagingUseCaseProvider = GetMyPatientsPagingUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.showOrganizationInfoBoxUseCaseProvider = ShowOrganizationInfoBoxUseCase_Factory.create(provideOrganizationRepoProvider);
    this.hideOrganizationInfoBoxUseCaseProvider = HideOrganizationInfoBoxUseCase_Factory.create(provideOrganizationRepoProvider);
    // Separate Retrofit for the country-code service. It is built from the same Gson and
    // interceptor providers as the other clients.
    this.provideCoutryCodeRetrofit$app_prodReleaseProvider = NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory.create(netModuleParam, provideGsonProvider, provideInterceptor$app_prodReleaseProvider);
    // Must follow 295, which it reads. Without DoubleCheck, every get() asks the repository module
    // for a repository again.
    this.provideCountryCodeRepoProvider = RepositoryModule_ProvideCountryCodeRepoFactory.create(repositoryModuleParam, provideCoutryCodeRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider);
    // Must follow 296. It is only fed to the patients view model on the next line.
    this.getCountryCodeUseCaseProvider = GetCountryCodeUseCase_Factory.create(provideCountryCodeRepoProvider);
    // getMeProfileUseCaseProvider fills two constructor parameters, so both receive objects from
    // the same provider. This line depends on 285-297 being assigned first.
    this.myPatientsViewModelProvider = MyPatientsViewModel_Factory.create(deletePatientUseCaseProvider, getMeProfileUseCaseProvider, sendSubscribeStatusUseCaseProvider, setIsAlreadySendSubscribeStatusUseCaseProvider, getIsAlreadySendSubscribeStatusUseCaseProvider, getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider, removePatientFromMyPatientsUseCaseProvider, getMeProfileUseCaseProvider, isSubscribedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, checkZohoSubscribesUseCaseProvider, setIsSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, isAdminUseCaseProvider, getMyPatientsPagingUseCaseProvider, showOrganizationInfoBoxUseCaseProvider, hideOrganizationInfoBoxUseCaseProvider, getCountryCodeUseCaseProvider, getSupervisorOrganizationUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Takes only the four providers that recur in nearly every view model here: network
    // availability, save and get background time, and logout.
    this.webViewModelProvider = WebViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Together with 301 and the delete use case from 285, this supplies the add/edit patient view
    // model on 302.
    this.addNewPatientUseCaseProvider = AddNewPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.editPatientUseCaseProvider = EditPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.addEditPatientViewModelProvider = AddEditPatientViewModel_Factory.create(addNewPatientUseCaseProvider, editPatientUseCaseProvider, deletePatientUseCaseProvider, isAdminUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Built from the same patients repository provider as 285, 290, 292, 300 and 301. That
    // provider is assigned outside this method.
    this.isMyPatientUseCaseProvider = IsMyPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.addPatientToMyPatientsUseCaseProvider = AddPatientToMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider);
    // Takes the context provider as well as the repository and date-time manager providers, like
    // the wound-by-id use case on 312.
    this.getWoundListUseCaseProvider = GetWoundListUseCase_Factory.create(provideWoundListRepoProvider, provideDateTimeManagerProvider, provideContextProvider);
    // The stoma repository provider has no DoubleCheck wrapper. Each cached stoma use case (307,
    // 308, 324, 325) asks the module for a repository once, when it is first built.
    this.provideStomaRepoProvider = RepositoryModule_ProvideStomaRepoFactory.create(repositoryModuleParam, provideContextProvider, provideGsonProvider, provideMyProfileRepoProvider, provideRetrofit$app_prodReleaseProvider, provideTinyBackendRetrofit$app_prodReleaseProvider);
    // DoubleCheck caches the first instance for the life of this component. Later get() calls from
    // any thread return that same object.
    this.getStomaJsonUseCaseProvider = DoubleCheck.provider(GetStomaJsonUseCase_Factory.create(provideStomaRepoProvider));
    // Cached like 307. Every view model that gets it shares one instance.
    this.createStomaUseCaseProvider = DoubleCheck.provider(CreateStomaUseCase_Factory.create(provideStomaRepoProvider));
    // Must follow 303-308. Any of those lines moved below this one would be passed as null.
    this.woundListViewModelProvider = WoundListViewModel_Factory.create(isMyPatientUseCaseProvider, addPatientToMyPatientsUseCaseProvider, getWoundListUseCaseProvider, getStomaJsonUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, createStomaUseCaseProvider, isSubscribedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Shared by the timeline view model on 327 and the assessment image view model on 345.
    this.loadImageUseCaseProvider = LoadImageUseCase_Factory.create(provideImageRepoProvider);
    // Uses the same forms repository provider as 315, 328, 371 and 372.
    this.parseObservationsUseCaseProvider = ParseObservationsUseCase_Factory.create(provideFormsRepoProvider);
    this.getWoundByIdUseCaseProvider = GetWoundByIdUseCase_Factory.create(provideWoundListRepoProvider, provideDateTimeManagerProvider, provideContextProvider);
    // Unlike the draft delete on 276, this one is not cached and is fed only to the timeline.
    this.deleteAssessmentUseCaseProvider = DeleteAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.isOrganizationFeatureEnabledUseCaseProvider = IsOrganizationFeatureEnabledUseCase_Factory.create(provideOrganizationRepoProvider);
    this.getTranslationsMapUseCaseProvider = GetTranslationsMapUseCase_Factory.create(provideFormsRepoProvider);
    this.downloadPDFUseCaseProvider = DownloadPDFUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.editAssessmentUseCaseProvider = EditAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Cached, so every timeline view model receives the same instance.
    this.checkIsNeedAskPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory.create(provideAssessmentsRepoProvider));
    // Not cached, so each timeline view model gets its own instance.
    this.isAuthorUseCaseProvider = IsAuthorUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Uses the wound list repository provider, like 321, 326, 331 and 333.
    this.verifyIfStalledUseCaseProvider = VerifyIfStalledUseCase_Factory.create(provideWoundListRepoProvider);
    // Shared by the timeline view model on 327 and the add/edit wound view model on 332.
    this.editWoundUseCaseProvider = EditWoundUseCase_Factory.create(provideWoundListRepoProvider);
    // Cached. Only the timeline view model consumes it in this method.
    this.checkNeedShowRateUsUseCaseProvider = DoubleCheck.provider(CheckNeedShowRateUsUseCase_Factory.create(provideMyProfileRepoProvider));
    // Cached. Read by both the timeline (327) and splash (343) view models, which therefore share
    // one instance.
    this.setLastShowRateUsTimeUseCaseProvider = DoubleCheck.provider(SetLastShowRateUsTimeUseCase_Factory.create(provideMyProfileRepoProvider));
    // Cached, with the same repository note as 306.
    this.prepareStomaForEditUseCaseProvider = DoubleCheck.provider(PrepareStomaForEditUseCase_Factory.create(provideStomaRepoProvider));
    // Cached, with the same repository note as 306.
    this.editStomaUseCaseProvider = DoubleCheck.provider(EditStomaUseCase_Factory.create(provideStomaRepoProvider));
    // Read by 327 and 332, so it has to be assigned before both.
    this.deleteWoundUseCaseProvider = DeleteWoundUseCase_Factory.create(provideWoundListRepoProvider);
    // Has the longest argument list in this method. It reads providers from 273 through 326, so it
    // must stay below all of them.
    this.timelineViewModelProvider = TimelineViewModel_Factory.create(loadImageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, getAssessmentsForWoundUseCaseProvider, parseObservationsUseCaseProvider, getWoundByIdUseCaseProvider, isAdminUseCaseProvider, deleteAssessmentUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, isOrganizationFeatureEnabledUseCaseProvider, getTranslationsMapUseCaseProvider, downloadPDFUseCaseProvider, editAssessmentUseCaseProvider, checkIsNeedAskPreFillAssessmentInfoUseCaseProvider, isAuthorUseCaseProvider, verifyIfStalledUseCaseProvider, editWoundUseCaseProvider, checkNeedShowRateUsUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, prepareStomaForEditUseCaseProvider, editStomaUseCaseProvider, deleteWoundUseCaseProvider, isSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Shared by 330, 353, 354 and 360.
    this.getObservationJsonUseCaseProvider = GetObservationJsonUseCase_Factory.create(provideFormsRepoProvider);
    // Shared by 330, 353, 354 and 360. It is not cached, so each get() returns a new instance.
    this.addNewAssessmentUseCaseProvider = AddNewAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Its parameter order differs from the other view models: the four common providers come
    // first, and logout comes last.
    this.finalAssessmentViewModelProvider = FinalAssessmentViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, logoutUseCaseProvider);
    this.addWoundUseCaseProvider = AddWoundUseCase_Factory.create(provideWoundListRepoProvider);
    // Reuses the edit and delete wound providers from 321 and 326 instead of building new ones.
    this.addEditWoundViewModelProvider = AddEditWoundViewModel_Factory.create(addWoundUseCaseProvider, editWoundUseCaseProvider, deleteWoundUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getWoundTypesUseCaseProvider = GetWoundTypesUseCase_Factory.create(provideWoundListRepoProvider);
    this.woundTypeViewModelProvider = WoundTypeViewModel_Factory.create(getWoundTypesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Only the splash view model reads it here.
    this.isAuthUseCaseProvider = IsAuthUseCase_Factory.create(provideMyProfileRepoProvider);
    this.getIntroListUseCaseProvider = GetIntroListUseCase_Factory.create(provideIntroducingRepoProvider);
    this.setIsFirstTimeUseCaseProvider = SetIsFirstTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.isFirstTimeUseCaseProvider = IsFirstTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.getFirstInstallTimeUseCaseProvider = GetFirstInstallTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.setFirstInstallTimeUseCaseProvider = SetFirstInstallTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    // Cached. The splash view model reads it together with the setter on 342.
    this.getCurrentVersionUseCaseProvider = DoubleCheck.provider(GetCurrentVersionUseCase_Factory.create(provideIntroducingRepoProvider));
    // Cached like 341.
    this.setCurrentVersionUseCaseProvider = DoubleCheck.provider(SetCurrentVersionUseCase_Factory.create(provideIntroducingRepoProvider));
    // Does not take the getBackgroundTime/logout pair in the usual tail position: logout comes
    // second, and getBackgroundTime comes last.
    this.splashViewModelProvider = SplashViewModel_Factory.create(isAuthUseCaseProvider, logoutUseCaseProvider, getIntroListUseCaseProvider, setIsSubscribedUseCaseProvider, setIsFirstTimeUseCaseProvider, isFirstTimeUseCaseProvider, getFirstInstallTimeUseCaseProvider, setFirstInstallTimeUseCaseProvider, getCurrentVersionUseCaseProvider, setCurrentVersionUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    // Only the assessment image view model uses it.
    this.getVerticesForTimelineUseCaseProvider = GetVerticesForTimelineUseCase_Factory.create(provideImageRepoProvider);
    this.assessmentImageViewModelProvider = AssessmentImageViewModel_Factory.create(loadImageUseCaseProvider, getVerticesForTimelineUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getLocalImageProcessedUseCaseProvider = GetLocalImageProcessedUseCase_Factory.create(provideImageRepoProvider);
    // The only repository cached in this method. Every measurement use case from 348 to 364 gets
    // this single repository instance from the component.
    this.provideMeasurementRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMeasurementRepoFactory.create(repositoryModuleParam, providesSharedMemoryProvider));
    // Must follow 347. Both the measure camera (350) and mark detect (355) view models share this
    // cached instance.
    this.checkIsAngleBadUseCaseProvider = DoubleCheck.provider(CheckIsAngleBadUseCase_Factory.create(provideMeasurementRepoProvider));
    // Not cached itself, but every instance it builds wraps the one repository from 347. Read by
    // 350, 355 and 365.
    this.getPxInCmUseCaseProvider = GetPxInCmUseCase_Factory.create(provideMeasurementRepoProvider);
    // Depends on 346, 348 and 349 being assigned above it.
    this.measureCameraViewModelProvider = MeasureCameraViewModel_Factory.create(getLocalImageProcessedUseCaseProvider, checkIsAngleBadUseCaseProvider, getPxInCmUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.mInputViewModelProvider = MInputViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Must precede 353, 354 and 360, which all take it.
    this.saveAssessmentToDBUseCaseProvider = SaveAssessmentToDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Reads getToDoSettingUseCaseProvider and getMeProfileUseCaseProvider, which are set before
    // this method runs.
    this.mInputWoundResultViewModelProvider = MInputWoundResultViewModel_Factory.create(addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getToDoSettingUseCaseProvider, getMeProfileUseCaseProvider, saveAssessmentToDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Has the same dependencies as 353 except the profile use case, in a different order.
    this.mInputAddEditViewModelProvider = MInputAddEditViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, logoutUseCaseProvider);
    this.markDetectViewModelProvider = MarkDetectViewModel_Factory.create(getPxInCmUseCaseProvider, checkIsAngleBadUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Only the draw boundary view model uses it.
    this.measureUseCaseProvider = MeasureUseCase_Factory.create(provideMeasurementRepoProvider);
    // Shared by 358 and 360, so it has to be assigned before both.
    this.getScaleUseCaseProvider = GetScaleUseCase_Factory.create(provideMeasurementRepoProvider);
    this.drawBoundaryViewModelProvider = DrawBoundaryViewModel_Factory.create(measureUseCaseProvider, getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.woundBoundaryViewModelProvider = WoundBoundaryViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measurementResultViewModelProvider = MeasurementResultViewModel_Factory.create(getScaleUseCaseProvider, addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // 361-364 all use the cached repository from 347, so values saved through 363 and 364 reach
    // the same repository object that 361 and 362 read from.
    this.getSizeUseCaseProvider = GetSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    this.getSizeUnitsUseCaseProvider = GetSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUnitsUseCaseProvider = SaveSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUseCaseProvider = SaveSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    // Must follow 349 and 361-364.
    this.manualMeasureViewModelProvider = ManualMeasureViewModel_Factory.create(getPxInCmUseCaseProvider, getSizeUseCaseProvider, getSizeUnitsUseCaseProvider, saveSizeUnitsUseCaseProvider, saveSizeUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.manualCameraViewModelProvider = ManualCameraViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.emptyCameraViewModelProvider = EmptyCameraViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getCalibrationMarkersViewModelProvider = GetCalibrationMarkersViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measureSupportViewModelProvider = MeasureSupportViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // No factory above reads 371 or 372, so moving them earlier in this method would change
    // nothing here.
    this.observationsToJsonUseCaseProvider = ObservationsToJsonUseCase_Factory.create(provideFormsRepoProvider);
    this.toShowSaveTodoButtonUseCaseProvider = ToShowSaveTodoButtonUseCase_Factory.create(provideFormsRepoProvider);
  }
}
