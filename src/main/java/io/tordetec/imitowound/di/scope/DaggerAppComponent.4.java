package io.tordetec.imitowound.di.scope;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.tordetec.common.data.usecase.auth.LogoutUseCase_Factory;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase_Factory;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase_Factory;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase_Factory;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase;
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase_Factory;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.SetIsMyOrganizationSelectedUseCase_Factory;
import io.tordetec.imitowound.data.usecase.organizations.SetSupervisorOrganizationUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.imitowound.data.usecase.settings.SaveIsSimulateSmallStorageUseCase_Factory;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase_Factory;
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
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualInputResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeToDoListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundManualInputFragment;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.ManagerModule;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideDateTimeManagerFactory;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideWizardBridgeManagerFactory;
import io.tordetec.imitowound.di.modules.NetModule;
import io.tordetec.imitowound.di.modules.NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory;
import io.tordetec.imitowound.di.modules.NetModule_ProvideConnectivityManagerFactory;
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
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideFormsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideImageRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideIntroducingRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideLocaliseRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMyPatientsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideMyProfileRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideOrganizationRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideSettingsRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideToDoSettingRepoFactory;
import io.tordetec.imitowound.di.modules.RepositoryModule_ProvideWoundListRepoFactory;
import io.tordetec.imitowound.di.modules.StorageModule;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesAssessmentRoomDatabaseFactory;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesImageRoomDatabaseFactory;
import io.tordetec.imitowound.di.modules.StorageModule_ProvidesSharedMemoryFactory;
import io.tordetec.imitowound.ui.screen.login.LoginViewModel_Factory;
import io.tordetec.imitowound.ui.screen.main.MainViewModel_Factory;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingViewModel_Factory;

import javax.inject.Provider;

