/*
 * Shows one row with the photo from a file path and, when there are several areas, their summed
 * area and circumference. setImage stores the path, and setEllipse stores the areas and computes
 * the totals. Each call rebinds the row, so the two can come in either order. bind reads that
 * shared state: it loads the file through Glide, shows the separators, the area block and the
 * total label only for more than one area, and prints each total, or not_a_number when the total
 * is null. Help taps go to onHelpClick.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.imitowound.R
import java.io.File
import java.util.Locale

class MInputResultImageAdapter(private val onHelpClick: () -> Unit) :
    RecyclerView.Adapter<MInputResultImageAdapter.ViewHolder>() {

    private var photoPath = ""
    private var areaList = arrayListOf<MeasurementMetadata>()
    /**
     * Both totals stay null unless setEllipse found more than one area and none lacking both
     * values; a null total makes bind show not_a_number.
     */
    private var allAreaValue: Double? = null
    private var circumferenceValue: Double? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_manual_mode_result_image_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    fun setImage(path: String) {
        this.photoPath = path
        notifyDataSetChanged()
    }

    fun setEllipse(areas: List<MeasurementMetadata>) {
        this.areaList.clear()
        this.areaList.addAll(areas)
        // Totals are shown only for several areas that all have at least one measured value
        if (areas.firstOrNull { it.area == null && it.circumference == null } == null) {
            if (areas.size > 1) {
                var allArea = 0.0
                var allCircumference = 0.0
                areas.forEach {
                    // An area missing only one value adds nothing to that total. For example,
                    // areas (200, no circumference) and (300, 40) give an area total of 500 and a
                    // circumference total of 40.
                    if (it.area != null) allArea += it.area!!
                    if (it.circumference != null) allCircumference += it.circumference!!
                }
                allAreaValue = allArea
                circumferenceValue = allCircumference
            } else {
                allAreaValue = null
                circumferenceValue = null
            }
        } else {
            allAreaValue = null
            circumferenceValue = null
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<ConstraintLayout>(R.id.helpCL).setOnClickListener {
                onHelpClick.invoke()
            }
        }

        fun bind() {
            Glide.with(itemView).load(File(photoPath)).into(itemView.findViewById<AppCompatImageView>(R.id.imageACIV))

            // The separators, the area block and the total label share the same more-than-one-area
            // test, so they appear and vanish together.
            itemView.findViewById<View>(R.id.areaTopSeparatorV).visibility =
                if (areaList.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            itemView.findViewById<View>(R.id.areaBottomSeparatorV).visibility =
                if (areaList.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            itemView.findViewById<ConstraintLayout>(R.id.areaCL).visibility =
                if (areaList.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            itemView.findViewById<AppCompatTextView>(R.id.allAreaLabelACTV).visibility =
                if (areaList.size > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The total area is divided by 100 and the total circumference by 10, so the example
            // totals above show as 5.00 with cm_square and 4.00 with cm.
            itemView.findViewById<AppCompatTextView>(R.id.areaValueACET).text =
                if (allAreaValue == null)
                    itemView.context.getString(R.string.not_a_number)
                else
                    itemView.context.getString(
                        R.string.cm_square, "%.2f".format(Locale.UK, (allAreaValue?.let { it / 100 }))
                    )

            itemView.findViewById<AppCompatTextView>(R.id.circumferenceValueACET).text =
                if (circumferenceValue == null)
                    itemView.context.getString(R.string.not_a_number)
                else
                    itemView.context.getString(
                        R.string.cm, "%.2f".format(Locale.UK, (circumferenceValue?.let { it / 10 }))
                    )

        }
    }
}
