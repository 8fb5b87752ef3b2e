/*
 * Shows a mixed list of section headers and wound entries in a RecyclerView, picking a row layout
 * from each item's runtime type. setData replaces the adapter's own list and redraws every row,
 * and refresh empties it. getItemViewType maps WoundTitle to a header, WoundContentUi to a wound
 * row and anything else to an empty placeholder, and onCreateViewHolder and onBindViewHolder
 * follow that same mapping. Tapping a wound row hands the item back through the constructor
 * callback.
 */
package io.tordetec.imitowound.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundObject
import io.tordetec.common.data.pojo.wound.WoundTitle
import io.tordetec.imitowound.R
import io.tordetec.imitowound.utils.ConvertBodyPartUtils

class WoundsAdapter(private val onWoundClick: (WoundObject) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned backing list; setData copies element references in, so later changes to the
     * caller's list structure do not reach it.
     */
    private val wounds = ArrayList<WoundObject>()

    fun setData(woundsList: List<WoundObject>) {
        wounds.clear()
        wounds.addAll(woundsList)
        // Redraws every row with no item animations, since no finer change is reported.
        notifyDataSetChanged()
    }

    fun refresh() {
        wounds.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_WOUND -> {
                val inflatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_wound_list_item, parent, false)
                return ViewHolder(inflatedView)
            }
            VIEW_TYPE_HEADER -> {
                val inflatedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_wound_list_header, parent, false)
                ViewHolderTitle(inflatedView)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount() = wounds.size

    override fun getItemViewType(position: Int): Int {
        // The type is read from the item itself, so one list can interleave headers and wounds in
        // any order.
        val type = wounds[position]
        return when (type) {
            is WoundTitle -> VIEW_TYPE_HEADER
            is WoundContentUi -> VIEW_TYPE_WOUND
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows (EmptyViewHolder) fall through here and are never bound.
        when (holder) {
            is ViewHolder -> {
                val wound = wounds[position]
                holder.bind(wound)
            }
            is ViewHolderTitle -> {
                val wound = wounds[position]
                holder.bind(wound)
            }
        }
    }


    inner class ViewHolderTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(wound: WoundObject) {
            val title = wound as? WoundTitle
            // Only the header's visibility is set here, not its text; a null or empty titleText,
            // or an item that is not a WoundTitle, hides it.
            itemView.findViewById<AppCompatTextView>(R.id.closedWoundsACTV).visibility = if (title?.titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Reads the item at the row's current position when tapped, so a click after
                // setData reports the new list's item.
                onWoundClick(wounds[adapterPosition])
            }
        }

        fun bind(wound: WoundObject) {
            (wound as? WoundContentUi)?.apply {
                itemView.findViewById<AppCompatTextView>(R.id.woundNameTv).text = getWoundType(itemView.resources)
                val bodyPart = getSecondInfo(itemView.resources)
                ConvertBodyPartUtils.convertBodyPart(
                    context = itemView.context,
                    convertBodyPart = bodyPart,
                    noBodyRegion = itemView.resources.getString(R.string.NO_BODY_REGION),
                    this
                ) {
                    // The body part text is written inside the callback that convertBodyPart
                    // supplies, not straight from bodyPart.
                    itemView.findViewById<AppCompatTextView>(R.id.bodyPartTv).text = it
                }
                // A null count is shown as "0".
                itemView.findViewById<AppCompatTextView>(R.id.assessmentCountTv).text =
                    assessmentCount?.toString() ?: "0"

                // Only an explicit true shows the stalled banner; null and false both hide it.
                val isStalledw = if (isStalled == true) View.VISIBLE else View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility = isStalledw

                // Each status tag is checked on its own, so several can show at once; a null
                // extendedProperties or status hides all three.
                val closedWound =
                    if (extendedProperties?.status?.contains(CLOSED) == true) View.VISIBLE else View.GONE

                itemView.findViewById<LinearLayoutCompat>(R.id.closedWoundLayoutCL).visibility =
                    closedWound

                val transferredTagCL =
                    if (extendedProperties?.status?.contains(PATIENT_TRANSFERRED) == true) View.VISIBLE else View.GONE

                itemView.findViewById<ConstraintLayout>(R.id.trasferredTagCL).visibility =
                    transferredTagCL

                val healedTagCL =
                    if (extendedProperties?.status?.contains(HEALED) == true) View.VISIBLE else View.GONE

                itemView.findViewById<ConstraintLayout>(R.id.healedTagCL).visibility =
                    healedTagCL
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val CLOSED = "CLOSED"
        private const val HEALED = "HEALED"
        private const val PATIENT_TRANSFERRED = "PATIENT_TRANSFERRED"
        /**
         * Any other item type yields -1, which onCreateViewHolder sends to the empty layout.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_WOUND = 0
    }
}
