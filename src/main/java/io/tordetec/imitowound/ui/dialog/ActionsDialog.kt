/*
 * Shows a bottom sheet of action rows whose labels, visibility and tap handlers come from one of
 * three companion factories. Each factory builds a fresh instance and sets string resource ids and
 * callbacks on its fields. onViewCreated then writes those labels into the inflated layout and
 * hides the optional rows that were left unset. It also wires every row so that its callback runs
 * before the sheet closes. That setup lives only in instance fields, so a sheet recreated from
 * saved state dismisses itself straight away.
 */
package io.tordetec.imitowound.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.R

class ActionsDialog : BottomSheetDialogFragment() {

    /**
     * String resource ids for the row labels. Null keeps the layout's own text for that row. For
     * the edit-assessment, delete-assessment and delete-stoma rows, null also hides the row.
     */
    private var buttonEditWound: Int? = null
    private var buttonEditAssessment: Int? = null
    private var buttonDeleteAssessment: Int? = null
    private var buttonDeleteStoma: Int? = null
    private var buttonCancel: Int? = null

    /**
     * Tap handlers, each run just before the sheet dismisses. A null handler means the tap only
     * closes the sheet.
     */
    private var onEditWoundButtonClick: (() -> Unit)? = null
    private var onEditAssessmentButtonClick: (() -> Unit)? = null
    private var onDeleteAssessmentButtonClick: (() -> Unit)? = null
    private var onDeleteStomaButtonClick: (() -> Unit)? = null
    private var onCancelButtonClick: (() -> Unit)? = null
    /**
     * Only the edit-assessment row reads this flag, and false hides that row even when it has a
     * label. It defaults to false, and of the factories only getAssessmentsActionsDialog sets it.
     */
    private var toShowEdit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_actions_bottom, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated layout's parent is the sheet container, so clearing its colour leaves only
        // the layout's own background visible.
        val parent = view?.parent as View
        //this line of code set bottom sheet dialog background transparent
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory's texts and callbacks are not kept when the sheet is recreated, so a
        // restored sheet closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        // Labels are applied first and visibility is decided afterwards, so a hidden row still
        // receives its text when the text is set.
        if (buttonEditAssessment != null)
            requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV)
                .setText(buttonEditAssessment!!)
        if (buttonEditWound != null)
            requireView().findViewById<AppCompatTextView>(R.id.editWoundACTV)
                .setText(buttonEditWound!!)
        if (buttonDeleteAssessment != null)
            requireView().findViewById<AppCompatTextView>(R.id.deleteAssessmentACTV)
                .setText(buttonDeleteAssessment!!)
        if (buttonDeleteStoma != null)
            requireView().findViewById<AppCompatTextView>(R.id.deleteStomaACTV)
                .setText(buttonDeleteStoma!!)
        if (buttonCancel != null)
            requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV)
                .setText(buttonCancel!!)


        // Two independent checks can hide this row. For example, toShowEdit true with
        // buttonEditAssessment null still ends up GONE.
        if (!toShowEdit)
            requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV).visibility =
                View.GONE
        if (buttonEditAssessment == null)
            requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV).visibility =
                View.GONE
        if (buttonDeleteAssessment == null)
            requireView().findViewById<AppCompatTextView>(R.id.deleteAssessmentACTV).visibility =
                View.GONE
        if (buttonDeleteStoma == null)
            requireView().findViewById<AppCompatTextView>(R.id.deleteStomaACTV).visibility =
                View.GONE

        // Listeners are attached to all five rows, including hidden ones, which cannot be tapped
        // while GONE. The callback runs before dismiss(), so it executes while the fragment is
        // still attached.
        requireView().findViewById<AppCompatTextView>(R.id.editAssessmentDataACTV)
            .setOnClickListener {
                onEditAssessmentButtonClick?.invoke()
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.editWoundACTV)
            .setOnClickListener {
                onEditWoundButtonClick?.invoke()
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.deleteAssessmentACTV)
            .setOnClickListener {
                onDeleteAssessmentButtonClick?.invoke()
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.deleteStomaACTV)
            .setOnClickListener {
                onDeleteStomaButtonClick?.invoke()
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV)
            .setOnClickListener {
                onCancelButtonClick?.invoke()
                dismiss()
            }
    }

    companion object {
        /**
         * Builds the full menu: edit assessment, edit wound or stoma, delete assessment, and
         * cancel. The delete-stoma label stays null, so that row is hidden. The edit row's label
         * is chosen by type: WOUND gives EDIT_WOUND and STOMA gives EDIT_STOMA. The when is used
         * as a value without an else branch, so it must cover every Type value.
         */
        fun getAssessmentsActionsDialog(
            type: WoundContentUi.Type,
            onDiscardClick: () -> Unit,
            onEditAssessmentClick: () -> Unit,
            onEditWoundClick: () -> Unit,
            onDeleteAssessmentClick: () -> Unit,
            isShowEdit: Boolean
        ): ActionsDialog {
            return ActionsDialog().apply {
                // Closing by back press or by tapping outside does not call onDiscardClick. Only
                // the cancel row invokes it.
                isCancelable = true
                buttonEditAssessment = R.string.EDIT_ASSESSMENT_DATA
                buttonEditWound = when (type) {
                    WoundContentUi.Type.WOUND -> R.string.EDIT_WOUND
                    WoundContentUi.Type.STOMA -> R.string.EDIT_STOMA
                }
                buttonDeleteAssessment = R.string.DELETE_THE_ASSESSMENT
                buttonCancel = R.string.CANCEL_BUTTON

                onCancelButtonClick = onDiscardClick
                onEditAssessmentButtonClick = onEditAssessmentClick
                onEditWoundButtonClick = onEditWoundClick
                onDeleteAssessmentButtonClick = onDeleteAssessmentClick
                toShowEdit = isShowEdit
            }
        }


        /**
         * Builds a sheet with just the edit wound/stoma row and the cancel row. All other labels
         * stay null and toShowEdit stays false, so the remaining rows are hidden.
         */
        fun getEmptyWoundDialog(
            type: WoundContentUi.Type,
            onDiscardClick: () -> Unit,
            onEditWoundClick: () -> Unit
        ): ActionsDialog {
            return ActionsDialog().apply {
                isCancelable = true
                buttonEditWound = when (type) {
                    WoundContentUi.Type.WOUND -> R.string.EDIT_WOUND
                    WoundContentUi.Type.STOMA -> R.string.EDIT_STOMA
                }
                buttonCancel = R.string.CANCEL_BUTTON
                onCancelButtonClick = onDiscardClick
                onEditWoundButtonClick = onEditWoundClick
            }
        }

        /**
         * Builds the same two-row sheet as getEmptyWoundDialog, with identical labels and
         * callbacks.
         */
        fun getNoAssessmentsActionsDialog(
            type: WoundContentUi.Type,
            onDiscardClick: () -> Unit,
            onEditWoundClick: () -> Unit
        ): ActionsDialog {
            return ActionsDialog().apply {
                isCancelable = true
                buttonEditWound = when (type) {
                    WoundContentUi.Type.WOUND -> R.string.EDIT_WOUND
                    WoundContentUi.Type.STOMA -> R.string.EDIT_STOMA
                }
                buttonCancel = R.string.CANCEL_BUTTON
                onCancelButtonClick = onDiscardClick
                onEditWoundButtonClick = onEditWoundClick
            }
        }
    }
}
