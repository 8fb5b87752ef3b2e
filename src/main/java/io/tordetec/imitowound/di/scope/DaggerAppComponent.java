package io.tordetec.imitowound.di.scope;

import android.app.Application;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DownloadPDFUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase;
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase;
import io.tordetec.imitowound.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.AddPatientToMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.EditPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsPagingUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddEditPatientActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeBodyPickerActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFormsActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;

import javax.inject.Provider;

/**
 * Backs AppComponent with one javax.inject.Provider field per dependency type below. None of the
 * fields has an initializer, so each stays null until it is assigned, and calling get() on one
 * that was never assigned throws NullPointerException. No declaration runs any code, so reordering
 * or regrouping these fields changes nothing at run time.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Application provider is private and not final, so only code inside this class can assign
   * or replace it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Holding a Provider instead of the object delays creation until get() is called, not when the
   * component is set up. That lets one binding depend on another without a fixed construction
   * order. Whether get() returns a fresh instance or a shared one depends on scoping, which these
   * declarations do not show.
   */
  private Provider<FormsViewModel> formsViewModelProvider;

  private Provider<FormViewModel> formViewModelProvider;

  /**
   * Use-case providers, one field per use-case class. Use cases from other packages, such as
   * GetBackgroundTimeUseCase from io.tordetec.common and the io.tordetec.wizard form use cases, are held
   * the same way as the app's own. Their origin makes no difference to how they are supplied here.
   */
  private Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider;

  private Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider;

  private Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionUseCaseProvider;

  private Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider;

  private Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider;

  private Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  private Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  private Provider<GetWoundListUseCase> getWoundListUseCaseProvider;

  private Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider;

  private Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;

  private Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider;

  private Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider;

  private Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider;

  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private Provider<IsAuthorUseCase> isAuthorUseCaseProvider;

  private Provider<IsMyPatientUseCase> isMyPatientUseCaseProvider;

  private Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider;

  private Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider;

  private Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  private Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  private Provider<IsAuthUseCase> isAuthUseCaseProvider;

  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusUseCaseProvider;

  private Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider;

  private Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider;

  private Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider;

  private Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider;

  private Provider<HideOrganizationInfoBoxUseCase> hideOrganizationInfoBoxUseCaseProvider;

  private Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider;

  private Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  private Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  private Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;

  private Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider;

  private Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider;

  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  /**
   * This is the only use case here imported from io.tordetec.common. A change to its constructor in
   * that package affects this field's type just as a local one would.
   */
  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  private Provider<AddNewAssessmentUseCase> addNewAssessmentUseCaseProvider;

  private Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;

  /**
   * ButtonClickUseCase, CheckChangesUseCase, GetObservationJsonUseCase and
   * GetTranslationsMapUseCase come from io.tordetec.wizard. They sit among the app's use cases with
   * no separate grouping.
   */
  private Provider<ButtonClickUseCase> buttonClickUseCaseProvider;

  private Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;

  private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;

  private Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private Provider<CheckChangesUseCase> checkChangesUseCaseProvider;

  private Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider;

  private Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider;

  private Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;

  private Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private Provider<GetSizeUseCase> getSizeUseCaseProvider;

  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  /**
   * Each of these fields holds a Provider of a subcomponent Factory, not the activity's
   * dependencies themselves. A new subcomponent can then be created every time one is needed. The
   * nested type is named as ActivityModule_...$app_prodRelease.XSubcomponent.Factory. A rename of
   * the module class or its nested subcomponent must be matched here, or the type no longer
   * resolves.
   */
  private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory> formsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory> formPickerActivitySubcomponentFactoryProvider;

  /**
   * View-model providers usually follow the factory whose screen name matches, as
   * FormPickerViewModel follows the FormPicker factory. This pairing only helps reading and has no
   * effect on behaviour.
   */
  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory> addEditWoundActivitySubcomponentFactoryProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  /**
   * BodyPicker has a subcomponent factory but no matching view-model provider among these fields.
   */
  private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory> bodyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory> addEditPatientActivitySubcomponentFactoryProvider;

  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  /**
   * FinalAssessmentViewModel is declared further down, after HealingFactorViewModel, not next to
   * this factory. Do not rely on field position to find a screen's view model.
   */
  private Provider<ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory> finalAssessmentActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory> existOnAdmissionActivitySubcomponentFactoryProvider;

  private Provider<ExistOnAdmissionViewModel> existOnAdmissionViewModelProvider;

  private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory> healingFactorActivitySubcomponentFactoryProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private Provider<FinalAssessmentViewModel> finalAssessmentViewModelProvider;

  private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory> getCalibrationMarkersActivitySubcomponentFactoryProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  /**
   * Fragment subcomponent factories follow the same pattern as the activity ones but are declared
   * in FragmentModule types. Those type names carry no $app_prodRelease suffix, so they have to be
   * written differently from the activity ones.
   */
  private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory> formFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory> emptyCameraFragmentSubcomponentFactoryProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;

  /**
   * AddSizeManually has an activity factory, and the view model that follows it belongs to the
   * TordetecEllipseSupport fragment factory instead, InputEllipseSupportViewModel. The names do not
   * line up one to one.
   */
  private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory> addSizeManuallyActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory> tordetecEllipseSupportFragmentSubcomponentFactoryProvider;

  private Provider<InputEllipseSupportViewModel> inputEllipseSupportViewModelProvider;

  private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory> drawBoundaryFragmentSubcomponentFactoryProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;

  private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory> assessmentImageFragmentSubcomponentFactoryProvider;

  /**
   * The last field in the class. New providers can be added anywhere in the list, because
   * declaration order does not matter.
   */
  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

}
