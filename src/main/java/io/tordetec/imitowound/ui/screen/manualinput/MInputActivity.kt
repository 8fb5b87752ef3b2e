/*
 * Runs the manual wound-input flow as an activity started for a result. The companion packs the
 * caller's patient, wound, photo and prefill data into one Serializable Arguments extra, and the
 * activity reads it back lazily. Screens are fragments swapped into one container. The add/edit
 * screen comes first and gets no back stack entry, while the result and ellipse support screens
 * are pushed onto the back stack. The pixels-per-centimetre count lives in the view model and is
 * handed to each fragment when it is built.
 */
package io.tordetec.imitowound.ui.screen.manualinput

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
import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragmentBridge
import java.io.Serializable

class MInputActivity : AbsActivity<MInputViewModel>(), MInputBridge {

    companion object {
        /**
         * Extra key shared by the writer in openManualInputWithResult and the lazy reader in args.
         */
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * The caller gets the outcome in onActivityResult under requestCode. Only
         * closeWithResultOk sets RESULT_OK; leaving any other way keeps the platform default,
         * RESULT_CANCELED.
         */
        fun openManualInputWithResult(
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
            val intent = Intent(activity, MInputActivity::class.java)

            intent.putExtra(
                ARGUMENTS_KEY, Arguments(
                    patient,
                    woundId,
                    type,
                    woundType,
                    currentAssessmentCounts,
                    preFillObservationJson,
                    photoPath,
                    pictureSize
                )
            )

            activity.startActivityForResult(
                intent,
                requestCode
            )
        }

        /**
         * Travels as a single Serializable extra, so every field type must itself serialize, or
         * writing the extra fails at runtime.
         */
        data class Arguments(
            val patientSelected: PatientContentUi,
            val woundId: String,
            val type: WoundContentUi.Type,
            val woundType: WoundType?,
            val currentAssessmentCounts: Int,
            val preFillObservationJson: String? = null,
            val photoPath : String,
            val pictureSize: ImageResolution
        ) : Serializable
    }

    /**
     * Evaluates to null when the extra is missing or holds another type. In that case both open
     * methods return without showing any screen.
     */
    private val args by lazy {
        intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments
    }

    override fun provideLayoutId() = R.layout.activity_manual_input

    override fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation only, building the first screen from the intent and the view
        // model's countPxInCm; on recreation the fragment manager restores the shown fragments.
        if (savedInstanceState == null) {
            openAddEditManualInput()
        }
    }

    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun provideViewModelClass() = MInputViewModel::class

    /**
     * Fragments receive this Int by value when they are created, so a later call does not reach
     * fragments already on screen.
     */
    override fun setCountPxInCm(count: Int) {
        val viewModel = this.viewModel ?: return

        viewModel.countPxInCm = count
    }

    override fun openAddEditManualInput() {
        val data = args ?: return

        val viewModel = this.viewModel ?: return

        // Without a back stack entry, this screen is the root, so back from it finishes the
        // activity instead of leaving an empty container.
        changeFragment(
            fragment = MInputAddEditFragment.newInstance(
                data.patientSelected,
                data.woundId,
                data.type,
                data.woundType,
                data.currentAssessmentCounts,
                args?.preFillObservationJson,
                data.photoPath,
                data.pictureSize,
                viewModel.countPxInCm
            ),
            addToBackStack = false
        )
    }

    override fun openWoundManualInputResultFragment(currentAreaList: List<MeasurementMetadata>) {
        val data = args ?: return

        val viewModel = this.viewModel ?: return

        // Added to the back stack, so popping it brings back the add/edit screen.
        changeFragment(
            fragment = MInputWoundResultFragment.newInstance(
                data.patientSelected,
                data.woundId,
                data.type,
                data.woundType,
                data.currentAssessmentCounts,
                data.photoPath,
                data.pictureSize,
                viewModel.countPxInCm,
                currentAreaList,
                args?.preFillObservationJson
            )
        )
    }

    override fun openEllipseFormulaSupportFragment() {
        changeFragment(
            fragment = TordetecEllipseSupportFragment.newInstance()
        )
    }

    /**
     * Back is swallowed while a fragment acting as MInputWoundResultFragmentBridge is attached and
     * reports isBackAllow as false. With no such fragment, the default handling applies.
     */
    override fun onBackPressed() {
        val addWoundResultFragmentBridge = supportFragmentManager.fragments.firstOrNull {
            it is MInputWoundResultFragmentBridge
        }

        if (addWoundResultFragmentBridge != null) {
            if ((addWoundResultFragmentBridge as MInputWoundResultFragmentBridge).isBackAllow) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    /**
     * replace clears whatever is in containerFL. The back stack entry is named by the fragment's
     * class name, so popping it restores the previous screen.
     */
    private fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerFL, fragment).run {
                if (addToBackStack) {
                    addToBackStack(fragment.javaClass.simpleName)
                }
                commit()
            }
    }

    override fun closeWithResultOk() {
        // Must come before finish so that the result is delivered to the caller.
        setResult(RESULT_OK)
        finish()
    }
}
