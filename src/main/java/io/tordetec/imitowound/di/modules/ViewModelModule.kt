/*
 * Registers the app's screen view models with Dagger so that one factory can build any of them by
 * class. Every method after the first pairs @Binds with @IntoMap, adding one entry to a Dagger map
 * whose key is the class named in @ViewModelKey and whose value is the parameter's instance,
 * upcast to ViewModel. Dagger also exposes the same map with Provider values. bindViewModelFactory
 * makes ViewModelFactory the object handed out wherever a ViewModelProvider.Factory is injected.
 * The module holds no state; Dagger generates all of the wiring at compile time.
 */
package io.tordetec.imitowound.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import io.tordetec.common.ui.view.mediapicker.AbsMediaPickerViewModel
import io.tordetec.imitowound.di.ViewModelFactory
import io.tordetec.imitowound.di.ViewModelKey
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundViewModel
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionViewModel
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorViewModel
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentViewModel
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientViewModel
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageViewModel
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryViewModel
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentViewModel
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersViewModel
import io.tordetec.imitowound.ui.screen.login.LoginViewModel
import io.tordetec.imitowound.ui.screen.main.MainViewModel
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraViewModel
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel
import io.tordetec.imitowound.ui.screen.manualinput.MInputViewModel
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.InputEllipseSupportViewModel
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultViewModel
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureViewModel
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectViewModel
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraViewModel
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraViewModel
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenViewModel
import io.tordetec.imitowound.ui.screen.measurementresult.MeasurementResultViewModel
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderViewModel
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsViewModel
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientViewModel
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstViewModel
import io.tordetec.imitowound.ui.screen.settings.SettingsViewModel
import io.tordetec.imitowound.ui.screen.signup.WebViewModel
import io.tordetec.imitowound.ui.screen.splash.SplashViewModel
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionViewModel
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingViewModel
import io.tordetec.imitowound.ui.screen.support.MeasureSupportViewModel
import io.tordetec.imitowound.ui.screen.timeline.TimelineViewModel
import io.tordetec.imitowound.ui.screen.todo.ToDosViewModel
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryViewModel
import io.tordetec.imitowound.ui.screen.woundlist.WoundListViewModel
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeViewModel
import io.tordetec.imitowound.ui.view.mediapicker.MediaPickerAssessmentViewModel
import io.tordetec.wizard.ui.screen.forms.FormsViewModel
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel

