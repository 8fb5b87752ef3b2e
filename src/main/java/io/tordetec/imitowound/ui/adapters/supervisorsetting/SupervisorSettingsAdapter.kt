/*
 * Displays a mixed list of section headers, the user's own organisations and supervisor
 * organisations, picking a row layout from each item's runtime subtype. Each organisation row
 * hosts a nested RecyclerView driven by its own OrganizationListAdapter. When the nested list
 * reports a choice, the row rebuilds its content object with the selection flags recomputed and
 * passes it to onClickItem. The caller is expected to submit that updated content back so the
 * nested list redraws.
 */
package io.tordetec.imitowound.ui.adapters.supervisorsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.organization.MyOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.OrganizationTitle
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrgnizationObject

class SupervisorSettingsAdapter(
    private val onClickItem: (SupervisorOrgnizationObject) -> Unit
) : ListAdapter<SupervisorOrgnizationObject, RecyclerView.ViewHolder>(DiffUtilDetails()) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_MY_ORGS = 1
        private const val VIEW_TYPE_SUPERVISOR_ORGS = 2
    }

    /**
     * Items count as the same only when they are equal, so a changed content object is treated as
     * a remove plus an insert rather than a change.
     */
    class DiffUtilDetails : DiffUtil.ItemCallback<SupervisorOrgnizationObject>(){
        override fun areItemsTheSame(
            oldItem: SupervisorOrgnizationObject,
            newItem: SupervisorOrgnizationObject
        ) = oldItem == newItem

        /**
         * Always false, so every item judged the same is rebound on each submitList and its nested
         * list is resubmitted.
         */
        override fun areContentsTheSame(
            oldItem: SupervisorOrgnizationObject,
            newItem: SupervisorOrgnizationObject
        ) =
            false

    }

    /**
     * Any subtype not listed maps to -1, which onCreateViewHolder turns into an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrganizationTitle -> VIEW_TYPE_HEADER
            is SupervisorOrganizationContent -> VIEW_TYPE_SUPERVISOR_ORGS
            is MyOrganizationContent -> VIEW_TYPE_MY_ORGS
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Both organisation types inflate the same layout and differ only in the holder class,
        // which decides what content type a selection produces.
        return when (viewType) {
            VIEW_TYPE_HEADER -> ViewHolderTitle(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_organization_list_header, parent, false)
            )
            VIEW_TYPE_MY_ORGS -> ViewHolderMyOrganisations(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_organization_list, parent, false)
            )
            VIEW_TYPE_SUPERVISOR_ORGS -> ViewHolderSupervisorOrganisations(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_organization_list, parent, false)
            )
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty, parent, false)
            )
        }
    }

    /**
     * EmptyViewHolder has no case here, so unknown items are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderMyOrganisations -> {
                holder.bind(getItem(position))
            }

            is ViewHolderSupervisorOrganisations -> {
                holder.bind(getItem(position))
            }

            is ViewHolderTitle -> {
                holder.bind(getItem(position))
            }
        }
    }

    inner class EmptyViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(org: SupervisorOrgnizationObject) {
            // A non-title item gives null, which both clears the text and hides the label.
            val orgTitle = org as? OrganizationTitle
            itemView.findViewById<AppCompatTextView>(R.id.organisationLabelACTV).text = orgTitle?.titleText
            itemView.findViewById<AppCompatTextView>(R.id.organisationLabelACTV).isVisible = !orgTitle?.titleText.isNullOrEmpty()
        }
    }
    open inner class ViewHolderMyOrganisations(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Because the init block reads this, the nested adapter is created when the holder is
         * built, and the holder keeps it across rebinds.
         */
        private val myOrganizationListAdapter: OrganizationListAdapter by lazy {
            OrganizationListAdapter { adapterPosition, myOrgList ->
                onMyOrganizationChangeValueListener(adapterPosition, myOrgList)
            }
        }

        init {
            itemView.findViewById<RecyclerView>(R.id.organisationListRV).adapter = myOrganizationListAdapter
        }

        fun bind(orgList: SupervisorOrgnizationObject) {
            // Only organization content updates the nested list
            val content = orgList as? MyOrganizationContent ?: return
            // A null organisation list is shown as empty.
            val list = content.organizationList ?: emptyList()
            // The copy gives submitList a new list instance each time, because ListAdapter skips
            // diffing when it receives the same instance it already holds.
            myOrganizationListAdapter.submitList(ArrayList(list))

        }

        private fun onMyOrganizationChangeValueListener(
            listItemPosition: Int,
            myOrgList: ArrayList<SupervisorOrganization>
        ) {
            // Only entries whose id equals the reported value end up selected, and all others are
            // cleared. For example, ids 3, 5 and 7 with a reported 5 give false, true, false.
            onClickItem(MyOrganizationContent(myOrgList.map {
                it.copy(isSelected = it.id == listItemPosition)
            }))
        }
    }

    open inner class ViewHolderSupervisorOrganisations(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val supervisorOrganizationListAdapter: OrganizationListAdapter by lazy {
            OrganizationListAdapter { adapterPosition, supervisorList ->
                onSupervisorChangeValueListener(adapterPosition, supervisorList)
            }
        }

        init {
            itemView.findViewById<RecyclerView>(R.id.organisationListRV).adapter = supervisorOrganizationListAdapter
        }

        fun bind(orgList: SupervisorOrgnizationObject) {
            // Only organization content updates the nested list
            val content = orgList as? SupervisorOrganizationContent ?: return
            val list = content.organizationList ?: emptyList()
            supervisorOrganizationListAdapter.submitList(ArrayList(list))
        }

        private fun onSupervisorChangeValueListener(
            listItemPosition: Int,
            supervisorOrgList: ArrayList<SupervisorOrganization>
        ) {
            // Works the same as the my-organisations handler, but wraps the result as supervisor
            // content so the caller can tell the two sections apart.
            onClickItem(SupervisorOrganizationContent(supervisorOrgList.map {
                it.copy(isSelected = it.id == listItemPosition)
            }))
        }
    }
}
