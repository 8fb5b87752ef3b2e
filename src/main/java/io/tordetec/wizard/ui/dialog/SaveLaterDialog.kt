/*
 * Shows a bottom sheet with an optional description and two text buttons. Their texts and click
 * actions are string resource ids and lambdas kept in private fields. Only the companion factory
 * sets these fields, and it does so before the sheet is shown. onViewCreated reads them once to
 * fill the views. Each button runs its action, if one is set, and then dismisses the sheet.
 */
package io.tordetec.wizard.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.wizard.R

class SaveLaterDialog : BottomSheetDialogFragment() {
    /**
     * When null, the description view is hidden. When a button text is null, the layout's own text
     * stays.
     */
    private var description: Int? = null
    private var buttonTopText: Int? = null
    private var buttonBottomText: Int? = null
    private var onButtonTopClick: (() -> Unit)? = null
    /**
     * The factory leaves this null, so the bottom button only dismisses the sheet.
     */
    private var onButtonBottomClick: (() -> Unit)? = null

    /**
     * Makes the parent container of the inflated view transparent, so only the layout's own
     * background is visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_save_later, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory's texts and callbacks are not kept when the sheet is recreated, so a
        // restored sheet closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // GONE also frees the space the description would take.
        if (description == null) {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility = View.GONE
        }
        description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).setText(it)
        }
        buttonTopText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.topButtonACTV).setText(it)
        }
        buttonBottomText?.let {
            requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setText(it)
        }
        requireView().findViewById<AppCompatTextView>(R.id.topButtonACTV).setOnClickListener {
            onButtonTopClick?.invoke()
            // Dismisses only after the action has run, so the action runs while the sheet is still
            // showing.
            this.dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV).setOnClickListener {
            onButtonBottomClick?.invoke()
            this.dismiss()
        }
    }

    companion object {

        /**
         * Builds the save-for-later variant. The top button runs onFinishLaterClick, and the
         * bottom button only closes the sheet.
         */
        fun getAdditionalActionsDialog(onFinishLaterClick: () -> Unit): SaveLaterDialog {
            return SaveLaterDialog().also {
                // A cancelable sheet can also be closed without a button, in which case neither
                // action runs.
                it.isCancelable = true
                it.description = R.string.SAVE_IN_TODO_LIST_EXPLANATION
                it.buttonTopText = R.string.SAVE_IN_TODO_LIST
                it.buttonBottomText = R.string.CANCEL_BUTTON
                it.onButtonTopClick = onFinishLaterClick
            }
        }
    }
}
