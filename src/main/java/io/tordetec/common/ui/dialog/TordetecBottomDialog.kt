/*
 * Shows a bottom sheet with an optional title, an optional description and up to four text
 * buttons. Each part is hidden when its string resource id is left null. Companion factories build
 * an instance, set its texts, click callbacks and cancelability inside apply, and return it for
 * the caller to show. onViewCreated reads those fields once to hide or fill views and attach click
 * listeners, so every field must be set before the view is created. Each button dismisses the
 * sheet after its callback, except the first top button when isDismissByOnFirstTopClick is false.
 */
package io.tordetec.common.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.tordetec.common.R
import io.tordetec.common.data.pojo.wound.StalledPopup
import io.tordetec.common.data.pojo.wound.WoundContentUi

class TordetecBottomDialog : BottomSheetDialogFragment() {

    /**
     * Holds a string resource id; null makes onViewCreated hide the matching view, and each text
     * field below follows the same rule.
     */
    var title: Int? = null
    var description: Int? = null

    var buttonFirstTopText: Int? = null
    /**
     * Private, so only code inside the class, including the companion factories, can set the
     * second and third top buttons and their callbacks.
     */
    private var buttonSecondTopText: Int? = null
    private var buttonThirdTopText: Int? = null
    var buttonBottomText: Int? = null

    /**
     * Callbacks run before any dismissal; a null callback leaves the button only closing the
     * sheet.
     */
    var onButtonFirstTopClick: (() -> Unit)? = null
    private var onButtonSecondTopClick: (() -> Unit)? = null
    var onButtonThirdTopClick: (() -> Unit)? = null
    private var onButtonBottomClick: (() -> Unit)? = null

    /**
     * When false, a first-top click runs its callback and leaves the sheet open, so closing is up
     * to the callback or to other code.
     */
    var isDismissByOnFirstTopClick = true

    /**
     * Makes the container around the inflated layout transparent, so only the layout's own
     * background is drawn.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_tordetec_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory's texts and callbacks are not kept when the sheet is recreated, so a
        // restored sheet closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Each text block either hides its view when the field is null or sets its text through
        // also when it is non-null, so exactly one branch acts per field.
        if (title == null) {
            requireView().findViewById<AppCompatTextView>(R.id.titleACTV).visibility = View.GONE
        }
        title?.also { requireView().findViewById<AppCompatTextView>(R.id.titleACTV).setText(it) }

        if (description == null) {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility =
                View.GONE
        }
        description?.also {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(
                it
            )
        }

        // The separator under the header is hidden only when both title and description are
        // absent; one of them is enough to keep it.
        if (title == null && description == null) {
            requireView().findViewById<View>(R.id.separatorHorizontalV).visibility =
                View.GONE
        }

        // separatorButtonsHorizontalV is hidden here or in the second-button block, so it shows
        // only when both first and second top texts are set. For example,
        // getChooseAssessmentTypeDialog sets both and keeps it, while getDiscardKeepChangesDialog
        // sets no second text and hides it.
        if (buttonFirstTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility =
                View.GONE
        }
        buttonFirstTopText?.also {
            requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).setText(it)
        }

        if (buttonSecondTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.separatorButtonsHorizontalV).visibility =
                View.GONE
        }
        buttonSecondTopText?.also {
            requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).setText(it)
        }

        // A missing third top button hides its own separator, separatorButtomHorizontalV,
        // independently of the other two.
        if (buttonThirdTopText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.topThirdButtonACTV).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.separatorButtomHorizontalV).visibility =
                View.GONE
        }
        buttonThirdTopText?.also {
            requireView().findViewById<AppCompatTextView>(R.id.topThirdButtonACTV).setText(it)
        }

        if (buttonBottomText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).visibility =
                View.GONE
        }
        buttonBottomText?.also {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setText(it)
        }

        // Listeners are attached to all four buttons whatever their visibility; a GONE view
        // receives no clicks, so the absent ones stay inert.
        requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).setOnClickListener {
            onButtonFirstTopClick?.invoke()
            if (isDismissByOnFirstTopClick) {
                dismiss()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.topSecondButtonACTV).setOnClickListener {
            onButtonSecondTopClick?.invoke()
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setOnClickListener {
            onButtonBottomClick?.invoke()
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.topThirdButtonACTV).setOnClickListener {
            onButtonThirdTopClick?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * With no title or description, the header separator is hidden and only the discard and
         * keep-editing buttons show; keep-editing has no callback, so it just closes the sheet.
         */
        fun getDiscardKeepChangesDialog(onDiscardClick: () -> Unit) =
            TordetecBottomDialog().apply {
                isCancelable = true
                buttonFirstTopText = R.string.DISCARD_CHANGES
                buttonBottomText = R.string.KEEP_EDITING
                this.onButtonFirstTopClick = onDiscardClick
            }

