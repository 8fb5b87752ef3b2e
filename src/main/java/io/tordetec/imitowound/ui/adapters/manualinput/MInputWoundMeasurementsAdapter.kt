/*
 * Shows an editable list of wound measurement areas, one row each, with length, width and depth
 * fields, clear buttons and a remove control. The ListAdapter matches rows by id and rebinds every
 * row on each submitted list. Each ViewHolder sets its listeners once, in init. Every text change
 * copies the bound item with all three current texts and passes it, with its id, to onAreaChange.
 * Remove passes the id to onRemoveArea. bind pushes model values into the fields only when they
 * differ, and derives the label and the remove control's visibility from the row's position.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.measurement.MeasurementArea
import io.tordetec.imitowound.R
import kotlinx.android.synthetic.main.layout_manual_mode_area_item.view.*

class MInputWoundMeasurementsAdapter(
    private val onAreaChange: (Pair<MeasurementArea, Int>) -> Unit,
    private val onRemoveArea: (Int) -> Unit
) : ListAdapter<MeasurementArea, MInputWoundMeasurementsAdapter.ViewHolder>(DiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_manual_mode_area_item,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class DiffCallback : DiffUtil.ItemCallback<MeasurementArea>() {
        override fun areItemsTheSame(oldItem: MeasurementArea, newItem: MeasurementArea): Boolean {
            // Identity is the id alone, so a row keeps its place and holder while its values are
            // edited.
            return oldItem.id == newItem.id
        }

        // Always treated as changed so every item is rebound
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MeasurementArea, newItem: MeasurementArea): Boolean {
            return false
        }

        /**
         * A non-null payload lets the default item animator reuse the same holder for the change
         * instead of swapping in a new one, so an EditText being typed in keeps its view.
         */
        override fun getChangePayload(oldItem: MeasurementArea, newItem: MeasurementArea): Any {
            return Any()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.lengthInputTextClearACB.setOnClickListener {
                itemView.lengthInputACET.text?.clear()
            }
            itemView.widthInputTextClearACB.setOnClickListener {
                itemView.widthInputACET.text?.clear()
            }
            itemView.depthInputTextClearACB.setOnClickListener {
                itemView.depthInputACET.text?.clear()
            }
            itemView.removeAreaCL.setOnClickListener {
                // A click that arrives while the row has no adapter position, for example
                // mid-removal, is ignored rather than reaching getItem.
                val item = getItem(bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener)
                onRemoveArea(item.id)
            }
            itemView.lengthInputACET.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // This also fires when bind calls setText or clear, so binding a changed value
                    // reports it back through onAreaChange as well.
                    onChangeValueListener()
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            itemView.widthInputACET.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    onChangeValueListener()
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
            itemView.depthInputACET.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    onChangeValueListener()
                }
                override fun afterTextChanged(p0: Editable?) {}
            })
        }

        fun onChangeValueListener() {
            // The id and the untouched fields come from the list item at this position; only
            // length, width and depth come from the screen.
            val item = getItem(bindingAdapterPosition)
            // A missing Editable becomes an empty string, so a cleared field is reported as ""
            // rather than null.
            val length = itemView.lengthInputACET.text?.toString() ?: ""
            val width = itemView.widthInputACET.text?.toString() ?: ""
            val depth = itemView.depthInputACET.text?.toString() ?: ""
            onAreaChange(
                Pair(
                    item.copy(
                        length = length,
                        width = width,
                        depth = depth
                    ),
                    item.id
                )
            )
        }

        fun bind(item: MeasurementArea) {
            // Numbering is one-based: position 0 shows the AREA string followed by 1, and position
            // 2 shows it followed by 3.
            val areaString = "${itemView.context.getString(R.string.AREA)} ${bindingAdapterPosition + 1}"
            itemView.areaLabelACTV.text = areaString
            // The first row has no remove control or separator, so at least one area row always
            // stays on screen.
            itemView.removeAreaCL.isVisible = bindingAdapterPosition != 0
            itemView.removeAreaBottomSeparatorV.isVisible = bindingAdapterPosition != 0
            // A null value empties the field, and a different value replaces it. An equal value,
            // such as model "4.5" with the field showing "4.5", is left alone, so the cursor stays
            // put and the text watcher does not fire.
            when {
                item.length == null -> {
                    itemView.lengthInputACET.text?.clear()
                }
                item.length != itemView.lengthInputACET.text.toString() -> {
                    itemView.lengthInputACET.setText(item.length.toString())
                }
            }
            when {
                item.width == null -> {
                    itemView.widthInputACET.text?.clear()
                }
                item.width != itemView.widthInputACET.text.toString() -> {
                    itemView.widthInputACET.setText(item.width.toString())
                }
            }
            when {
                item.depth == null -> {
                    itemView.depthInputACET.text?.clear()
                }
                item.depth != itemView.depthInputACET.text.toString() -> {
                    itemView.depthInputACET.setText(item.depth.toString())
                }
            }
            // Clear buttons are shown only for non-empty fields. They are set here at bind time,
            // not by the text watchers, so they change only when the row is rebound.
            itemView.lengthInputTextClearACB.isVisible = itemView.lengthInputACET.text?.toString()?.isNotEmpty() ?: false
            itemView.widthInputTextClearACB.isVisible = itemView.widthInputACET.text?.toString()?.isNotEmpty() ?: false
            itemView.depthInputTextClearACB.isVisible = itemView.depthInputACET.text?.toString()?.isNotEmpty() ?: false
        }

    }

}
