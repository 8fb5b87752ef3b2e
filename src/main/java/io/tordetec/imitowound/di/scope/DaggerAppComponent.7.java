package io.tordetec.imitowound.di.scope;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerFragment_MembersInjector;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFormsActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeRecurrentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeToDoListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity;
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity;
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment;
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment;
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment;
import io.tordetec.wizard.ui.screen.forms.FormsActivity;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

/**
 * Root component implementing AppComponent. Each screen has its own nested subcomponent class, and
 * that class only sets the screen's view model factory from this component.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for ManualMeasureFragment. It is a static class, so it reaches the root only
   * through the appComponent field, never through an implicit outer reference. The fragment
   * subcomponents below share this shape and differ only in the fragment type.
   */
  private static final class ManualMeasureFragmentSubcomponentImpl implements FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent {
    private final ManualMeasureFragmentSubcomponentImpl manualMeasureFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, so only DaggerAppComponent can create it. The screen instance
     * passed here is not stored. Only the object later passed to inject gets its members set, so
     * the two need not be the same object.
     */
    private ManualMeasureFragmentSubcomponentImpl(DaggerAppComponent appComponent,
      ManualMeasureFragment arg0Instance) {
      // Every factory lookup goes through this reference, so it must be set before inject is
      // called.
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ManualMeasureFragment arg0) {
      // The helper's return value is dropped. Callers see the result only on the object they
      // passed in.
      injectManualMeasureFragment(arg0);
    }

    /**
     * Sets the factory through the fragment-side members injector. The factory is requested from
     * the root on every call and not cached in the subcomponent, so injecting the same fragment
     * twice fetches it twice.
     */
    private ManualMeasureFragment injectManualMeasureFragment(ManualMeasureFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for DrawBoundaryFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for MarkDetectFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for AssessmentImageFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for TimelineFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for WoundListFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for MyPatientsFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * Subcomponent for SettingsFragment, shaped like ManualMeasureFragmentSubcomponentImpl.
   */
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

  /**
   * This is the first of the activity subcomponents. They match the fragment ones, except that the
   * factory is set through the activity-side members injector.
   */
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
      // The activity-side injector is used here because the target is an activity, not a fragment.
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for RecurrentActivity, shaped like FinalAssessmentActivitySubcomponentImpl.
   */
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

  /**
   * Subcomponent for ExistOnAdmissionActivity, shaped like
   * FinalAssessmentActivitySubcomponentImpl.
   */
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

  /**
   * Subcomponent for HealingFactorActivity, shaped like FinalAssessmentActivitySubcomponentImpl.
   */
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

  /**
   * Subcomponent for SearchPatientActivity, shaped like FinalAssessmentActivitySubcomponentImpl.
   */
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

  /**
   * Subcomponent for MeasurementFullScreenActivity, shaped like
   * FinalAssessmentActivitySubcomponentImpl.
   */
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

  /**
   * Subcomponent for MeasurementResultHolderActivity, shaped like
   * FinalAssessmentActivitySubcomponentImpl.
   */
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
   */
  private static final class SaveInToDoFirstActivitySubcomponentImpl implements ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent {
    private final SaveInToDoFirstActivitySubcomponentImpl saveInToDoFirstActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SaveInToDoFirstActivitySubcomponentImpl(DaggerAppComponent appComponent,
      SaveInToDoFirstActivity arg0Instance) {
      this.appComponent = appComponent;
    }
  }
}
