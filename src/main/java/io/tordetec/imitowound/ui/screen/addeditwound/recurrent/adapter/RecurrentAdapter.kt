/*
 * Shows a list of Recurrent options as rows and lets at most one of them be checked. setData
 * replaces the list and redraws it. setSelected then looks up the chosen item and marks its row,
 * so it must run after setData for the lookup to find the item. The checked row is held as an
 * index in selectedPosition, which bind reads to draw the check icon. Each row's click listener
 * toggles that index and reports the chosen item, or null when cleared, through onItemsSelected.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.recurrent.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.imitowound.R

class RecurrentAdapter(private val onItemsSelected: (Recurrent?) -> Unit) :
    RecyclerView.Adapter<RecurrentAdapter.ViewHolder>() {

    /**
     * Index of the checked row, or NO_POSITION (-1) when none is checked; setData leaves it
     * unchanged.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val recurrents = ArrayList<Recurrent>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(recurrentList: List<Recurrent>) {
        recurrents.clear()
        recurrents.addAll(recurrentList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(selectedRecurrent: Recurrent?) {
        // Matches by identity, not equals, so only an instance taken from the current list is
        // found. A null or unknown argument yields -1, the same value as NO_POSITION, which clears
        // the check.
        selectedPosition = recurrents.indexOfFirst {
            it === selectedRecurrent
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recurrents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_exist_on_admission,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recurrent = recurrents[position]
        holder.bind(recurrent)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(recurrent: Recurrent) {
            // Separators depend on position: with three rows, row 0 shows the first separator,
            // rows 0 and 1 show the label separator, and row 2 shows the last one. A single row
            // shows both outer separators and no label separator.
            itemView.findViewById<View>(R.id.firstSeparatorV).visibility =
                if (bindingAdapterPosition == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.findViewById<View>(R.id.lastSeparatorV).visibility =
                if (bindingAdapterPosition == itemCount - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.findViewById<View>(R.id.labelSeparatorV).visibility =
                if (bindingAdapterPosition != itemCount - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.findViewById<AppCompatTextView>(R.id.buttonLabelACTV).text =
                itemView.context.getString(recurrent.labelRes)
            itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                if (selectedPosition == bindingAdapterPosition) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        init {
            itemView.setOnClickListener {
                // Tapping the checked row clears the selection, and tapping any other row selects
                // it; only this row's icon view is updated directly here.
                if (selectedPosition == bindingAdapterPosition) {
                    selectedPosition = RecyclerView.NO_POSITION
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.GONE
                } else {
                    selectedPosition = bindingAdapterPosition
                    itemView.findViewById<AppCompatImageView>(R.id.checkIconACIV).visibility =
                        View.VISIBLE
                }

                onItemsSelected.invoke(
                    if (selectedPosition == RecyclerView.NO_POSITION) {
                        null
                    } else {
                        recurrents[selectedPosition]
                    }
                )
            }
        }
    }
}
