/*
 * Shows healing factors as a multi-select list, each row with a check icon. setData fills the rows
 * and setSelected marks the chosen ones, both by position. A row click toggles its own position in
 * the shared selectedPositions list and reports the selection as factors through onItemsSelected.
 * setData should come before setSelected, because positions are looked up in the current factors.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.imitowound.R

class HealingFactorAdapter(
    private val onItemsSelected: (List<HealingFactor>) -> Unit
) : RecyclerView.Adapter<HealingFactorAdapter.ViewHolder>() {

    /**
     * The row order is used for position lookups in setSelected and in the click handler.
     */
    private val factors = ArrayList<HealingFactor>()
    /**
     * Holds the chosen indices into factors in the order they were chosen, not in list order.
     */
    private val selectedPositions = ArrayList<Int>()

    fun setData(factorList: List<HealingFactor>) {
        factors.clear()
        factors.addAll(factorList)

        notifyDataSetChanged()
    }

    fun setSelected(selectedFactors: List<HealingFactor>) {
        selectedPositions.clear()
        // A factor missing from factors maps to -1. That index never matches a bound row, but it
        // is kept in the list.
        selectedPositions.addAll(selectedFactors.map { factors.indexOf(it) })

        notifyDataSetChanged()
    }

    override fun getItemCount() = factors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_healing_factor, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(factors[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Toggles the selection of the clicked item and reports the whole selection
            itemView.setOnClickListener {
                // Toggling works on the row's adapter position. If a row was clicked at position 3
                // and is clicked again, 3 is removed as an element rather than by index.
                if (selectedPositions.contains(bindingAdapterPosition)) {
                    selectedPositions.remove(bindingAdapterPosition)

                    // Only the clicked row's icon is updated here, so the rest of the list is not
                    // rebound.
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.GONE
                } else {
                    selectedPositions.add(bindingAdapterPosition)

                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.VISIBLE
                }

                // The report follows click order. Clicking position 2 and then position 0 reports
                // [factors[2], factors[0]].
                onItemsSelected(selectedPositions.map { factors[it] })
            }
        }

        fun bind(factor: HealingFactor) {
            // Only the first row shows the top separator.
            itemView.findViewById<View>(R.id.firstSeparatorV).visibility =
                if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            // Only the last row shows the bottom separator. With 5 items, that is position 4.
            itemView.findViewById<View>(R.id.lastSeparatorV).visibility =
                if (bindingAdapterPosition == itemCount - 1) View.VISIBLE else View.GONE

            // The last item shows the full-width separator instead of the label one
            itemView.findViewById<View>(R.id.labelSeparatorV).visibility =
                if (bindingAdapterPosition == itemCount - 1) View.GONE else View.VISIBLE

            itemView.findViewById<AppCompatTextView>(R.id.buttonLabelACTV).text =
                itemView.context.getString(factor.labelRes)


            // Rebinding restores the check state from selectedPositions, so recycled views don't
            // keep a stale icon.
            itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                if (selectedPositions.contains(bindingAdapterPosition)) View.VISIBLE else View.GONE
        }
    }
}
