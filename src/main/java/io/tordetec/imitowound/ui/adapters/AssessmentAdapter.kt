/*
 * Shows assessments as date and time rows with at most one row marked selected, and reports that
 * selection through the callbacks. The selection lives in selectedPosition. selectItem, called
 * with an index or a timestamp, changes it and asks for the old and new rows to be redrawn. When
 * bind draws the selected row, it calls scrollToPosition and onAssessmentClick, so taps, setData
 * and deletions all reach the host by way of rebinding.
 */
package io.tordetec.imitowound.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import kotlinx.android.synthetic.main.layout_assessment_item.view.*

class AssessmentAdapter(
    private val scrollToPosition: ((position: Int) -> Unit)? = null,
    private val onAssessmentClick: (assessmentItem: AssessmentContentUi) -> Unit
) : RecyclerView.Adapter<AssessmentAdapter.ViewHolder>() {

    private val assessments = ArrayList<AssessmentContentUi>()
    // Starts at NO_POSITION (-1), so the first selectItem call always counts as a change; outside
    // code can read it but not set it.
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(assessmentsList: List<AssessmentContentUi>) {
        assessments.clear()
        assessments.addAll(assessmentsList)
        notifyDataSetChanged()
        // A new list selects its last item, for example index 4 of five. That row's callbacks then
        // fire when it binds.
        if (assessments.isNotEmpty()) {
            selectItem(assessments.size - 1)
        }
    }

    fun deleteAssessment(position: Int) {
        // Selection moves one item back, but never below the first item
        selectedPosition--
        if (selectedPosition < 0) {
            selectedPosition = 0
        }
        // The removal happens after the selection has shifted. Rebinding the row at
        // selectedPosition lets its current item show as selected and be reported from bind.
        assessments.removeAt(position)
        notifyItemRemoved(position)
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedAssessment(): AssessmentContentUi {
        return assessments[selectedPosition]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        assessments.clear()
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        // Negative positions, such as NO_POSITION from a detached holder, are ignored, and so is
        // the row that is already selected; neither causes a redraw or a scroll.
        if (position >= 0 && position != selectedPosition) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            scrollToPosition?.invoke(position)
        }
    }

    fun selectItem(assessmentTimestamp: Long) {
        // Only assessments with a non-null timestamp are compared; a timestamp that matches none
        // of them leaves the selection unchanged.
        for (assessment in assessments) {
            assessment.timestamp?.let { timestamp ->
                if (timestamp == assessmentTimestamp) {
                    selectItem(assessments.indexOf(assessment))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_assessment_item, parent, false)
        )
    }

    override fun getItemCount(): Int = assessments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assessments[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                if (!itemView.assessmentBlockCV.isSelected) {
                    selectItem(adapterPosition)
                }
            }
        }

        fun bind(assessmentItem: AssessmentContentUi) = with(itemView) {
            dateTv.text = assessmentItem.date
            timeTv.text = assessmentItem.time
            // The highlight comes from comparing positions, so the rebinding triggered by
            // selectItem is what moves it between rows.
            assessmentBlockCV.isSelected = adapterPosition == selectedPosition
            if (assessmentBlockCV.isSelected) {
                scrollToPosition?.invoke(adapterPosition)
                onAssessmentClick(assessmentItem)
            }
        }
    }
}
