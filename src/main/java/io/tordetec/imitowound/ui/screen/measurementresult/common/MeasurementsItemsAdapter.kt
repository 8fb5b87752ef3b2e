/*
 * Shows measurement rows in a RecyclerView and keeps a second list, depths, that the user can
 * edit. setData copies the metadata and fills depths from each item's depth, so both lists have
 * the same size and share indexes with adapter positions. Each holder formats its labels from
 * items but reads the depth from depths, so typed values survive scrolling and rebinding while
 * items keep the depths they arrived with. The text watcher writes each edit back into depths at
 * the holder's current position and then calls the callback.
 */
package io.tordetec.imitowound.ui.screen.measurementresult.common

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.imitowound.R
import java.text.DecimalFormat

/**
 * One row per measured outline: length, width and circumference in cm, area in cm² and the depth
 * in mm. The depth can be typed only when isDepthEditable; every change reports the depths of all
 * rows in row order, with an empty or unreadable depth as 0.0.
 */
class MeasurementsItemsAdapter(
    private val isDepthEditable: Boolean,
    private val onDepthListChange: (List<Double>) -> Unit
) : RecyclerView.Adapter<MeasurementsItemsAdapter.ViewHolder>() {

    /**
     * Metadata as last passed to setData; rows never change it, so an item's depth stays the value
     * it arrived with.
     */
    private val items = arrayListOf<MeasurementMetadata>()
    /**
     * Depth per row, indexed like items; null means no readable value and is shown as an empty
     * field.
     */
    private val depths = arrayListOf<Double?>()
    /**
     * Pattern gives one or two fraction digits: 4 becomes 4.0, 2.5 stays 2.5 and 1.256 becomes
     * 1.26. Built from a pattern alone, it uses the default locale's symbols, so the separator may
     * be a comma.
     */
    private val decimalFormat = DecimalFormat("0.0#")

    fun setData(metadataList: List<MeasurementMetadata>) {
        items.clear()
        items.addAll(metadataList)
        depths.clear()
        // Depths are reloaded from the new items, so any earlier edits are discarded.
        depths.addAll(metadataList.map { it.depth })
        // A full refresh is needed because each row's title depends on the item count, not just on
        // its own item.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_measurements_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set while bind fills the depth field, so that text is not reported as a user change.
         */
        private var isBinding = false

        init {
            // Attached once per holder rather than in bind, so a recycled holder never gets a
            // second watcher on the same field.
            itemView.findViewById<AppCompatEditText>(R.id.depthValueACET).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Read when the text changes, not at bind time, so a recycled holder writes
                    // into the slot of the row it shows now.
                    val position = bindingAdapterPosition
                    if (isBinding || position == RecyclerView.NO_POSITION) return
                    // Commas become points, so 2,5 parses as 2.5; empty text or text that still
                    // does not parse, such as a lone point, is stored as null.
                    depths[position] = s?.toString()?.replace(',', '.')?.toDoubleOrNull()
                    // With two rows at 1.0 and unset, typing 3 in the second row reports [1.0,
                    // 3.0]; clearing the first row then reports [0.0, 3.0].
                    onDepthListChange(depths.map { it ?: 0.0 })
                }
            })
        }

        fun bind(item: MeasurementMetadata, position: Int) {
            val context = itemView.context
            // Several areas are numbered from 1 as on the photo; a single area gets the bare label.
            itemView.findViewById<AppCompatTextView>(R.id.areaTitleACTV).text =
                if (items.size > 1) "${context.getString(R.string.AREA)} ${position + 1}" else context.getString(R.string.AREA)
            // A missing measurement shows the not_a_number text; a present one is formatted and
            // placed in the unit string.
            itemView.findViewById<AppCompatTextView>(R.id.lengthValueACTV).text =
                item.length?.let { context.getString(R.string.cm, decimalFormat.format(it)) } ?: context.getString(R.string.not_a_number)
            itemView.findViewById<AppCompatTextView>(R.id.widthValueACTV).text =
                item.width?.let { context.getString(R.string.cm, decimalFormat.format(it)) } ?: context.getString(R.string.not_a_number)
            itemView.findViewById<AppCompatTextView>(R.id.areaValueACTV).text =
                item.area?.let { context.getString(R.string.cm_square, decimalFormat.format(it)) } ?: context.getString(R.string.not_a_number)
            itemView.findViewById<AppCompatTextView>(R.id.circumferenceValueACTV).text =
                item.circumference?.let { context.getString(R.string.cm, decimalFormat.format(it)) } ?: context.getString(R.string.not_a_number)

            val depthField = itemView.findViewById<AppCompatEditText>(R.id.depthValueACET)
            isBinding = true
            // getOrNull gives an empty field for a position past the end of depths instead of
            // throwing.
            depthField.setText(depths.getOrNull(position)?.let { decimalFormat.format(it) } ?: "")
            isBinding = false
            // Set on every bind because holders are reused; a disabled field still shows the
            // stored depth.
            depthField.isEnabled = isDepthEditable
        }
    }
}
