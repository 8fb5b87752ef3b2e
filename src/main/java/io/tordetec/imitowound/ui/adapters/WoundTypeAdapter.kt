/*
 * Lists wound types as text rows and passes the tapped type to onWoundTypeClick. setData replaces
 * the whole list and refresh empties it, and both redraw every row. The click listener reads
 * woundTypesList at the holder's current position, so it reports the type that row currently shows
 * rather than the one it showed when the holder was created.
 */
package io.tordetec.imitowound.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.imitowound.R

class WoundTypeAdapter(private val onWoundTypeClick: (woundType: WoundType) -> Unit) :
    RecyclerView.Adapter<WoundTypeAdapter.ViewHolder>() {

    private val woundTypesList = ArrayList<WoundType>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(woundTypeList: List<WoundType>) {
        woundTypesList.clear()
        woundTypesList.addAll(woundTypeList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        woundTypesList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = woundTypesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_wound_type_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(woundType = woundTypesList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is evaluated on each tap, not when the listener is set, so the
                // lookup follows the holder through recycling.
                onWoundTypeClick(woundTypesList[adapterPosition])
            }
        }

        fun bind(woundType: WoundType) {
            // woundType.value is used as a string resource id, so the label comes from the app's
            // resources for the current configuration.
            itemView.findViewById<AppCompatTextView>(R.id.woundTypeTv).text =
                itemView.resources.getString(woundType.value)
        }
    }

    companion object {
        private const val FIRST_POSITION = 0
    }
}
