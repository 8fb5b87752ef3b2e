package io.tordetec.imitowound.ui.screen.timeline

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.view.TitleValueView
import io.tordetec.imitowound.utils.ObservationUtils
import io.tordetec.wizard.data.pojo.forms.Observations
import kotlinx.android.synthetic.main.fragment_timeline.*

class TimelineFragment : AbsFragment<TimelineViewModel>() {

    private lateinit var observations: Observations
    private lateinit var woundSelected: WoundContentUi
    private lateinit var translationsMap: Map<String, String>
    private var deleteWoundDialog: TordetecBottomDialog? = null


    private fun fillStatusTab() {
        // The tab is only filled once both observations and translations are set; earlier, reading
        // these lateinit fields would throw, so the views are left untouched.
        if (!::observations.isInitialized || !::translationsMap.isInitialized) {
            return
        }
        // Rows are cleared first so switching between tabs never stacks old rows under new ones.
        statusTherapyLL.removeAllViews()
        observations.let { observation ->

            val results = observation.results
            if (!results.isNullOrEmpty()) {
                results[0].let { result ->

                    val components = result.components
                    // Only the first result is used, and only when its title contains "status"
                    // (case-sensitive); otherwise the list stays empty but is still shown.
                    if (result.title?.contains("status") == true && !components.isNullOrEmpty()) {
                        components.forEach { component ->
                            statusTherapyLL.addView(TitleValueView(requireContext()).apply {
                                titleText = ObservationUtils.getTitle(component.title, translationsMap)
                                valueText = ObservationUtils.getDescription(component.description, translationsMap)
                            })
                        }

                    }
                }
            }
        }
        statusTherapyLL.visibility = View.VISIBLE
        infoLL.visibility = View.GONE
        moveSelectorTo(cardTherapy.id)
    }

    private fun fillTherapyTab() {
        if (!::observations.isInitialized || !::translationsMap.isInitialized) {
            return
        }
        statusTherapyLL.removeAllViews()
        observations.let { observation ->

            val results = observation.results
            // The therapy result is expected at the second position
            if (results != null && results.size > 1) {
                results[1].let { result ->

                    val components = result.components
                    if (result.title?.contains("therapy") == true && !components.isNullOrEmpty()) {
                        components.forEach { component ->
                            statusTherapyLL.addView(TitleValueView(requireContext()).apply {
                                titleText = ObservationUtils.getTitle(component.title, translationsMap)
                                valueText = ObservationUtils.getDescription(component.description, translationsMap)
                            })
                        }

                    }
                }
            }
        }
        statusTherapyLL.visibility = View.VISIBLE
        infoLL.visibility = View.GONE
        moveSelectorTo(cardDifferential.id)
    }


    private fun fillInfoUI(assessmentModel: AssessmentContentUi) {
        assessmentCreatedByACTV.text = assessmentModel.createdBy

        // A present date and time are joined as "date, time"; when one is missing, only the other
        // is shown.
        val createdOnText = if (assessmentModel.date == null) {
            assessmentModel.time.toString()
        } else if (assessmentModel.time == null) {
            assessmentModel.date.toString()
        } else {
            "${assessmentModel.date}, ${assessmentModel.time}"
        }
        createdOnACTV.text = createdOnText
    }


    // Pins the selector card to all four edges of the view with the given id
    private fun moveSelectorTo(id: Int) {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the selector's four edges
        // change.
        constraintSet.clone(selectModeLayoutCL)

        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.START, id, ConstraintSet.START)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.END, id, ConstraintSet.END)

        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)

        // The transition must begin before applyTo so the constraint change animates instead of
        // jumping.
        TransitionManager.beginDelayedTransition(selectModeLayoutCL as ViewGroup)
        constraintSet.applyTo(selectModeLayoutCL)
    }

    override fun showNoInternetError() {
        //No Action Here;
    }

    companion object {
        fun newInstance(woundDocumentItem: WoundContentUi, patient: PatientContentUi): TimelineFragment {
            val args = Bundle()
            // Both values are stored as Serializable under the file-level keys, which the reading
            // side must use too.
            args.putSerializable(WOUND_KEY, woundDocumentItem)
            args.putSerializable(PATIENT_KEY, patient)
            val fragment = TimelineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideViewModelClass() = TimelineViewModel::class

    override fun provideLayoutId() = R.layout.fragment_timeline


    private fun onWoundEditClick() {
        viewModel?.toShowSubscriptionForEditWound()
    }

    private fun onDeleteStomaClick() {
        // Without a selected patient no dialog is offered.
        val patient = patientSelected ?: return
        deleteWoundDialog = TordetecBottomDialog.getDeleteWoundDialog(woundSelected.type) {
            // The delete is only requested when both the wound id and the original patient id are
            // present; otherwise confirming does nothing.
            woundSelected.woundId?.let { woundId ->
                patient.originalPatientId?.let { originalPatientId ->
                    viewModel?.deleteWound(woundId, originalPatientId)
                }
            }
        }
        deleteWoundDialog?.show(childFragmentManager, deleteWoundDialog?.tag)
    }
}

const val WOUND_KEY = "wound_key"
const val PATIENT_KEY = "patient_key"
