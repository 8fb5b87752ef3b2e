/*
 * Shows one editable row per MeasurementArea, each with a diameter field, a height field and a
 * clear button for each field. Each edit in either field builds a copy of the row's item holding
 * both fields' current text and passes it to onAreaChange. This adapter's list is not changed
 * here; bind fills the fields from whatever list is submitted, writing only values that differ
 * from what is shown.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.measurement.MeasurementArea
import io.tordetec.imitowound.R
import kotlinx.android.synthetic.main.layout_manual_mode_stoma_area_item.view.*

class MInputStomaMeasurementAdapter(
    private val onAreaChange: (MeasurementArea) -> Unit
) : ListAdapter<MeasurementArea, MInputStomaMeasurementAdapter.ViewHolder>(DiffCallback()) {

    private class DiffCallback : DiffUtil.ItemCallback<MeasurementArea>() {
        /**
         * A non-null payload lets RecyclerView rebind the existing holder in place rather than
         * swap in a new view, so a field being typed in keeps its view. The payload itself is
         * never read, because only the two-argument onBindViewHolder is overridden.
         */
        override fun getChangePayload(oldItem: MeasurementArea, newItem: MeasurementArea): Any? {
            return Any()
        }

        override fun areItemsTheSame(
            oldItem: MeasurementArea,
            newItem: MeasurementArea
        ): Boolean {
            // Rows are matched by id, so a row keeps its holder while its values change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MeasurementArea,
            newItem: MeasurementArea
        ): Boolean {
            // Uses equals, and the item supports copy, so a change in any of its properties counts
            // as a content change and triggers a rebind.
            return oldItem == newItem
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Clearing the text fires the text watcher below, so the emptied value is also
            // reported through onAreaChange.
            itemView.heightInputTextClearACB.setOnClickListener {
                itemView.heightInputACET.text?.clear()
            }

            itemView.diameterInputTextClearACB.setOnClickListener {
                itemView.diameterInputACET.text?.clear()
            }

            itemView.diameterInputACET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // This also fires for setText calls made in bind, which then report the bound
                // values back through onAreaChange.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onChangeValueListener()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            itemView.heightInputACET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onChangeValueListener()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

        }

        fun onChangeValueListener() {
            // Both fields are read together, so each callback carries the row's full current
            // input. Null text becomes an empty string, and any other properties are copied
            // unchanged from the list item.
            val item = getItem(this.bindingAdapterPosition).copy(
                diameter = itemView.diameterInputACET.text?.toString() ?: "",
                height = itemView.heightInputACET.text?.toString() ?: ""
            )
            this@MInputStomaMeasurementAdapter.onAreaChange.invoke(
                item
            )
        }

        fun bind(item: MeasurementArea) {
            if (item.diameter != null) {
                // Skipping setText when the text already matches avoids resetting the cursor and
                // sending a repeat callback while the user types.
                if (item.diameter != itemView.diameterInputACET.text.toString()) {
                    itemView.diameterInputACET.setText(item.diameter.toString())
                }
            } else {
                itemView.diameterInputACET.text?.clear()
            }
            if (item.height != null) {
                if (item.height != itemView.heightInputACET.text.toString()) {
                    itemView.heightInputACET.setText(item.height.toString())
                }
            } else {
                itemView.heightInputACET.text?.clear()
            }
            // This is computed after the writes above, so it reflects the bound values. Typing
            // does not update it until the next bind.
            itemView.diameterInputTextClearACB.visibility =
                if (itemView.diameterInputACET.text?.toString().isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            itemView.heightInputTextClearACB.visibility =
                if (itemView.heightInputACET.text?.toString().isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_manual_mode_stoma_area_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
