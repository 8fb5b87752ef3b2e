/*
 * Shows a bottom sheet with a title, three share choices and a cancel row, set up through
 * getShareDialog. The factory stores a title string id and four callbacks on a fresh instance.
 * onViewCreated then shows or hides the title, and each row runs its callback before dismissing.
 * The row labels come from the layout itself. A sheet restored from saved state closes at once
 * because those fields are not kept.
 */
package io.tordetec.imitowound.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.tordetec.imitowound.R

class ShareDialog : BottomSheetDialogFragment() {
    /**
     * A title string resource id. Null hides the title row, but getShareDialog always sets it.
     */
    private var description: Int? = null
    private var onCancelBottomClick: (() -> Unit)? = null
    private var onButtonTopClick: (() -> Unit)? = null
    private var onButtonCenterClick: (() -> Unit)? = null
    private var onButtonBottomClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_tordetec_share, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent of the inflated layout is the sheet container, so clearing its colour leaves
        // the layout's own background visible.
        val parent = view!!.parent as View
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
        // Exactly one of these two branches applies: a missing id hides the title, and a present
        // id becomes its text.
        if (description == null)
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility =
                View.GONE
        if (description != null)
            requireView().findViewById<AppCompatTextView>(R.id.descriptionACTV)
                .setText(description!!)
        // Rows map by position: top, center and bottom receive the image, single-assessment and
        // last-ten-assessments callbacks from getShareDialog. A null callback makes the tap only
        // close the sheet.
        requireView().findViewById<AppCompatTextView>(R.id.topButtonACTV)
            .setOnClickListener {
                onButtonTopClick?.invoke()
                dismiss()
            }
        requireView().findViewById<AppCompatTextView>(R.id.centerButtonACTV)
            .setOnClickListener {
                onButtonCenterClick?.invoke()
                dismiss()
            }
        requireView().findViewById<AppCompatTextView>(R.id.bottomButtonACTV)
            .setOnClickListener {
                onButtonBottomClick?.invoke()
                dismiss()
            }
        requireView().findViewById<AppCompatTextView>(R.id.cancelButtonACTV)
            .setOnClickListener {
                onCancelBottomClick?.invoke()
                dismiss()
            }
    }

    companion object {
        /**
         * Because isCancelable is true, the user can also close the sheet by back press or outside
         * tap. That path skips onCancelClick, which runs only from the cancel row.
         */
        fun getShareDialog(
            onShareImageClick: () -> Unit,
            onShareAssessmentClick: () -> Unit,
            onShareLast10AssessmentClick: () -> Unit,
            onCancelClick: () -> Unit
        ): ShareDialog {
            return ShareDialog().apply {
                description = R.string.SHARE_OPTIONS_TITLE
                isCancelable = true
                onButtonTopClick = onShareImageClick
                onButtonCenterClick = onShareAssessmentClick
                onButtonBottomClick = onShareLast10AssessmentClick
                onCancelBottomClick = onCancelClick
            }
        }
    }
}
