/*
 * Registers the fragments that get members injection through dagger.android, in the same way as
 * the activity module. Each marked method yields a generated subcomponent and an injector factory
 * keyed by the returned fragment class. These subcomponents are not nested under any activity
 * subcomponent. A fragment therefore gets bindings only from the component that installs this
 * module, not from its host activity's injector.
 */
package io.tordetec.imitowound.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment
import io.tordetec.wizard.ui.screen.forms.form.FormFragment

/**
 * Public, unlike the activity module, but equally abstract; Dagger only reads the method
 * signatures.
 */
@Module
abstract class FragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeEmptyCameraFragment(): EmptyCameraFragment

    @ContributesAndroidInjector
    abstract fun contributeMyPatientsFragment(): MyPatientsFragment

    @ContributesAndroidInjector
    abstract fun contributeWoundListFragment(): WoundListFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeTimelineFragment(): TimelineFragment

    @ContributesAndroidInjector
    abstract fun contributeManualCameraFragment(): ManualCameraFragment

    @ContributesAndroidInjector
    abstract fun contributeMarkDetectFragment(): MarkDetectFragment

    @ContributesAndroidInjector
    abstract fun contributeAssessmentImageFragment(): AssessmentImageFragment

    @ContributesAndroidInjector
    abstract fun contributeMultipleMeasurementResultFragment(): MultipleMeasurementResultFragment

    @ContributesAndroidInjector
    abstract fun contributeDrawBoundaryFragment(): DrawBoundaryFragment

    @ContributesAndroidInjector
    abstract fun contributeToDoListFragment(): ToDosFragment

    @ContributesAndroidInjector
    abstract fun contributeTordetecEllipseSupportFragment(): TordetecEllipseSupportFragment

    @ContributesAndroidInjector
    abstract fun contributeManualMeasureFragment(): ManualMeasureFragment

    /**
     * FormFragment belongs to the wizard package but is registered here alongside this app's
     * fragments.
     */
    @ContributesAndroidInjector
    abstract fun contributeFormFragment(): FormFragment

    /**
     * Keyed by MInputAddEditFragment, and the next method by MInputWoundResultFragment; lookup
     * uses only these return types.
     */
    @ContributesAndroidInjector
    abstract fun contributeWoundManualInputFragment(): MInputAddEditFragment

    @ContributesAndroidInjector
    abstract fun contributeManualInputResultFragment(): MInputWoundResultFragment
}
