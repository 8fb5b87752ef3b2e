/*
 * Binds paged patient data to list rows and sends taps on a row, its hide action and its delete
 * action to the three callbacks. PatientsDiffUtil lets the paging adapter match rows by patientId
 * and redraw a row only when the patient value differs. Click handlers are set once per holder and
 * look up the patient by the holder's position at tap time, so a recycled holder reports the
 * patient it currently shows. The delete action is visible only when isAdmin is true.
 */
package io.tordetec.imitowound.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientGender
import kotlinx.android.synthetic.main.layout_patients_list_item.view.*

class PatientsAdapter(
    private val isAdmin: Boolean,
    private val onPatientClick: (patient: PatientContentUi) -> Unit,
    private val onPatientHide: (patient: PatientContentUi, position: Int) -> Unit,
    private val onPatientDelete: (patient: PatientContentUi, position: Int) -> Unit
) : PagingDataAdapter<PatientContentUi, PatientsAdapter.ViewHolder>(
    PatientsDiffUtil()
) {
    // Rows with the same patientId count as the same row, so a patient whose details changed is
    // updated in place; areContentsTheSame then relies on the patient type's equals.
    class PatientsDiffUtil : DiffUtil.ItemCallback<PatientContentUi>() {
        override fun areItemsTheSame(
            oldItem: PatientContentUi,
            newItem: PatientContentUi
        ): Boolean = oldItem.patientId == newItem.patientId

        override fun areContentsTheSame(
            oldItem: PatientContentUi,
            newItem: PatientContentUi
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_patients_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholder rows while a page is still loading; such a holder
        // keeps whatever it displayed before.
        val patient = getItem(position) ?: return

        holder.bind(patient)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.mainPatientCL.setOnClickListener {
                getItem(bindingAdapterPosition)?.let(onPatientClick)
            }
            itemView.hidePatientACTV.setOnClickListener {
                // The position is read at tap time and handed to the caller with the patient;
                // patientSL.animateReset runs even when no patient was found.
                getItem(bindingAdapterPosition)?.let { patient -> onPatientHide(patient, bindingAdapterPosition) }
                itemView.patientSL.animateReset()
            }
            itemView.deletePatientACTV.setOnClickListener {
                getItem(bindingAdapterPosition)?.let { patient -> onPatientDelete(patient, bindingAdapterPosition) }
                itemView.patientSL.animateReset()
            }
        }

        fun bind(patient: PatientContentUi) = with(itemView) {
            patientFullNameACTV.text = patient.getFullNameSpannable()
            creationDateTv.text = patient.lastActivityDate
            deletePatientACTV.isVisible = isAdmin
            patientExtIdTv.text = patient.getPatientInfo(context)

            // Only position 0 shows TopView; every other position hides it explicitly, because
            // recycled holders would otherwise keep it visible.
            TopView.isVisible = bindingAdapterPosition == 0

            // Any gender value not listed here hides the icon, the same as an unknown gender.
            when (patient.gender) {
                PatientGender.MALE.value -> {
                    genderIV.isVisible = true
                    genderIV.setImageResource(R.drawable.ic_gender_male_gray)
                }
                PatientGender.FEMALE.value -> {
                    genderIV.isVisible = true
                    genderIV.setImageResource(R.drawable.ic_gender_female)
                }
                PatientGender.UNKNOWN.value,
                PatientGender.OTHER.value,
                null,
                "",
                -> {
                    // isInvisible keeps the icon's space in the layout, so rows without an icon
                    // line up with rows that have one.
                    genderIV.isInvisible = true
                }
                else -> genderIV.isInvisible = true
            }
        }
    }
}
