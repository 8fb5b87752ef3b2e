package io.tordetec.imitowound.di.scope;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase;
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
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.AppModule;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualInputResultFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeToDoListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundManualInputFragment;
import io.tordetec.imitowound.di.modules.InitializerModule;
import io.tordetec.imitowound.di.modules.ManagerModule;
import io.tordetec.imitowound.di.modules.NetModule;
import io.tordetec.imitowound.di.modules.RepositoryModule;
import io.tordetec.imitowound.di.modules.StorageModule;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity;
import io.tordetec.imitowound.ui.screen.login.LoginActivity;
import io.tordetec.imitowound.ui.screen.main.MainActivity;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment;
import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity;
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment;
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity;
import io.tordetec.imitowound.ui.screen.signup.WebViewModel;
import io.tordetec.imitowound.ui.screen.splash.SplashActivity;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity;
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment;
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel;
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment;
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;
import io.tordetec.wizard.ui.screen.forms.FormsActivity;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injection graph of the app. It keeps one provider per screen subcomponent factory and per
 * view model, and it can be created only through builder() because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Points at this same instance, so code holding the field reaches the root component's
   * providers.
   */
  private final DaggerAppComponent appComponent = this;

  private final InitializerModule initializerModule;

  /**
   * Provider fields are not final because they are assigned in the initialize methods, and Java
   * allows final fields to be set only in a constructor or initializer.
   */
  private Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory>
      woundTypeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory>
      addEditWoundActivitySubcomponentFactoryProvider;

  /**
   * The ManualInput module contributes the MInputActivity subcomponent, and it is registered under
   * MInputActivity.class.
   */
  private Provider<ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.Factory>
      mInputActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory>
      bodyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory>
      addEditPatientActivitySubcomponentFactoryProvider;

  /**
   * Despite the MyPatients module name, this factory is registered under MainActivity.class in the
   * injector map. Renaming either side must keep that pairing.
   */
  private Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * The SignUp module contributes the subcomponent for WebViewActivity, and the map keys it by
   * WebViewActivity.class.
   */
  private Provider<ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  /**
   * Kept at root level beside the screen factories, so one provider serves every caller that uses
   * this component.
   */
  private Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;

  private Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory>
      measureCameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory>
      woundBoundaryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory>
      addSizeManuallyActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory>
      getCalibrationMarkersActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory>
      measureSupportActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory>
      formsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory>
      formPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory>
      healingFactorActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.Factory>
      existOnAdmissionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory>
      finalAssessmentActivitySubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factories, one per fragment class, each looked up through the injector
   * map below.
   */
  private Provider<FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.Factory>
      toDosFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory>
      woundListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory>
      assessmentImageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory>
      markDetectFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory>
      drawBoundaryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory>
      manualMeasureFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory>
      manualCameraFragmentSubcomponentFactoryProvider;

  /**
   * Registered under MInputAddEditFragment.class, although the module method is named for
   * WoundManualInput.
   */
  private Provider<FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.Factory>
      mInputAddEditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory>
      emptyCameraFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory>
      formFragmentSubcomponentFactoryProvider;

  /**
   * Registered under MInputWoundResultFragment.class, although the module method is named for
   * ManualInputResult.
   */
  private Provider<FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory>
      mInputWoundResultFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory>
      tordetecEllipseSupportFragmentSubcomponentFactoryProvider;

  /**
   * View-model providers live on the root component. Each get() goes through the provider wired in
   * the initialize steps.
   */
  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<ToDosViewModel> toDosViewModelProvider;

  /**
   * A use-case provider held at root level next to the view models.
   */
  private Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider;

  private Provider<WebViewModel> webViewModelProvider;

  private Provider<WoundBoundaryViewModel> woundBoundaryViewModelProvider;

  private Provider<WoundListViewModel> woundListViewModelProvider;

  private Provider<WoundTypeViewModel> woundTypeViewModelProvider;

  /**
   * The three initialize steps run in this fixed order, and every provider field stays null until
   * its step has run. The component must not be handed out before the constructor returns.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam, InitializerModule initializerModuleParam, StorageModule storageModuleParam, RepositoryModule repositoryModuleParam, ManagerModule managerModuleParam, Application applicationParam) {
    // This module is stored before the initialize steps run, so anything built in them that reads
    // the field sees it set. Unlike the other modules, it is kept past the constructor.
    this.initializerModule = initializerModuleParam;
    initialize(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
    initialize2(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
    // This is the last wiring step. Once it returns, every provider read by the injector map has
    // been assigned.
    initialize3(appModuleParam, netModuleParam, initializerModuleParam, storageModuleParam, repositoryModuleParam, managerModuleParam, applicationParam);
  }

  /**
   * This is the only public way to obtain an AppComponent of this class, since the constructor is
   * private.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw (Provider) casts are needed because Provider<X.Factory> is not a subtype of
   * Provider<AndroidInjector.Factory<?>> under Java generics. The warnings are suppressed for
   * that. The casts are unchecked, so a factory type that is not an AndroidInjector.Factory would
   * only fail when it is fetched and used.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 42 passed here matches the entries below: 26 activities and 16 fragments. It is only a
    // sizing hint, so adding a screen without raising it still works. A class key listed twice
    // makes build() throw IllegalArgumentException, so each screen must appear once.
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
}
