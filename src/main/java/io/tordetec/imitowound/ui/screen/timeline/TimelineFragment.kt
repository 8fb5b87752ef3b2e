package io.tordetec.imitowound.ui.screen.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.data.Entry
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.adapters.AssessmentAdapter
import io.tordetec.imitowound.ui.adapters.AssessmentImagesPagerAdapter
import io.tordetec.imitowound.ui.dialog.ActionsDialog
import io.tordetec.imitowound.ui.dialog.ShareDialog
import io.tordetec.imitowound.ui.screen.main.MainBridge
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.imitowound.utils.recycler.CenterLayoutManager
import io.tordetec.wizard.data.pojo.forms.Observations
import java.util.ArrayList

class TimelineFragment : AbsFragment<TimelineViewModel>() {
    lateinit var woundSelected: WoundContentUi
    lateinit var assessmentSelected: AssessmentContentUi
    private var assessmentImagesPagerAdapter: AssessmentImagesPagerAdapter? = null
    private lateinit var listEntry: ArrayList<Entry>
    private var observations: Observations? = null
    private var translationsMap: Map<String, String>? = null
    private var deleteWoundDialog: TordetecBottomDialog? = null



    private val patientSelected: PatientContentUi? by lazy {
        arguments?.getSerializable(PATIENT_KEY) as? PatientContentUi
    }
    /**
     * The cast runs on first use rather than at construction, and it throws ClassCastException if
     * the host activity does not implement MainBridge.
     */
    private val mainBridge: MainBridge by lazy {
        activity as MainBridge
    }

    /**
     * The second callback stores the tapped assessment before selecting it, because
     * selectAssessment and the later reads use assessmentSelected. listEntry is lateinit, so it
     * must be assigned before an assessment with a timestamp is tapped, or this throws.
     */
    val assessmentAdapter = AssessmentAdapter(
        { scrollToAssessment(it) },
        { assessmentContentUi ->
            assessmentSelected = assessmentContentUi
            selectAssessment(assessmentSelected)
            assessmentSelected.timestamp?.let {
                moveGraphToAssessment(it, listEntry)
            }
        }
    )





