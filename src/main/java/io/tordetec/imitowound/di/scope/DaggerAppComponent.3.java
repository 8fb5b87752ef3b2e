package io.tordetec.imitowound.di.scope;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import io.tordetec.common.ui.view.mediapicker.AbsMediaPickerViewModel;
import io.tordetec.imitowound.di.ViewModelFactory;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesHawkInitializerFactory;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesTimberInitializerFactory;
import io.tordetec.imitowound.di.modules.InitializerModule_ProvidesZohoInitializerFactory;
import io.tordetec.imitowound.initializer.Initializer;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.imitowound.ui.screen.login.LoginViewModel;
import io.tordetec.imitowound.ui.screen.main.MainViewModel;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.MInputViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultViewModel;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureViewModel;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraViewModel;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel;
import io.tordetec.imitowound.ui.screen.measurementresult.MeasurementResultViewModel;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsViewModel;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstViewModel;
import io.tordetec.imitowound.ui.screen.settings.SettingsViewModel;
import io.tordetec.imitowound.ui.screen.signup.WebViewModel;
import io.tordetec.imitowound.ui.screen.splash.SplashViewModel;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionViewModel;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingViewModel;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportViewModel;
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel;
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel;
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Component that holds typed providers and assembles from them the ViewModel factory, the Android
 * injector and the set of initializers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the Context handed to the Hawk and Zoho initializers. It is read on every call to
   * their provider methods, not cached here.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One provider per ViewModel, each read when the ViewModel map is built. Each goes in under its
   * own class, except mediaPickerAssessmentViewModelProvider, which is keyed by
   * AbsMediaPickerViewModel.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<MediaPickerAssessmentViewModel> mediaPickerAssessmentViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SupervisorSettingViewModel> supervisorSettingViewModelProvider;

  private Provider<ToDosViewModel> toDosViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SaveInToDoFirstViewModel> saveInToDoFirstViewModelProvider;

  private Provider<MyPatientsViewModel> myPatientsViewModelProvider;

  private Provider<WebViewModel> webViewModelProvider;

  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<WoundListViewModel> woundListViewModelProvider;

  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<FinalAssessmentViewModel> finalAssessmentViewModelProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  private Provider<WoundTypeViewModel> woundTypeViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

  private Provider<MeasureCameraViewModel> measureCameraViewModelProvider;

  private Provider<MInputViewModel> mInputViewModelProvider;

  private Provider<MInputWoundResultViewModel> mInputWoundResultViewModelProvider;

  private Provider<MInputAddEditViewModel> mInputAddEditViewModelProvider;

  private Provider<MarkDetectViewModel> markDetectViewModelProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;

  private Provider<WoundBoundaryViewModel> woundBoundaryViewModelProvider;

  private Provider<MeasurementResultViewModel> measurementResultViewModelProvider;

  private Provider<ManualMeasureViewModel> manualMeasureViewModelProvider;

  private Provider<ManualCameraViewModel> manualCameraViewModelProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;

  private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  private Provider<MeasureSupportViewModel> measureSupportViewModelProvider;

  private Provider<FormsViewModel> formsViewModelProvider;

  private Provider<FormViewModel> formViewModelProvider;

  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<MeasurementResultHolderViewModel> measurementResultHolderViewModelProvider;

  private Provider<MeasurementFullScreenViewModel> measurementFullScreenViewModelProvider;

  private Provider<SearchPatientViewModel> searchPatientViewModelProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;

  private Provider<ExistOnAdmissionViewModel> existOnAdmissionViewModelProvider;

  private Provider<RecurrentViewModel> recurrentViewModelProvider;

  private Provider<InputEllipseSupportViewModel> inputEllipseSupportViewModelProvider;

  /**
   * Builds a new injector on each call from the class-keyed factory map. The string-keyed map is
   * always empty, so only class keys can resolve.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * The single module instance passed to every initializer factory method. It is final, so it
   * stays fixed for the lifetime of this component.
   */
  private final InitializerModule initializerModule;

  /**
   * Creates a new initializer on each call. Whether the Context is the same each time depends on
   * the context provider.
   */
  private Initializer providesHawkInitializer() {
    return InitializerModule_ProvidesHawkInitializerFactory.providesHawkInitializer(initializerModule, provideContextProvider.get());
  }

  /**
   * Like the Hawk initializer, this creates a new instance on each call and reads the context
   * provider again.
   */
  private Initializer providesZohoInitializer() {
    return InitializerModule_ProvidesZohoInitializerFactory.providesZohoInitializer(initializerModule, provideContextProvider.get());
  }

  /**
   * Builds a new set on each call, so the Hawk and Zoho initializers are created again and each
   * reads the context provider again. ImmutableSet keeps insertion order, so iteration yields
   * Timber, then Hawk, then Zoho. If two initializers were equal, only the first would be kept.
   */
  private Set<Initializer> setOfInitializer() {
    return ImmutableSet.<Initializer>of(
        InitializerModule_ProvidesTimberInitializerFactory.providesTimberInitializer(initializerModule),
        providesHawkInitializer(),
        providesZohoInitializer());
  }

  // Raw casts let each typed provider go into the Provider<ViewModel> map.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // The expected size of 41 matches the number of put calls below, but it only sizes the
    // builder, so a wrong count would not change the result. build() throws
    // IllegalArgumentException if a class is put twice. It throws NullPointerException if any
    // provider field is still null, so every provider field must be assigned before this runs. The
    // AbsMediaPickerViewModel key is served by the MediaPickerAssessmentViewModel provider, so
    // asking for the abstract class yields that subclass.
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

  /**
   * Builds a new factory and map on every call. The map holds providers rather than instances, so
   * building it does not create any ViewModel.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }
}
