/*
 * Supplies one fixed row holding an add-area control, and tapping its addAreaCL container calls
 * the onAddAreaClick callback handed in by the owner. The listener is attached once when each
 * holder is created, so binding has nothing to refresh and the row never changes with data.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R

class MInputAddAreaButtonAdapter(private val onAddAreaClick: () -> Unit) :
    RecyclerView.Adapter<MInputAddAreaButtonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_manual_mode_add_area_item,
                parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever data the owner has.
        return 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.addAreaCL).setOnClickListener { onAddAreaClick.invoke() }
        }

        fun bind() {
        }
    }
}