        override fun initListeners() {



            requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV).setOnClickListener {
                activity?.onBackPressed()
            }
            requireView().findViewById<ConstraintLayout>(R.id.createdManuallyCL).setOnClickListener {
                context?.let {
                    MeasureSupportActivity.open(
                        it, MeasureSupportActivity.Companion.SupportScreenType.MANUAL_INPUT
                    )
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV).setOnClickListener {
                viewModel?.let {
                    // Supervisors skip the subscription check that other users get below.
                    if (it.isUserSupervisor.value == true) {
                        // An uninitialized assessmentSelected means no assessment has been
                        // selected, so the empty-wound actions dialog is shown. Otherwise the
                        // author check runs, and its answer arrives through
                        // isAuthorOfAnAssessmentLD.
                        if (::assessmentSelected.isInitialized) {
                            assessmentSelected.createdByUserId?.run {
                                viewModel?.isCreatedByAuthorOfAnAssessment(this)
                            }
                        } else {
                            with(
                                ActionsDialog.getEmptyWoundDialog(
                                    woundSelected.type,
                                    {},
                                    {},
                                )
                            ) {
                                show(parentFragmentManager, tag)
                            }
                        }
                    } else {
                        // A user who is not a supervisor and has an inactive subscription gets
                        // only the no-subscription prompt.
                        if (it.showZohoInactiveSubscriptionResponse.value == true) {
                            it.showZohoNoSubscription()
                        } else {
                            if (::assessmentSelected.isInitialized) {
                                assessmentSelected.createdByUserId?.run {
                                    viewModel?.isCreatedByAuthorOfAnAssessment(this)
                                }
                            } else {
                                with(
                                    ActionsDialog.getEmptyWoundDialog(
                                        woundSelected.type,
                                        {},
                                        {},
                                    )
                                ) {
                                    show(parentFragmentManager, tag)
                                }
                            }
                        }
                    }
                }
            }
            // Only supervisors create directly. Other users trigger a subscription check whose
            // answer arrives through showSubscriptionForAddAssessmentResponse.
            requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC).setOnClickListener {
                viewModel?.let {
                    if (it.isUserSupervisor.value == true) {
                        onCreateAssessmentClicked()
                    } else {
                        if (it.showZohoInactiveSubscriptionResponse.value == true) {
                            it.showZohoNoSubscription()
                        } else {
                            it.toShowSubscriptionForAddAssessmentWound()
                        }
                    }
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.statusSelectACTV).setOnClickListener {
                fillStatusTab()
            }
            requireView().findViewById<AppCompatTextView>(R.id.therapySelectACTV).setOnClickListener {
                fillTherapyTab()
            }
            requireView().findViewById<AppCompatTextView>(R.id.infoSelectACIV).setOnClickListener {
                // The status and therapy rows are removed so the next tab selection rebuilds them
                // from scratch.
                requireView().findViewById<LinearLayout>(R.id.statusTherapyLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.statusTherapyLL).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.infoLL).visibility = View.VISIBLE
                moveSelectorTo(R.id.info_selector)
            }
            requireView().findViewById<AppCompatImageView>(R.id.downloadIv).setOnClickListener {
                with(
                    ShareDialog.getShareDialog(
                        onEmailClicked = {},
                        onShareClicked = {},
                        onSaveLocallyClicked = {},
                        onClosedClicked = {}
                    )
                ) {
                    show(parentFragmentManager, tag)
                }
            }
            requireView().findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).setOnClickListener {
                // The full-screen image is requested only when a patient argument exists.
                // assessmentSelected is read directly here, so an assessment must already be
                // selected.
                patientSelected?.let { patient ->
                    viewModel?.getAssessmentImageToViewFullScreen(
                        assessmentSelected, patient, woundSelected
                    )
                }
            }
        }





        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel?.getTranslationMap()
            // The wound argument is cast as non-null, so the fragment must be created through
            // newInstance. It is set before the observers and the calls at the end, because they
            // all read woundSelected.
            woundSelected = arguments?.getSerializable(WOUND_KEY) as WoundContentUi

            viewModel?.apply {
                getSupervisor()
                getIsMyOrganizationSelected()
                getIsSimulateSmallStorage()
                isUserSupervisor.observe(viewLifecycleOwner) {
                    // A null value leaves the visibility of both buttons unchanged.
                    if (it != null) {
                        if (it) {
                            requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV).visibility = View.GONE
                        }
                    }
                }
                showZohoNoSubscriptionLD.observe(viewLifecycleOwner) {
                }
                getAssessmentsForWound.observe(viewLifecycleOwner) {
                    assessmentAdapter.setAssessmentItems(it)
                    // The first item is treated as the latest assessment. An empty list clears the
                    // adapter but keeps any earlier assessmentSelected.
                    val timestamp = if (it.isNotEmpty()) {
                        assessmentSelected = it[0]
                        scrollToAssessment(0)

                        // return if latest assessment if not processed yet
                        if (requireView().findViewById<ProgressBar>(R.id.measurementStomaProgressPb).isVisible
                        ) {
                            return@observe
                        }
                        it[0].timestamp
                    } else {
                        return@observe
                    }
                    // An assessment without a timestamp is neither moved to on the graph nor
                    // selected.
                    timestamp?.run {
                        moveGraphToAssessment(this, listEntry)
                        selectAssessment(assessmentSelected)
                    } ?: return@observe

                }
                observationsResponse.observe(viewLifecycleOwner) {
                    observations = it
                }
                // This response only refreshes the field. The response below also redraws the
                // wound views and reruns the count check.
                getWoundByIdResponse.observe(viewLifecycleOwner) {
                    woundSelected = it
                }
                getWoundByIdForUpdateAssessmentsCount.observe(viewLifecycleOwner) {
                    // set wound data
                    woundSelected = it
                    fillWoundViews(woundSelected)
                    // move to last assessment
                    performAssessmentCountCheck()
                }
                deleteAssessmentResponse.observe(viewLifecycleOwner) {
                    // Navigation and the toast wait until the patient list has been refreshed. An
                    // empty id is passed when there is no patient argument.
                    mainBridge.updatePatients(isNeedToUpdateAssessmentForWound = true) {
                        mainBridge.updateLastPatientId(patientSelected?.patientId ?: "")

                        // move to main screen(patients)
                        activity?.onBackPressed()

                        // show deletion success toast message
                        toast(getString(R.string.assessment_deleted_successfully_text))
                    }
                }
                deleteAssessmentProgress.observe(viewLifecycleOwner) {
                    // Only true is handled here. INVISIBLE keeps the layout space, so the progress
                    // bar appears in place of the hidden content.
                    if (it) {
                        // hide all info and pager
                        requireView().findViewById<ConstraintLayout>(R.id.measurementStomaDataCl).visibility = View.INVISIBLE
                        requireView().findViewById<ViewPager>(R.id.measurementStomaVp).visibility = View.INVISIBLE

                        // show progress
                        requireView().findViewById<ProgressBar>(R.id.measurementStomaProgressPb).visibility = View.VISIBLE
                    }
                }
                isOrganizationFeatureEnabled.observe(viewLifecycleOwner) {
                }
                translationMapResponse.observe(viewLifecycleOwner) {
                    if (it != null) {
                        translationsMap = it
                    }
                }
                // The edited assessment replaces the selection. The assessments are then reloaded,
                // and that reload reselects the first item.
                editAssessmentResponse.observe(viewLifecycleOwner) {
                    assessmentSelected = it
                    mainBridge.updatePatients(isNeedToUpdateAssessmentForWound = true) {
                        viewModel!!.getAssessmentsForWound(woundSelected)
                    }
                }
                isAuthorOfAnAssessmentLD.observe(viewLifecycleOwner) {
                    if (it) {
                        if (::assessmentSelected.isInitialized) {
                            // A null processing flag counts as not processing. An assessment that
                            // is still processing opens nothing.
                            if (assessmentSelected.processing != true) {
                                context?.let { context ->
                                    CreateEditAssessmentActivity.openForEditAssessmentExisting(
                                        context,
                                        woundSelected,
                                        assessmentSelected,
                                        EDIT_ASSESSMENT_REQUEST_CODE
                                    )
                                }
                            }
                        } else {
                            context?.let { context ->
                                CreateEditAssessmentActivity.openForEditWound(
                                    context,
                                    woundSelected,
                                    EDIT_WOUND_REQUEST_CODE
                                )
                            }
                        }
                    } else {
                        // Users who did not create the assessment get an error dialog instead of
                        // the editor.
                        val companion = PopupDialog.Companion

                        val errorDialog = companion.getErrorDialog(
                            message = getString(R.string.to_edit_assessment_created_by_a_support_admin_zoho),
                            buttonText = getString(R.string.okay),
                            onButtonClicked = {
                                // close dialog
                            })

                        errorDialog.show(requireFragmentManager(), errorDialog.tag)
                    }
                }
                getDownloadedPDFResponse.observe(viewLifecycleOwner) {
                    // The downloaded file is handed to any viewer registered for the
                    // application/pdf type.
                    val sendIntent = Intent(Intent.ACTION_VIEW).apply {
                        val pdfUri = Uri.fromFile(it)

                        setDataAndType(pdfUri, "application/pdf")
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(sendIntent)
                }
                loadImageResponse.observe(viewLifecycleOwner) {
                }



                loadImageResponseToViewFullScreen.observe(viewLifecycleOwner) {
                    context?.let { context ->
                        if (::assessmentSelected.isInitialized) {
                            ImageViewFullScreenActivity.open(
                                context, it, assessmentSelected
                            )
                        }
                    }
                }
                isNeedAskPreFillAssessmentInfoLD.observe(viewLifecycleOwner) {
                    if (it == true) {
                        val companion = PopupDialog.Companion

                        // Both buttons currently open the same new-assessment screen.
                        val errorDialog = companion.getErrorDialog(
                            getString(R.string.time_elapsed_since_the_previous_measurement_would_you_like_to_use_previous_data_to_prefill_the_form),
                            getString(R.string.use_data),
                            getString(R.string.do_not_use_data),
                            onPositivePressed = {
                                context?.let { context ->
                                    CreateEditAssessmentActivity.openForNewAssessment(
                                        context,
                                        woundSelected,
                                        ADD_NEW_ASSESSMENT_REQUEST_CODE
                                    )
                                }
                            },
                            onNegativePressed = {
                                context?.let { context ->
                                    CreateEditAssessmentActivity.openForNewAssessment(
                                        context,
                                        woundSelected,
                                        ADD_NEW_ASSESSMENT_REQUEST_CODE
                                    )
                                }
                            })

                        errorDialog.show(requireFragmentManager(), errorDialog.tag)
                    }
                }
                // Reloading the assessments reselects the latest one through the observer above.
                stalledShowPopupLD.observe(viewLifecycleOwner) {
                    if (it == true) {
                        // move to last assessment
                        viewModel!!.getAssessmentsForWound(woundSelected)
                    }
                }
                showRateUsLD.observe(viewLifecycleOwner) {
                }
                stomaJsonLD.observe(viewLifecycleOwner) {
                }
                deleteWoundLD.observe(viewLifecycleOwner) {
                    if (it) {
                        mainBridge.updatePatients(isNeedToUpdateAssessmentForWound = true) {
                            mainBridge.updateLastPatientId(patientSelected?.patientId.orEmpty())

                            // move to main screen(patients)
                            requireActivity().onBackPressed()

                            // show deletion success toast message
                            toast(getString(R.string.wound_deleted_successfully_text))
                        }
                    }
                }
                showSubscriptionForEditWoundResponse.observe(viewLifecycleOwner) {
                    // A false result shows either the no-subscription prompt or the actions dialog
                    // with delete and edit. A true result opens the empty-wound editor with this
                    // fragment, so the result returns here.
                    if (it == false) {
                        if (showZohoInactiveSubscriptionResponse.value == true) {
                            viewModel!!.showZohoNoSubscription()
                        } else {
                            with(ActionsDialog.getEmptyWoundDialog(woundSelected.type, {
                                onDeleteWoundClicked()
                            }, {
                                onEditWoundClicked()
                            })) {
                                show(parentFragmentManager, tag)
                            }
                        }
                    } else {
                        context?.let { context ->
                            CreateEditAssessmentActivity.openForEditEmptyWound(
                                this@TimelineFragment,
                                context,
                                woundSelected,
                                EDIT_WOUND_REQUEST_CODE
                            )
                        }
                    }
                }
                showSubscriptionForAddAssessmentResponse.observe(viewLifecycleOwner) {
                    // Execution stops here only for a false result combined with an inactive
                    // subscription. Every other case reloads the assessments and shows the
                    // confirmation dialog.
                    if (it == false) {
                        if (showZohoInactiveSubscriptionResponse.value == true) {
                            viewModel!!.showZohoNoSubscription()
                            return@observe
                        }
                    }
                    viewModel!!.getAssessmentsForWound(woundSelected)
                    // show popup dialog
                    Log.i("WIZARD_LOG", "**IT : ${it.toString()}")

                    val companion = PopupDialog.Companion

                    val alertDialog = companion.getConfirmationDialog(
                        message = getString(R.string.previous_assessment_not_processed),
                        positiveBtnText =
                        getString(R.string.cont_over_again),
                        negativeBtnText = getString(
                            R.string.cancel
                        ),
                        onPositiveBtnClicked = {
                            // close dialog
                        },
                        onNegativeBtnClicked = {
                            // close dialog
                        })

                    // show dialog
                    alertDialog.show(requireFragmentManager(), alertDialog.tag)
                }
                showSubscriptionForEditAssessmentResponse.observe(viewLifecycleOwner) {
                    // The inactive-subscription prompt replaces the author check only when the
                    // result is false. Otherwise both paths run the same check.
                    if (it == false) {
                        if (showZohoInactiveSubscriptionResponse.value == true) {
                            viewModel!!.showZohoNoSubscription()
                        } else {
                            viewModel!!.isAccountCreatedByAuthorOfAnAssessment(
                                woundSelected.assessmentsCount
                            )
                        }
                    } else {
                        viewModel!!.isAccountCreatedByAuthorOfAnAssessment(
                            woundSelected.assessmentsCount
                        )
                    }
                }
                setIsSubscribedResponse.observe(viewLifecycleOwner) {
                }

            }

            // A horizontal, non-reversed layout manager is attached only when a context is
            // available.
            requireView().findViewById<RecyclerView>(R.id.assessmentsRv).apply {
                this@TimelineFragment.context?.let {
                    layoutManager = CenterLayoutManager(it, RecyclerView.HORIZONTAL, false)
                }
                adapter = assessmentAdapter
            }

            // The fresh wound request is asynchronous, so the argument copy is drawn right away
            // and replaced when getWoundByIdForUpdateAssessmentsCount delivers.
            setupPatient()
            performAssessmentCountCheck()
            woundSelected.woundId?.let { viewModel?.getWoundById(it) }
            fillWoundViews(woundSelected)
            getAssessmentForWound()
        }




    companion object {
        /**
         * These bundle keys are shared between newInstance and the readers of the arguments.
         */
        private const val WOUND_KEY = "wound_key"
        private const val PATIENT_KEY = "patient_key"
        /**
         * The request codes tell the returning screens apart, so each must stay unique.
         */
        private const val ADD_NEW_ASSESSMENT_REQUEST_CODE = 1
        private const val EDIT_WOUND_REQUEST_CODE = 2
        private const val EDIT_ASSESSMENT_REQUEST_CODE = 3
        private const val EDIT_STOMA_REQUEST_CODE = 4
        private const val REQUEST_CODE_SUBSCRIPTION = 5
        private const val WOUND_HEALED = "WOUND_HEALED"
        private const val OTHER = "OTHER"
        private const val PATIENT_TRANSFERRED = "PATIENT_TRANSFERRED"
        private const val DAY_PATTERN = "dd-mm-yyyy"
        /**
         * Both objects are stored as Serializable. The wound is later cast as non-null, while the
         * patient may be missing.
         */
        fun newInstance(
            woundDocumentItem: WoundContentUi,
            patient: PatientContentUi
        ): TimelineFragment {
            val fragment = TimelineFragment()
            val args = Bundle()
            args.putSerializable(WOUND_KEY, woundDocumentItem)
            args.putSerializable(PATIENT_KEY, patient)
            fragment.arguments = args
            return fragment
        }
    }
}