@Module
abstract class ViewModelModule {
    /**
     * Aliases ViewModelProvider.Factory to ViewModelFactory, so injecting the platform interface
     * yields whatever Dagger binds for ViewModelFactory; a second binding for
     * ViewModelProvider.Factory in any module of the same component would be a duplicate-binding
     * compile error.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * Entries are independent of each other, so their order in this module does not change what a
     * lookup by key returns.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyPatientsViewModel::class)
    abstract fun bindMyPatientsViewModel(myPatientsViewModel: MyPatientsViewModel): ViewModel

    /**
     * Dagger satisfies this parameter from its own binding for SearchPatientViewModel; without one
     * the whole component fails to compile, not just this screen.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchPatientViewModel::class)
    abstract fun bindSearchPatientViewModel(searchPatientViewModel: SearchPatientViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WoundTypeViewModel::class)
    abstract fun bindWoundTypeViewModel(woundTypeViewModel: WoundTypeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HealingFactorViewModel::class)
    abstract fun bindHealingFactorViewModel(healingFactorViewModel: HealingFactorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExistOnAdmissionViewModel::class)
    abstract fun bindExistOnAdmissionViewModel(existOnAdmissionViewModel: ExistOnAdmissionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecurrentViewModel::class)
    abstract fun bindRecurrentViewModel(recurrentViewModel: RecurrentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebViewModel::class)
    abstract fun bindWebViewModel(webViewModel: WebViewModel): ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(TimelineViewModel::class)
    abstract fun bindTimelineViewModel(timelineViewModel: TimelineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddEditWoundViewModel::class)
    abstract fun bindAddEditViewModel(addEditViewModel: AddEditWoundViewModel): ViewModel

    /**
     * Keyed separately from AddEditWoundViewModel, so the wound editor and the patient editor get
     * distinct entries even though both names start with AddEdit.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddEditPatientViewModel::class)
    abstract fun bindAddEditPatientViewModel(addEditPatientViewModel: AddEditPatientViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualMeasureViewModel::class)
    abstract fun bindManualMeasureViewModel(manualMeasureViewModel: ManualMeasureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WoundListViewModel::class)
    abstract fun bindWoundListViewModel(woundListViewModel: WoundListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinalAssessmentViewModel::class)
    abstract fun bindFinalAssessmentViewModel(finalAssessmentViewModel: FinalAssessmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeasureCameraViewModel::class)
    abstract fun bindMeasureCameraViewModel(measureCameraViewModel: MeasureCameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MInputViewModel::class)
    abstract fun bindManualInputViewModel(manualInputViewModel: MInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarkDetectViewModel::class)
    abstract fun bindMarkDetectViewModel(markDetectViewModel: MarkDetectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WoundBoundaryViewModel::class)
    abstract fun bindWoundBoundaryViewModel(woundBoundaryViewModel: WoundBoundaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DrawBoundaryViewModel::class)
    abstract fun bindDrawStrokeViewModel(drawStrokeViewModel: DrawBoundaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualCameraViewModel::class)
    abstract fun bindManualCameraViewModel(manualCameraViewModel: ManualCameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GetCalibrationMarkersViewModel::class)
    abstract fun bindGetCalibrationMarkersViewModel(getCalibrationMarkersViewModel: GetCalibrationMarkersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssessmentImageViewModel::class)
    abstract fun bindAssessmentImageViewModel(assessmentImageViewModel: AssessmentImageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupervisorSettingViewModel::class)
    abstract fun bindSupervisorSettingViewModel(supervisorSettingViewModel: SupervisorSettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    abstract fun bindSubscriptionViewModel(subscriptionViewModel: SubscriptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeasurementResultViewModel::class)
    abstract fun bindMeasurementResultViewModel(measurementResultViewModel: MeasurementResultViewModel): ViewModel

    /**
     * MInputViewModel, MInputAddEditViewModel and MInputWoundResultViewModel each have their own
     * key, so a request for one never yields another.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MInputAddEditViewModel::class)
    abstract fun bindWoundManualInputViewModel(woundManullyMeasureViewModel: MInputAddEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MInputWoundResultViewModel::class)
    abstract fun bindWoundManualInputResultViewModel(woundManullyMMeasureResultViewModel: MInputWoundResultViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(AbsMediaPickerViewModel::class)
    abstract fun bindAbsMediaPickerViewModel(absMediaPickerViewModel: MediaPickerAssessmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeasurementFullScreenViewModel::class)
    abstract fun bindMeasurementFullScreenViewModel(measurementFullScreenViewModel: MeasurementFullScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaveInToDoFirstViewModel::class)
    abstract fun bindSaveInToDoFirstViewModel(saveInToDoFirstViewModel: SaveInToDoFirstViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmptyCameraViewModel::class)
    abstract fun bindEmptyCameraViewModel(emptyCameraViewModel: EmptyCameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ToDosViewModel::class)
    abstract fun bindToDosViewModel(todosViewModel: ToDosViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeasurementResultHolderViewModel::class)
    abstract fun bindMeasurementResultHolderViewModel(measurementResultHolderViewModel: MeasurementResultHolderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InputEllipseSupportViewModel::class)
    abstract fun bindInputEllipseSupportViewModel(inputEllipseSupportViewModel: InputEllipseSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeasureSupportViewModel::class)
    abstract fun bindMeasureSupportViewModel(measureSupportViewModel: MeasureSupportViewModel): ViewModel

    /**
     * The three form view models come from the wizard package but land in the same map, so one
     * factory serves screens from both packages.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FormsViewModel::class)
    abstract fun bindFormsViewModel(formsViewModel: FormsViewModel): ViewModel

    /**
     * The parameter is named formsViewModel but its type is FormViewModel, keyed separately from
     * FormsViewModel above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FormViewModel::class)
    abstract fun bindFormViewModel(formsViewModel: FormViewModel): ViewModel

    /**
     * A new entry appended after this one needs no other change here, because Dagger regenerates
     * the map from whatever entries exist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FormPickerViewModel::class)
    abstract fun bindFormPickerViewModel(formPickerViewModel: FormPickerViewModel): ViewModel

}