        fun getDeletePatientDialog(onDeleteClick: () -> Unit) =
            TordetecBottomDialog().apply {
                isCancelable = true
                title = R.string.ARE_YOU_SURE
                description = R.string.SELECTED_ASSESSMENT_WILL_BE_DELETED

                buttonFirstTopText = R.string.DELETE
                buttonBottomText = R.string.CANCEL
                this.onButtonFirstTopClick = onDeleteClick
            }

        /**
         * Same texts as getDeletePatientDialog except the bottom button, which uses CANCEL_BUTTON
         * instead of CANCEL.
         */
        fun getDeleteAssessmentDialog(onDeleteAssessmentClick: () -> Unit) =
            TordetecBottomDialog().apply {
                isCancelable = true
                title = R.string.ARE_YOU_SURE
                description = R.string.SELECTED_ASSESSMENT_WILL_BE_DELETED

                buttonFirstTopText = R.string.DELETE
                buttonBottomText = R.string.CANCEL_BUTTON
                this.onButtonFirstTopClick = onDeleteAssessmentClick
            }

        /**
         * Uses all four buttons; the bottom one has no callback and only dismisses, while each top
         * one runs its callback and then dismisses.
         */
        fun getPreFillAssessmentDialog(
            onPreFillClick: () -> Unit,
            onCreateEmptyClick: () -> Unit,
            onFinalAssessmentClick: () -> Unit
        ) = TordetecBottomDialog().apply {
            isCancelable = true
            title = R.string.CHOOSE_ASSESSMENT_TYPE
            buttonFirstTopText = R.string.FILL_FROM_PREVIOUS
            buttonSecondTopText = R.string.CREATE_CLEAR_ASSESSMENT
            buttonThirdTopText = R.string.FINAL_ASSESSMENT
            buttonBottomText = R.string.CANCEL
            this.onButtonFirstTopClick = onPreFillClick
            this.onButtonSecondTopClick = onCreateEmptyClick
            this.onButtonThirdTopClick = onFinalAssessmentClick
        }

        /**
         * No bottom text is set, so there is no cancel button; because isCancelable is true, back
         * or an outside touch still closes the sheet without running either callback.
         */
        fun getChooseAssessmentTypeDialog(
            onNormalAssessmentClick: () -> Unit,
            onFinalAssessmentClick: () -> Unit
        ) = TordetecBottomDialog().apply {
            isCancelable = true
            title = R.string.CHOOSE_ASSESSMENT_TYPE
            buttonFirstTopText = R.string.NORMAL_ASSESSMENT
            buttonSecondTopText = R.string.FINAL_ASSESSMENT
            this.onButtonFirstTopClick = onNormalAssessmentClick
            this.onButtonSecondTopClick = onFinalAssessmentClick
        }

        /**
         * Only the description is set, so the title view is hidden while the header separator
         * remains visible.
         */
        fun getHidePatientDialog(onHidePatientClick: () -> Unit) =
            TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.ARE_YOU_SURE_YOU_WANT_TO_HIDE_THE_PATIENT

