/*
 * Drives manual entry of wound or stoma measurements over a captured photo, then turns the result
 * into a draft assessment that is either kept in the to-do list or finalised through the forms
 * screen. The recycler is built from concatenated adapters chosen by the wound type. The adapters
 * forward edits to the view model, whose LiveData then move the flow on: measurement metadata,
 * media map, photo set, observation JSON, draft save, then a to-do decision. The forms result
 * comes back through onActivityResult and ends in a draft save or createAssessment. The
 * isBackAllow flag, the recyclerLockerV overlay and the button clickability lock the screen while
 * work is in flight, and cancel, error and failed-result paths release them.
 */
package io.tordetec.imitowound.ui.screen.manualinput

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecCenterScreenDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.ui.adapters.manualinput.MInputAddAreaButtonAdapter
import io.tordetec.imitowound.ui.adapters.manualinput.MInputImageAdapter
import io.tordetec.imitowound.ui.adapters.manualinput.MInputStomaMeasurementAdapter
import io.tordetec.imitowound.ui.adapters.manualinput.MInputWoundMeasurementsAdapter
import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragmentBridge
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_wound_manual_input.*
import java.io.Serializable

class MInputAddEditFragment :
    AbsFragment<MInputAddEditViewModel>(),
    MInputWoundResultFragmentBridge {

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the Arguments object, and the args
         * delegate, which reads it back.
         */
        private const val ARGUMENTS_KEY = "arguments_key"
        /**
         * Request code passed to FormsActivity.openForResult and matched in onActivityResult to
         * recognise the forms result.
         */
        private const val OPEN_FORMS_REQUEST_CODE = 2

        /**
         * Packs every parameter into one Serializable Arguments object inside the fragment
         * arguments bundle. When preFillObservationJson is left null, the observation JSON fetched
         * by the view model is sent to the forms screen instead.
         */
        fun newInstance(
            patientSelected: PatientContentUi,
            woundId: String,
            type: WoundContentUi.Type,
            woundType: WoundType?,
            currentAssessmentCounts: Int,
            preFillObservationJson: String? = null,
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int,
        ) =
            MInputAddEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        ARGUMENTS_KEY,
                        Arguments(
                            patientSelected,
                            woundId,
                            type,
                            woundType,
                            currentAssessmentCounts,
                            preFillObservationJson,
                            photoPath,
                            pictureSize,
                            countPxInCm,
                        )
                    )
                }
            }

        /**
         * Stored through putSerializable, so every field type has to be Java-serializable at
         * runtime or writing the bundle fails.
         */
        data class Arguments(
            val patientSelected: PatientContentUi,
            val woundId: String,
            val type: WoundContentUi.Type,
            val woundType: WoundType?,
            val currentAssessmentCounts: Int,
            val preFillObservationJson: String? = null,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int,
        ) : Serializable
    }

    /**
     * Null when the fragment was created without newInstance. Every use goes through a safe call,
     * so in that case the steps that need it are skipped.
     */
    private val args: Arguments? by lazy {
        arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Set to false while a forms result is being saved or created and back to true wherever the
     * user may leave again (cancel, error dialog, failed result, draft deleted).
     */
    override var isBackAllow: Boolean = true

    /**
     * Host activity seen as MInputBridge. If the host does not implement it, the close and
     * navigation calls below do nothing.
     */
    private val manualInputBridge: MInputBridge? by lazy {
        activity as? MInputBridge
    }

    /**
     * photoPath is non-null, so the let only guards against missing args. Tapping the image opens
     * the support screen in manual-input mode, and only when a context is attached.
     */
    private val mInputImageAdapter: MInputImageAdapter? by lazy {
        args?.photoPath?.let {
            MInputImageAdapter {
                context?.let {
                    MeasureSupportActivity.open(
                        it,
                        MeasureSupportActivity.Companion.SupportScreenType.MANUAL_INPUT
                    )
                }

            }
        }
    }

    /**
     * The first callback gets a pair, which is passed to onWoundAreaChange as two separate
     * arguments. The second callback removes one wound area.
     */
    private val mInputWoundMeasurementsAdapter: MInputWoundMeasurementsAdapter by lazy {
        MInputWoundMeasurementsAdapter(
            {
                viewModel?.onWoundAreaChange(it.first, it.second)
            },
            {
                viewModel?.onRemoveWoundArea(it)
            }
        )
    }
    /**
     * Shows a single stoma measurement (the observer wraps the value in a one-item list) and
     * forwards each edit to the view model.
     */
    private val mInputStomaMeasurementAdapter: MInputStomaMeasurementAdapter by lazy {
        MInputStomaMeasurementAdapter(
            {
                viewModel?.onStomaAreaChange(it)
            }
        )
    }

    /**
     * Button row for adding another wound area. It is appended only in the WOUND layout.
     */
    private val mInputAddAnotherAreaAdapter: MInputAddAreaButtonAdapter by lazy {
        MInputAddAreaButtonAdapter {
            viewModel?.onWoundAddAreaClick()
        }
    }

    override fun provideViewModelClass() = MInputAddEditViewModel::class

    override fun provideLayoutId() = R.layout.fragment_wound_manual_input

    override fun initListeners() {
        // Consumes clicks so the list underneath stays locked
        recyclerLockerV.setOnClickListener {
        }
        // Deletes the current draft assessment, using id 0L when no draft id is recorded.
        // Navigation happens later, in the deleteDraftAssessmentResponse observer.
        editSelectionButtonACTV.setOnClickListener {
            viewModel?.deleteAssessment(viewModel?.getDraftAssessmentId?.value ?: 0L)
        }
        continueButtonACTV.setOnClickListener {
            // Passes the screen type so the view model can choose the wound or stoma path. The
            // observers for noMeasurementDialogLD, stomaMeasurementMetadataLD and
            // woundMeasurementMetadataLD react to what follows.
            viewModel?.onContinue(args?.type)
        }

    }

    override fun showNoInternetError() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(manualInputRV) {
            // WOUND gets image + area list + add-area button. Any other type, including null when
            // args are missing, gets image + single stoma item.
            adapter = if (args?.type == WoundContentUi.Type.WOUND) {
                ConcatAdapter(
                    mInputImageAdapter,
                    mInputWoundMeasurementsAdapter,
                    mInputAddAnotherAreaAdapter
                )
            } else {
                ConcatAdapter(
                    mInputImageAdapter,
                    mInputStomaMeasurementAdapter
                )
            }

        }

        args?.let {
            // Loads the photo into the header item. The type is passed along with the path.
            mInputImageAdapter?.setImage(it.photoPath, it.type)
        }

        viewModel?.apply {
            // Loads the to-do setting early, because it is read only after a draft save is
            // reported.
            getToDoSetting()
            woundAreaMeasurementsLD.observe(viewLifecycleOwner) {
                // Null values are ignored, so the list keeps its previous content.
                if (it == null) return@observe
                mInputWoundMeasurementsAdapter.submitList(it)
            }

            stomaAreaMeasurementLD.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                mInputStomaMeasurementAdapter.submitList(listOf(it))
            }

            // The pair is (saved, updated). An update takes precedence and closes at once. A fresh
            // save moves on to the to-do setting decision.
            onDraftAssessmentSavedLD.observe(viewLifecycleOwner) { savedOrUpdated ->
                val isSaved = savedOrUpdated.first
                val isUpdated = savedOrUpdated.second

                if (isUpdated) {
                    manualInputBridge?.closeWithResultOk()
                } else if (isSaved) {
                    // LiveData delivers an already-set value to a new observer right away, so the
                    // branch runs as soon as the setting is known.
                    this.toDoSetting.observe(viewLifecycleOwner, {
                        when(it) {
                            // Bottom sheet with three choices. Save-in-to-do logs an analytics
                            // event and closes. Finalise-now opens the forms screen, preferring
                            // the preFill argument over the fetched JSON. Cancel restores the
                            // buttons, back navigation and the list.
                            ToDoSettingType.ALWAYS_ASK -> {
                                val saveInToDoListDialog = TordetecBottomDialog.getSaveInToDoListDialog(
                                    onSaveInToDoClick = {
                                        context?.let {
                                            FirebaseAnalytics.getInstance(it).logEvent("user_saved_todo", null)
                                        }
                                        manualInputBridge?.closeWithResultOk()
                                    },
                                    onFinaliseNowClick = {
                                        val call = this.getObservationJsonResponse.value ?: ""
                                        continueButtonACTV.isClickable = false
                                        val preFillObservationJson =
                                            args?.preFillObservationJson ?: call
                                        FormsActivity.openForResult(
                                            this@MInputAddEditFragment,
                                            preFillObservationJson,
                                            null,
                                            false,
                                            true,
                                            null,
                                            false,
                                            args?.currentAssessmentCounts?.toLong()
                                                ?: 0L,
                                            null,
                                            OPEN_FORMS_REQUEST_CODE
                                        )
                                    },
                                    onCancelClick = {
                                        continueButtonACTV.isClickable = true
                                        editSelectionButtonACTV.isClickable = true
                                        isBackAllow = true
                                        recyclerLockerV.visibility = View.GONE
                                    })
                                // The dialog's own tag is used as the fragment-manager tag.
                                saveInToDoListDialog.show(
                                    parentFragmentManager,
                                    saveInToDoListDialog.tag
                                )
                            }
                            // Skips any prompt: the draft stays in the to-do list and the screen
                            // closes with OK.
                            ToDoSettingType.ALWAYS_SAVE_IN_TODO -> {
                                manualInputBridge?.closeWithResultOk()
                            }
                            // Goes straight to the forms screen with the same parameters as the
                            // finalise-now choice.
                            ToDoSettingType.DO_NOT_ASK -> {
                                // Falls back to an empty string when the JSON response holds
                                // nothing. For example, with no preFill argument and a null
                                // response, the forms screen receives "".
                                val call = this.getObservationJsonResponse.value ?: ""
                                // Blocks a second tap from opening the forms twice. onResume makes
                                // the button clickable again.
                                continueButtonACTV.isClickable = false
                                val preFillObservationJson =
                                    args?.preFillObservationJson ?: call
                                // currentAssessmentCounts is widened to Long and becomes 0L when
                                // args are missing. The result is handled in onActivityResult
                                // under OPEN_FORMS_REQUEST_CODE.
                                FormsActivity.openForResult(
                                    this@MInputAddEditFragment,
                                    preFillObservationJson,
                                    null,
                                    false,
                                    true,
                                    null,
                                    false,
                                    args?.currentAssessmentCounts?.toLong()
                                        ?: 0L,
                                    null,
                                    OPEN_FORMS_REQUEST_CODE
                                )
                            }
                            else -> {
                                // Covers any other setting value, including null, by closing with
                                // OK.
                                manualInputBridge?.closeWithResultOk()
                            }
                        }
                    })
                }
            }

            // Asks whether to go on without measurements. Yes only clears the skip flag and leaves
            // the user on the screen. No builds a photo with a null measurement list, locks the
            // list, marks the skip and starts the media map.
            noMeasurementDialogLD.observe(viewLifecycleOwner) {
                if (it == null) return@observe

                val noMeasurementManualInput = TordetecCenterScreenDialog.getNoMeasurementManualInput(
                    yesCallback = {
                        viewModel?.setIsSkipMeasurement(false)
                    }, noCliCallback = {
                        val photo = AssessmentPhoto(
                            args?.photoPath,
                            null,
                            args?.type,
                            args?.pictureSize
                        )
                        continueButtonACTV.isClickable = false
                        recyclerLockerV.visibility = View.VISIBLE
                        viewModel?.setIsSkipMeasurement(true)
                        viewModel?.createMediaHashMap(photo)
                    }
                )
                // Shown through the parent fragment manager, so it is not tied to this fragment's
                // child manager.
                noMeasurementManualInput.show(
                    parentFragmentManager,
                    noMeasurementManualInput.tag
                )

            }

            // A stoma result goes straight on: the one metadata item is wrapped in a list on the
            // photo and the media map is created. The next step arrives through
            // assessmentSetPhotoResponse.
            stomaMeasurementMetadataLD.observe(
                viewLifecycleOwner
            ) {
                if (it == null) return@observe
                val photo = AssessmentPhoto(
                    args?.photoPath,
                    listOf(it),
                    args?.type,
                    args?.pictureSize
                )
                // Locks the button and overlays the list so the measurement cannot change while
                // the media is processed.
                continueButtonACTV.isClickable = false
                recyclerLockerV.visibility = View.VISIBLE
                viewModel?.createMediaHashMap(photo)
            }

            // The wound path does not create media here. It hands the metadata to the host, which
            // opens the wound result fragment.
            woundMeasurementMetadataLD.observe(
                viewLifecycleOwner
            ) {
                if (it == null) return@observe
                manualInputBridge?.openWoundManualInputResultFragment(it)
            }

            // Fires when an assessment is created. It logs an event for each type and closes with
            // OK; other types close without logging.
            assessmentResponse.observe(
                viewLifecycleOwner
            ) {
                when (args?.type) {
                    WoundContentUi.Type.WOUND -> context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("assessment_created", null)
                    }
                    WoundContentUi.Type.STOMA -> context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("stoma_assessment_created", null)
                    }
                    else -> {}
                }
                manualInputBridge?.closeWithResultOk()

            }

            // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift while
            // the spinner shows.
            assessmentProgress.observe(
                viewLifecycleOwner
            ) { isShowProgress ->

                continueProgressPB.visibility = if (isShowProgress) View.VISIBLE else View.GONE
                continueButtonACTV.visibility = if (isShowProgress) View.INVISIBLE else View.VISIBLE

            }

            // Back is re-enabled before onBackPressed is called, so the flag no longer holds the
            // user on this screen.
            deleteDraftAssessmentResponse.observe(
                viewLifecycleOwner
            ) {
                if (it == null) return@observe
                isBackAllow = true
                activity?.onBackPressed()
            }

            // The pair is (error message, type). The Crashlytics breadcrumb and the analytics
            // event name depend on the type, and the message goes in the event's error field.
            assessmentError.observe(
                viewLifecycleOwner
            ) { pair ->
                when (pair?.second) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseCrashlytics.getInstance()
                            .log("assessment_creation_failed")
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent(
                                "assessment_creation_failed",
                                Bundle().apply {
                                    putString("error", pair?.first)
                                })
                        }

                    }
                    WoundContentUi.Type.STOMA -> {
                        FirebaseCrashlytics.getInstance()
                            .log("stoma_assessment_creation_failed")
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent(
                                "stoma_assessment_creation_failed",
                                Bundle().apply {
                                    putString("error", pair?.first)
                                })
                        }

                    }
                    else -> {

                    }
                }
                // The dialog's callback turns Continue into a Retry button and restores
                // clickability, back navigation and the list, so the user can try again.
                if (pair != null) {
                    val assessmentCreationFailed = TordetecDialog.getAssessmentCreationFailed(pair.first) {
                        continueButtonACTV.text = getString(R.string.RETRY)
                        continueButtonACTV.isClickable = true
                        editSelectionButtonACTV.isClickable = true
                        isBackAllow = true
                        recyclerLockerV.visibility = View.GONE
                    }
                    assessmentCreationFailed.show(
                        parentFragmentManager,
                        assessmentCreationFailed.tag
                    )
                }
            }

            // After the photo is attached, fetches the observation JSON for the wound type id,
            // which is null when no woundType was passed.
            assessmentSetPhotoResponse.observe(
                viewLifecycleOwner
            ) {
                if (it == null) return@observe
                viewModel?.getObservationJson(
                    args?.woundType?.id
                )
            }

            // Saves the fetched JSON as a draft. If the patient has no original id, the whole
            // observer returns and nothing is saved. The outcome comes back through
            // onDraftAssessmentSavedLD.
            getObservationJsonResponse.observe(
                viewLifecycleOwner
            ) { observationJson ->
                if (observationJson == null) return@observe
                args?.let {
                    viewModel?.saveAssessmentToDB(
                        it.patientSelected.getOriginalPatientId() ?: return@observe,
                        it.woundId,
                        observationJson,
                        it.currentAssessmentCounts,
                        it.countPxInCm,
                        it.photoPath,
                        it.type
                    )
                }
            }
        }

    }

    /**
     * Makes Continue clickable again after returning to the screen, for example from the forms
     * activity where it was disabled.
     */
    override fun onResume() {
        super.onResume()
        continueButtonACTV.isClickable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the forms goes on to saving. Any other result releases the lock
        // set before the forms were opened.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                OPEN_FORMS_REQUEST_CODE -> {
                    if (data != null) {
                        // Locks editing, the list and back navigation while the forms result is
                        // being stored.
                        editSelectionButtonACTV.isClickable = false
                        recyclerLockerV.visibility = View.VISIBLE
                        isBackAllow = false
                        val observationJson = FormsActivity.getObservationJson(data)
                        val isSaveInTodo = FormsActivity.getIsSaveInTodo(data)
                        if (observationJson != null) {
                            args?.let {
                                // A save-in-to-do choice made on the forms screen stores a draft,
                                // with the trailing flag set to true. Otherwise createAssessment
                                // finalises it. In both cases a missing original patient id skips
                                // the call.
                                if (isSaveInTodo == true) {
                                    viewModel?.saveAssessmentToDB(
                                        it.patientSelected.getOriginalPatientId() ?: return@let,
                                        it.woundId,
                                        observationJson,
                                        it.currentAssessmentCounts,
                                        it.countPxInCm,
                                        it.photoPath,
                                        it.type,
                                        true
                                    )
                                } else {
                                    editSelectionButtonACTV.isClickable = false
                                    isBackAllow = false
                                    viewModel?.createAssessment(
                                        it.patientSelected.getOriginalPatientId() ?: return@let,
                                        it.woundId,
                                        observationJson,
                                        it.currentAssessmentCounts,
                                        it.countPxInCm,
                                        it.photoPath,
                                        it.type
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Cancelled or failed forms: the selection button, list and back navigation are
            // unlocked so the user can edit or leave.
            editSelectionButtonACTV.isClickable = true
            recyclerLockerV.visibility = View.GONE
            isBackAllow = true
        }
    }
}