/**
 * Unchecked warnings are suppressed because raw Provider locals, such as gsonProvider, are passed
 * to typed create() methods.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field holds a provider, not an instance. initialize assigns each one once, and the
     * factories created there read them.
     */
    private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory> addEditPatientActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory> addEditWoundActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory> addSizeManuallyActivitySubcomponentFactoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory> assessmentImageFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory> bodyPickerActivitySubcomponentFactoryProvider;
    private Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider;
    private Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory> drawBoundaryFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory> emptyCameraFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory> existOnAdmissionActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory> finalAssessmentActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory> formFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory> formPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory> formsActivitySubcomponentFactoryProvider;
    private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;
    private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;
    private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory> getCalibrationMarkersActivitySubcomponentFactoryProvider;
    private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;
    private Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;
    private Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionUseCaseProvider;
    private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;
    private Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;
    private Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;
    private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;
    private Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider;
    private Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;
    private Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;
    private Provider<GetTokenUseCase> getTokenUseCaseProvider;
    private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory> healingFactorActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory> tordetecEllipseSupportFragmentSubcomponentFactoryProvider;
    private Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider;
    private Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    /**
     * Builds the whole object graph once. A factory keeps the Provider objects handed to create()
     * at that moment, not the fields, so every provider must be assigned before a later line
     * passes it on. A field still null at that point would be stored as null and fail only on the
     * first get(). Nothing is constructed here. DoubleCheck providers build their value on the
     * first get() and return that same value afterwards, while plain factories build a new value
     * on every get(). For example, three get() calls on provideGsonProvider give one Gson, and
     * three on provideRetrofit$app_prodReleaseProvider give three Retrofit objects that share one
     * OkHttp client.
     */
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
            final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
            final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
            final Application applicationParam) {
        // The subcomponent factory providers come first because none of them reads another
        // provider of this component, so their place in the order does not matter. Each get()
        // returns a new factory, and nothing for the screen is built until that factory is used.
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
        tordetecEllipseSupportFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory get() {
                return new TordetecEllipseSupportFragmentSubcomponentFactory(DaggerAppComponent.this.appComponent);
            }
        };
        // The Application is wrapped and assigned to applicationProvider inside the argument list,
        // so it is set before the context factory keeps it. The context provider is scoped, so
        // every consumer below shares one Context built from that Application. Every later line
        // that takes provideContextProvider relies on this line running first.
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam,
                applicationProvider = InstanceFactory.create(applicationParam)));
        // The plain interceptor is scoped and shared by OkHttp, refresh Retrofit and the Poeditor
        // Retrofit.
        provideInterceptor$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideInterceptor$app_prodReleaseFactory.create(netModuleParam));
        // Shared memory is scoped. Most repos below take it, so one storage object backs the auth,
        // settings, organization and localise data.
        providesSharedMemoryProvider = DoubleCheck.provider(StorageModule_ProvidesSharedMemoryFactory.create(storageModuleParam));
        // Unscoped, so each get() builds a new refresh Retrofit. It depends only on the plain
        // interceptor, never on the OkHttp provider. The OkHttp client below depends on the
        // authorization interceptor, which depends on this provider, so taking the OkHttp provider
        // here would make the chain circular.
        provideRefreshRetrofit$app_prodReleaseProvider = NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideInterceptor$app_prodReleaseProvider);
        Provider gsonProvider = provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
        // Scoped, so there is one authorization interceptor, held by the one OkHttp client.
        // Context, shared memory, refresh Retrofit and Gson must all be assigned above this line.
        // The local and the field are the same provider; the local only feeds the OkHttp factory
        // two lines down.
        Provider authorizationInterceptorProvider = provideAuthorizationInterceptor$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory.create(netModuleParam,
                provideContextProvider, providesSharedMemoryProvider, provideRefreshRetrofit$app_prodReleaseProvider,
                gsonProvider));
        // The OkHttp provider is scoped and assigned inline here so that the tiny backend Retrofit
        // can reuse it further down. The Retrofit provider itself is unscoped: every get() builds
        // a new Retrofit around the same client, interceptor and Gson.
        provideRetrofit$app_prodReleaseProvider = NetModule_ProvideRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideOkHttp$app_prodReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttp$app_prodReleaseFactory.create(netModuleParam,
                provideInterceptor$app_prodReleaseProvider, authorizationInterceptorProvider, provideContextProvider)), provideGsonProvider);
        // The resources provider is assigned inline here and shared by the auth, organization,
        // wound list, assessments and manager providers below. It must stay ahead of all of them.
        provideIntroducingRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideIntroducingRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam,
                provideContextProvider)), providesSharedMemoryProvider));
        // Unscoped: each get() builds a new tiny backend Retrofit on the shared OkHttp client. The
        // local and the field are the same object. The profile repo receives the local, and later
        // repos receive the field.
        NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory tinyBackendRetrofitFactory = (NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory) (provideTinyBackendRetrofit$app_prodReleaseProvider = NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideOkHttp$app_prodReleaseProvider, provideGsonProvider));
        // The profile repo is scoped and needs the introducing repo (438) and the tiny backend
        // Retrofit (441) set first. The organization, patients, wound list and assessments repos
        // all read provideMyProfileRepoProvider, so this line stays ahead of them.
        getMeProfileUseCaseProvider = GetMeProfileUseCase_Factory.create(provideMyProfileRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMyProfileRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, providesSharedMemoryProvider, provideIntroducingRepoProvider,
                tinyBackendRetrofitFactory)));
        // The auth repo is scoped. The token, last-user-name, logout and access-token use cases
        // are unscoped, so each injection gets a new use case, but all of them wrap this one repo.
        getTokenUseCaseProvider = GetTokenUseCase_Factory.create(provideAuthRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, provideResourcesProvider, providesSharedMemoryProvider)));
        getLastUserNameUseCaseProvider = GetLastUserNameUseCase_Factory.create(provideAuthRepoProvider);
        // The Zoho Retrofit takes only Gson, so it uses none of the interceptors or the OkHttp
        // client of this component. It is unscoped, so each get() builds a new one.
        NetModule_ProvideZohoRetrofit$app_prodReleaseFactory zohoRetrofitFactory = (NetModule_ProvideZohoRetrofit$app_prodReleaseFactory) (provideZohoRetrofit$app_prodReleaseProvider = NetModule_ProvideZohoRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideGsonProvider));
        // The organization repo is assigned inline inside the scoped Zoho use case. The
        // organization use cases at 465 to 468, 510 and 514 read provideOrganizationRepoProvider
        // and rely on it being set here. Both layers are scoped, so login and supervisor screens
        // share one repo and one Zoho check.
        checkZohoSubscribesUseCaseProvider = DoubleCheck.provider(CheckZohoSubscribesUseCase_Factory.create(provideOrganizationRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideOrganizationRepoFactory.create(repositoryModuleParam,
                provideContextProvider, provideResourcesProvider, provideMyProfileRepoProvider, zohoRetrofitFactory,
                provideIntroducingRepoProvider, providesSharedMemoryProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider))));
        logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthRepoProvider);
        // Neither the connectivity manager nor the network availability manager is scoped. Every
        // view model that asks receives its own network availability manager, built on a fresh
        // connectivity manager lookup.
        provideNetworkAvailabilityManagerProvider = NetModule_ProvideNetworkAvailabilityManagerFactory.create(netModuleParam,
                provideConnectivityManagerProvider = NetModule_ProvideConnectivityManagerFactory.create(netModuleParam,
                provideContextProvider));
        // The settings repo provider is unscoped, so each use case built from it holds its own
        // repo object. For example, the save and get background-time use cases inside one view
        // model hold two separate repos. State shared between them can only come through the
        // scoped shared memory or the backend Retrofit they wrap.
        saveBackgroundTimeUseCaseProvider = SaveBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider = RepositoryModule_ProvideSettingsRepoFactory.create(repositoryModuleParam,
                providesSharedMemoryProvider, provideTinyBackendRetrofit$app_prodReleaseProvider));
        GetBackgroundTimeUseCase_Factory getBackgroundTimeUseCaseFactory = (GetBackgroundTimeUseCase_Factory) (getBackgroundTimeUseCaseProvider = GetBackgroundTimeUseCase_Factory.create(provideSettingsRepoProvider));
        // The view model factory is unscoped, so each get() creates a new LoginViewModel. It gets
        // fresh unscoped use cases, the scoped Zoho check and the singleton repos behind them. The
        // local getBackgroundTimeUseCaseFactory is the same object as
        // getBackgroundTimeUseCaseProvider.
        loginViewModelProvider = LoginViewModel_Factory.create(getMeProfileUseCaseProvider, getTokenUseCaseProvider,
                getLastUserNameUseCaseProvider, checkZohoSubscribesUseCaseProvider, logoutUseCaseProvider,
                provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseFactory);
        // These organization use cases are scoped, so SupervisorSettingViewModel and any other
        // consumer share the same instances. Each one wraps the single organization repo from 451.
        changeOrganizationUseCaseProvider = DoubleCheck.provider(ChangeOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        setIsMyOrganizationSelectedUseCaseProvider = DoubleCheck.provider(SetIsMyOrganizationSelectedUseCase_Factory.create(provideOrganizationRepoProvider));
        setSupervisorOrganizationUseCaseProvider = DoubleCheck.provider(SetSupervisorOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        // The local and the field are the same scoped provider; the local only feeds the
        // supervisor view model factory below.
        Provider supervisorOrganizationProvider = getSupervisorOrganizationUseCaseProvider = DoubleCheck.provider(GetSupervisorOrganizationUseCase_Factory.create(provideOrganizationRepoProvider));
        supervisorSettingViewModelProvider = SupervisorSettingViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
                saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider,
                changeOrganizationUseCaseProvider, setIsMyOrganizationSelectedUseCaseProvider,
                setSupervisorOrganizationUseCaseProvider, getMeProfileUseCaseProvider, supervisorOrganizationProvider);
        // Unscoped. This Retrofit is built from Gson and the plain interceptor only, without the
        // shared OkHttp client or the authorization interceptor.
        NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory poeditorRetrofitFactory = (NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory) (providePoeditorRetrofit$app_prodReleaseProvider = NetModule_ProvidePoeditorRetrofit$app_prodReleaseFactory.create(netModuleParam,
                provideGsonProvider, provideInterceptor$app_prodReleaseProvider));
        getPoeditorTranslationsUseCaseProvider = GetPoeditorTranslationsUseCase_Factory.create(provideLocaliseRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideLocaliseRepoFactory.create(repositoryModuleParam,
                provideContextProvider, poeditorRetrofitFactory, providesSharedMemoryProvider)));
        getIsNeedFirstShowSubscriptionUseCaseProvider = GetIsNeedFirstShowSubscriptionUseCase_Factory.create(provideIntroducingRepoProvider);
        // The date-time manager depends only on resources. It must come before the patients repo
        // (480), image repo (488) and assessments repo (499), which take it.
        Provider dateTimeManagerProvider = provideDateTimeManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDateTimeManagerFactory.create(managerModuleParam,
                provideResourcesProvider));
        // The patients repo is scoped and must come before the wound list repo, which takes it
        // through the local alias on the next statement.
        Provider myPatientsRepoProvider = provideMyPatientsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideMyPatientsRepoFactory.create(repositoryModuleParam,
                provideRetrofit$app_prodReleaseProvider, provideTinyBackendRetrofit$app_prodReleaseProvider,
                provideMyProfileRepoProvider, dateTimeManagerProvider));
        provideWoundListRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideWoundListRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider, provideRetrofit$app_prodReleaseProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideMyProfileRepoProvider, myPatientsRepoProvider));
        // The image database is scoped, so there is one database object for the life of this
        // component. The image repo on the next statement takes it through the local, which is the
        // same provider as the field.
        Provider imageRoomDatabaseProvider = providesImageRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesImageRoomDatabaseFactory.create(storageModuleParam,
                provideContextProvider));
        provideImageRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideImageRepoFactory.create(repositoryModuleParam,
                provideContextProvider, provideRetrofit$app_prodReleaseProvider, imageRoomDatabaseProvider,
                provideDateTimeManagerProvider));
        // Scoped like the image database: one assessment database object, used only by the
        // assessments repo below.
        providesAssessmentRoomDatabaseProvider = DoubleCheck.provider(StorageModule_ProvidesAssessmentRoomDatabaseFactory.create(storageModuleParam,
                provideContextProvider));
        // The wizard bridge manager needs the localise repo (475) and the wound list repo (483) to
        // be assigned already. The forms repo on the next statement depends on it, so these three
        // steps keep this order.
        Provider wizardBridgeManagerProvider = provideWizardBridgeManagerProvider = DoubleCheck.provider(ManagerModule_ProvideWizardBridgeManagerFactory.create(managerModuleParam,
                providesSharedMemoryProvider, provideResourcesProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideGsonProvider, provideLocaliseRepoProvider,
                provideWoundListRepoProvider));
        Provider formsRepoProvider = provideFormsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideFormsRepoFactory.create(repositoryModuleParam,
                provideGsonProvider, provideContextProvider, wizardBridgeManagerProvider));
        // The assessments repo takes the most inputs and is built after every one of them. The
        // forms repo (497), image repo (488), wound list repo (483), patients repo (480), settings
        // repo (459) and assessment database (491) must all stay above this line. It is scoped, so
        // one instance serves every draft-assessment use case.
        getDraftAssessmentsUseCaseProvider = GetDraftAssessmentsUseCase_Factory.create(provideAssessmentsRepoProvider = DoubleCheck.provider(RepositoryModule_ProvideAssessmentsRepoFactory.create(repositoryModuleParam,
                provideResourcesProvider, provideContextProvider, provideRetrofit$app_prodReleaseProvider,
                provideTinyBackendRetrofit$app_prodReleaseProvider, provideAuthRepoProvider,
                provideMyProfileRepoProvider, provideMyPatientsRepoProvider, provideWoundListRepoProvider,
                provideImageRepoProvider, provideDateTimeManagerProvider, provideSettingsRepoProvider,
                providesAssessmentRoomDatabaseProvider, formsRepoProvider)));
        SetIsSubscribedUseCase_Factory setIsSubscribedUseCaseFactory = (SetIsSubscribedUseCase_Factory) (setIsSubscribedUseCaseProvider = SetIsSubscribedUseCase_Factory.create(provideIntroducingRepoProvider));
        // Unscoped, so each MainViewModel gets new unscoped use cases. The local
        // setIsSubscribedUseCaseFactory is the same object as setIsSubscribedUseCaseProvider.
        mainViewModelProvider = MainViewModel_Factory.create(getPoeditorTranslationsUseCaseProvider,
                getIsNeedFirstShowSubscriptionUseCaseProvider, getMeProfileUseCaseProvider,
                getDraftAssessmentsUseCaseProvider, setIsSubscribedUseCaseFactory, provideNetworkAvailabilityManagerProvider,
                saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
        getIsMyOrganizationSelectedUseCaseProvider = DoubleCheck.provider(GetIsMyOrganizationSelectedUseCase_Factory.create(provideOrganizationRepoProvider));
        getAccessTokenUseCaseProvider = GetAccessTokenUseCase_Factory.create(provideAuthRepoProvider);
        // Each of these settings use cases is scoped, so it builds its settings repo once and
        // keeps it. Save and get use cases still hold two different repo objects, because the repo
        // provider itself is unscoped.
        saveIsSimulateSmallStorageUseCaseProvider = DoubleCheck.provider(SaveIsSimulateSmallStorageUseCase_Factory.create(provideSettingsRepoProvider));
        getIsSimulateSmallStorageUseCaseProvider = DoubleCheck.provider(GetIsSimulateSmallStorageUseCase_Factory.create(provideSettingsRepoProvider));
        isOrganizationEnabledUseCaseProvider = DoubleCheck.provider(IsOrganizationEnabledUseCase_Factory.create(provideOrganizationRepoProvider));
        saveIsPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(SaveIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider));
        getIsPreFillAssessmentInfoUseCaseProvider = DoubleCheck.provider(GetIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider));
        // Unscoped: each injection creates a new delete-account use case with its own settings
        // repo.
        deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(provideSettingsRepoProvider);
        // The to-do setting repo is unscoped and depends only on shared memory, so each use case
        // gets a new repo over the same scoped storage.
        getToDoSettingUseCaseProvider = GetToDoSettingUseCase_Factory.create(provideToDoSettingRepoProvider = RepositoryModule_ProvideToDoSettingRepoFactory.create(repositoryModuleParam,
                providesSharedMemoryProvider));
    }
}
