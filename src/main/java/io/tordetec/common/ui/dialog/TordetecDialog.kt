/*
 * Shows one shared dialog layout whose title, texts, optional text input and one or two buttons
 * are filled from optional fields that the companion factories set on a new instance before it is
 * shown. The caller takes a factory result and shows it; onCreateView inflates the layout with a
 * transparent window background, and onViewCreated then hides every part whose field is null,
 * fills the rest and wires both buttons. The fields live only in memory, not in the fragment
 * arguments, so they must be set before the view is created.
 */
package io.tordetec.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import io.tordetec.common.R
import io.tordetec.common.utils.limitLength

/**
 * TordetecDialog - use the companion factory methods to create Dialogs for different situations
 */
class TordetecDialog : DialogFragment() {

    /**
     * Title, description, button texts and hint hold string resource ids passed to setText or
     * setHint; a null title or start-button text keeps whatever the layout already shows.
     */
    private var title: Int? = null
    private var description: Int? = null
    /**
     * Unlike the other texts this is literal runtime text, such as a message handed to a factory,
     * so it goes through the text property rather than a resource id.
     */
    private var errorMessageString: String? = null
    private var buttonStartText: Int? = null
    private var buttonEndText: Int? = null
    private var inputHintText: Int? = null
    private var inputDefaultValue: String? = null
    private var inputMaxLength: Int? = null
    /**
     * Button callbacks run before the dialog dismisses itself; a null callback leaves the button
     * only closing the dialog.
     */
    private var onButtonStartClick: (() -> Unit)? = null
    private var onButtonEndClick: (() -> Unit)? = null
    private var onButtonSendErrorClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_tordetec, container)
        // Clearing the window background leaves only the inflated layout visible; if no dialog
        // exists yet the call is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory's texts and callbacks are not kept when the dialog is recreated, so a
        // restored dialog closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        // Set Values
        title?.let { requireView().findViewById<AppCompatTextView>(R.id.titleACTV).setText(it) }
        // Description and error line are each hidden when their field is null and filled
        // otherwise, so a factory that leaves message null gets no empty error row.
        if(description==null) requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility = View.GONE
        if(errorMessageString==null) requireView().findViewById<AppCompatTextView>(R.id.errorMessageACTV).visibility = View.GONE
        errorMessageString?.let {  requireView().findViewById<AppCompatTextView>(R.id.errorMessageACTV).text = it}
        description?.let { requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it) }
        buttonStartText?.let {  requireView().findViewById<AppCompatTextView>(R.id.buttonStartACTV).setText(it)  }
        buttonEndText?.let {  requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).setText(it)  }
        // The end button and the vertical separator are hidden together, so getLogoutDialog shows
        // two buttons while getInvalidLoginOrPasswordDialog shows only the start button with no
        // divider beside it.
        if (buttonEndText == null) {
            requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).visibility = View.GONE
            requireView().findViewById<View>(R.id.separatorVerticalV).visibility = View.GONE
        }
        // The input appears only when a hint is set, which only getEnterWoundDepthDialog does; a
        // default value or length limit applies to that same field.
        inputHintText?.let {  requireView().findViewById<AppCompatEditText>(R.id.inputACET).setHint(it)  }
        // For example a depthValue of 12 arrives here as "12" and is prefilled; a null depthValue
        // leaves the field empty.
        inputDefaultValue?.let{  requireView().findViewById<AppCompatEditText>(R.id.inputACET).setText(it)  }
        inputMaxLength?.let {
            requireView().findViewById<AppCompatEditText>(R.id.inputACET).limitLength(
                it
            )
        }
        if (inputHintText == null) requireView().findViewById<AppCompatEditText>(R.id.inputACET).visibility = View.GONE

        // Set onClick
        requireView().findViewById<AppCompatTextView>(R.id.buttonStartACTV).setOnClickListener {
            onButtonStartClick?.invoke()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.buttonEndACTV).setOnClickListener {
            onButtonEndClick?.invoke()
            dismiss()
        }
    }

    companion object {

        /**
         * Confirmation uses the start button with its callback; the end button carries no callback
         * and only closes the dialog.
         */
        fun getLogoutDialog(
            onDiscardClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                // Being cancelable lets back or an outside touch close the dialog without running
                // either callback.
                this.isCancelable = true
                title = R.string.ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT
                buttonStartText = R.string.LOG_OUT
                buttonEndText = R.string.CANCEL
                onButtonStartClick = onDiscardClick
            }
        }

        fun getInvalidLoginOrPasswordDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.INVALID_LOGIN_OR_PASSWORD_TITTLE
                description = R.string.INVALID_LOGIN_OR_PASSWORD_MESSAGE
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        fun getInvalidAppVersionDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.DB_SCHEMA_NOT_SUPPORTED_TITLE
                description = R.string.DB_SCHEMA_NOT_SUPPORTED_DESCRIPTION
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        fun getNoConnectionToTheServerDialog(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.NO_INTERNET_CONNECTION
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * Both buttons are shown: start cancels with onCancelClick, end passes the entered text to
         * onAddClick.
         */
        fun getEnterWoundDepthDialog(
            depthValue : Int? = null,
            onCancelClick: () -> Unit,
            onAddClick: (String) -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.ALERT_WOUND_DEPTH
                description = R.string.ALERT_WOUND_DEPTH_DESCRIPTION
                inputHintText = R.string.DEPTH_IN_MM_PLACEHOLDER
                inputDefaultValue = depthValue?.toString()
                buttonStartText = R.string.CANCEL
                buttonEndText = R.string.ADD_BUTTON
                onButtonStartClick = onCancelClick
                // The text is read when the button is tapped, not when the dialog is built, and is
                // passed as a raw string that may be empty or non-numeric, since nothing here
                // checks it.
                onButtonEndClick = { onAddClick(requireView().findViewById<AppCompatEditText>(R.id.inputACET).text.toString()) }
            }
        }

        /**
         * A null message leaves the error line hidden, so only the title and description show.
         */
        fun getNoInternetDialog(
            message : String? = null,
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.ERROR
                description = R.string.NO_INTERNET_CONNECTION
                errorMessageString = message
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        fun getNoSpaceDialog(
            message : String? = null,
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.NOT_ENOUGH_STORAGE_SPACE
                description = R.string.NOT_ENOUGH_STORAGE_SPACE_DESCRIPTION
                errorMessageString = message
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * No description is set, so its line is hidden; the end button runs onSendErrorClick
         * instead of cancelling.
         */
        fun getNoInternetDialogAndSendLogs(
            message : String? = null,
            onOkClick: () -> Unit,
            onSendErrorClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.ERROR
                errorMessageString = message
                buttonStartText = R.string.OK
                buttonEndText = R.string.send_error
                onButtonStartClick = onOkClick
                onButtonEndClick = onSendErrorClick
            }
        }

        /**
         * Same single-button shape as the storage dialog, with the optional message shown beneath
         * a fixed description.
         */
        fun getAssessmentCreationFailed(
            message : String? = null,
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                this.isCancelable = true
                title = R.string.ERROR
                description = R.string.FAILED_CREATE_ASSESSMENT
                errorMessageString = message
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * isCancelable is not set here, so the DialogFragment default of cancelable applies.
         */
        fun getPlayStoreError(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                title = R.string.ERROR
                description = R.string.FAILED_TO_CONNECT_TO_THE_PLAY_STORE_DESCRIPTION
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * Fixed texts with a single acknowledging button; no input or error line appears.
         */
        fun getZohoTrialExpireWithinThreeDays(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                title = R.string.ZOHO_TRIAL_WILL_EXPIRE_WITHIN_3_DAYS_TITLE
                description = R.string.ZOHO_TRIAL_WILL_EXPIRE_WITHIN_3_DAYS_SUBTITLE
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * Same single-button shape as the trial notice, only the resource ids differ.
         */
        fun getZohoInactiveSubscription(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                title = R.string.INACTIVE_ZOHO_SUBSCRIPTION_TITLE
                description = R.string.INACTIVE_ZOHO_SUBSCRIPTION_SUBTITLE
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }

        /**
         * Differs from getZohoInactiveSubscription only in its title and description ids.
         */
        fun getZohoAdminInactiveSubscription(
            onOkClick: () -> Unit
        ): TordetecDialog {
            return TordetecDialog().apply {
                title = R.string.INACTIVE_ZOHO_SUBSCRIPTION_ADMIN_TITLE
                description = R.string.INACTIVE_ZOHO_SUBSCRIPTION_ADMIN_SUBTITLE
                buttonStartText = R.string.OK
                onButtonStartClick = onOkClick
            }
        }
    }
}
