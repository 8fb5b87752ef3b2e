/*
 * Lists close-wound reasons with a selection tick, using ListAdapter so rows come from submitList
 * and are matched by id. Tapping a row reports only the reason's id to the callback, and the
 * adapter keeps no selection of its own: the tick follows each item's isSelected flag.
 */
package io.tordetec.imitowound.ui.adapters.finalassessment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.CloseWoundReason
import io.tordetec.imitowound.R

class CloseWoundReasonAdapter(private val onClickItem: (Int) -> Unit) :
    ListAdapter<CloseWoundReason, CloseWoundReasonAdapter.ViewHolder>(DiffUtilDetails()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_supervisor_organisation,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffUtilDetails : DiffUtil.ItemCallback<CloseWoundReason>() {
        override fun areItemsTheSame(oldItem: CloseWoundReason, newItem: CloseWoundReason): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CloseWoundReason,
            newItem: CloseWoundReason,
        ): Boolean {
            // Returning false makes DiffUtil treat every kept item as changed, so each submitList
            // rebinds it and redraws its isSelected tick.
            return false
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Looks the item up at tap time, so the id comes from the list currently shown.
                onClickItem(getItem(bindingAdapterPosition).id)
            }
        }

        fun bind(reason: CloseWoundReason) {
            itemView.findViewById<AppCompatImageView>(R.id.selectedACIV).visibility =
                if (reason.isSelected) View.VISIBLE else View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.organisationValueACTV).text =
                itemView.context.getString(reason.type._labelRes)

            // The separator is hidden when the reason's id matches the last list index
            itemView.findViewById<View>(R.id.separatorHorizontalV).visibility =
                if ((currentList.size - 1) == reason.id) View.GONE else View.VISIBLE
        }
    }
}
