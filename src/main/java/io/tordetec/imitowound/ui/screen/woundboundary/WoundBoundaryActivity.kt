/*
 * Runs the wound-boundary flow inside one fragment container and is started for a result through
 * one of two companion functions, each packing an Arguments object into the intent. onCreate reads
 * the screen type and shows the drawing fragment for AUTO, after copying countPxInCm into the view
 * model, or the manual measuring fragment for MANUAL. The child fragments then move through the
 * flow by calling the WoundBoundaryBridge methods, each of which replaces the container content.
 * The last step, closeWithResultOk, returns RESULT_OK to the caller. The view model holds the
 * countPxInCm value that later screens receive.
 */
package io.tordetec.imitowound.ui.screen.woundboundary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment
import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment
import io.tordetec.imitowound.ui.screen.measurementresult.MeasureResultFragmentBridge
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Lets other code name the nested enum as ScreenType without going through the companion path.
 */
typealias ScreenType = WoundBoundaryActivity.Companion.ScreenType

class WoundBoundaryActivity : AbsActivity<WoundBoundaryViewModel>(), WoundBoundaryBridge {
    companion object {
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * AUTO entry point: countPxInCm is always passed here, so onCreate can open the drawing
         * screen straight away.
         */
        fun openAutoWithResult(
            activity: Activity,
            requestCode: Int,
            patient: PatientContentUi,
            woundId: String,
            type: WoundContentUi.Type,
            woundType: WoundType?,
            currentAssessmentCounts: Int,
            preFillObservationJson: String? = null,
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int
        ) {
            val intent = Intent(activity, WoundBoundaryActivity::class.java)
            intent.putExtra(
                ARGUMENTS_KEY, Arguments(
                    screenType = ScreenType.AUTO,
                    patient,
                    woundId,
                    type,
                    woundType,
                    currentAssessmentCounts,
                    preFillObservationJson,
                    photoPath,
                    pictureSize,
                    countPxInCm
                )
            )
            // The caller gets the outcome in onActivityResult under this requestCode. It is
            // RESULT_OK only through closeWithResultOk; otherwise Android's default of
            // RESULT_CANCELED applies.
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * MANUAL entry point: no countPxInCm is given, so that argument stays null and onCreate
         * opens the manual measuring screen.
         */
        fun openManualWithResult(
            activity: Activity,
            requestCode: Int,
            patient: PatientContentUi,
            woundId: String,
            type: WoundContentUi.Type,
            woundType: WoundType?,
            currentAssessmentCounts: Int,
            preFillObservationJson: String? = null,
            photoPath: String,
            pictureSize: ImageResolution
        ) {
            val intent = Intent(activity, WoundBoundaryActivity::class.java)
            intent.putExtra(
                ARGUMENTS_KEY, Arguments(
                    screenType = ScreenType.MANUAL,
                    patient,
                    woundId,
                    type,
                    woundType,
                    currentAssessmentCounts,
                    preFillObservationJson,
                    photoPath,
                    pictureSize,
                )
            )
            activity.startActivityForResult(intent, requestCode)
        }

        enum class ScreenType {
            AUTO,
            MANUAL
        }

        /**
         * Serializable so that the whole set travels as one intent extra and is read back by
         * getSerializableExtra. The measurement fields area to depth default to null.
         */
        data class Arguments(
            val screenType: ScreenType,
            val patientSelected: PatientContentUi,
            val woundId: String,
            val type: WoundContentUi.Type,
            val woundType: WoundType?,
            val currentAssessmentCounts: Int,
            val preFillObservationJson: String? = null,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int? = null,
            val area: Double? = null,
            val circumference: Double? = null,
            val length: Double? = null,
            val width: Double? = null,
            var depth: Double? = null
        ) : Serializable
    }

    override fun provideViewModelClass(): KClass<WoundBoundaryViewModel> =
        WoundBoundaryViewModel::class
    override fun provideLayoutId(): Int? = R.layout.activity_wound_boundary
    override fun initListeners() = Unit
    override fun onKeyboardOpen() = Unit
    override fun onKeyboardClose() = Unit
    override fun showNoInternetError() = Unit

    /**
     * Read once, on first access. The as? cast gives null when the extra is missing or of another
     * type, and every method that needs the arguments then returns early.
     */
    private val args: Arguments? by lazy {
        intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, but sets the container content only on the first one;
        // on recreation the restored fragment is kept. With no arguments, no screen is shown.
        when (args?.screenType) {
            ScreenType.AUTO -> {
                // In AUTO nothing opens when countPxInCm is null. Because this also runs on
                // recreation, the argument value overwrites any count set earlier through
                // setCountPxInCm.
                args?.countPxInCm?.let {
                    viewModel?.countPxInCm = it
                    // False keeps the drawing screen as the root, so back from it finishes the
                    // activity instead of leaving an empty container.
                    if (savedInstanceState == null) openDrawBoundary(false)
                }
            }

            ScreenType.MANUAL -> {
                if (savedInstanceState == null) openManualMeasure()
            }

            else -> Unit
        }
    }


    /**
     * Lets a child fragment change the count that openDrawBoundary and openMeasurementResult pass
     * to the screens they create.
     */
    override fun setCountPxInCm(count: Int) {
        viewModel?.countPxInCm = count
    }

    override fun openManualMeasure() {
        // The fragment is replaced without a back stack entry, so back does not return to whatever
        // it replaced.
        val args = this.args ?: return
        changeFragment(
            ManualMeasureFragment.newInstance(args.photoPath, args.pictureSize), false
        )
    }

    /**
     * Through the bridge, addToBackStack defaults to true, so back returns to the previous screen.
     * The count comes from the view model, not the arguments, so a value from setCountPxInCm
     * applies.
     */
    override fun openDrawBoundary(addToBackStack: Boolean) {
        val args = this.args ?: return
        val vm = viewModel ?: return
        changeFragment(
            DrawBoundaryFragment.newInstance(
                args.patientSelected,
                args.type,
                args.photoPath,
                args.pictureSize,
                vm.countPxInCm
            ), addToBackStack
        )
    }

    /**
     * This is added to the back stack through changeFragment's default, and needContinue is always
     * true here.
     */
    override fun openMeasurementResult(measurementMetadata: List<MeasurementMetadata>) {
        val args = this.args ?: return
        val vm = viewModel ?: return
        changeFragment(
            MultipleMeasurementResultFragment.newInstance(
                args.patientSelected,
                args.woundId,
                args.type,
                args.woundType,
                args.currentAssessmentCounts,
                args.photoPath,
                args.pictureSize,
                vm.countPxInCm,
                measurementMetadata,
                needContinue = true,
                args.preFillObservationJson
            )
        )
    }

    override fun onBackPressed() {
        // A result fragment may block going back; otherwise back works as usual
        val fragment =
            supportFragmentManager.fragments.firstOrNull { it is MeasureResultFragmentBridge } as? MeasureResultFragmentBridge
        // Going back is allowed when no result fragment is found (null) or when isBackAllow is
        // true; only an explicit false blocks it.
        if (fragment?.isBackAllow != false) {
            super.onBackPressed()
        }
    }

    /**
     * replace drops whatever containerFL shows. The back stack entry, when one is added, is named
     * after the fragment's simple class name.
     */
    private fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val ft = supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerFL, fragment)
        if (addToBackStack) {
            ft.addToBackStack(fragment.javaClass.simpleName)
        }

        ft.commit()
    }

    /**
     * Sets RESULT_OK with no data intent; the caller reads it through the requestCode it passed to
     * the open function.
     */
    override fun closeWithResultOk() {
        setResult(RESULT_OK)
        finish()
    }
}
