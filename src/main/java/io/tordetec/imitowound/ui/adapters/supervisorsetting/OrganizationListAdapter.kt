/*
 * Shows supervisor organisations in a RecyclerView through ListAdapter, which diffs each submitted
 * list with DiffUtilDetails and passes items to bind. Each row shows a name, an optional email, a
 * selection mark and a separator. A tap on a row sends the tapped organisation's id and a copy of
 * the current list to the onClickItem callback given at construction.
 */
package io.tordetec.imitowound.ui.adapters.supervisorsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization

class OrganizationListAdapter(
    private val onClickItem: (
        id: Int,
        list: ArrayList<SupervisorOrganization>
    ) -> Unit
) :
    ListAdapter<SupervisorOrganization, OrganizationListAdapter.ViewHolder>(DiffUtilDetails()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrganizationListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_supervisor_organisation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrganizationListAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffUtilDetails : DiffUtil.ItemCallback<SupervisorOrganization>() {
        override fun areItemsTheSame(
            oldItem: SupervisorOrganization,
            newItem: SupervisorOrganization
        ): Boolean {
            // Items match by id, so a row keeps its identity when its other fields change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SupervisorOrganization,
            newItem: SupervisorOrganization
        ): Boolean {
            // Returning false makes every matched pair count as changed, so each row whose id is
            // still present is rebound on every submit.
            return false
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once per holder in init rather than in bind, so recycled holders
            // don't stack listeners; it reads the position at click time.
            itemView.setOnClickListener {
                // NO_POSITION occurs while the holder is detached or its item is being removed,
                // and getItem(-1) would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickItem(
                    getItem(bindingAdapterPosition).id,
                    ArrayList(currentList)
                )
            }
        }

        fun bind(organisation: SupervisorOrganization) {
            itemView.apply {
                findViewById<AppCompatImageView>(R.id.selectedACIV).visibility =
                    if (organisation.isSelected) View.VISIBLE else View.GONE
                findViewById<AppCompatTextView>(R.id.emailValueACTV).visibility =
                    if (organisation.email.isNotBlank()) View.VISIBLE else View.GONE
                findViewById<AppCompatTextView>(R.id.emailValueACTV).text = organisation.email
                findViewById<AppCompatTextView>(R.id.organisationValueACTV).text = organisation.name
                // Hide the separator when the organisation id equals the last index of the list
                findViewById<View>(R.id.separatorHorizontalV).visibility =
                    if (currentList.size - 1 != (organisation.id)) View.VISIBLE else View.INVISIBLE
            }

        }
    }
}
