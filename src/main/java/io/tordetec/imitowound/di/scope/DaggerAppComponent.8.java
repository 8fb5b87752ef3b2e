package io.tordetec.imitowound.di.scope;
import dagger.internal.Preconditions;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddEditPatientActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeBodyPickerActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeManualInputActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSplashActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSubscriptionActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTordetecEllipseSupportFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMultipleMeasurementResultFragment;
import io.tordetec.imitowound.managers.DateTimeManager;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity_MembersInjector;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity;
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity_MembersInjector;
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity;
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity;
import io.tordetec.imitowound.ui.screen.login.LoginActivity;
import io.tordetec.imitowound.ui.screen.main.MainActivity;
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity;
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment;
import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity;
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity;
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity;
import io.tordetec.imitowound.ui.screen.splash.SplashActivity;
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity;
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity;
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity;
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity;
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity;

/**
 * Root component of the application graph. It holds one nested subcomponent per activity or
 * fragment that takes members injection, and each subcomponent reaches shared bindings through
 * this instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each nested subcomponent is static and has no implicit outer reference, so this root is passed
   * to it explicitly; all of them reach root bindings such as viewModelFactory() and
   * provideDateTimeManagerProvider through this one reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for SaveInToDoFirstActivity. Unlike the other activity subcomponents, it holds no
   * reference to itself, only the root component.
   */
  private static final class SaveInToDoFirstActivitySubcomponentImpl implements ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * The activity argument is not stored. Members are set only when inject is called, so building
     * the subcomponent alone leaves the activity untouched.
     */
    private SaveInToDoFirstActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SaveInToDoFirstActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SaveInToDoFirstActivity arg0) {
      injectSaveInToDoFirstActivity(arg0);
    }

    /**
     * The only member set is the view-model factory declared on the shared base activity. It comes
     * from the root component, so every activity injected here takes it from the same source.
     */
    private SaveInToDoFirstActivity injectSaveInToDoFirstActivity(SaveInToDoFirstActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Activity subcomponents from here down follow one pattern: the constructor keeps the root
   * component, inject sets members, and the helper hands back the same instance it received.
   */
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

    /**
     * Returns the instance it was given after setting the base-class view-model factory. The
     * inject override ignores the returned value.
     */
    private MeasureSupportActivity injectMeasureSupportActivity(MeasureSupportActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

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

  /**
   * The subcomponent interface for MInputActivity is declared under the
   * ContributeManualInputActivity module entry.
   */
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

  /**
   * AddEditWoundActivity is one of two activities here that take an extra member beyond the
   * base-class factory.
   */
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
      // The DateTimeManager is read from the root component's provider when each activity is
      // injected, after the base-class factory is set, so both fields are filled before inject
      // returns.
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

  /**
   * The subcomponent interface for WebViewActivity is declared under the ContributeSignUpActivity
   * module entry, so the binding must be looked up by that name, not by the activity's name.
   */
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

  /**
   * AddEditPatientActivity is the second activity that takes a DateTimeManager in addition to the
   * base-class factory.
   */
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
      // Same two-step injection as AddEditWoundActivity: the base-class view-model factory first,
      // then the DateTimeManager from the root component's provider.
      AddEditPatientActivity_MembersInjector.injectDateTimeManager(instance, (DateTimeManager) appComponent.provideDateTimeManagerProvider.get());
      return instance;
    }
  }

  /**
   * The subcomponent interface for MainActivity is declared under the ContributeMyPatientsActivity
   * module entry.
   */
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

  /**
   * Factory for the fragment subcomponent. It keeps only the root component, and every fragment
   * instance is supplied at create time.
   */
  private static final class TordetecEllipseSupportFragmentSubcomponentFactory implements FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TordetecEllipseSupportFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent create(
        TordetecEllipseSupportFragment arg0) {
      // A null fragment is rejected here with a NullPointerException, before any subcomponent is
      // built for it, so create never returns a subcomponent tied to a missing fragment.
      Preconditions.checkNotNull(arg0);
      // Every create call builds a new subcomponent that shares this factory's root component, so
      // fragment bindings resolve against the same application-level graph.
      return new TordetecEllipseSupportFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for the multiple-measurement result fragment subcomponent. It keeps only the root
   * component reference.
   */
  private static final class MultipleMeasurementResultFragmentSubcomponentFactory implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MultipleMeasurementResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