                buttonFirstTopText = R.string.HIDE_PATIENT
                buttonBottomText = R.string.CANCEL
                this.onButtonFirstTopClick = onHidePatientClick
            }

        fun getAddPatientToMyPatientsListDialog(onAddPatientClick: () -> Unit) =
            TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.WOULD_YOU_LIKE_ADD_PATIENT_TO_MY_PATIENTS_LIST

                buttonFirstTopText = R.string.ADD_PATIENT_TO_MY_PATIENTS_LIST
                buttonBottomText = R.string.CANCEL
                isDismissByOnFirstTopClick = false
                // The first click does not dismiss here. It blocks back and outside-touch cancel,
                // shows the progress bar, blanks and disables the button, then runs the callback.
                // The dialog stays open until it is dismissed from elsewhere or by another button.
                this.onButtonFirstTopClick = {
                    isCancelable = false
                    requireView().findViewById<ProgressBar>(R.id.topFirstProgressPB)
                        .visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV)
                        .setText("")
                    requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV)
                        .isEnabled = false

                    onAddPatientClick.invoke()
                }
            }

        /**
         * All four texts come from stalledPopup, and the first button's callback is chosen at
         * click time from isMakeStalled. For example, isMakeStalled true runs markStalledClick,
         * and the sheet then dismisses because the default of isDismissByOnFirstTopClick is kept.
         */
        fun getStalledDialog(
            stalledPopup: StalledPopup,
            markNotStalledClick: () -> Unit,
            markStalledClick: () -> Unit
        ) =
            TordetecBottomDialog().apply {
                isCancelable = true
                title = stalledPopup.title
                description = stalledPopup.description

                buttonFirstTopText = stalledPopup.actionButtonLabel
                buttonBottomText = stalledPopup.cancelButtonLabel

                onButtonFirstTopClick = {
                    if (stalledPopup.isMakeStalled) {
                        markStalledClick.invoke()
                    } else {
                        markNotStalledClick.invoke()
                    }
                }
            }

        /**
         * isCancelable false blocks back and outside-touch closing, so the sheet closes only
         * through one of its three buttons, each of which runs its callback and then dismisses.
         */
        fun getSaveInToDoListDialog(
            onSaveInToDoClick: () -> Unit,
            onFinaliseNowClick: () -> Unit,
            onCancelClick: () -> Unit,
        ) =
            TordetecBottomDialog().apply {
                isCancelable = false
                description = R.string.SAVE_TODO_OR_FINALISE_ALERT_DESCRIPTION

                buttonFirstTopText = R.string.SAVE_IN_TODO_LIST
                buttonSecondTopText = R.string.FINALISE_ASSESSMENT_NOW_ALERT_OPTION
                buttonBottomText = R.string.CANCEL

                this.onButtonFirstTopClick = onSaveInToDoClick
                this.onButtonSecondTopClick = onFinaliseNowClick
                this.onButtonBottomClick = onCancelClick
            }

        /**
         * Unlike the other delete dialogs, the bottom button here has a callback, onCancelClick,
         * which runs before the sheet dismisses.
         */
        fun getDeleteFromDoListDialog(
            onDeleteFromToDoClick: () -> Unit,
            onCancelClick: () -> Unit,
        ) =
            TordetecBottomDialog().apply {
                isCancelable = true
                description = R.string.SELECTED_ASSESSMENT_WILL_BE_DELETED

                buttonFirstTopText = R.string.DELETE
                buttonBottomText = R.string.CANCEL

                this.onButtonFirstTopClick = onDeleteFromToDoClick
                this.onButtonBottomClick = onCancelClick
            }

        /**
         * Both when expressions must cover every Type value, here WOUND and STOMA, so the
         * description and the button text always match the kind being deleted.
         */
        fun getDeleteWoundDialog(
            type: WoundContentUi.Type,
            onDeleteWoundClick: () -> Unit
        ) =
            TordetecBottomDialog().apply {
                isCancelable = true
                description = when (type) {
                    WoundContentUi.Type.WOUND -> R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_WOUND
                    WoundContentUi.Type.STOMA -> R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_STOMA
                }

                buttonFirstTopText = when (type) {
                    WoundContentUi.Type.WOUND -> R.string.DELETE_WOUND
                    WoundContentUi.Type.STOMA -> R.string.DELETE_STOMA
                }
                buttonBottomText = R.string.CANCEL

                // Like the add-patient dialog, the first click makes the sheet non-cancelable,
                // shows the progress bar, blanks and disables the button, and only then runs the
                // delete callback, leaving the sheet open.
                isDismissByOnFirstTopClick = false
                onButtonFirstTopClick = {
                    isCancelable = false
                    requireView().findViewById<ProgressBar>(R.id.topFirstProgressPB).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).text = ""
                    requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).isEnabled = false

                    onDeleteWoundClick.invoke()
                }
            }

        /**
         * descriptionRes and buttonRes are resource names, not ids, and are resolved through
         * getIdentifier in the context's package. An unknown name yields 0, which is not null, so
         * the view stays visible and setText receives it; the names must therefore match existing
         * string resources.
         */
        fun getOneButtonDialog(
            context: Context,
            descriptionRes: String,
            buttonRes: String,
            onAction: () -> Unit
        ) = TordetecBottomDialog().apply {
            isCancelable = true
            description = context.resources.getIdentifier(descriptionRes, "string", context.packageName)

            buttonFirstTopText = context.resources.getIdentifier(buttonRes, "string", context.packageName)
            buttonBottomText = R.string.CANCEL

            isDismissByOnFirstTopClick = false
            // The action is guarded the same way as the wound deletion: cancel is blocked and the
            // button is replaced by the progress bar before onAction runs, so a second tap cannot
            // start it again.
            onButtonFirstTopClick = {
                isCancelable = false
                requireView().findViewById<ProgressBar>(R.id.topFirstProgressPB).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).text = ""
                requireView().findViewById<AppCompatTextView>(R.id.topFirstButtonACTV).isEnabled = false

                onAction.invoke()
            }
        }
    }
}
