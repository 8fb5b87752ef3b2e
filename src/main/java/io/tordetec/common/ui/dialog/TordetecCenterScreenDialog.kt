/*
 * Builds a centred two-button dialog whose content is chosen by the companion factories. They
 * write string resource ids and click callbacks into private fields, onCreateView inflates the
 * layout over a transparent window, and onViewCreated copies those fields into the views and wires
 * both buttons. The fields must be set before the dialog is shown, because onViewCreated reads
 * them only once.
 */
package io.tordetec.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import io.tordetec.common.R

/**
 * Dialog in the middle of the screen with a title, a description and two stacked buttons. Use the
 * companion factory methods to create it.
 */
class TordetecCenterScreenDialog : DialogFragment() {

    /**
     * String resource ids and callbacks that the factories set before showing.
     */
    private var title: Int? = null
    private var description: Int? = null
    private var buttonFirstText: Int? = null
    private var buttonSecondText: Int? = null
    private var onButtonFirstClick: (() -> Unit)? = null
    private var onButtonSecondClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_tordetec_center_screen, container)
        // Clears the window's default background so only what the layout itself draws is visible
        // behind the content.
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

        // A null id leaves the layout's own text in place, so a factory may set only some of the
        // four.
        title?.let { view.findViewById<AppCompatTextView>(R.id.titleACTV).setText(it) }
        description?.let { view.findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it) }
        buttonFirstText?.let { view.findViewById<AppCompatTextView>(R.id.buttonFirstACTV).setText(it) }
        buttonSecondText?.let { view.findViewById<AppCompatTextView>(R.id.buttonSecondACTV).setText(it) }

        // Each callback runs before dismiss(), as in TordetecDialog.
        view.findViewById<AppCompatTextView>(R.id.buttonFirstACTV).setOnClickListener {
            // A null callback still closes the dialog.
            onButtonFirstClick?.invoke()
            dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.buttonSecondACTV).setOnClickListener {
            onButtonSecondClick?.invoke()
            dismiss()
        }
    }

    companion object {

        /**
         * The first button retries and the second contacts support; both close the dialog after
         * their callback.
         */
        fun getFailedToJoinOrganization(
            tryAgainAction: () -> Unit,
            zohoTicketAction: () -> Unit
        ): TordetecCenterScreenDialog {
            return TordetecCenterScreenDialog().apply {
                // Back press can close the dialog without running either callback.
                this.isCancelable = true
                title = R.string.FAILED_TO_JOIN_ORGANISATION_TITLE
                description = R.string.FAILED_TO_JOIN_ORGANISATION_DESCRIPTION
                buttonFirstText = R.string.RETRY
                buttonSecondText = R.string.CONTACT_SUPPORT_BUTTON
                onButtonFirstClick = tryAgainAction
                onButtonSecondClick = zohoTicketAction
            }
        }

        /**
         * Asks a yes-or-no question; yesCallback is bound to the first button and noCliCallback to
         * the second.
         */
        fun getNoMeasurementManualInput(
            yesCallback: () -> Unit,
            noCliCallback: () -> Unit
        ): TordetecCenterScreenDialog {
            return TordetecCenterScreenDialog().apply {
                this.isCancelable = true
                title = R.string.NO_MEASUREMENT_MANUAL_INPUT_TITLE
                description = R.string.NO_MEASUREMENT_MANUAL_INPUT_DESCRIPTION
                buttonFirstText = R.string.YES
                buttonSecondText = R.string.NO
                onButtonFirstClick = yesCallback
                onButtonSecondClick = noCliCallback
            }
        }
    }
}
