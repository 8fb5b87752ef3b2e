package io.tordetec.imitowound.di.scope;

import android.app.Application;
import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.navigator.ScreenNavigator;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.common.ui.base.AbsDaggerFragment_MembersInjector;
import io.tordetec.imitowound.core.TordetecWoundApplication;
import io.tordetec.imitowound.core.TordetecWoundApplication_MembersInjector;
import io.tordetec.imitowound.data.repo.AssessmentsRepo;
import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase_Factory;
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase_Factory;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.di.modules.AppModule;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualInputResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundManualInputFragment;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.ManagerModule;
import io.tordetec.imitowound.di.modules.ManagerModule_ProvideScreenNavigatorFactory;
import io.tordetec.imitowound.di.modules.NetModule;
import io.tordetec.imitowound.di.modules.RepositoryModule;
import io.tordetec.imitowound.di.modules.StorageModule;
import io.tordetec.imitowound.managers.DateTimeManager;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel_Factory;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel_Factory;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel_Factory;
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel_Factory;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel_Factory;
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel;
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel_Factory;
import io.tordetec.wizard.data.repo.FormsRepo;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase;
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase;
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel_Factory;

import javax.inject.Provider;

/**
 * Root component for AppComponent. It holds one Provider field per binding, and one nested
 * subcomponent per contributed fragment. Every fragment subcomponent shown injects only the
 * view-model factory it gets from this component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Self-reference kept as a final field. Nested subcomponents take a DaggerAppComponent and call
  // back into it for viewModelFactory().
  private final DaggerAppComponent appComponent = this;

  // Provider fields are not final. They are filled in by the initialize methods, and each one must
  // be assigned before any create() call that takes it as an argument.
  private Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  private Provider<PatientsRepo> provideMyPatientsRepoProvider;

  private Provider<DateTimeManager> provideDateTimeManagerProvider;

  private Provider<NetworkAvailabilityManager> provideNetworkAvailabilityManagerProvider;

  private Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<SearchPatientViewModel> searchPatientViewModelProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private Provider<ExistOnAdmissionViewModel> existOnAdmissionViewModelProvider;

  private Provider<RecurrentViewModel> recurrentViewModelProvider;

  private Provider<InputEllipseSupportViewModel> inputEllipseSupportViewModelProvider;

  private Provider<ScreenNavigator> provideScreenNavigatorProvider;

  private Provider<AssessmentsRepo> provideAssessmentsRepoProvider;

  private Provider<GetAssessmentPhotoPathUseCase> getAssessmentPhotoPathUseCaseProvider;

  private Provider<MediaPickerAssessmentViewModel> mediaPickerAssessmentViewModelProvider;

  private Provider<FormsRepo> provideFormsRepoProvider;

  private Provider<ButtonClickUseCase> buttonClickUseCaseProvider;

  private Provider<CheckChangesUseCase> checkChangesUseCaseProvider;

  private Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  private Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider;

  private Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;

  private Provider<FormsViewModel> formsViewModelProvider;

  private Provider<FormViewModel> formViewModelProvider;

  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;

  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;

  // Wires the form, measurement, patient-search, wound and media-picker view-model providers. Each
  // create() receives the current value of the fields passed to it. A provider field read here,
  // such as provideFormsRepoProvider, the shared four, getScaleUseCaseProvider,
  // provideMyPatientsRepoProvider or provideAssessmentsRepoProvider, must already be assigned when
  // this runs. Reassigning a field afterwards does not reach factories already built. Of the
  // parameters, only managerModule is read here.
  private void initialize3(final AppModule appModule, final NetModule netModule,
      final InitializerModule initializerModule, final StorageModule storageModule,
      final RepositoryModule repositoryModule, final ManagerModule managerModule,
      final Application application) {
    // Must come before formsViewModelProvider, which takes this field as its fifth argument.
    // Swapping the two lines would hand the view-model factory whatever the field held beforehand.
    this.checkChangesUseCaseProvider = CheckChangesUseCase_Factory.create(provideFormsRepoProvider);

    // Nine providers. The first five are form-specific, and the last four are the shared set that
    // every view model here ends with: network availability, save background time, get background
    // time and logout, always in that order.
    this.formsViewModelProvider = FormsViewModel_Factory.create(parseObservationsUseCaseProvider, getTranslationsMapUseCaseProvider, observationsToJsonUseCaseProvider, toShowSaveTodoButtonUseCaseProvider, checkChangesUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // Assigned before formViewModelProvider, which reads it as its first argument.
    this.buttonClickUseCaseProvider = ButtonClickUseCase_Factory.create(provideFormsRepoProvider);

    // Same shared tail as the other view models, with buttonClickUseCaseProvider placed ahead of
    // it.
    this.formViewModelProvider = FormViewModel_Factory.create(buttonClickUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.formPickerViewModelProvider = FormPickerViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // Only the shared four providers, so this view model depends on nothing form- or
    // patient-specific.
    this.measurementResultHolderViewModelProvider = MeasurementResultHolderViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // getScaleUseCaseProvider is read but not assigned here, so it has to be set up earlier.
    this.measurementFullScreenViewModelProvider = MeasurementFullScreenViewModel_Factory.create(getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // Built before searchPatientViewModelProvider, which needs it. It combines the patients repo
    // with the date-time manager.
    this.getMyPatientsUseCaseProvider = GetMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider, provideDateTimeManagerProvider);

    // Seven providers: three patient/profile/organization ones, then the shared four.
    this.searchPatientViewModelProvider = SearchPatientViewModel_Factory.create(getMyPatientsUseCaseProvider, getMeProfileUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.healingFactorViewModelProvider = HealingFactorViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.existOnAdmissionViewModelProvider = ExistOnAdmissionViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.recurrentViewModelProvider = RecurrentViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    this.inputEllipseSupportViewModelProvider = InputEllipseSupportViewModel_Factory.create(provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);

    // The navigator provider comes from managerModule, which is the only module parameter this
    // method touches. It must exist before mediaPickerAssessmentViewModelProvider is created.
    this.provideScreenNavigatorProvider = ManagerModule_ProvideScreenNavigatorFactory.create(managerModule);

    // Depends on provideAssessmentsRepoProvider and must precede the media-picker view model.
    this.getAssessmentPhotoPathUseCaseProvider = GetAssessmentPhotoPathUseCase_Factory.create(provideAssessmentsRepoProvider);

    // Navigator and photo-path providers first, then the shared four. Both leading fields are
    // assigned just above, so moving this line upward would pass unassigned fields.
    this.mediaPickerAssessmentViewModelProvider = MediaPickerAssessmentViewModel_Factory.create(provideScreenNavigatorProvider, getAssessmentPhotoPathUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Entry point for the application object. It performs member injection in place, and the
  // returned instance is ignored.
  @Override
  public void inject(TordetecWoundApplication application) {
    injectTordetecWoundApplication(application);
  }

  private TordetecWoundApplication injectTordetecWoundApplication(TordetecWoundApplication instance) {
    // The dispatching injector is what lets contributed fragments reach their subcomponents
    // through the application.
    TordetecWoundApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // Hands the application the set of initializers.
    TordetecWoundApplication_MembersInjector.injectInitializerSet(instance, setOfInitializer());
    return instance;
  }

  // Subcomponent for TordetecEllipseSupportFragment. It keeps no bindings of its own and delegates
  // everything to the parent component.
  private static final class TordetecEllipseSupportFragmentSubcomponentImpl implements FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent {
    private final TordetecEllipseSupportFragmentSubcomponentImpl tordetecEllipseSupportFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment argument is accepted but not stored. Only the parent reference is kept.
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
      // The factory is requested from the parent on each injection, so every fragment of this kind
      // gets whatever viewModelFactory() returns at that moment.
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Same shape as the ellipse-support subcomponent. Only the fragment type and the contributing
  // module differ.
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

  // Serves MInputWoundResultFragment through the manual-input-result contribution, so the
  // interface name and the fragment name do not match.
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

  // FormFragment subcomponent. The fragment obtains FormViewModel through the injected factory
  // rather than receiving it directly.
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

  // Same delegation pattern, for EmptyCameraFragment.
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

  // Serves MInputAddEditFragment through the wound-manual-input contribution. Here too the
  // interface name differs from the fragment name.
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

  // Same delegation pattern, for ManualCameraFragment.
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
}
