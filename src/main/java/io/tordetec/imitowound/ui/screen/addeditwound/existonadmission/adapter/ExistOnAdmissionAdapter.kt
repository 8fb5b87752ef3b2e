/*
 * Shows a single-choice list of ExistOnAdmission entries and reports taps back through
 * onItemsSelected. setData replaces the whole list and setSelected marks one entry, and both
 * redraw every row. A tap on a row toggles the shared selectedPosition and hands the chosen entry,
 * or null, to the callback.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.imitowound.R

class ExistOnAdmissionAdapter(
    private val onItemsSelected: (ExistOnAdmission?) -> Unit
) : RecyclerView.Adapter<ExistOnAdmissionAdapter.ViewHolder>() {

    private val existOnAdmissions = ArrayList<ExistOnAdmission>()
    /**
     * Index of the selected entry in existOnAdmissions, or -1 when nothing is selected.
     */
    private var selectedPosition = -1

    fun setData(existOnAdmissionList: List<ExistOnAdmission>) {
        existOnAdmissions.clear()
        existOnAdmissions.addAll(existOnAdmissionList)
        notifyDataSetChanged()
    }

    fun setSelected(selectedExistOnAdmissions: ExistOnAdmission?) {
        // Matches by reference (===), so an equal but separate instance is not found. In that
        // case, or for null, the position becomes -1.
        selectedPosition = existOnAdmissions.indexOfFirst { it === selectedExistOnAdmissions }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = existOnAdmissions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_exist_on_admission, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(existOnAdmissions[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // A tap on the row that is already selected clears the selection. A tap on any
                // other row selects that row.
                if (selectedPosition == bindingAdapterPosition) {
                    selectedPosition = -1
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.GONE
                } else {
                    selectedPosition = bindingAdapterPosition
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.VISIBLE
                }
                // Passes null after a deselect, otherwise the entry at the new position.
                onItemsSelected.invoke(if (selectedPosition == -1) null else existOnAdmissions[selectedPosition])
            }
        }

        fun bind(factor: ExistOnAdmission) {
            // Separators depend on where the row sits. With 3 items, row 0 shows the top
            // separator, and row 2 shows the bottom one and hides the label separator.
            itemView.findViewById<View>(R.id.firstSeparatorV).visibility =
                if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.lastSeparatorV).visibility =
                if (bindingAdapterPosition == itemCount - 1) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.labelSeparatorV).visibility =
                if (bindingAdapterPosition == itemCount - 1) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.buttonLabelACTV).text =
                itemView.context.getString(factor.labelRes)
            // The check icon shows only on the row whose position equals selectedPosition.
            itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility = if (selectedPosition != bindingAdapterPosition) View.GONE else View.VISIBLE
        }
    }
}
