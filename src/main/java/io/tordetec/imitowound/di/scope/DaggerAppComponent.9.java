package io.tordetec.imitowound.di.scope;
import dagger.internal.Preconditions;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeRecurrentActivity$app_prodRelease;
import io.tordetec.imitowound.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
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
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.imitowound.di.modules.FragmentModule_ContributeWoundManualInputFragment;
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity;
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity;
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment;
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment;
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment;
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity;
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment;
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment;
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment;
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

/**
 * The root of the app's injection graph. It holds one factory per fragment or activity type, and
 * each factory builds a subcomponent tied to this component. Anything a subcomponent takes from
 * its parent therefore comes from this single instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every factory below receives this same reference. The factories are static nested classes with
   * no implicit outer instance, so they cannot reach the component any other way.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Builds the subcomponent for a MultipleMeasurementResultFragment. The factory holds only the
   * parent component, so one factory can serve any number of fragments. Every factory in this
   * class follows the same pattern.
   */
  private static final class MultipleMeasurementResultFragmentSubcomponentFactory implements FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only this component can create the factory and choose its parent.
     */
    private MultipleMeasurementResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent create(
        MultipleMeasurementResultFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent exists,
      // instead of failing later during injection.
      Preconditions.checkNotNull(fragment);
      // Builds a new subcomponent on every call and caches nothing. Two calls for the same
      // fragment give two separate subcomponents.
      return new MultipleMeasurementResultFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The binding sits under the ContributeManualInputResultFragment module, whose name does not
   * match MInputWoundResultFragment. Look there when changing it.
   */
  private static final class MInputWoundResultFragmentSubcomponentFactory implements FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MInputWoundResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent create(
        MInputWoundResultFragment fragment) {
      // A null fragment throws here, so the subcomponent never holds a null fragment.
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

  /**
   * Factory for EmptyCameraFragment. The null check and the fresh instance per call work as above.
   */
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

  /**
   * The binding sits under the ContributeWoundManualInputFragment module, whose name does not
   * match MInputAddEditFragment.
   */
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

  /**
   * Factory for ManualCameraFragment. Each fragment instance gets its own subcomponent under this
   * parent.
   */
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

  /**
   * Factory for ManualMeasureFragment. It keeps no state besides the parent, so reusing it across
   * fragments is fine.
   */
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

  /**
   * Factory for DrawBoundaryFragment. A null argument is rejected before construction.
   */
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

  /**
   * Factory for MarkDetectFragment. Each call returns a distinct subcomponent.
   */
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

  /**
   * Factory for AssessmentImageFragment. The fragment type is imported from the assesmentimage
   * package, spelled as it stands there.
   */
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

  /**
   * Factory for TimelineFragment. Same contract as the other fragment factories.
   */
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

  /**
   * Factory for WoundListFragment. Same contract as the other fragment factories.
   */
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

  /**
   * Factory for MyPatientsFragment. Its search screen is an activity with a factory of its own
   * further down.
   */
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

  /**
   * Factory for SettingsFragment. Same contract as the other fragment factories.
   */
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

  /**
   * The activity factories use the same pattern as the fragment ones but take the activity. Their
   * module types carry the $app_prodRelease suffix, so renaming one of those modules also means
   * changing its import and the implements clause here.
   */
  private static final class FinalAssessmentActivitySubcomponentFactory implements ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FinalAssessmentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent create(
        FinalAssessmentActivity activity) {
      // A null activity throws a NullPointerException here, before a subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A fresh subcomponent per activity instance, with nothing cached between calls.
      return new FinalAssessmentActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Factory for RecurrentActivity, one of the add or edit wound screens.
   */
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

  /**
   * Factory for ExistOnAdmissionActivity, another add or edit wound screen.
   */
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

  /**
   * Factory for HealingFactorActivity, another add or edit wound screen.
   */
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

  /**
   * Factory for SearchPatientActivity. It is separate from the MyPatientsFragment factory even
   * though both come from the mypatients package.
   */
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

  /**
   * Factory for MeasurementFullScreenActivity. Same null check and fresh instance per call.
   */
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

  /**
   * Factory for MeasurementResultHolderActivity. It is separate from
   * MultipleMeasurementResultFragment's factory, so the activity and the fragment never share a
   * subcomponent.
   */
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
      // A null activity throws here, so the subcomponent never holds a null activity.
      Preconditions.checkNotNull(activity);
      return new FormPickerActivitySubcomponentImpl(appComponent, activity);
    }
  }
}
