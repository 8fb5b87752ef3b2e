/*
 * Registers the activities that get members injection through dagger.android. For each method
 * marked @ContributesAndroidInjector, Dagger generates a subcomponent for the returned activity
 * type and binds its injector factory into a map keyed by that class. The methods are abstract and
 * never called; only the return type matters. An activity missing from this list has no entry in
 * that map, so injecting it fails at run time. The generated subcomponents declare no extra
 * modules, so each activity sees only the bindings of the component that installs this module.
 */
package io.tordetec.imitowound.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity
import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity
import io.tordetec.imitowound.ui.screen.splash.SplashActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity

/**
 * Abstract and internal: Dagger reads only these signatures at compile time and never instantiates
 * this module.
 */
@Module
internal abstract class ActivityModule {

    /**
     * Dagger rejects duplicate map keys, so each activity type can appear in only one such method
     * across the graph.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    internal abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    internal abstract fun contributeMeasurementResultHolderActivity(): MeasurementResultHolderActivity

    @ContributesAndroidInjector
    internal abstract fun contributeMeasureCameraActivity(): MeasureCameraActivity

    @ContributesAndroidInjector
    internal abstract fun contributeGetCalibrationMarkersActivity(): GetCalibrationMarkersActivity

    /**
     * The method name and the type differ. The injector is keyed by MainActivity, the return type,
     * so renaming the method changes nothing at run time, while changing the return type moves the
     * binding.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMyPatientsActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSaveInToDoFirstActivity(): SaveInToDoFirstActivity

    /**
     * This fully qualified name resolves to the same class as the SubscriptionActivity import
     * above, so it is one binding, not a second one.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSubscriptionActivity(): io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity

    @ContributesAndroidInjector
    internal abstract fun contributeMeasureSupportActivity(): MeasureSupportActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSupervisorSettingActivity(): SupervisorSettingActivity

    @ContributesAndroidInjector
    internal abstract fun contributeMeasurementFullScreenActivity(): MeasurementFullScreenActivity

    @ContributesAndroidInjector
    internal abstract fun contributeAddEditPatientActivity(): AddEditPatientActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSearchPatientActivity(): SearchPatientActivity

    @ContributesAndroidInjector
    internal abstract fun contributeAddEditWoundActivity(): AddEditWoundActivity

    @ContributesAndroidInjector
    internal abstract fun contributeBodyPickerActivity(): BodyPickerActivity

    @ContributesAndroidInjector
    internal abstract fun contributeAddSizeManuallyActivity(): AddSizeManuallyActivity

    @ContributesAndroidInjector
    internal abstract fun contributeWoundTypeActivity(): WoundTypeActivity

    @ContributesAndroidInjector
    internal abstract fun contributeExistOnAdmissionActivity(): ExistOnAdmissionActivity

    @ContributesAndroidInjector
    internal abstract fun contributeRecurrentActivity(): RecurrentActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHealingFactorActivity(): HealingFactorActivity

    @ContributesAndroidInjector
    internal abstract fun contributeWoundBoundaryActivity(): WoundBoundaryActivity

    @ContributesAndroidInjector
    internal abstract fun contributeFinalAssessmentActivity(): FinalAssessmentActivity

    /**
     * Keyed by MInputActivity; the wording of the method name does not affect the binding.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeManualInputActivity(): MInputActivity

    /**
     * Keyed by WebViewActivity despite the method name, so every WebViewActivity is injected
     * through this one injector.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSignUpActivity(): WebViewActivity

    /**
     * FormsActivity and the FormPickerActivity below come from the wizard package. Their injectors
     * are declared here, so they get their bindings from the component that installs this module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeFormsActivity(): FormsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeFormPickerActivity(): FormPickerActivity
}
