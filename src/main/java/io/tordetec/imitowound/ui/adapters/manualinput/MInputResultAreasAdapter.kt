/*
 * Lists one row per measured area, filling each row's title and its area, circumference, length,
 * width and depth texts from a MeasurementMetadata entry. setAreaList replaces the whole list and
 * rebinds every row. Every null value shows the not_a_number string. The other values are
 * formatted with Locale.UK, so the decimal separator is a dot whatever the device language.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.imitowound.R
import java.util.Locale

class MInputResultAreasAdapter :
    RecyclerView.Adapter<MInputResultAreasAdapter.ViewHolder>() {

    /**
     * Owned copy of the entries: setAreaList clears and refills it, so later changes to the
     * caller's list object do not reach the rows.
     */
    private val areaList = arrayListOf<MeasurementMetadata>()

    fun setAreaList(areas: List<MeasurementMetadata>) {
        areaList.clear()
        areaList.addAll(areas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return areaList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_manual_mode_result_area_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(areaList[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: MeasurementMetadata) {
            // Rows are numbered from 1 only when there is more than one area. For example, the
            // second of three rows reads AREA followed by " 2", while a lone area shows just the
            // AREA string.
            itemView.findViewById<AppCompatTextView>(R.id.areaTitleACTV).text =
                if (areaList.size > 1) itemView.context.getString(R.string.AREA) + " " + (bindingAdapterPosition + 1) else itemView.context.getString(
                    R.string.AREA)

            // Area is divided by 100 and given two decimals with the cm_square string, so 1234.0
            // becomes 12.34.
            itemView.findViewById<AppCompatTextView>(R.id.areaValueACET).text =
                if (item.area != null)
                    itemView.context.getString(
                        R.string.cm_square, "%.2f".format(Locale.UK, (item.area ?: 0.0) / 100)
                    )
                else
                    itemView.context.getString(R.string.not_a_number)

            // Values with more than one integer digit are shown in centimetres, smaller ones in millimetres
            itemView.findViewById<AppCompatTextView>(R.id.circumferenceValueACET).text =
                if (item.circumference != null) {
                    // The check counts the characters of the truncated integer. 25.3 truncates to
                    // 25, which has two characters, so it is divided by 10 and shown as 2.53 with
                    // the cm string. 7.6 truncates to 7, which has one character, so it is shown
                    // unchanged as 7.6 with the mm string.
                    if (item.circumference?.toInt().toString().length > 1)
                        itemView.context.getString(
                            R.string.cm, "%.2f".format(Locale.UK, ((item.circumference
                                ?: 0.0) / 10))
                        )
                    else itemView.context.getString(
                        R.string.mm, "%.1f".format(Locale.UK, item.circumference)
                    )
                } else
                    itemView.context.getString(R.string.not_a_number)

            itemView.findViewById<AppCompatTextView>(R.id.lengthValueACET).text =
                if (item.length != null) {
                    // Length, width and depth below repeat the circumference rule, each with its
                    // own null check that falls back to not_a_number.
                    if (item.length?.toInt().toString().length > 1)
                        itemView.context.getString(
                            R.string.cm, "%.2f".format(Locale.UK,
                                ((item.length ?: 0.0) / 10))
                        )
                    else itemView.context.getString(
                        R.string.mm, "%.1f".format(Locale.UK, item.length)
                    )
                } else
                    itemView.context.getString(R.string.not_a_number)

            itemView.findViewById<AppCompatTextView>(R.id.widthValueACET).text =
                if (item.width != null) {
                    if (item.width?.toInt().toString().length > 1)
                        itemView.context.getString(
                            R.string.cm, "%.2f".format(Locale.UK,
                                ((item.width ?: 0.0) / 10))
                        )
                    else itemView.context.getString(
                        R.string.mm, "%.1f".format(Locale.UK, item.width)
                    )
                } else
                    itemView.context.getString(R.string.not_a_number)

            // The digit test runs before rounding: 9.99 truncates to 9, so it stays in millimetres
            // and shows as 10.0 once one decimal is kept.
            itemView.findViewById<AppCompatTextView>(R.id.depthValueACET).text =
                if (item.depth != null) {
                    if (item.depth?.toInt().toString().length > 1)
                        itemView.context.getString(
                            R.string.cm, "%.2f".format(Locale.UK,
                                ((item.depth ?: 0.0) / 10))
                        )
                    else itemView.context.getString(
                        R.string.mm, "%.1f".format(Locale.UK, item.depth)
                    )
                } else
                    itemView.context.getString(R.string.not_a_number)
        }
    }
}
