/*
 * Shows a manually measured photo with its marked areas and then walks the user through saving it
 * as a wound or stoma assessment. All input arrives as one serialized Arguments object built by
 * newInstance. The continue button starts a chain that runs through the view model's LiveData:
 * photo upload, observation JSON, draft save, a to-do choice, and then either closing or opening
 * the forms screen. The forms result comes back through onActivityResult and either saves the
 * assessment again or creates it. The button clickability and isBackAllow are toggled along the
 * way and restored on every cancel or error path.
 */
package io.tordetec.imitowound.ui.screen.manualinput.woundminputresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.tordetec.imitowound.R
import androidx.recyclerview.widget.ConcatAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.ui.adapters.manualinput.MInputResultAreasAdapter
import io.tordetec.imitowound.ui.adapters.manualinput.MInputResultImageAdapter
import io.tordetec.imitowound.ui.screen.manualinput.MInputBridge
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_wound_manual_input_result.*
import java.io.Serializable

class MInputWoundResultFragment : AbsFragment<MInputWoundResultViewModel>(),
    MInputWoundResultFragmentBridge {

    companion object {

        /**
         * Request code for FormsActivity, matched in onActivityResult. No other request code is
         * handled, though any non-OK result restores the controls whatever its code.
         */
        private const val OPEN_FORMS_REQUEST_CODE = 2

        /**
         * Bundle key under which newInstance stores Arguments and under which args reads it back.
         */
        private const val ARGUMENTS_KEY = "arguments_key"
        /**
         * Travels inside the fragment's arguments Bundle through Java serialization, so every
         * field's type must itself be serializable when the Bundle is written out.
         */
        internal data class Arguments(
            val patientSelected: PatientContentUi,
            val woundId: String,
            val type: WoundContentUi.Type,
            val woundType: WoundType?,
            val currentAssessmentCounts: Int,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int,
            val metadataList: List<MeasurementMetadata>,
            val preFillObservationJson: String?,
        ) : Serializable

        /**
         * preFillObservationJson defaults to null. In that case the forms screen is seeded from
         * the view model's observation JSON instead.
         */
        fun newInstance(
            patientSelected: PatientContentUi,
            woundId: String,
            type: WoundContentUi.Type,
            woundType: WoundType?,
            currentAssessmentCounts: Int,
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int,
            metadataList: List<MeasurementMetadata>,
            preFillObservationJson: String? = null,
        ) = MInputWoundResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    ARGUMENTS_KEY, Arguments(
                        patientSelected,
                        woundId,
                        type,
                        woundType,
                        currentAssessmentCounts,
                        photoPath,
                        pictureSize,
                        countPxInCm,
                        metadataList,
                        preFillObservationJson,
                    )
                )
            }
        }
    }

    /**
     * Starts true. This file sets it to false only while createAssessment is pending and back to
     * true on each path that hands control back to the user.
     */
    override var isBackAllow = true

    override fun provideLayoutId(): Int = R.layout.fragment_wound_manual_input_result

    override fun provideViewModelClass() = MInputWoundResultViewModel::class

    /**
     * Resolved once on first use. It is null when the host activity does not implement
     * MInputBridge, and then every closeWithResultOk call here does nothing.
     */
    internal val manualInputBridge: MInputBridge? by lazy { activity as? MInputBridge }

    /**
     * Null when the Bundle is missing or holds another type. Every use below is guarded with ?. or
     * an explicit null check.
     */
    internal val args: Arguments? by lazy { arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments }

    /**
     * photoPath is a non-nullable String, so this is null only when args itself could not be read.
     */
    private val manualModeResultImageAdapter: MInputResultImageAdapter? by lazy {
        if (args?.photoPath != null) {
            // The image row's callback opens the support screen in MANUAL_INPUT mode, and only
            // while the fragment is attached to a context.
            MInputResultImageAdapter { context?.let { MeasureSupportActivity.open(it, MeasureSupportActivity.Companion.SupportScreenType.MANUAL_INPUT) } }
        } else {
            null
        }
    }

    /**
     * Built on first use and lives as long as the fragment instance.
     */
    private val manualModeResultAreasAdapter: MInputResultAreasAdapter by lazy { MInputResultAreasAdapter() }

    override fun initListeners() {
        editSelectionButtonACTV.setOnClickListener {
            // Passes the draft id the view model has published. If none has arrived yet, 0L is
            // passed instead.
            viewModel?.deleteAssessment(viewModel?.getDraftAssessmentId?.value ?: 0L)
        }
        continueButtonACTV.setOnClickListener {
            // Both must be present, because the photo is built from the arguments and handed to
            // the view model.
            if (viewModel != null && args != null) {
                val mPhoto = AssessmentPhoto(
                    photoPath = args!!.photoPath,
                    metadataList = args!!.metadataList,
                    type = args!!.type,
                    pictureSize = args!!.pictureSize,
                )
                // Blocks repeated taps while the upload chain runs. onResume and the cancel and
                // error callbacks make the button clickable again.
                continueButtonACTV.isClickable = false
                // The first step of the save chain. assessmentSetPhotoResponse below picks up the
                // result.
                viewModel?.createMediaHashMap(photo = mPhoto)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image adapter comes first, so the photo row sits above the list of area rows in the
        // single RecyclerView.
        manualInputRV.adapter =
            ConcatAdapter(manualModeResultImageAdapter, manualModeResultAreasAdapter)
        args?.let {
            // The same metadataList drives both the ellipses drawn on the photo and the area rows
            // below it.
            manualModeResultImageAdapter?.setImage(path = it.photoPath)
            manualModeResultImageAdapter?.setEllipse(it.metadataList)
            manualModeResultAreasAdapter.setAreaList(it.metadataList)
        }
        viewModel?.let {
            it.getToDoSetting()

            // The event name follows the assessment type; other or missing types log nothing.
            // Every response, whatever the type, ends the flow with closeWithResultOk.
            it.assessmentResponse.observe(viewLifecycleOwner) { _ ->
                when (args?.type) {
                    WoundContentUi.Type.WOUND -> context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("assessment_created", null)
                    }

                    WoundContentUi.Type.STOMA -> context?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("stoma_assessment_created", null)
                    }

                    else -> {}
                }
                manualInputBridge?.closeWithResultOk()
            }

            // A null value is skipped. A real response re-allows back and leaves the screen.
            it.deleteDraftAssessmentResponse.observe(viewLifecycleOwner) { netData ->
                if (netData == null) return@observe
                isBackAllow = true
                activity?.onBackPressed()
            }

            // first means the draft was saved and second means it should not be kept. second is
            // checked first: (true, true) closes at once, (true, false) consults the to-do
            // setting, and (false, false) does nothing.
            it.onDraftAssessmentSavedLD.observe(viewLifecycleOwner) { pair ->
                val isDraftSaved = pair.first
                val doNotSave = pair.second
                if (doNotSave) {
                    manualInputBridge?.closeWithResultOk()
                } else if (isDraftSaved) {
                    // The subscription starts only after a saved draft is reported, so the branch
                    // acts on the current to-do setting.
                    it.toDoSetting.observe(viewLifecycleOwner) {
                        when (it) {
                            ToDoSettingType.ALWAYS_ASK -> {
                                // The three callbacks work as follows. Save-in-to-do logs an event
                                // and closes. Finalise-now opens the forms screen, preferring the
                                // pre-filled JSON over the view model's value and converting the
                                // count, for example 3 to 3L, or to 0L without args. Cancel
                                // restores the controls.
                                val dialog = TordetecBottomDialog.getSaveInToDoListDialog(onSaveInToDoClick = {
                                    context?.let {
                                        FirebaseAnalytics.getInstance(it)
                                            .logEvent("user_saved_todo", null)
                                    }
                                    manualInputBridge?.closeWithResultOk()
                                }, onFinaliseNowClick = {
                                    val observationJson =
                                        viewModel?.getObservationJsonResponse?.value ?: ""
                                    continueButtonACTV.isClickable = false
                                    FormsActivity.openForResult(
                                        this,
                                        args?.preFillObservationJson ?: observationJson,
                                        null,
                                        false,
                                        true,
                                        null,
                                        false,
                                        args?.currentAssessmentCounts?.toLong() ?: 0L,
                                        null,
                                        OPEN_FORMS_REQUEST_CODE
                                    )
                                }, onCancelClick = {
                                    continueButtonACTV.isClickable = true
                                    editSelectionButtonACTV.isClickable = true
                                    isBackAllow = true
                                    recyclerLockerV.visibility = View.GONE
                                })
                                dialog.show(parentFragmentManager, dialog.tag)
                            }

                            // The draft is already saved, so the screen closes without asking.
                            ToDoSettingType.ALWAYS_SAVE_IN_TODO -> manualInputBridge?.closeWithResultOk()
                            // Skips the dialog and opens the forms screen directly, with the same
                            // arguments as the finalise-now path.
                            ToDoSettingType.DO_NOT_ASK -> {
                                val observationJson =
                                    viewModel?.getObservationJsonResponse?.value ?: ""
                                continueButtonACTV.isClickable = false
                                // The result returns to onActivityResult under
                                // OPEN_FORMS_REQUEST_CODE.
                                FormsActivity.openForResult(
                                    this,
                                    args?.preFillObservationJson ?: observationJson,
                                    null,
                                    false,
                                    true,
                                    null,
                                    false,
                                    args?.currentAssessmentCounts?.toLong() ?: 0L,
                                    null,
                                    OPEN_FORMS_REQUEST_CODE
                                )
                            }

                            else -> manualInputBridge?.closeWithResultOk()
                        }
                    }
                }
            }

            // INVISIBLE keeps the button's layout space, so the progress bar replaces it without
            // shifting the layout.
            it.assessmentProgress.observe(viewLifecycleOwner) { showProgress ->
                continueProgressPB.visibility = if (showProgress) View.VISIBLE else View.GONE
                continueButtonACTV.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
            }

            // pair holds the error text and the assessment type. The type picks the Crashlytics
            // and Analytics event names, and a WOUND failure also logs blob_upload_failed.
            it.assessmentError.observe(viewLifecycleOwner) { pair ->
                when (pair?.second) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseCrashlytics.getInstance().log("assessment_creation_failed")
                        context?.let {
                            val bundle = Bundle().apply {
                                putString("error", pair?.first)
                            }
                            FirebaseAnalytics.getInstance(it)
                                .logEvent("assessment_creation_failed", bundle)
                        }
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("blob_upload_failed", null)
                        }
                    }

                    WoundContentUi.Type.STOMA -> {
                        FirebaseCrashlytics.getInstance().log("stoma_assessment_creation_failed")
                        context?.let {
                            val bundle = Bundle().apply {
                                putString("error", pair?.first)
                            }
                            FirebaseAnalytics.getInstance(it)
                                .logEvent("stoma_assessment_creation_failed", bundle)
                        }
                    }

                    else -> {}
                }

                // The dialog is shown for any non-null error, whatever its type. Its callback
                // relabels the button to RETRY and unlocks the screen, so another tap restarts the
                // chain from the photo step.
                pair?.let {
                    val errorDialog = TordetecDialog.getAssessmentCreationFailed(
                        it.first
                    ) {
                        continueButtonACTV.text = getString(R.string.RETRY)
                        continueButtonACTV.isClickable = true
                        editSelectionButtonACTV.isClickable = true
                        isBackAllow = true
                        recyclerLockerV.visibility = View.GONE
                    }
                    errorDialog.show(
                        parentFragmentManager,
                        errorDialog.tag
                    )
                }
            }

            // A null JSON is saved as an empty string. Nothing is saved when the patient has no
            // original id.
            it.getObservationJsonResponse.observe(viewLifecycleOwner) { observationJson ->
                args?.let {
                    it.patientSelected.getOriginalPatientId()?.let { patientId ->
                        viewModel?.saveAssessmentToDB(
                            observationJson = observationJson ?: "",
                            patientId = patientId,
                            woundId = it.woundId,
                            currentAssessmentCounts = it.currentAssessmentCounts,
                            metadata = it.metadataList,
                            countPxInCm = it.countPxInCm,
                            imagePath = it.photoPath,
                            type = it.type
                        )
                    }
                }
            }

            // Second step of the chain: after a non-null photo response, the observation JSON is
            // requested. The wound type id is null when args carry no WoundType.
            it.assessmentSetPhotoResponse.observe(viewLifecycleOwner) { netData ->
                if (netData == null) return@observe
                viewModel?.getObservationJson(woundTypeId = args?.woundType?.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the continue button, for example when the user comes back from the forms
        // screen or the support screen.
        continueButtonACTV.isClickable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK forms result with a non-null intent and JSON leads anywhere. An OK
        // result lacking either leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                OPEN_FORMS_REQUEST_CODE -> if (data != null) {
                    val observationJson = FormsActivity.getObservationJson(data)
                    val isSaveInTodo = FormsActivity.getIsSaveInTodo(data)

                    if (observationJson != null) {
                        args?.let { currentArgs ->
                            if (isSaveInTodo == true) {
                                currentArgs.patientSelected.getOriginalPatientId()?.let {
                                    // Saves again with isSavedObservation set, carrying the JSON
                                    // the forms screen returned.
                                    viewModel?.saveAssessmentToDB(
                                        observationJson = observationJson,
                                        patientId = it,
                                        woundId = currentArgs.woundId,
                                        currentAssessmentCounts = currentArgs.currentAssessmentCounts,
                                        metadata = currentArgs.metadataList,
                                        countPxInCm = currentArgs.countPxInCm,
                                        imagePath = currentArgs.photoPath,
                                        type = currentArgs.type,
                                        isSavedObservation = true,
                                    )
                                }
                            } else {
                                // Locks the edit button and back navigation while the assessment
                                // is created. Those controls are unlocked again only by the error
                                // dialog callback; on success assessmentResponse closes the screen
                                // instead.
                                editSelectionButtonACTV.isClickable = false
                                isBackAllow = false
                                currentArgs.patientSelected.getOriginalPatientId()?.let {
                                    viewModel?.createAssessment(
                                        observationJson = observationJson,
                                        patientId = it,
                                        woundId = currentArgs.woundId,
                                        currentAssessmentCounts = currentArgs.currentAssessmentCounts,
                                        countPxInCm = currentArgs.countPxInCm,
                                        imagePath = currentArgs.photoPath,
                                        type = currentArgs.type,
                                        metadata = currentArgs.metadataList,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Runs for a cancelled or failed result of any request code. It undoes the locks
            // without making the continue button clickable, which onResume takes care of.
            editSelectionButtonACTV.isClickable = true
            recyclerLockerV.visibility = View.GONE
            isBackAllow = true
        }
    }

    /**
     * Overridden with an empty body, so a no-internet error produces no UI on this screen.
     */
    override fun showNoInternetError() {}
}
