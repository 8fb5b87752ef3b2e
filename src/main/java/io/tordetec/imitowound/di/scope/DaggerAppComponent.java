/*
 * Builds the application's whole dependency graph and hands it to the application object through
 * inject. The constructor runs three initialize methods in a fixed order, each linking module
 * factories, repositories, use cases and view-model factories into Provider fields, with
 * DoubleCheck wrapping the bindings that should exist once per graph. When the application is
 * injected it receives a DispatchingAndroidInjector keyed by activity and fragment class, plus a
 * set of three initializers. Each screen's nested subcomponent, reached through that injector,
 * asks this root for a freshly built ViewModelFactory, and two activity subcomponents also take
 * the shared DateTimeManager. Every view-model factory here receives the same four providers for
 * network availability, background-time save and read, and logout.
 */
package io.tordetec.imitowound.di.scope;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.auth.LogoutUseCase_Factory;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase_Factory;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase_Factory;
import io.tordetec.common.managers.navigator.ScreenNavigator;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerFragment_MembersInjector;
import io.tordetec.common.ui.view.mediapicker.AbsMediaPickerViewModel;
import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.CountryCodeAPI;
import io.tordetec.imitowound.api.PoeditorApi;
import io.tordetec.imitowound.api.RefreshAPI;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.api.ZohoAPI;
import io.tordetec.imitowound.core.TordetecWoundApplication;
import io.tordetec.imitowound.core.TordetecWoundApplication_MembersInjector;
import io.tordetec.imitowound.data.repo.AssessmentsRepo;
import io.tordetec.imitowound.data.repo.CountryCodeRepo;
import io.tordetec.imitowound.data.repo.ImageRepo;
import io.tordetec.imitowound.data.repo.IntroducingRepo;
import io.tordetec.imitowound.data.repo.MeasurementRepo;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.OrganizationRepo;
import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.data.repo.PoeditorRepo;
import io.tordetec.imitowound.data.repo.StomaRepo;
import io.tordetec.imitowound.data.repo.ToDoSettingRepo;
import io.tordetec.imitowound.data.repo.WoundRepo;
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
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase;
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase_Factory;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase_Factory;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase;
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase;
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase_Factory;
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase;
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetCurrentVersionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetFirstInstallTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetIsFirstTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsFirstTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase_Factory;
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
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase;
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUnitsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUnitsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUseCase;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase;
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.SetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.SetIsMyOrganizationSelectedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.SetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.SetSupervisorOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.ShowOrganizationInfoBoxUseCase;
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
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase_Factory;
import io.tordetec.imitowound.data.usecase.patients.RemovePatientFromMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.RemovePatientFromMyPatientsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.SaveIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.settings.SaveIsSimulateSmallStorageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase_Factory;
import io.tordetec.imitowound.data.usecase.stoma.PrepareStomaForEditUseCase;
import io.tordetec.imitowound.data.usecase.stoma.PrepareStomaForEditUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.SendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.SendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.subscription.SetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.SetIsAlreadySendSubscribeStatusUseCase_Factory;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase_Factory;
import io.tordetec.imitowound.data.usecase.todosettingtype.SetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.SetToDoSettingUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase_Factory;
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase;
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase_Factory;
import io.tordetec.imitowound.di.ViewModelFactory;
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
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeManualInputActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeRecurrentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSplashActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSubscriptionActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.AppModule;
import io.tordetec.imitowound.di.modules.AppModule_ProvideContextFactory;
import io.tordetec.imitowound.di.modules.AppModule_ProvideGsonFactory;
import io.tordetec.imitowound.di.modules.AppModule_ProvideResourcesFactory;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualInputResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeToDoListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundManualInputFragment;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesHawkInitializerFactory;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesTimberInitializerFactory;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesZohoInitializerFactory;
import io.tordetec.imitowound.di.modules.ManagerModule;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideDateTimeManagerFactory;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideScreenNavigatorFactory;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideWizardBridgeManagerFactory;
import io.tordetec.imitowound.di.modules.NetModule;
import io.tordetec.imitowound.di.modules.NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideConnectivityManagerFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideInterceptor$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideNetworkAvailabilityManagerFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideOkHttp$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideZohoRetrofit$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideAssessmentsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideAuthRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideCountryCodeRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideFormsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideImageRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideIntroducingRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideLocaliseRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMeasurementRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMyPatientsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMyProfileRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideOrganizationRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideSettingsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideStomaRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideToDoSettingRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideWoundListRepoFactory;
import io.tordetec.imitowound.di.modules.StorageModule;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesAssessmentRoomDatabaseFactory;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesImageRoomDatabaseFactory;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesSharedMemoryFactory;
import io.tordetec.imitowound.initializer.Initializer;
import io.tordetec.imitowound.managers.DateTimeManager;
import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase;
import io.tordetec.imitowound.storage.db.ImageRoomDatabase;
import io.tordetec.imitowound.storage.shared.SharedMemory;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity_MembersInjector;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity_MembersInjector;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel_Factory;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel_Factory;
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel_Factory;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel_Factory;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel_Factory;
import io.tordetec.imitowound.ui.screen.login.LoginActivity;
import io.tordetec.imitowound.ui.screen.login.LoginViewModel;
import io.tordetec.imitowound.ui.screen.login.LoginViewModel_Factory;
import io.tordetec.imitowound.ui.screen.main.MainActivity;
import io.tordetec.imitowound.ui.screen.main.MainViewModel;
import io.tordetec.imitowound.ui.screen.main.MainViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraViewModel;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.MInputViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.MInputViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureViewModel;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureViewModel_Factory;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectViewModel;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurementresult.MeasurementResultViewModel;
import io.tordetec.imitowound.ui.screen.measurementresult.MeasurementResultViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel_Factory;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsViewModel;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsViewModel_Factory;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel_Factory;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstViewModel;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstViewModel_Factory;
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment;
import io.tordetec.imitowound.ui.screen.settings.SettingsViewModel;
import io.tordetec.imitowound.ui.screen.settings.SettingsViewModel_Factory;
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity;
import io.tordetec.imitowound.ui.screen.signup.WebViewModel;
import io.tordetec.imitowound.ui.screen.signup.WebViewModel_Factory;
import io.tordetec.imitowound.ui.screen.splash.SplashActivity;
import io.tordetec.imitowound.ui.screen.splash.SplashViewModel;
import io.tordetec.imitowound.ui.screen.splash.SplashViewModel_Factory;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionViewModel;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionViewModel_Factory;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingViewModel;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingViewModel_Factory;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportViewModel;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportViewModel_Factory;
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment;
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel;
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel_Factory;
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment;
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel;
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel_Factory;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel_Factory;
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel;
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel_Factory;
import io.tordetec.wizard.WizardModuleBridge;
import io.tordetec.wizard.data.repo.FormsRepo;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase_Factory;
import io.tordetec.wizard.ui.screen.forms.FormsActivity;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel_Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Root injection graph of the app. It keeps one provider per screen subcomponent factory and per
 * view model, and it can be created only through builder() because the constructor is private.
 *
 * Component that holds typed providers and assembles from them the ViewModel factory, the Android
 * injector and the set of initializers.
 *
 * Dagger component that wires every view model and use case through Provider fields. Calling
 * create() on a factory only links providers together; no object is built until some
 * Provider.get() is called.
 *
 * Root component for AppComponent. It holds one Provider field per binding, and one nested
 * subcomponent per contributed fragment. Every fragment subcomponent shown injects only the
 * view-model factory it gets from this component.
 *
 * Root component implementing AppComponent. Each screen has its own nested subcomponent class, and
 * that class only sets the screen's view model factory from this component.
 *
 * Root component of the application graph. It holds one nested subcomponent per activity or
 * fragment that takes members injection, and each subcomponent reaches shared bindings through
 * this instance.
 *
 * The root of the app's injection graph. It holds one factory per fragment or activity type, and
 * each factory builds a subcomponent tied to this component. Anything a subcomponent takes from
 * its parent therefore comes from this single instance.
 *
 * Backs AppComponent with one javax.inject.Provider field per dependency type below. None of the
 * fields has an initializer, so each stays null until it is assigned, and calling get() on one
 * that was never assigned throws NullPointerException. No declaration runs any code, so reordering
 * or regrouping these fields changes nothing at run time.
 *
 * Unchecked warnings are suppressed because raw Provider locals, such as gsonProvider, are passed
 * to typed create() methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Points at this same instance, so code holding the field reaches the root component's
   * providers.
   *
   * Each nested subcomponent is static and has no implicit outer reference, so this root is passed
   * to it explicitly; all of them reach root bindings such as viewModelFactory() and
   * provideDateTimeManagerProvider through this one reference.
   *
   * Every factory below receives this same reference. The factories are static nested classes with
   * no implicit outer instance, so they cannot reach the component any other way.
   */
  private final DaggerAppComponent appComponent = this;

  // Of the six modules, only this one is kept as a field. setOfInitializer and the two initializer
  // helpers read it whenever the application is injected, long after the constructor has returned.
  // The other modules are used only while the initialize methods run and are not stored.
  private final InitializerModule initializerModule;

  // Wraps the Application given to the builder. It is assigned inside an argument list in
  // initialize, where it goes straight to the context factory. The instance is never null here
  // because the builder rejects null both in application() and in build().
  private Provider<Application> applicationProvider;

  // Set in initialize3, the last setup stage. Its five form use cases are created in initialize2
  // and at the start of initialize3, all over the forms repository that initialize builds.
  private Provider<FormsViewModel> formsViewModelProvider;

  // Also set in initialize3, right after buttonClickUseCaseProvider, its only form-specific input.
  // Its other four arguments are the network, background-time and logout providers that every view
  // model here receives.
  private Provider<FormViewModel> formViewModelProvider;

  /**
   * Use-case providers, one field per use-case class. Use cases from other packages, such as
   * GetBackgroundTimeUseCase from io.tordetec.common and the io.tordetec.wizard form use cases, are held
   * the same way as the app's own. Their origin makes no difference to how they are supplied here.
   */
  private Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider;

  // Unscoped factory over the introducing repository, assigned in initialize2. SplashViewModel
  // takes it together with its setter.
  private Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider;

  // Assigned near the end of initialize, over the introducing repository. MainViewModel is the
  // view model here that receives it.
  private Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionUseCaseProvider;

  // Wrapped in DoubleCheck in initialize2, so every SplashViewModel built from this graph shares
  // one GetCurrentVersionUseCase. Its setter counterpart is scoped the same way.
  private Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider;

  // Built in initialize over the localise repository, which itself takes the context, the
  // PoeditorApi binding and shared memory. MainViewModel receives it. The repository is scoped,
  // but the use case is not.
  private Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider;

  // Assigned as the last statement of initialize, over a to-do-setting repository that DoubleCheck
  // does not wrap. The Settings, SaveInToDoFirst, MInputWoundResult, MInputAddEdit and
  // MeasurementResult view models all take it, so it must already exist when initialize2 starts.
  private Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  // Created in initialize3 from the patients repository and the date-time manager, and received by
  // SearchPatientViewModel. It is a separate binding from the paging variant that
  // MyPatientsViewModel uses.
  private Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  // Built in initialize2 from the wound repository, the date-time manager and the context.
  // WoundListViewModel receives it.
  private Provider<GetWoundListUseCase> getWoundListUseCaseProvider;

  // Takes the same three inputs as the wound-list use case (wound repository, date-time manager
  // and context), and TimelineViewModel consumes it.
  private Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider;

  private Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  // Scoped with DoubleCheck in initialize and aliased by the raw local
  // supervisorOrganizationProvider. The SupervisorSetting, Settings and MyPatients view models all
  // receive this single shared instance.
  private Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;

  private Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider;

  private Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider;

  private Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider;

  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private Provider<IsAuthorUseCase> isAuthorUseCaseProvider;

  // Built over the patients repository alongside addPatientToMyPatientsUseCaseProvider. Both feed
  // WoundListViewModel.
  private Provider<IsMyPatientUseCase> isMyPatientUseCaseProvider;

  private Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider;

  // A wizard-package use case over the forms repository. It is created in initialize2 before
  // TimelineViewModel, which receives it, and FormsViewModel reuses it in initialize3.
  private Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider;

  private Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  // The only feature-specific input of WoundTypeViewModel, built over the wound repository.
  private Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  private Provider<IsAuthUseCase> isAuthUseCaseProvider;

  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  // Last link of a short chain set up in initialize2: the CountryCodeAPI retrofit, then the
  // unscoped country-code repository, then this use case. MyPatientsViewModel receives it.
  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusUseCaseProvider;

  private Provider<GetLocalImageProcessedUseCase> getLocalImageProcessedUseCaseProvider;

  private Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider;

  // One of four organization use cases that initialize wraps in DoubleCheck together and hands to
  // SupervisorSettingViewModel.
  private Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider;

  private Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider;

  private Provider<HideOrganizationInfoBoxUseCase> hideOrganizationInfoBoxUseCaseProvider;

  private Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider;

  private Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  // Scoped with DoubleCheck even though the stoma repository beneath it is not. WoundListViewModel
  // takes it together with getStomaJsonUseCaseProvider.
  private Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  private Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;

  // Introducing-repository use case created in initialize2 for MyPatientsViewModel, next to the
  // getter and setter for the already-sent subscribe status.
  private Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider;

  private Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider;

  // Unscoped and built over the settings repository, which is unscoped as well. SettingsViewModel
  // receives it.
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

  // Reads through the auth repository. LoginViewModel receives it next to getTokenUseCaseProvider.
  private Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;

  private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;

  // DoubleCheck-scoped over the assessments repository. TimelineViewModel is its only consumer.
  private Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private Provider<CheckChangesUseCase> checkChangesUseCaseProvider;

  private Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  // Scoped over the profile repository. Its companion setLastShowRateUsTimeUseCaseProvider is also
  // scoped, and it reaches both the Timeline and Splash view models.
  private Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider;

  private Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider;

  // Created by the same statement that builds the organization repository, and both are
  // DoubleCheck-wrapped. The Login and MyPatients view models share this single instance.
  private Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;

  private Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  // Auth-repository use case passed to SettingsViewModel. It is a separate binding from
  // getTokenUseCaseProvider, which LoginViewModel takes.
  private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private Provider<GetSizeUseCase> getSizeUseCaseProvider;

  // Measurement-repository use case created in initialize2. The DrawBoundary and MeasurementResult
  // view models use it, and so does MeasurementFullScreen in initialize3, which relies on this
  // field already being set.
  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  // DoubleCheck-scoped over the scoped measurement repository. The MeasureCamera and MarkDetect
  // view models share it.
  private Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  // Anonymous provider set in initialize. Each get() returns a new
  // FormsActivitySubcomponentFactory bound to this root, and the injector map stores this provider
  // under FormsActivity.class.
  private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory> formsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory> formPickerActivitySubcomponentFactoryProvider;

  // Built in initialize3 from only the four providers that every view model here shares.
  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory> addEditWoundActivitySubcomponentFactoryProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory> bodyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory> addEditPatientActivitySubcomponentFactoryProvider;

  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory> finalAssessmentActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory> existOnAdmissionActivitySubcomponentFactoryProvider;

  private Provider<ExistOnAdmissionViewModel> existOnAdmissionViewModelProvider;

  private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory> healingFactorActivitySubcomponentFactoryProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private Provider<FinalAssessmentViewModel> finalAssessmentViewModelProvider;

  private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory> getCalibrationMarkersActivitySubcomponentFactoryProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  // Listed in the injector map under FormFragment.class. Every call to get() builds a new
  // FormFragmentSubcomponentFactory.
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

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

  // First provider assigned in initialize and first entry in the injector map. Like the others, it
  // creates a fresh factory on each get() instead of caching one.
  private Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory>
      woundTypeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.Factory>
      mInputActivitySubcomponentFactoryProvider;

  // Its interface is nested under ActivityModule_ContributeMyPatientsActivity, yet it builds
  // subcomponents for MainActivity. The injector map keys it by MainActivity.class.
  private Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  // Declared under ActivityModule_ContributeSignUpActivity, and keyed in the injector map by
  // WebViewActivity.class.
  private Provider<ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  // Wizard use case over the forms repository. It is set by the very last statement of initialize2
  // and read by FormsViewModel in initialize3.
  private Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;

  private Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory>
      measureCameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory>
      woundBoundaryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory>
      measureSupportActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.Factory>
      toDosFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory>
      woundListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory>
      markDetectFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory>
      manualMeasureFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory>
      manualCameraFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.Factory>
      mInputAddEditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory>
      mInputWoundResultFragmentSubcomponentFactoryProvider;

  // Its factory has the longest argument list here, 29 providers, and is assembled in initialize2
  // once every use case it needs has been set.
  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<ToDosViewModel> toDosViewModelProvider;

  // Wound-repository use case consumed by TimelineViewModel.
  private Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider;

  private Provider<WebViewModel> webViewModelProvider;

  private Provider<WoundBoundaryViewModel> woundBoundaryViewModelProvider;

  private Provider<WoundListViewModel> woundListViewModelProvider;

  private Provider<WoundTypeViewModel> woundTypeViewModelProvider;

  // DoubleCheck-scoped context from the app module, fed by the application instance. It is the
  // first binding set in initialize after the subcomponent providers, because many storage,
  // network and repository bindings take it.
  private Provider<Context> provideContextProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  // Registered in the view-model map under AbsMediaPickerViewModel.class rather than its own
  // class, so the map pairs the abstract key with this provider.
  private Provider<MediaPickerAssessmentViewModel> mediaPickerAssessmentViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SupervisorSettingViewModel> supervisorSettingViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SaveInToDoFirstViewModel> saveInToDoFirstViewModelProvider;

  private Provider<MyPatientsViewModel> myPatientsViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<MeasureCameraViewModel> measureCameraViewModelProvider;

  private Provider<MInputViewModel> mInputViewModelProvider;

  private Provider<MInputWoundResultViewModel> mInputWoundResultViewModelProvider;

  private Provider<MInputAddEditViewModel> mInputAddEditViewModelProvider;

  private Provider<MarkDetectViewModel> markDetectViewModelProvider;

  private Provider<MeasurementResultViewModel> measurementResultViewModelProvider;

  private Provider<ManualMeasureViewModel> manualMeasureViewModelProvider;

  private Provider<ManualCameraViewModel> manualCameraViewModelProvider;

  private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private Provider<MeasureSupportViewModel> measureSupportViewModelProvider;

  private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;

  private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;

  private Provider<SearchPatientViewModel> searchPatientViewModelProvider;

  private Provider<RecurrentViewModel> recurrentViewModelProvider;

  // Unscoped and built over the auth repository. Every view-model factory in this graph receives
  // it.
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  // Scoped patients repository built from the API binding, TinyBackendAPI, the profile repository
  // and the date-time manager. The wound and assessments repositories both take it, so it is
  // created before either of them.
  private Provider<PatientsRepo> provideMyPatientsRepoProvider;

  // DoubleCheck-scoped. The instance handed to repositories and use cases is therefore the same
  // one injected directly into AddEditWoundActivity and AddEditPatientActivity.
  private Provider<DateTimeManager> provideDateTimeManagerProvider;

  // Not wrapped in DoubleCheck, so each get() goes back to the net module factory. Its input, the
  // connectivity manager provider, is also unscoped.
  private Provider<NetworkAvailabilityManager> provideNetworkAvailabilityManagerProvider;

  // Sits over the same unscoped settings repository as getBackgroundTimeUseCaseProvider. Both go
  // to every view-model factory.
  private Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  // Set in initialize3 from the manager module with no other inputs. The media picker view model
  // is its only consumer in this graph.
  private Provider<ScreenNavigator> provideScreenNavigatorProvider;

  // The widest repository here. It takes thirteen providers: resources, the context, both backend
  // APIs, seven other repositories, the date-time manager and the assessment database. initialize
  // assigns every one of these inputs before it, and DoubleCheck keeps a single instance.
  private Provider<AssessmentsRepo> provideAssessmentsRepoProvider;

  // Scoped wizard repository built from Gson, the context and the wizard bridge. Eight bindings
  // take it: the assessments repository and seven form use cases.
  private Provider<FormsRepo> provideFormsRepoProvider;

  private Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  private Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider;

  private Provider<ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent.Factory> supervisorSettingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory> subscriptionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent.Factory> saveInToDoFirstActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory> measurementResultHolderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory> measurementFullScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory> searchPatientActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent.Factory> recurrentActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory> myPatientsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory> multipleMeasurementResultFragmentSubcomponentFactoryProvider;

  // Scoped, and built from the API binding, resources and shared memory. The token,
  // last-user-name, access-token and logout use cases read it, and so does the assessments
  // repository.
  private Provider<AuthRepo> provideAuthRepoProvider;

  // Scoped interceptor built from the context, shared memory, the refresh API and Gson. It is one
  // of the inputs of the scoped OkHttpClient.
  private Provider<Interceptor> provideAuthorizationInterceptor$app_prodReleaseProvider;

  // Unscoped, taken from the context, and passed only to the network-availability factory.
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<CountryCodeRepo> provideCountryCodeRepoProvider;

  // Built in initialize2 from Gson and the logging interceptor, without the shared OkHttpClient.
  private Provider<CountryCodeAPI> provideCoutryCodeRetrofit$app_prodReleaseProvider;

  // DoubleCheck-scoped, so the API, TinyBackendAPI, ZohoAPI, PoeditorApi and CountryCodeAPI
  // bindings share one Gson. The authorization interceptor, the wizard bridge and the forms and
  // stoma repositories share it too.
  private Provider<Gson> provideGsonProvider;

  private Provider<ImageRepo> provideImageRepoProvider;

  // Scoped logging interceptor used by the refresh, PoeditorApi and CountryCodeAPI retrofits and
  // by the scoped OkHttpClient.
  private Provider<HttpLoggingInterceptor> provideInterceptor$app_prodReleaseProvider;

  private Provider<IntroducingRepo> provideIntroducingRepoProvider;

  // Typed PoeditorRepo although named after the localise factory. It feeds the translations use
  // case and the wizard bridge.
  private Provider<PoeditorRepo> provideLocaliseRepoProvider;

  private Provider<MeasurementRepo> provideMeasurementRepoProvider;

  private Provider<MyProfileRepo> provideMyProfileRepoProvider;

  // Scoped client built from the logging interceptor, the authorization interceptor and the
  // context. Only the API and TinyBackendAPI bindings take it. The refresh, Zoho, Poeditor and
  // country-code retrofits are created without it.
  private Provider<OkHttpClient> provideOkHttp$app_prodReleaseProvider;

  private Provider<OrganizationRepo> provideOrganizationRepoProvider;

  // Unscoped. In initialize its factory is kept in a cast local so it can be passed to the
  // localise repository.
  private Provider<PoeditorApi> providePoeditorRetrofit$app_prodReleaseProvider;

  // Unscoped and built only from the logging interceptor. It therefore does not depend on the
  // authorization interceptor, which in turn depends on it.
  private Provider<RefreshAPI> provideRefreshRetrofit$app_prodReleaseProvider;

  private Provider<Resources> provideResourcesProvider;

  // Unscoped, so each get() calls the net module again. Every such call is fed the same scoped
  // OkHttpClient and Gson.
  private Provider<API> provideRetrofit$app_prodReleaseProvider;

  // Not DoubleCheck-wrapped, so each get() goes back to the repository module. The background-time
  // use cases that every view model receives are built on top of it.
  private Provider<SettingsRepo> provideSettingsRepoProvider;

  // Unscoped repository built from the context, Gson, the profile repository and both backend
  // APIs. The four stoma use cases over it are each scoped with DoubleCheck.
  private Provider<StomaRepo> provideStomaRepoProvider;

  // Unscoped. The profile, organization, settings, patients, wound, assessments and stoma
  // repositories take it, as does the wizard bridge.
  private Provider<TinyBackendAPI> provideTinyBackendRetrofit$app_prodReleaseProvider;

  private Provider<ToDoSettingRepo> provideToDoSettingRepoProvider;

  // Scoped bridge built from shared memory, resources, TinyBackendAPI, Gson, the localise
  // repository and the wound repository. Its only consumer here is the forms repository.
  private Provider<WizardModuleBridge> provideWizardBridgeManagerProvider;

  private Provider<WoundRepo> provideWoundListRepoProvider;

  // Built from Gson alone. Its factory is kept in a cast local for the organization repository.
  private Provider<ZohoAPI> provideZohoRetrofit$app_prodReleaseProvider;

  // DoubleCheck keeps one database object per graph. Only the assessments repository takes it.
  private Provider<AssessmentRoomDatabase> providesAssessmentRoomDatabaseProvider;

  // Scoped like the assessment database. The image repository is its only consumer.
  private Provider<ImageRoomDatabase> providesImageRoomDatabaseProvider;

  // Scoped, built from the storage module with no other inputs, and one of the most widely shared
  // bindings. The authorization interceptor, many repositories and the wizard bridge all read it.
  private Provider<SharedMemory> providesSharedMemoryProvider;

  // Introducing-repository getter taken by the MyPatients, WoundList and Timeline view models. Its
  // setter goes further and also reaches the Main, Settings and Splash view models.
  private Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider;

  private Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private Provider<MeasureUseCase> measureUseCaseProvider;

  private Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider;

  private Provider<RemovePatientFromMyPatientsUseCase> removePatientFromMyPatientsUseCaseProvider;

  private Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;

  private Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider;

  private Provider<SaveIsSimulateSmallStorageUseCase> saveIsSimulateSmallStorageUseCaseProvider;

  // The size and unit getters and setters over the measurement repository are all consumed by
  // ManualMeasureViewModel.
  private Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider;

  private Provider<SaveSizeUseCase> saveSizeUseCaseProvider;

  // Organization-repository use case consumed by MyPatientsViewModel.
  private Provider<SendSubscribeStatusUseCase> sendSubscribeStatusUseCaseProvider;

  private Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  private Provider<SetCurrentVersionUseCase> setCurrentVersionUseCaseProvider;

  // SplashViewModel pairs it with getFirstInstallTimeUseCaseProvider, and both sit over the
  // introducing repository.
  private Provider<SetFirstInstallTimeUseCase> setFirstInstallTimeUseCaseProvider;

  private Provider<SetIsAlreadySendSubscribeStatusUseCase> setIsAlreadySendSubscribeStatusUseCaseProvider;

  private Provider<SetIsFirstTimeUseCase> setIsFirstTimeUseCaseProvider;

  private Provider<SetIsMyOrganizationSelectedUseCase> setIsMyOrganizationSelectedUseCaseProvider;

  private Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider;

  private Provider<SetSupervisorOrganizationUseCase> setSupervisorOrganizationUseCaseProvider;

  private Provider<SetToDoSettingUseCase> setToDoSettingUseCaseProvider;

  private Provider<ShowOrganizationInfoBoxUseCase> showOrganizationInfoBoxUseCaseProvider;

  // Runs initialize, initialize2 and initialize3 in that order. Later stages pass providers
  // assigned by earlier ones into create() calls, so the order is required: a stage run early
  // would hand null in place of a provider it expects.
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam, InitializerModule initializerModuleParam, StorageModule storageModuleParam, RepositoryModule repositoryModuleParam, ManagerModule managerModuleParam, Application applicationParam) {
    this.initializerModule = initializerModuleParam;
    // Registers all 42 subcomponent factory providers and the core bindings. It ends with the
    // to-do-setting use case that initialize2 needs.
    initialize(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
    // Builds most use cases and view-model factories, reading fields that initialize set, such as
    // provideAssessmentsRepoProvider and getToDoSettingUseCaseProvider.
    initialize2(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
    // Completes the graph with the form view models and the remaining ones, reading
    // getScaleUseCaseProvider and provideFormsRepoProvider, which were set earlier.
    initialize3(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
  }

  // Returns a new Builder on each call. The caller must supply the Application before build(), or
  // the builder-requirement check in build() fails.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each contributed activity and fragment class to the provider of its subcomponent factory.
  // DispatchingAndroidInjector uses this map to find the injector for an instance.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Each call builds a new map of 42 entries, 26 activities and 16 fragments, matching the size
    // hint, which only presizes the builder. A repeated key would make build() throw
    // IllegalArgumentException. The raw casts let each specific factory provider stand in as a
    // Provider of AndroidInjector.Factory.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(42).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(AddEditPatientActivity.class, (Provider) addEditPatientActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(BodyPickerActivity.class, (Provider) bodyPickerActivitySubcomponentFactoryProvider)
        .put(WoundTypeActivity.class, (Provider) woundTypeActivitySubcomponentFactoryProvider)
        .put(AddEditWoundActivity.class, (Provider) addEditWoundActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(MInputActivity.class, (Provider) mInputActivitySubcomponentFactoryProvider)
        .put(SupervisorSettingActivity.class, (Provider) supervisorSettingActivitySubcomponentFactoryProvider)
        .put(MeasureCameraActivity.class, (Provider) measureCameraActivitySubcomponentFactoryProvider)
        .put(WoundBoundaryActivity.class, (Provider) woundBoundaryActivitySubcomponentFactoryProvider)
        .put(AddSizeManuallyActivity.class, (Provider) addSizeManuallyActivitySubcomponentFactoryProvider)
        .put(SubscriptionActivity.class, (Provider) subscriptionActivitySubcomponentFactoryProvider)
        .put(GetCalibrationMarkersActivity.class, (Provider) getCalibrationMarkersActivitySubcomponentFactoryProvider)
        .put(MeasureSupportActivity.class, (Provider) measureSupportActivitySubcomponentFactoryProvider)
        .put(SaveInToDoFirstActivity.class, (Provider) saveInToDoFirstActivitySubcomponentFactoryProvider)
        .put(FormsActivity.class, (Provider) formsActivitySubcomponentFactoryProvider)
        .put(FormPickerActivity.class, (Provider) formPickerActivitySubcomponentFactoryProvider)
        .put(MeasurementResultHolderActivity.class, (Provider) measurementResultHolderActivitySubcomponentFactoryProvider)
        .put(MeasurementFullScreenActivity.class, (Provider) measurementFullScreenActivitySubcomponentFactoryProvider)
        .put(SearchPatientActivity.class, (Provider) searchPatientActivitySubcomponentFactoryProvider)
        .put(HealingFactorActivity.class, (Provider) healingFactorActivitySubcomponentFactoryProvider)
        .put(ExistOnAdmissionActivity.class, (Provider) existOnAdmissionActivitySubcomponentFactoryProvider)
        .put(RecurrentActivity.class, (Provider) recurrentActivitySubcomponentFactoryProvider)
        .put(FinalAssessmentActivity.class, (Provider) finalAssessmentActivitySubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(MyPatientsFragment.class, (Provider) myPatientsFragmentSubcomponentFactoryProvider)
        .put(ToDosFragment.class, (Provider) toDosFragmentSubcomponentFactoryProvider)
        .put(WoundListFragment.class, (Provider) woundListFragmentSubcomponentFactoryProvider)
        .put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider)
        .put(AssessmentImageFragment.class, (Provider) assessmentImageFragmentSubcomponentFactoryProvider)
        .put(MarkDetectFragment.class, (Provider) markDetectFragmentSubcomponentFactoryProvider)
        .put(DrawBoundaryFragment.class, (Provider) drawBoundaryFragmentSubcomponentFactoryProvider)
        .put(ManualMeasureFragment.class, (Provider) manualMeasureFragmentSubcomponentFactoryProvider)
        .put(ManualCameraFragment.class, (Provider) manualCameraFragmentSubcomponentFactoryProvider)
        .put(MInputAddEditFragment.class, (Provider) mInputAddEditFragmentSubcomponentFactoryProvider)
        .put(EmptyCameraFragment.class, (Provider) emptyCameraFragmentSubcomponentFactoryProvider)
        .put(FormFragment.class, (Provider) formFragmentSubcomponentFactoryProvider)
        .put(MInputWoundResultFragment.class, (Provider) mInputWoundResultFragmentSubcomponentFactoryProvider)
        .put(MultipleMeasurementResultFragment.class, (Provider) multipleMeasurementResultFragmentSubcomponentFactoryProvider)
        .put(TordetecEllipseSupportFragment.class, (Provider) tordetecEllipseSupportFragmentSubcomponentFactoryProvider)
        .build();
  }

  // Wraps the class-keyed factory map in a DispatchingAndroidInjector. The second map, for
  // string-keyed factories, is empty, so dispatch matches on classes only. Each call makes a new
  // injector and a new map.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Uses the stored initializer module and the scoped context. The Zoho initializer receives the
  // same context instance.
  private Initializer providesHawkInitializer() {
    return InitializerModule_ProvidesHawkInitializerFactory.providesHawkInitializer(initializerModule, provideContextProvider.get());
  }

  // Like the Hawk helper, it takes the initializer module and the scoped context, and each call
  // produces a new initializer through the module method.
  private Initializer providesZohoInitializer() {
    return InitializerModule_ProvidesZohoInitializerFactory.providesZohoInitializer(initializerModule, provideContextProvider.get());
  }

  // Assembles three initializers, Timber, Hawk and Zoho, in that order. Guava's ImmutableSet
  // iterates in insertion order. Each call builds new initializer objects through the module
  // methods.
  private Set<Initializer> setOfInitializer() {
    return ImmutableSet.<Initializer>of(
        InitializerModule_ProvidesTimberInitializerFactory.providesTimberInitializer(initializerModule),
        providesHawkInitializer(),
        providesZohoInitializer());
  }

  // Raw casts let each typed provider go into the Provider<ViewModel> map.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // Holds forty-one entries, one per view model, matching the size hint. Each call produces a
    // new map, but the providers in it are the shared fields, so the scoping of every binding
    // stays the same. A second entry under an existing key would make build() throw
    // IllegalArgumentException.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(41)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(SupervisorSettingViewModel.class, (Provider) supervisorSettingViewModelProvider)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(ToDosViewModel.class, (Provider) toDosViewModelProvider)
        .put(SaveInToDoFirstViewModel.class, (Provider) saveInToDoFirstViewModelProvider)
        .put(MyPatientsViewModel.class, (Provider) myPatientsViewModelProvider)
        .put(WebViewModel.class, (Provider) webViewModelProvider)
        .put(AddEditPatientViewModel.class, (Provider) addEditPatientViewModelProvider)
        .put(WoundListViewModel.class, (Provider) woundListViewModelProvider)
        .put(TimelineViewModel.class, (Provider) timelineViewModelProvider)
        .put(FinalAssessmentViewModel.class, (Provider) finalAssessmentViewModelProvider)
        .put(AddEditWoundViewModel.class, (Provider) addEditWoundViewModelProvider)
        .put(WoundTypeViewModel.class, (Provider) woundTypeViewModelProvider)
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(AssessmentImageViewModel.class, (Provider) assessmentImageViewModelProvider)
        .put(MeasureCameraViewModel.class, (Provider) measureCameraViewModelProvider)
        .put(MInputViewModel.class, (Provider) mInputViewModelProvider)
        .put(MInputWoundResultViewModel.class, (Provider) mInputWoundResultViewModelProvider)
        .put(MInputAddEditViewModel.class, (Provider) mInputAddEditViewModelProvider)
        .put(MarkDetectViewModel.class, (Provider) markDetectViewModelProvider)
        .put(DrawBoundaryViewModel.class, (Provider) drawBoundaryViewModelProvider)
        .put(WoundBoundaryViewModel.class, (Provider) woundBoundaryViewModelProvider)
        .put(MeasurementResultViewModel.class, (Provider) measurementResultViewModelProvider)
        .put(ManualMeasureViewModel.class, (Provider) manualMeasureViewModelProvider)
        .put(ManualCameraViewModel.class, (Provider) manualCameraViewModelProvider)
        .put(EmptyCameraViewModel.class, (Provider) emptyCameraViewModelProvider)
        .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
        .put(GetCalibrationMarkersViewModel.class, (Provider) getCalibrationMarkersViewModelProvider)
        .put(MeasureSupportViewModel.class, (Provider) measureSupportViewModelProvider)
        .put(FormsViewModel.class, (Provider) formsViewModelProvider)
        .put(FormViewModel.class, (Provider) formViewModelProvider)
        .put(FormPickerViewModel.class, (Provider) formPickerViewModelProvider)
        .put(MeasurementResultHolderViewModel.class, (Provider) measurementResultHolderViewModelProvider)
        .put(MeasurementFullScreenViewModel.class, (Provider) measurementFullScreenViewModelProvider)
        .put(SearchPatientViewModel.class, (Provider) searchPatientViewModelProvider)
        .put(HealingFactorViewModel.class, (Provider) healingFactorViewModelProvider)
        .put(ExistOnAdmissionViewModel.class, (Provider) existOnAdmissionViewModelProvider)
        .put(RecurrentViewModel.class, (Provider) recurrentViewModelProvider)
        .put(InputEllipseSupportViewModel.class, (Provider) inputEllipseSupportViewModelProvider)
        .put(AbsMediaPickerViewModel.class, (Provider) mediaPickerAssessmentViewModelProvider)
        .build();
  }

  // Each call wraps a freshly built map in a new ViewModelFactory. Every injected screen therefore
  // gets its own factory object, while all of them draw on the same provider fields.
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

    // First of the three setup stages. It assigns the 42 subcomponent factory providers, then the
    // network stack, storage and repositories, then the use cases and view models that depend only
    // on those. Every field read as an argument here is assigned earlier in this same method;
    // moving a statement above the assignment of one of its inputs would hand null to that
    // create() call.
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
            final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
            final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
            final Application applicationParam) {
        // DaggerAppComponent.this.appComponent is this component itself. Each anonymous provider
        // returns a new factory on every get(), holds only the root reference, and touches no
        // other binding until its subcomponent injects.
        loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory get() {
                return new LoginActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        addEditPatientActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory get() {
                return new AddEditPatientActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory get() {
                return new WebViewActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        bodyPickerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory get() {
                return new BodyPickerActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        woundTypeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory get() {
                return new WoundTypeActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        addEditWoundActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory get() {
                return new AddEditWoundActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        mInputActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.Factory get() {
                return new MInputActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        supervisorSettingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent.Factory get() {
                return new SupervisorSettingActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        measureCameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory get() {
                return new MeasureCameraActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        woundBoundaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory get() {
                return new WoundBoundaryActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        addSizeManuallyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory get() {
                return new AddSizeManuallyActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        subscriptionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory get() {
                return new SubscriptionActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        getCalibrationMarkersActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory get() {
                return new GetCalibrationMarkersActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        measureSupportActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory get() {
                return new MeasureSupportActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        saveInToDoFirstActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent.Factory get() {
                return new SaveInToDoFirstActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        formsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory get() {
                return new FormsActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        formPickerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory get() {
                return new FormPickerActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        measurementResultHolderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory get() {
                return new MeasurementResultHolderActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        measurementFullScreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory get() {
                return new MeasurementFullScreenActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        searchPatientActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory get() {
                return new SearchPatientActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        healingFactorActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory get() {
                return new HealingFactorActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        existOnAdmissionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory get() {
                return new ExistOnAdmissionActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        recurrentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent.Factory get() {
                return new RecurrentActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        finalAssessmentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory get() {
                return new FinalAssessmentActivitySubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        // The fragment factory providers start here. They have the same shape as the activity ones
        // but implement the FragmentModule subcomponent factory interfaces.
        settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
                return new SettingsFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        myPatientsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory get() {
                return new MyPatientsFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        toDosFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.Factory get() {
                return new ToDosFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        woundListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory get() {
                return new WoundListFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory get() {
                return new TimelineFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        assessmentImageFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory get() {
                return new AssessmentImageFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        markDetectFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory get() {
                return new MarkDetectFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        drawBoundaryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory get() {
                return new DrawBoundaryFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        manualMeasureFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory get() {
                return new ManualMeasureFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        manualCameraFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory get() {
                return new ManualCameraFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        mInputAddEditFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.Factory get() {
                return new MInputAddEditFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        emptyCameraFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory get() {
                return new EmptyCameraFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        formFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory get() {
                return new FormFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        mInputWoundResultFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory get() {
                return new MInputWoundResultFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        multipleMeasurementResultFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory get() {
                return new MultipleMeasurementResultFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        // Last of the 42 factory providers, matching the last entry of the injector map.
        tordetecEllipseSupportFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory get() {
                return new TordetecEllipseSupportFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        // InstanceFactory wraps the application, and the result is stored in applicationProvider
        // inside the argument list before it reaches the context factory. DoubleCheck makes the
        // resulting context a single instance for this graph.
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam,
                applicationProvider = InstanceFactory.create(applicationParam)));
        // Scoped logging interceptor with no input besides the net module. Both the refresh
        // retrofit and the OkHttpClient below need it, so it must come first.
        provideInterceptor$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideInterceptor$app_prodReleaseFactory.create(netModuleParam));
        // Shared memory is set before the interceptors and repositories because many of them take
        // it as an input.
        providesSharedMemoryProvider = DoubleCheck.provider(StorageModule_ProvidesSharedMemoryFactory.create(storageModuleParam));
        // The refresh API takes only the logging interceptor. This lets the authorization
        // interceptor below depend on it without forming a cycle.
        provideRefreshRetrofit$app_prodReleaseProvider = NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideInterceptor$app_prodReleaseProvider);
        // The chained assignment makes the field and the raw local gsonProvider point to the same
        // scoped provider object, and the next statement passes the local.
        Provider gsonProvider = provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
        // Scoped authorization interceptor built from the context, shared memory, the refresh API
        // and Gson. Its raw local alias feeds the OkHttpClient below.
        Provider authorizationInterceptorProvider = provideAuthorizationInterceptor$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory.create(netModuleParam,
                provideContextProvider, providesSharedMemoryProvider, provideRefreshRetrofit$app_prodReleaseProvider,
                gsonProvider));
        // Java evaluates arguments left to right, so the scoped OkHttpClient provider is created
        // and stored in provideOkHttp$app_prodReleaseProvider before the API factory receives it
        // along with Gson. The API binding itself stays unscoped.
        provideRetrofit$app_prodReleaseProvider = NetModule_ProvideRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideOkHttp$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttp$app_prodReleaseFactory.create(netModuleParam,
                provideInterceptor$app_prodReleaseProvider, authorizationInterceptorProvider, provideContextProvider)), provideGsonProvider);
        // Resources are created inline from the context and stored in provideResourcesProvider.
        // The introducing repository factory then gets them together with shared memory.
        provideIntroducingRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideIntroducingRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam,
                provideContextProvider)), providesSharedMemoryProvider));
        // The cast recovers the concrete factory type from the field assignment so the local can
        // go to the profile repository. It succeeds because the field holds the bare factory.
        // Wrapping that create() in DoubleCheck.provider would make the cast throw
        // ClassCastException while the constructor runs.
        NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory tinyBackendRetrofitFactory = (NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory) (provideTinyBackendRetrofit$app_prodReleaseProvider = NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideOkHttp$app_prodReleaseProvider, provideGsonProvider));
        // The profile repository is created inline and scoped, from the API binding, shared
        // memory, the introducing repository and TinyBackendAPI. The use case over it is not
        // scoped.
        getMeProfileUseCaseProvider = GetMeProfileUseCase_Factory.create(provideMyProfileRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMyProfileRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider, provideIntroducingRepoProvider,
                tinyBackendRetrofitFactory)));
        // The auth repository is created inline and scoped, then wrapped by the token use case.
        // The next statements reuse the same repository provider.
        getTokenUseCaseProvider = GetTokenUseCase_Factory.create(provideAuthRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, provideResourcesProvider, providesSharedMemoryProvider)));
        getLastUserNameUseCaseProvider = GetLastUserNameUseCase_Factory.create(provideAuthRepoProvider);
        // Same cast pattern as the TinyBackendAPI local. The Zoho binding takes only Gson.
        NetModule_ProvideZohoRetrofit$app_prodReleaseFactory zohoRetrofitFactory = (NetModule_ProvideZohoRetrofit$app_prodReleaseFactory) (provideZohoRetrofit$app_prodReleaseProvider = NetModule_ProvideZohoRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideGsonProvider));
        // The organization repository is created inline from seven providers and scoped. The Zoho
        // subscription check over it is scoped as well, so both exist once per graph.
        checkZohoSubscribesUseCaseProvider = DoubleCheck.provider(CheckZohoSubscribesUseCase_Factory.create(provideOrganizationRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideOrganizationRepoFactory.create(repositoryModuleParam,
                provideContextProvider, provideResourcesProvider, provideMyProfileRepoProvider, zohoRetrofitFactory,
                provideIntroducingRepoProvider, providesSharedMemoryProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider))));
        // Logout reads the auth repository. Every view-model factory below receives this provider.
        logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthRepoProvider);
        // The connectivity manager is created inline from the context and stored before the
        // network-availability factory receives it. Neither binding is scoped.
        provideNetworkAvailabilityManagerProvider = NetModule_ProvideNetworkAvailabilityManagerFactory.create(netModuleParam,
                provideConnectivityManagerProvider = NetModule_ProvideConnectivityManagerFactory.create(netModuleParam,
                provideContextProvider));
        // The settings repository is created inline without DoubleCheck, from shared memory and
        // TinyBackendAPI. The background-time saver wraps it.
        saveBackgroundTimeUseCaseProvider = SaveBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider = RepositoryModule_ProvideSettingsRepoFactory.create(repositoryModuleParam,
                providesSharedMemoryProvider, provideTinyBackendRetrofit$app_prodReleaseProvider));
        // The cast local keeps the concrete GetBackgroundTimeUseCase_Factory for LoginViewModel's
        // last argument. It is the same object as the field that later view models receive.
        GetBackgroundTimeUseCase_Factory getBackgroundTimeUseCaseFactory = (GetBackgroundTimeUseCase_Factory) (getBackgroundTimeUseCaseProvider = GetBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider));
        // Eight providers: profile, token, last user name, the Zoho subscription check, logout,
        // network availability, and background-time save and read.
        loginViewModelProvider = LoginViewModel_Factory.create(getMeProfileUseCaseProvider, getTokenUseCaseProvider,
                getLastUserNameUseCaseProvider, checkZohoSubscribesUseCaseProvider, logoutUseCaseProvider,
                provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseFactory);
        // Each of these four organization use cases is wrapped in DoubleCheck, giving single
        // instances shared by every consumer in this graph.
        changeOrganizationUseCaseProvider = DoubleCheck.provider(ChangeOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        setIsMyOrganizationSelectedUseCaseProvider = DoubleCheck.provider(SetIsMyOrganizationSelectedUseCase_Factory.create(provideOrganizationRepoProvider));
        setSupervisorOrganizationUseCaseProvider = DoubleCheck.provider(SetSupervisorOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        Provider supervisorOrganizationProvider = getSupervisorOrganizationUseCaseProvider = DoubleCheck.provider(GetSupervisorOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        // Nine providers, including the four scoped organization use cases.
        // getBackgroundTimeUseCaseProvider here is the same object as the cast local that Login
        // received.
        supervisorSettingViewModelProvider = SupervisorSettingViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
                saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider,
                changeOrganizationUseCaseProvider, setIsMyOrganizationSelectedUseCaseProvider,
                setSupervisorOrganizationUseCaseProvider, getMeProfileUseCaseProvider, supervisorOrganizationProvider);
        // PoeditorApi binding built from Gson and the logging interceptor, then cast back to its
        // factory type so it can be passed to the localise repository.
        NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory poeditorRetrofitFactory = (NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory) (providePoeditorRetrofit$app_prodReleaseProvider = NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideGsonProvider, provideInterceptor$app_prodReleaseProvider));
        // The localise repository is created inline and scoped, from the context, that API and
        // shared memory, and the translations use case then wraps it.
        getPoeditorTranslationsUseCaseProvider = GetPoeditorTranslationsUseCase_Factory.create(provideLocaliseRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideLocaliseRepoFactory.create(repositoryModuleParam,
                provideContextProvider, poeditorRetrofitFactory, providesSharedMemoryProvider)));
        getIsNeedFirstShowSubscriptionUseCaseProvider = GetIsNeedFirstShowSubscriptionUseCase_Factory.create(provideIntroducingRepoProvider);
        // Scoped date-time manager built from resources. Its raw alias feeds the patients
        // repository next.
        Provider dateTimeManagerProvider = provideDateTimeManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDateTimeManagerFactory.create(managerModuleParam,
                provideResourcesProvider));
        // The patients repository must come before the wound repository, which takes it as its
        // last input.
        Provider myPatientsRepoProvider = provideMyPatientsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMyPatientsRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, provideTinyBackendRetrofit$app_prodReleaseProvider,
                provideMyProfileRepoProvider, dateTimeManagerProvider));
        // Scoped wound repository built from resources, both APIs, the profile repository and the
        // patients repository. The wizard bridge and the assessments repository below depend on
        // it.
        provideWoundListRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideWoundListRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider, provideRetrofit$app_prodReleaseProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideMyProfileRepoProvider, myPatientsRepoProvider));
        // Scoped image database built from the context. Its raw alias goes to the image
        // repository.
        Provider imageRoomDatabaseProvider = providesImageRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesImageRoomDatabaseFactory.create(storageModuleParam,
                provideContextProvider));
        // Image repository built from the context, the API binding, the image database and the
        // date-time manager.
        provideImageRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideImageRepoFactory.create(repositoryModuleParam,
                provideContextProvider, provideRetrofit$app_prodReleaseProvider, imageRoomDatabaseProvider,
                provideDateTimeManagerProvider));
        // The assessment database is created here so the assessments repository can receive it a
        // few statements later.
        providesAssessmentRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesAssessmentRoomDatabaseFactory.create(storageModuleParam,
                provideContextProvider));
        // The wizard bridge needs the localise and wound repositories, so it comes after both.
        Provider wizardBridgeManagerProvider = provideWizardBridgeManagerProvider = DoubleCheck.provider(ManagerModule_ProvideWizardBridgeManagerFactory.create(managerModuleParam,
                providesSharedMemoryProvider, provideResourcesProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideGsonProvider, provideLocaliseRepoProvider,
                provideWoundListRepoProvider));
        // The forms repository is the last input of the assessments repository, so it must be
        // assigned first.
        Provider formsRepoProvider = provideFormsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideFormsRepoFactory.create(repositoryModuleParam,
                provideGsonProvider, provideContextProvider, wizardBridgeManagerProvider));
        getDraftAssessmentsUseCaseProvider = GetDraftAssessmentsUseCase_Factory.create(provideAssessmentsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideAssessmentsRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider, provideContextProvider, provideRetrofit$app_prodReleaseProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideAuthRepoProvider,
                provideMyProfileRepoProvider, provideMyPatientsRepoProvider, provideWoundListRepoProvider,
                provideImageRepoProvider, provideDateTimeManagerProvider, provideSettingsRepoProvider,
                providesAssessmentRoomDatabaseProvider, formsRepoProvider)));
        // The cast local holds the concrete factory for MainViewModel. Later view models take the
        // field, which is the same object.
        SetIsSubscribedUseCase_Factory setIsSubscribedUseCaseFactory = (SetIsSubscribedUseCase_Factory) (setIsSubscribedUseCaseProvider = SetIsSubscribedUseCase_Factory.create(provideIntroducingRepoProvider));
        // Nine providers: translations, the first-subscription flag, profile, drafts, the
        // subscription setter and the four shared ones.
        mainViewModelProvider = MainViewModel_Factory.create(getPoeditorTranslationsUseCaseProvider,
                getIsNeedFirstShowSubscriptionUseCaseProvider, getMeProfileUseCaseProvider,
                getDraftAssessmentsUseCaseProvider, setIsSubscribedUseCaseFactory, provideNetworkAvailabilityManagerProvider,
                saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
        // All nine bindings from here to the end of initialize are inputs of SettingsViewModel in
        // initialize2, and six of them are DoubleCheck-wrapped.
        getIsMyOrganizationSelectedUseCaseProvider = DoubleCheck.provider(GetIsMyOrganizationSelectedUseCase_Factory.create(provideOrganizationRepoProvider));
        getAccessTokenUseCaseProvider = GetAccessTokenUseCase_Factory.create(provideAuthRepoProvider);
        saveIsSimulateSmallStorageUseCaseProvider = DoubleCheck.provider(SaveIsSimulateSmallStorageUseCase_Factory.create(provideSettingsRepoProvider));
        getIsSimulateSmallStorageUseCaseProvider = DoubleCheck.provider(GetIsSimulateSmallStorageUseCase_Factory.create(provideSettingsRepoProvider));
        isOrganizationEnabledUseCaseProvider = DoubleCheck.provider(IsOrganizationEnabledUseCase_Factory.create(provideOrganizationRepoProvider));
        saveIsPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(SaveIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider));
        getIsPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(GetIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider));
        deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(provideSettingsRepoProvider);
        // The to-do-setting repository is created inline without scoping. initialize2 reuses this
        // field for the setter, so this last statement has to stay in initialize.
        getToDoSettingUseCaseProvider = GetToDoSettingUseCase_Factory.create(provideToDoSettingRepoProvider = RepositoryModule_ProvideToDoSettingRepoFactory.create(repositoryModuleParam,
                providesSharedMemoryProvider));
    }

  // Second setup stage. It builds most of the remaining use cases and the view-model factories for
  // the settings, to-do, patient, wound, timeline, assessment, splash and measurement screens. It
  // reads repositories and use cases set by initialize, and its last two statements supply inputs
  // to FormsViewModel in initialize3.
  private void initialize2(final AppModule appModuleParam, final NetModule netModuleParam,
      final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
      final Application applicationParam) {
    this.isAdminUseCaseProvider = IsAdminUseCase_Factory.create(provideMyProfileRepoProvider);
    // Seventeen providers. Seven of them are scoped (the six set at the end of initialize plus the
    // supervisor-organization getter), so repeated view-model builds reuse single instances of
    // those.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(getMeProfileUseCaseProvider, logoutUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getAccessTokenUseCaseProvider, saveIsSimulateSmallStorageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, isOrganizationEnabledUseCaseProvider, setIsSubscribedUseCaseProvider, saveIsPreFillAssessmentInfoUseCaseProvider, getIsPreFillAssessmentInfoUseCaseProvider, deleteAccountUseCaseProvider, getToDoSettingUseCaseProvider, isAdminUseCaseProvider, getSupervisorOrganizationUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    this.getAssessmentsForWoundUseCaseProvider = GetAssessmentsForWoundUseCase_Factory.create(provideAssessmentsRepoProvider, provideDateTimeManagerProvider);
    this.deleteDraftAssessmentByIdUseCaseProvider = DeleteDraftAssessmentByIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getDraftAssessmentByIdUseCaseProvider = GetDraftAssessmentByIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = GetZohoInactiveSubscriptionStatusUseCase_Factory.create(provideIntroducingRepoProvider);
    this.addNewAssessmentFromDBUseCaseProvider = AddNewAssessmentFromDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.setAssessmentPhotoPathUseCaseProvider = SetAssessmentPhotoPathUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.editAssessmentFromDBUseCaseProvider = EditAssessmentFromDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Fifteen providers. getDraftAssessmentsUseCaseProvider comes from initialize, and the rest of
    // its specific inputs come from the statements just above.
    this.toDosViewModelProvider = ToDosViewModel_Factory.create(logoutUseCaseProvider, getAssessmentsForWoundUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getDraftAssessmentByIdUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, addNewAssessmentFromDBUseCaseProvider, getDraftAssessmentsUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getMeProfileUseCaseProvider, editAssessmentFromDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    this.setToDoSettingUseCaseProvider = SetToDoSettingUseCase_Factory.create(provideToDoSettingRepoProvider);
    // Receives both the getter from initialize and the setter just created, which sit over the
    // same unscoped repository.
    this.saveInToDoFirstViewModelProvider = SaveInToDoFirstViewModel_Factory.create(getToDoSettingUseCaseProvider, setToDoSettingUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The patient, subscription and organization-info use cases set from here feed
    // MyPatientsViewModel.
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
    // Unscoped country-code retrofit built from Gson and the logging interceptor.
    this.provideCoutryCodeRetrofit$app_prodReleaseProvider = NetModule_ProvideCoutryCodeRetrofit$app_prodReleaseFactory.create(netModuleParam, provideGsonProvider, provideInterceptor$app_prodReleaseProvider);
    // Unscoped country-code repository built over that retrofit and shared memory.
    this.provideCountryCodeRepoProvider = RepositoryModule_ProvideCountryCodeRepoFactory.create(repositoryModuleParam, provideCoutryCodeRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider);
    this.getCountryCodeUseCaseProvider = GetCountryCodeUseCase_Factory.create(provideCountryCodeRepoProvider);
    // Twenty-three providers, including the Zoho subscription check shared with Login and the
    // supervisor-organization getter shared with Settings and SupervisorSetting.
    this.myPatientsViewModelProvider = MyPatientsViewModel_Factory.create(deletePatientUseCaseProvider, getMeProfileUseCaseProvider, sendSubscribeStatusUseCaseProvider, setIsAlreadySendSubscribeStatusUseCaseProvider, getIsAlreadySendSubscribeStatusUseCaseProvider, getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider, removePatientFromMyPatientsUseCaseProvider, getMeProfileUseCaseProvider, isSubscribedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, checkZohoSubscribesUseCaseProvider, setIsSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, isAdminUseCaseProvider, getMyPatientsPagingUseCaseProvider, showOrganizationInfoBoxUseCaseProvider, hideOrganizationInfoBoxUseCaseProvider, getCountryCodeUseCaseProvider, getSupervisorOrganizationUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // WebViewModel takes nothing beyond the four providers that every view model receives.
    this.webViewModelProvider = WebViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.addNewPatientUseCaseProvider = AddNewPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.editPatientUseCaseProvider = EditPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    // Eight providers: add, edit and delete patient, the admin check and the four shared ones.
    this.addEditPatientViewModelProvider = AddEditPatientViewModel_Factory.create(addNewPatientUseCaseProvider, editPatientUseCaseProvider, deletePatientUseCaseProvider, isAdminUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.isMyPatientUseCaseProvider = IsMyPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.addPatientToMyPatientsUseCaseProvider = AddPatientToMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider);
    // The wound-list use case needs the date-time manager and the context as well as the wound
    // repository.
    this.getWoundListUseCaseProvider = GetWoundListUseCase_Factory.create(provideWoundListRepoProvider, provideDateTimeManagerProvider, provideContextProvider);
    // The stoma repository is created here in initialize2, unscoped, from the context, Gson, the
    // profile repository and both APIs.
    this.provideStomaRepoProvider = RepositoryModule_ProvideStomaRepoFactory.create(repositoryModuleParam, provideContextProvider, provideGsonProvider, provideMyProfileRepoProvider, provideRetrofit$app_prodReleaseProvider, provideTinyBackendRetrofit$app_prodReleaseProvider);
    // Each stoma use case is DoubleCheck-wrapped over that unscoped repository, so each exists
    // once per graph.
    this.getStomaJsonUseCaseProvider = DoubleCheck.provider(GetStomaJsonUseCase_Factory.create(provideStomaRepoProvider));
    this.createStomaUseCaseProvider = DoubleCheck.provider(CreateStomaUseCase_Factory.create(provideStomaRepoProvider));
    // Fifteen providers, including two stoma use cases and the patient-membership pair.
    this.woundListViewModelProvider = WoundListViewModel_Factory.create(isMyPatientUseCaseProvider, addPatientToMyPatientsUseCaseProvider, getWoundListUseCaseProvider, getStomaJsonUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, createStomaUseCaseProvider, isSubscribedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Every binding set from here until TimelineViewModel is one of that view model's inputs.
    this.loadImageUseCaseProvider = LoadImageUseCase_Factory.create(provideImageRepoProvider);
    this.parseObservationsUseCaseProvider = ParseObservationsUseCase_Factory.create(provideFormsRepoProvider);
    this.getWoundByIdUseCaseProvider = GetWoundByIdUseCase_Factory.create(provideWoundListRepoProvider, provideDateTimeManagerProvider, provideContextProvider);
    this.deleteAssessmentUseCaseProvider = DeleteAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.isOrganizationFeatureEnabledUseCaseProvider = IsOrganizationFeatureEnabledUseCase_Factory.create(provideOrganizationRepoProvider);
    this.getTranslationsMapUseCaseProvider = GetTranslationsMapUseCase_Factory.create(provideFormsRepoProvider);
    this.downloadPDFUseCaseProvider = DownloadPDFUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.editAssessmentUseCaseProvider = EditAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    // This use case, together with the rate-us pair and the stoma-edit pair below, makes up the
    // scoped part of the Timeline inputs set in this run.
    this.checkIsNeedAskPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory.create(provideAssessmentsRepoProvider));
    this.isAuthorUseCaseProvider = IsAuthorUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.verifyIfStalledUseCaseProvider = VerifyIfStalledUseCase_Factory.create(provideWoundListRepoProvider);
    this.editWoundUseCaseProvider = EditWoundUseCase_Factory.create(provideWoundListRepoProvider);
    this.checkNeedShowRateUsUseCaseProvider = DoubleCheck.provider(CheckNeedShowRateUsUseCase_Factory.create(provideMyProfileRepoProvider));
    this.setLastShowRateUsTimeUseCaseProvider = DoubleCheck.provider(SetLastShowRateUsTimeUseCase_Factory.create(provideMyProfileRepoProvider));
    this.prepareStomaForEditUseCaseProvider = DoubleCheck.provider(PrepareStomaForEditUseCase_Factory.create(provideStomaRepoProvider));
    this.editStomaUseCaseProvider = DoubleCheck.provider(EditStomaUseCase_Factory.create(provideStomaRepoProvider));
    this.deleteWoundUseCaseProvider = DeleteWoundUseCase_Factory.create(provideWoundListRepoProvider);
    // Twenty-nine providers. It reuses getIsSimulateSmallStorageUseCaseProvider from initialize
    // and many use cases it shares with other screens.
    this.timelineViewModelProvider = TimelineViewModel_Factory.create(loadImageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, getAssessmentsForWoundUseCaseProvider, parseObservationsUseCaseProvider, getWoundByIdUseCaseProvider, isAdminUseCaseProvider, deleteAssessmentUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, isOrganizationFeatureEnabledUseCaseProvider, getTranslationsMapUseCaseProvider, downloadPDFUseCaseProvider, editAssessmentUseCaseProvider, checkIsNeedAskPreFillAssessmentInfoUseCaseProvider, isAuthorUseCaseProvider, verifyIfStalledUseCaseProvider, editWoundUseCaseProvider, checkNeedShowRateUsUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, prepareStomaForEditUseCaseProvider, editStomaUseCaseProvider, deleteWoundUseCaseProvider, isSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The FinalAssessment, MInputWoundResult, MInputAddEdit and MeasurementResult view models
    // reuse both the observation-JSON use case over the forms repository and the add-assessment
    // use case after it.
    this.getObservationJsonUseCaseProvider = GetObservationJsonUseCase_Factory.create(provideFormsRepoProvider);
    this.addNewAssessmentUseCaseProvider = AddNewAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Seven providers, including setAssessmentPhotoPathUseCaseProvider from earlier in this
    // method.
    this.finalAssessmentViewModelProvider = FinalAssessmentViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, logoutUseCaseProvider);
    this.addWoundUseCaseProvider = AddWoundUseCase_Factory.create(provideWoundListRepoProvider);
    // Add, edit and delete wound plus the four shared providers. Edit and delete were created for
    // Timeline and are reused here.
    this.addEditWoundViewModelProvider = AddEditWoundViewModel_Factory.create(addWoundUseCaseProvider, editWoundUseCaseProvider, deleteWoundUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getWoundTypesUseCaseProvider = GetWoundTypesUseCase_Factory.create(provideWoundListRepoProvider);
    this.woundTypeViewModelProvider = WoundTypeViewModel_Factory.create(getWoundTypesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The Splash inputs start here: the auth check, the intro list, and the first-time,
    // install-time and version pairs.
    this.isAuthUseCaseProvider = IsAuthUseCase_Factory.create(provideMyProfileRepoProvider);
    this.getIntroListUseCaseProvider = GetIntroListUseCase_Factory.create(provideIntroducingRepoProvider);
    this.setIsFirstTimeUseCaseProvider = SetIsFirstTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.isFirstTimeUseCaseProvider = IsFirstTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.getFirstInstallTimeUseCaseProvider = GetFirstInstallTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    this.setFirstInstallTimeUseCaseProvider = SetFirstInstallTimeUseCase_Factory.create(provideIntroducingRepoProvider);
    // The version getter and setter are DoubleCheck-wrapped; the other introducing use cases
    // created here are not.
    this.getCurrentVersionUseCaseProvider = DoubleCheck.provider(GetCurrentVersionUseCase_Factory.create(provideIntroducingRepoProvider));
    this.setCurrentVersionUseCaseProvider = DoubleCheck.provider(SetCurrentVersionUseCase_Factory.create(provideIntroducingRepoProvider));
    // Fourteen providers, including setLastShowRateUsTimeUseCaseProvider, which is shared with
    // Timeline.
    this.splashViewModelProvider = SplashViewModel_Factory.create(isAuthUseCaseProvider, logoutUseCaseProvider, getIntroListUseCaseProvider, setIsSubscribedUseCaseProvider, setIsFirstTimeUseCaseProvider, isFirstTimeUseCaseProvider, getFirstInstallTimeUseCaseProvider, setFirstInstallTimeUseCaseProvider, getCurrentVersionUseCaseProvider, setCurrentVersionUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    this.getVerticesForTimelineUseCaseProvider = GetVerticesForTimelineUseCase_Factory.create(provideImageRepoProvider);
    // Six providers: image load, timeline vertices and the four shared ones.
    this.assessmentImageViewModelProvider = AssessmentImageViewModel_Factory.create(loadImageUseCaseProvider, getVerticesForTimelineUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getLocalImageProcessedUseCaseProvider = GetLocalImageProcessedUseCase_Factory.create(provideImageRepoProvider);
    // The measurement repository is created only here in initialize2, scoped, from shared memory.
    // Every measurement use case is created after it.
    this.provideMeasurementRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMeasurementRepoFactory.create(repositoryModuleParam, providesSharedMemoryProvider));
    this.checkIsAngleBadUseCaseProvider = DoubleCheck.provider(CheckIsAngleBadUseCase_Factory.create(provideMeasurementRepoProvider));
    this.getPxInCmUseCaseProvider = GetPxInCmUseCase_Factory.create(provideMeasurementRepoProvider);
    // Seven providers: the processed local image, the angle check, GetPxInCm and the four shared
    // ones.
    this.measureCameraViewModelProvider = MeasureCameraViewModel_Factory.create(getLocalImageProcessedUseCaseProvider, checkIsAngleBadUseCaseProvider, getPxInCmUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.mInputViewModelProvider = MInputViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Created just before the two manual-input view models that take it. MeasurementResult takes
    // it too.
    this.saveAssessmentToDBUseCaseProvider = SaveAssessmentToDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Eleven providers, mostly assessment writers, plus the to-do setting and the profile use
    // case.
    this.mInputWoundResultViewModelProvider = MInputWoundResultViewModel_Factory.create(addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getToDoSettingUseCaseProvider, getMeProfileUseCaseProvider, saveAssessmentToDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Ten providers: the same assessment writers as MInputWoundResult, in a different order and
    // without the profile use case.
    this.mInputAddEditViewModelProvider = MInputAddEditViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getObservationJsonUseCaseProvider, addNewAssessmentUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, logoutUseCaseProvider);
    // Six providers: GetPxInCm, the angle check and the four shared ones.
    this.markDetectViewModelProvider = MarkDetectViewModel_Factory.create(getPxInCmUseCaseProvider, checkIsAngleBadUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Measure and GetScale feed DrawBoundary. GetScale also goes on to MeasurementResult and
    // MeasurementFullScreen.
    this.measureUseCaseProvider = MeasureUseCase_Factory.create(provideMeasurementRepoProvider);
    this.getScaleUseCaseProvider = GetScaleUseCase_Factory.create(provideMeasurementRepoProvider);
    this.drawBoundaryViewModelProvider = DrawBoundaryViewModel_Factory.create(measureUseCaseProvider, getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.woundBoundaryViewModelProvider = WoundBoundaryViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Eleven providers: GetScale plus the same six assessment and to-do inputs as MInputAddEdit.
    this.measurementResultViewModelProvider = MeasurementResultViewModel_Factory.create(getScaleUseCaseProvider, addNewAssessmentUseCaseProvider, getObservationJsonUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getToDoSettingUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, saveAssessmentToDBUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // These size and unit getters and setters over the measurement repository are all for
    // ManualMeasureViewModel.
    this.getSizeUseCaseProvider = GetSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    this.getSizeUnitsUseCaseProvider = GetSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUnitsUseCaseProvider = SaveSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUseCaseProvider = SaveSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    // Nine providers: GetPxInCm, the four size use cases and the four shared ones.
    this.manualMeasureViewModelProvider = ManualMeasureViewModel_Factory.create(getPxInCmUseCaseProvider, getSizeUseCaseProvider, getSizeUnitsUseCaseProvider, saveSizeUnitsUseCaseProvider, saveSizeUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // From here, five view models in a row each take only the four shared providers.
    this.manualCameraViewModelProvider = ManualCameraViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.emptyCameraViewModelProvider = EmptyCameraViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getCalibrationMarkersViewModelProvider = GetCalibrationMarkersViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measureSupportViewModelProvider = MeasureSupportViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The last two statements create form use cases that initialize3 passes to FormsViewModel, so
    // they must stay ahead of it.
    this.observationsToJsonUseCaseProvider = ObservationsToJsonUseCase_Factory.create(provideFormsRepoProvider);
    this.toShowSaveTodoButtonUseCaseProvider = ToShowSaveTodoButtonUseCase_Factory.create(provideFormsRepoProvider);
  }

  // Third setup stage. Its parameters are the same objects as in the other stages under shorter
  // names, and only managerModule is read here. The parameter initializerModule hides the field of
  // that name inside this method, though both hold the same object.
  private void initialize3(final AppModule appModule, final NetModule netModule,
      final InitializerModule initializerModule, final StorageModule storageModule,
      final RepositoryModule repositoryModule, final ManagerModule managerModule,
      final Application application) {
    // CheckChanges over the forms repository, the fifth form input of FormsViewModel.
    this.checkChangesUseCaseProvider = CheckChangesUseCase_Factory.create(provideFormsRepoProvider);

    // Nine providers: four form use cases from initialize2, CheckChanges and the four shared ones.
    this.formsViewModelProvider = FormsViewModel_Factory.create(parseObservationsUseCaseProvider, getTranslationsMapUseCaseProvider, observationsToJsonUseCaseProvider, toShowSaveTodoButtonUseCaseProvider, checkChangesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.buttonClickUseCaseProvider = ButtonClickUseCase_Factory.create(provideFormsRepoProvider);

    // FormViewModel takes ButtonClick and the four shared providers.
    this.formViewModelProvider = FormViewModel_Factory.create(buttonClickUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.formPickerViewModelProvider = FormPickerViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.measurementResultHolderViewModelProvider = MeasurementResultHolderViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // Five providers. getScaleUseCaseProvider from initialize2 is its only specific input.
    this.measurementFullScreenViewModelProvider = MeasurementFullScreenViewModel_Factory.create(getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // GetMyPatients needs the date-time manager as well as the patients repository.
    this.getMyPatientsUseCaseProvider = GetMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider, provideDateTimeManagerProvider);

    // Seven providers: the patient list, the profile, the organization-selection flag and the four
    // shared ones.
    this.searchPatientViewModelProvider = SearchPatientViewModel_Factory.create(getMyPatientsUseCaseProvider, getMeProfileUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // The HealingFactor, ExistOnAdmission, Recurrent and InputEllipseSupport view models all take
    // only the four shared providers.
    this.healingFactorViewModelProvider = HealingFactorViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.existOnAdmissionViewModelProvider = ExistOnAdmissionViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.recurrentViewModelProvider = RecurrentViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.inputEllipseSupportViewModelProvider = InputEllipseSupportViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // Unscoped navigator built from the manager module alone.
    this.provideScreenNavigatorProvider = ManagerModule_ProvideScreenNavigatorFactory.create(managerModule);

    // Photo-path getter over the assessments repository, the counterpart of the setter that
    // several assessment view models use.
    this.getAssessmentPhotoPathUseCaseProvider = GetAssessmentPhotoPathUseCase_Factory.create(provideAssessmentsRepoProvider);

    // Six providers, with the navigator and photo-path getter first. The view-model map keys this
    // binding under the abstract media-picker type.
    this.mediaPickerAssessmentViewModelProvider = MediaPickerAssessmentViewModel_Factory.create(provideScreenNavigatorProvider, getAssessmentPhotoPathUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Entry point for the application object. It forwards to the private injector, whose return
  // value is not needed here.
  @Override
  public void inject(TordetecWoundApplication application) {
    injectTordetecWoundApplication(application);
  }

  // Sets the application's two injected members in order: the Android injector first, then the
  // initializer set. Every call builds a new injector, a new factory map and a new initializer
  // set, so injecting twice hands over fresh objects each time.
  private TordetecWoundApplication injectTordetecWoundApplication(TordetecWoundApplication instance) {
    TordetecWoundApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TordetecWoundApplication_MembersInjector.injectInitializerSet(instance, setOfInitializer());
    return instance;
  }

  // Builder with a single required input. It constructs all six modules itself with their
  // no-argument constructors, so callers cannot supply module instances.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Rejects null immediately with NullPointerException and returns the builder for chaining. A
     * second call replaces the stored application.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails if application() was never called, before any module or binding is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() yields a separate graph with its own scoped instances. Two components built
      // from one builder share nothing beyond the Application.
      return new DaggerAppComponent(new AppModule(), new NetModule(), new InitializerModule(), new StorageModule(), new RepositoryModule(), new ManagerModule(), application);
    }
  }

  // Subcomponent for TordetecEllipseSupportFragment. It keeps no bindings of its own and delegates
  // everything to the parent component.
  private static final class TordetecEllipseSupportFragmentSubcomponentImpl implements FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent {
    private final TordetecEllipseSupportFragmentSubcomponentImpl tordetecEllipseSupportFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment argument is not stored; the constructor keeps only the root reference.
     */
    private TordetecEllipseSupportFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TordetecEllipseSupportFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TordetecEllipseSupportFragment fragment) {
      injectTordetecEllipseSupportFragment(fragment);
    }

    private TordetecEllipseSupportFragment injectTordetecEllipseSupportFragment(
        TordetecEllipseSupportFragment instance) {
      // A new ViewModelFactory is built from the root on each inject call, so re-injecting the
      // fragment gives it a different factory object over the same providers.
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Fragment subcomponent that injects through AbsDaggerFragment_MembersInjector, the
  // fragment-side counterpart of the activity injector used further down.
  private static final class MultipleMeasurementResultFragmentSubcomponentImpl implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent {
    private final MultipleMeasurementResultFragmentSubcomponentImpl multipleMeasurementResultFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MultipleMeasurementResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MultipleMeasurementResultFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MultipleMeasurementResultFragment fragment) {
      injectMultipleMeasurementResultFragment(fragment);
    }

    private MultipleMeasurementResultFragment injectMultipleMeasurementResultFragment(
        MultipleMeasurementResultFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The fragment parameter is dropped once the constructor returns. A null fragment never reaches
  // this constructor because the factory checks it first.
  private static final class MInputWoundResultFragmentSubcomponentImpl implements FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent {
    private final MInputWoundResultFragmentSubcomponentImpl mInputWoundResultFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MInputWoundResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MInputWoundResultFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MInputWoundResultFragment fragment) {
      injectMInputWoundResultFragment(fragment);
    }

    private MInputWoundResultFragment injectMInputWoundResultFragment(
        MInputWoundResultFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects FormFragment, from the wizard package, with the app's root factory, whose map also
  // covers FormViewModel.
  private static final class FormFragmentSubcomponentImpl implements FragmentModule_ContributeFormFragment.FormFragmentSubcomponent {
    private final FormFragmentSubcomponentImpl formFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FormFragmentSubcomponentImpl(DaggerAppComponent appComponent, FormFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FormFragment fragment) {
      injectFormFragment(fragment);
    }

    private FormFragment injectFormFragment(FormFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // EmptyCameraFragment receives the same map-backed factory, and EmptyCameraViewModel is one of
  // the map's forty-one entries.
  private static final class EmptyCameraFragmentSubcomponentImpl implements FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent {
    private final EmptyCameraFragmentSubcomponentImpl emptyCameraFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EmptyCameraFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EmptyCameraFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EmptyCameraFragment fragment) {
      injectEmptyCameraFragment(fragment);
    }

    private EmptyCameraFragment injectEmptyCameraFragment(EmptyCameraFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Registered in the injector map under MInputAddEditFragment.class, even though the
  // FragmentModule name reads ContributeWoundManualInputFragment.
  private static final class MInputAddEditFragmentSubcomponentImpl implements FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent {
    private final MInputAddEditFragmentSubcomponentImpl mInputAddEditFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MInputAddEditFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MInputAddEditFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MInputAddEditFragment fragment) {
      injectMInputAddEditFragment(fragment);
    }

    private MInputAddEditFragment injectMInputAddEditFragment(MInputAddEditFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Holds no state of its own beyond the root, so every inject call goes back to the root for a
  // new factory.
  private static final class ManualCameraFragmentSubcomponentImpl implements FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent {
    private final ManualCameraFragmentSubcomponentImpl manualCameraFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ManualCameraFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ManualCameraFragment fragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ManualCameraFragment fragment) {
      injectManualCameraFragment(fragment);
    }

    private ManualCameraFragment injectManualCameraFragment(ManualCameraFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The parameters here are named arg0Instance and arg0, but they play the same roles as the named
  // parameters of the subcomponents above.
  private static final class ManualMeasureFragmentSubcomponentImpl implements FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent {
    private final ManualMeasureFragmentSubcomponentImpl manualMeasureFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ManualMeasureFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      ManualMeasureFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ManualMeasureFragment arg0) {
      injectManualMeasureFragment(arg0);
    }

    private ManualMeasureFragment injectManualMeasureFragment(ManualMeasureFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map behind the injected factory includes DrawBoundaryViewModel, whose measure and scale
  // use cases sit on the scoped measurement repository.
  private static final class DrawBoundaryFragmentSubcomponentImpl implements FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent {
    private final DrawBoundaryFragmentSubcomponentImpl drawBoundaryFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private DrawBoundaryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      DrawBoundaryFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DrawBoundaryFragment arg0) {
      injectDrawBoundaryFragment(arg0);
    }

    private DrawBoundaryFragment injectDrawBoundaryFragment(DrawBoundaryFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map also holds MarkDetectViewModel, which shares the scoped angle check with
  // MeasureCameraViewModel.
  private static final class MarkDetectFragmentSubcomponentImpl implements FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent {
    private final MarkDetectFragmentSubcomponentImpl markDetectFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MarkDetectFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      MarkDetectFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MarkDetectFragment arg0) {
      injectMarkDetectFragment(arg0);
    }

    private MarkDetectFragment injectMarkDetectFragment(MarkDetectFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The factory's map includes AssessmentImageViewModel, built from image-load and timeline-vertex
  // use cases over the scoped image repository.
  private static final class AssessmentImageFragmentSubcomponentImpl implements FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent {
    private final AssessmentImageFragmentSubcomponentImpl assessmentImageFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private AssessmentImageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      AssessmentImageFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AssessmentImageFragment arg0) {
      injectAssessmentImageFragment(arg0);
    }

    private AssessmentImageFragment injectAssessmentImageFragment(AssessmentImageFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The injected factory's map includes TimelineViewModel, the entry with the most provider
  // inputs, 29. None of those objects is built until that entry's provider is asked for an
  // instance.
  private static final class TimelineFragmentSubcomponentImpl implements FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent {
    private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private TimelineFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      TimelineFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TimelineFragment arg0) {
      injectTimelineFragment(arg0);
    }

    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map includes WoundListViewModel with its fifteen inputs, two scoped stoma use cases among
  // them.
  private static final class WoundListFragmentSubcomponentImpl implements FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent {
    private final WoundListFragmentSubcomponentImpl woundListFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private WoundListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      WoundListFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WoundListFragment arg0) {
      injectWoundListFragment(arg0);
    }

    private WoundListFragment injectWoundListFragment(WoundListFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class ToDosFragmentSubcomponentImpl implements FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent {
    private final ToDosFragmentSubcomponentImpl toDosFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ToDosFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      ToDosFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ToDosFragment arg0) {
      injectToDosFragment(arg0);
    }

    private ToDosFragment injectToDosFragment(ToDosFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map includes MyPatientsViewModel, whose twenty-three inputs make it the largest
  // patient-screen entry.
  private static final class MyPatientsFragmentSubcomponentImpl implements FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent {
    private final MyPatientsFragmentSubcomponentImpl myPatientsFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MyPatientsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      MyPatientsFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyPatientsFragment arg0) {
      injectMyPatientsFragment(arg0);
    }

    private MyPatientsFragment injectMyPatientsFragment(MyPatientsFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map includes SettingsViewModel. Seven of its seventeen inputs are DoubleCheck-scoped.
  private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SettingsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      SettingsFragment arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // First activity subcomponent. Activities go through AbsDaggerActivity_MembersInjector instead
  // of the fragment injector used above.
  private static final class FinalAssessmentActivitySubcomponentImpl implements ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent {
    private final FinalAssessmentActivitySubcomponentImpl finalAssessmentActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private FinalAssessmentActivitySubcomponentImpl(DaggerAppComponent appComponent,
      FinalAssessmentActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FinalAssessmentActivity arg0) {
      injectFinalAssessmentActivity(arg0);
    }

    private FinalAssessmentActivity injectFinalAssessmentActivity(FinalAssessmentActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // RecurrentActivity, HealingFactorActivity and ExistOnAdmissionActivity sit under the
  // addeditwound package and have identical injection bodies. Each of their map entries needs only
  // the four shared providers.
  private static final class RecurrentActivitySubcomponentImpl implements ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent {
    private final RecurrentActivitySubcomponentImpl recurrentActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private RecurrentActivitySubcomponentImpl(DaggerAppComponent appComponent,
      RecurrentActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(RecurrentActivity arg0) {
      injectRecurrentActivity(arg0);
    }

    private RecurrentActivity injectRecurrentActivity(RecurrentActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Same single injector call as Recurrent. The activity argument is dropped after construction.
  private static final class ExistOnAdmissionActivitySubcomponentImpl implements ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent {
    private final ExistOnAdmissionActivitySubcomponentImpl existOnAdmissionActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ExistOnAdmissionActivitySubcomponentImpl(DaggerAppComponent appComponent,
      ExistOnAdmissionActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ExistOnAdmissionActivity arg0) {
      injectExistOnAdmissionActivity(arg0);
    }

    private ExistOnAdmissionActivity injectExistOnAdmissionActivity(ExistOnAdmissionActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view-model factory. HealingFactorViewModel in the map takes just the four
  // shared providers.
  private static final class HealingFactorActivitySubcomponentImpl implements ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent {
    private final HealingFactorActivitySubcomponentImpl healingFactorActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private HealingFactorActivitySubcomponentImpl(DaggerAppComponent appComponent,
      HealingFactorActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HealingFactorActivity arg0) {
      injectHealingFactorActivity(arg0);
    }

    private HealingFactorActivity injectHealingFactorActivity(HealingFactorActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map entry SearchPatientViewModel uses GetMyPatients, which is created only in initialize3.
  private static final class SearchPatientActivitySubcomponentImpl implements ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent {
    private final SearchPatientActivitySubcomponentImpl searchPatientActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SearchPatientActivitySubcomponentImpl(DaggerAppComponent appComponent,
      SearchPatientActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchPatientActivity arg0) {
      injectSearchPatientActivity(arg0);
    }

    private SearchPatientActivity injectSearchPatientActivity(SearchPatientActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map entry MeasurementFullScreenViewModel takes the GetScale use case from initialize2.
  private static final class MeasurementFullScreenActivitySubcomponentImpl implements ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent {
    private final MeasurementFullScreenActivitySubcomponentImpl measurementFullScreenActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MeasurementFullScreenActivitySubcomponentImpl(DaggerAppComponent appComponent,
      MeasurementFullScreenActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MeasurementFullScreenActivity arg0) {
      injectMeasurementFullScreenActivity(arg0);
    }

    private MeasurementFullScreenActivity injectMeasurementFullScreenActivity(
        MeasurementFullScreenActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // MeasurementResultHolderViewModel in the map takes only the four shared providers.
  private static final class MeasurementResultHolderActivitySubcomponentImpl implements ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent {
    private final MeasurementResultHolderActivitySubcomponentImpl measurementResultHolderActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MeasurementResultHolderActivitySubcomponentImpl(DaggerAppComponent appComponent,
      MeasurementResultHolderActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MeasurementResultHolderActivity arg0) {
      injectMeasurementResultHolderActivity(arg0);
    }

    private MeasurementResultHolderActivity injectMeasurementResultHolderActivity(
        MeasurementResultHolderActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * FormPickerActivity comes from the io.tordetec.wizard package, yet it is bound here. It receives
   * the same root view model factory as the app's own screens.
   */
  private static final class FormPickerActivitySubcomponentImpl implements ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent {
    private final FormPickerActivitySubcomponentImpl formPickerActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private FormPickerActivitySubcomponentImpl(DaggerAppComponent appComponent,
      FormPickerActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FormPickerActivity arg0) {
      injectFormPickerActivity(arg0);
    }

    private FormPickerActivity injectFormPickerActivity(FormPickerActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * FormsActivity also comes from the io.tordetec.wizard package. Like FormPickerActivity, it gets
   * its factory from this root component.
   */
  private static final class FormsActivitySubcomponentImpl implements ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent {
    private final FormsActivitySubcomponentImpl formsActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private FormsActivitySubcomponentImpl(DaggerAppComponent appComponent,
      FormsActivity arg0Instance) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FormsActivity arg0) {
      injectFormsActivity(arg0);
    }

    private FormsActivity injectFormsActivity(FormsActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for SaveInToDoFirstActivity. Its constructor keeps only the root reference.
   *
   * Subcomponent for SaveInToDoFirstActivity. Unlike the other activity subcomponents, it holds no
   * reference to itself, only the root component.
   */
  private static final class SaveInToDoFirstActivitySubcomponentImpl implements ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private SaveInToDoFirstActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SaveInToDoFirstActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SaveInToDoFirstActivity arg0) {
      injectSaveInToDoFirstActivity(arg0);
    }

    /**
     * The map entry SaveInToDoFirstViewModel reads and writes the to-do setting through an
     * unscoped repository.
     */
    private SaveInToDoFirstActivity injectSaveInToDoFirstActivity(SaveInToDoFirstActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The fields here are declared root first and self-reference second, the reverse of the
  // subcomponents above. Neither initializer reads the other, so the order has no effect.
  private static final class MeasureSupportActivitySubcomponentImpl implements ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MeasureSupportActivitySubcomponentImpl measureSupportActivitySubcomponentImpl = this;

    private MeasureSupportActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MeasureSupportActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MeasureSupportActivity arg0) {
      injectMeasureSupportActivity(arg0);
    }

    private MeasureSupportActivity injectMeasureSupportActivity(MeasureSupportActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view-model factory. GetCalibrationMarkersViewModel in the map takes just the
  // four shared providers.
  private static final class GetCalibrationMarkersActivitySubcomponentImpl implements ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final GetCalibrationMarkersActivitySubcomponentImpl getCalibrationMarkersActivitySubcomponentImpl = this;

    private GetCalibrationMarkersActivitySubcomponentImpl(DaggerAppComponent appComponent,
        GetCalibrationMarkersActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GetCalibrationMarkersActivity arg0) {
      injectGetCalibrationMarkersActivity(arg0);
    }

    private GetCalibrationMarkersActivity injectGetCalibrationMarkersActivity(
        GetCalibrationMarkersActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // SubscriptionViewModel in the map takes only the four shared providers, so building it needs no
  // repository beyond the settings and auth ones behind those providers.
  private static final class SubscriptionActivitySubcomponentImpl implements ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl = this;

    private SubscriptionActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SubscriptionActivity arg0) {
      injectSubscriptionActivity(arg0);
    }

    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class AddSizeManuallyActivitySubcomponentImpl implements ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddSizeManuallyActivitySubcomponentImpl addSizeManuallyActivitySubcomponentImpl = this;

    private AddSizeManuallyActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddSizeManuallyActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AddSizeManuallyActivity arg0) {
      injectAddSizeManuallyActivity(arg0);
    }

    private AddSizeManuallyActivity injectAddSizeManuallyActivity(AddSizeManuallyActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // WoundBoundaryViewModel in the map also takes only the four shared providers.
  private static final class WoundBoundaryActivitySubcomponentImpl implements ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WoundBoundaryActivitySubcomponentImpl woundBoundaryActivitySubcomponentImpl = this;

    private WoundBoundaryActivitySubcomponentImpl(DaggerAppComponent appComponent,
        WoundBoundaryActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WoundBoundaryActivity arg0) {
      injectWoundBoundaryActivity(arg0);
    }

    private WoundBoundaryActivity injectWoundBoundaryActivity(WoundBoundaryActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // MeasureCameraViewModel in the map takes the processed-image, angle-check and GetPxInCm use
  // cases, all over repositories scoped in this graph.
  private static final class MeasureCameraActivitySubcomponentImpl implements ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MeasureCameraActivitySubcomponentImpl measureCameraActivitySubcomponentImpl = this;

    private MeasureCameraActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MeasureCameraActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MeasureCameraActivity arg0) {
      injectMeasureCameraActivity(arg0);
    }

    private MeasureCameraActivity injectMeasureCameraActivity(MeasureCameraActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // SupervisorSettingViewModel in the map takes the four scoped organization use cases in addition
  // to the shared providers.
  private static final class SupervisorSettingActivitySubcomponentImpl implements ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SupervisorSettingActivitySubcomponentImpl supervisorSettingActivitySubcomponentImpl = this;

    private SupervisorSettingActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SupervisorSettingActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SupervisorSettingActivity arg0) {
      injectSupervisorSettingActivity(arg0);
    }

    private SupervisorSettingActivity injectSupervisorSettingActivity(
        SupervisorSettingActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The map entry MInputViewModel takes only the four shared providers.
  private static final class MInputActivitySubcomponentImpl implements ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MInputActivitySubcomponentImpl mInputActivitySubcomponentImpl = this;

    private MInputActivitySubcomponentImpl(DaggerAppComponent appComponent, MInputActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MInputActivity arg0) {
      injectMInputActivity(arg0);
    }

    private MInputActivity injectMInputActivity(MInputActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // The fourteen inputs of SplashViewModel include the scoped version pair and the scoped rate-us
  // setter.
  private static final class SplashActivitySubcomponentImpl implements ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent, SplashActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // One of two subcomponents here that injects more than the view-model factory.
  private static final class AddEditWoundActivitySubcomponentImpl implements ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddEditWoundActivitySubcomponentImpl addEditWoundActivitySubcomponentImpl = this;

    private AddEditWoundActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddEditWoundActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AddEditWoundActivity arg0) {
      injectAddEditWoundActivity(arg0);
    }

    private AddEditWoundActivity injectAddEditWoundActivity(AddEditWoundActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // The cast only restates the provider's type. get() returns the graph's single scoped
      // DateTimeManager, the same object the repositories received. The base-class factory is
      // injected first, then this member.
      AddEditWoundActivity_MembersInjector.injectDateTimeManager(instance, (DateTimeManager) appComponent.provideDateTimeManagerProvider.get());
      return instance;
    }
  }

  private static final class WoundTypeActivitySubcomponentImpl implements ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WoundTypeActivitySubcomponentImpl woundTypeActivitySubcomponentImpl = this;

    private WoundTypeActivitySubcomponentImpl(DaggerAppComponent appComponent, WoundTypeActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WoundTypeActivity arg0) {
      injectWoundTypeActivity(arg0);
    }

    private WoundTypeActivity injectWoundTypeActivity(WoundTypeActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Its inject method is empty. Unlike every other subcomponent here, it has no private inject
  // helper and never asks the root for a view-model factory, so BodyPickerActivity receives no
  // members from it.
  private static final class BodyPickerActivitySubcomponentImpl implements ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final BodyPickerActivitySubcomponentImpl bodyPickerActivitySubcomponentImpl = this;

    private BodyPickerActivitySubcomponentImpl(DaggerAppComponent appComponent, BodyPickerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BodyPickerActivity arg0) {
    }
  }

  // Declared under ContributeSignUpActivity, it injects WebViewActivity. WebViewModel in the map
  // takes only the four shared providers.
  private static final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private WebViewActivitySubcomponentImpl(DaggerAppComponent appComponent, WebViewActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Like AddEditWound, it also receives the scoped DateTimeManager after the factory.
  private static final class AddEditPatientActivitySubcomponentImpl implements ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddEditPatientActivitySubcomponentImpl addEditPatientActivitySubcomponentImpl = this;

    private AddEditPatientActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddEditPatientActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AddEditPatientActivity arg0) {
      injectAddEditPatientActivity(arg0);
    }

    private AddEditPatientActivity injectAddEditPatientActivity(AddEditPatientActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // This is the same DateTimeManager instance that AddEditWoundActivity receives, because its
      // provider is DoubleCheck-wrapped.
      AddEditPatientActivity_MembersInjector.injectDateTimeManager(instance, (DateTimeManager) appComponent.provideDateTimeManagerProvider.get());
      return instance;
    }
  }

  // Implements the MainActivitySubcomponent nested under ContributeMyPatientsActivity.
  // MainViewModel in the map takes nine inputs, including the translations and draft-assessment
  // use cases.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // LoginViewModel in the map takes eight inputs, including the scoped Zoho subscription check.
  private static final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Rejects a null fragment with NullPointerException before building the subcomponent, even
  // though the subcomponent drops the argument.
  private static final class TordetecEllipseSupportFragmentSubcomponentFactory implements FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TordetecEllipseSupportFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent create(
        TordetecEllipseSupportFragment arg0) {
      // Every call returns a new subcomponent; nothing is cached here.
      Preconditions.checkNotNull(arg0);
      return new TordetecEllipseSupportFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for the multiple-measurement result fragment subcomponent. It keeps only the root
   * component reference.
   *
   * Builds the subcomponent for a MultipleMeasurementResultFragment. The factory holds only the
   * parent component, so one factory can serve any number of fragments. Every factory in this
   * class follows the same pattern.
   */
  private static final class MultipleMeasurementResultFragmentSubcomponentFactory implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MultipleMeasurementResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent create(
        MultipleMeasurementResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MultipleMeasurementResultFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Instances come from mInputWoundResultFragmentSubcomponentFactoryProvider, which makes a new
  // factory on each get().
  private static final class MInputWoundResultFragmentSubcomponentFactory implements FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MInputWoundResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent create(
        MInputWoundResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MInputWoundResultFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * FormFragment comes from the io.tordetec.wizard package, but its subcomponent is still parented to
   * this app component.
   */
  private static final class FormFragmentSubcomponentFactory implements FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FormFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeFormFragment.FormFragmentSubcomponent create(FormFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FormFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Instances come from emptyCameraFragmentSubcomponentFactoryProvider, which the injector map
  // keys by EmptyCameraFragment.class.
  private static final class EmptyCameraFragmentSubcomponentFactory implements FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EmptyCameraFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent create(
        EmptyCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmptyCameraFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by mInputAddEditFragmentSubcomponentFactoryProvider and keyed in the injector map by
  // MInputAddEditFragment.class.
  private static final class MInputAddEditFragmentSubcomponentFactory implements FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MInputAddEditFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent create(
        MInputAddEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MInputAddEditFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by manualCameraFragmentSubcomponentFactoryProvider and keyed by
  // ManualCameraFragment.class.
  private static final class ManualCameraFragmentSubcomponentFactory implements FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ManualCameraFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent create(
        ManualCameraFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManualCameraFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by manualMeasureFragmentSubcomponentFactoryProvider. The null check comes before the
  // subcomponent is constructed.
  private static final class ManualMeasureFragmentSubcomponentFactory implements FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ManualMeasureFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent create(
        ManualMeasureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManualMeasureFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by drawBoundaryFragmentSubcomponentFactoryProvider and keyed by
  // DrawBoundaryFragment.class.
  private static final class DrawBoundaryFragmentSubcomponentFactory implements FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DrawBoundaryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent create(
        DrawBoundaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrawBoundaryFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by markDetectFragmentSubcomponentFactoryProvider and keyed by MarkDetectFragment.class.
  private static final class MarkDetectFragmentSubcomponentFactory implements FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MarkDetectFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent create(
        MarkDetectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MarkDetectFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by assessmentImageFragmentSubcomponentFactoryProvider and keyed by
  // AssessmentImageFragment.class.
  private static final class AssessmentImageFragmentSubcomponentFactory implements FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AssessmentImageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent create(
        AssessmentImageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AssessmentImageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by timelineFragmentSubcomponentFactoryProvider. The subcomponent it returns only injects
  // the root view-model factory.
  private static final class TimelineFragmentSubcomponentFactory implements FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TimelineFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent create(
        TimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by woundListFragmentSubcomponentFactoryProvider and keyed by WoundListFragment.class.
  private static final class WoundListFragmentSubcomponentFactory implements FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WoundListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent create(
        WoundListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WoundListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ToDosFragmentSubcomponentFactory implements FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ToDosFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent create(
        ToDosFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ToDosFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by myPatientsFragmentSubcomponentFactoryProvider and keyed by MyPatientsFragment.class.
  private static final class MyPatientsFragmentSubcomponentFactory implements FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyPatientsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent create(
        MyPatientsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPatientsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // Built by settingsFragmentSubcomponentFactoryProvider, the first fragment entry in the injector
  // map.
  private static final class SettingsFragmentSubcomponentFactory implements FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SettingsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  // The activity factories differ from the fragment ones only in the parameter name and in
  // implementing interfaces under ActivityModule. They reject null the same way.
  private static final class FinalAssessmentActivitySubcomponentFactory implements ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FinalAssessmentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent create(
        FinalAssessmentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinalAssessmentActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by recurrentActivitySubcomponentFactoryProvider and keyed by RecurrentActivity.class.
  private static final class RecurrentActivitySubcomponentFactory implements ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecurrentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent create(
        RecurrentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecurrentActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by existOnAdmissionActivitySubcomponentFactoryProvider and keyed by
  // ExistOnAdmissionActivity.class.
  private static final class ExistOnAdmissionActivitySubcomponentFactory implements ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ExistOnAdmissionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent create(
        ExistOnAdmissionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExistOnAdmissionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by healingFactorActivitySubcomponentFactoryProvider and keyed by
  // HealingFactorActivity.class.
  private static final class HealingFactorActivitySubcomponentFactory implements ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HealingFactorActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent create(
        HealingFactorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HealingFactorActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by searchPatientActivitySubcomponentFactoryProvider and keyed by
  // SearchPatientActivity.class.
  private static final class SearchPatientActivitySubcomponentFactory implements ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchPatientActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent create(
        SearchPatientActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchPatientActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by measurementFullScreenActivitySubcomponentFactoryProvider and keyed by
  // MeasurementFullScreenActivity.class.
  private static final class MeasurementFullScreenActivitySubcomponentFactory implements ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MeasurementFullScreenActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent create(
        MeasurementFullScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MeasurementFullScreenActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by measurementResultHolderActivitySubcomponentFactoryProvider and keyed by
  // MeasurementResultHolderActivity.class.
  private static final class MeasurementResultHolderActivitySubcomponentFactory implements ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MeasurementResultHolderActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent create(
        MeasurementResultHolderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MeasurementResultHolderActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * FormPickerActivity comes from the io.tordetec.wizard package, like FormFragment, and is likewise
   * parented to this app component.
   */
  private static final class FormPickerActivitySubcomponentFactory implements ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FormPickerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent create(
        FormPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FormPickerActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by loginActivitySubcomponentFactoryProvider, the first entry of the injector map.
  private static final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Implements the factory nested under ContributeMyPatientsActivity and creates MainActivity
  // subcomponents.
  private static final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // The subcomponent it returns injects both the view-model factory and the scoped
  // DateTimeManager.
  private static final class AddEditPatientActivitySubcomponentFactory implements ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddEditPatientActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent create(
        AddEditPatientActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddEditPatientActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Implements the factory nested under ContributeSignUpActivity and creates WebViewActivity
  // subcomponents.
  private static final class WebViewActivitySubcomponentFactory implements ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebViewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Passes the activity through the null check even though the subcomponent it creates injects
  // nothing.
  private static final class BodyPickerActivitySubcomponentFactory implements ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BodyPickerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent create(
        BodyPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BodyPickerActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by woundTypeActivitySubcomponentFactoryProvider and keyed by WoundTypeActivity.class.
  private static final class WoundTypeActivitySubcomponentFactory implements ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WoundTypeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent create(
        WoundTypeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WoundTypeActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // The subcomponent it returns also injects the scoped DateTimeManager.
  private static final class AddEditWoundActivitySubcomponentFactory implements ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddEditWoundActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent create(
        AddEditWoundActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddEditWoundActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by splashActivitySubcomponentFactoryProvider and keyed by SplashActivity.class.
  private static final class SplashActivitySubcomponentFactory implements ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Implements the factory nested under ContributeManualInputActivity and creates MInputActivity
  // subcomponents.
  private static final class MInputActivitySubcomponentFactory implements ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MInputActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent create(
        MInputActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MInputActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by supervisorSettingActivitySubcomponentFactoryProvider and keyed by
  // SupervisorSettingActivity.class.
  private static final class SupervisorSettingActivitySubcomponentFactory implements ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SupervisorSettingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent create(
        SupervisorSettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SupervisorSettingActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by measureCameraActivitySubcomponentFactoryProvider and keyed by
  // MeasureCameraActivity.class.
  private static final class MeasureCameraActivitySubcomponentFactory implements ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MeasureCameraActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent create(
        MeasureCameraActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MeasureCameraActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by woundBoundaryActivitySubcomponentFactoryProvider and keyed by
  // WoundBoundaryActivity.class.
  private static final class WoundBoundaryActivitySubcomponentFactory implements ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WoundBoundaryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent create(
        WoundBoundaryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WoundBoundaryActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by addSizeManuallyActivitySubcomponentFactoryProvider and keyed by
  // AddSizeManuallyActivity.class.
  private static final class AddSizeManuallyActivitySubcomponentFactory implements ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddSizeManuallyActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent create(
        AddSizeManuallyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddSizeManuallyActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by subscriptionActivitySubcomponentFactoryProvider and keyed by
  // SubscriptionActivity.class.
  private static final class SubscriptionActivitySubcomponentFactory implements ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubscriptionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent create(
        SubscriptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubscriptionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by getCalibrationMarkersActivitySubcomponentFactoryProvider and keyed by
  // GetCalibrationMarkersActivity.class.
  private static final class GetCalibrationMarkersActivitySubcomponentFactory implements ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GetCalibrationMarkersActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent create(
        GetCalibrationMarkersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GetCalibrationMarkersActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by measureSupportActivitySubcomponentFactoryProvider and keyed by
  // MeasureSupportActivity.class.
  private static final class MeasureSupportActivitySubcomponentFactory implements ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MeasureSupportActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent create(
        MeasureSupportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MeasureSupportActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Creates the one subcomponent class here that has no self-reference field. The null check and
  // construction are the same as in the other factories.
  private static final class SaveInToDoFirstActivitySubcomponentFactory implements ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SaveInToDoFirstActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent create(
        SaveInToDoFirstActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SaveInToDoFirstActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Built by formsActivitySubcomponentFactoryProvider. Its subcomponent gives FormsActivity the
  // same root view-model factory as every other screen.
  private static final class FormsActivitySubcomponentFactory implements ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FormsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent create(
        FormsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FormsActivitySubcomponentImpl(appComponent, activity);
    }
  }
}
