/*
 * Shows patient search results in a list and lets the caller react to a tapped patient. The screen
 * calls setData with the current query and a page of patients, either replacing the list or
 * appending to it. The query is stored in the adapter and read by every ViewHolder at bind time to
 * emphasise matching parts of the name and patient info. Each row shows a gender icon, the
 * highlighted name with everything after the first space in bold, the highlighted info line and
 * the last activity date.
 */
package io.tordetec.imitowound.ui.screen.mypatients.search.common

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientGender
import io.tordetec.imitowound.utils.ui.TextsUtils

/**
 * Holds the rows in its own list, so callers must go through setData for RecyclerView to be told
 * about every change.
 */
class SearchPatientsAdapter(
    private val onPatientClick: (PatientContentUi) -> Unit
) : RecyclerView.Adapter<SearchPatientsAdapter.ViewHolder>() {

    private val patients: ArrayList<PatientContentUi> = ArrayList()

    /**
     * Starts empty, so rows bound before the first setData get no query highlighting on the info
     * line.
     */
    private var searchQuery: String = ""

    /**
     * With isUpdate true the list is replaced and every row is redrawn; with false the page is
     * appended and only the new range is announced, e.g. 20 rows plus 10 gives
     * notifyItemRangeInserted(20, 10).
     */
    fun setData(searchQuery: String, patientList: List<PatientContentUi>, isUpdate: Boolean) {
        // The query is saved before any notify call, so rows bound because of this call already
        // read the new query.
        this.searchQuery = searchQuery

        // The size is taken before any clearing or adding, so in append mode it is the index where
        // the new rows begin.
        val oldSize = this.patients.size

        if (isUpdate) {
            this.patients.clear()
        }

        this.patients.addAll(patientList)

        if (isUpdate) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, this.patients.size - oldSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_patient_search_result, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return patients.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(patients[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or a layout is
                // pending, and indexing the list with it would throw.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onPatientClick.invoke(patients[position])
            }
        }

        fun bind(patient: PatientContentUi) {
            val patientFullName: String = patient.getFullName()

            // The gender is compared as a raw value against each PatientGender value, not as an
            // enum.
            when (patient.gender) {
                PatientGender.MALE.value -> {
                    itemView.findViewById<AppCompatImageView>(R.id.genderIconACIV).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.genderIconACIV).setImageResource(
                        R.drawable.ic_gender_male_gray
                    )
                }
                PatientGender.FEMALE.value -> {
                    itemView.findViewById<AppCompatImageView>(R.id.genderIconACIV).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.genderIconACIV).setImageResource(
                        R.drawable.ic_gender_female
                    )
                }
                // Null, unknown, other and empty gender hide the icon with INVISIBLE, so it still
                // takes up space and the name stays in line with rows that show an icon.
                null,
                PatientGender.UNKNOWN.value,
                PatientGender.OTHER.value,
                "" -> {
                    itemView.findViewById<AppCompatImageView>(R.id.genderIconACIV).visibility = View.INVISIBLE
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.patientNameLabelACTV).text = highlightQueryName(patientFullName)
            itemView.findViewById<AppCompatTextView>(R.id.patientInfoValueACTV).text =
                highlightPatientId(patient.getPatientInfo(itemView.context), patient.externalId?.length ?: 0)
            itemView.findViewById<AppCompatTextView>(R.id.timeACTV).text = patient.lastActivityDate
        }

        private fun highlightQueryName(patientFullName: String): CharSequence {
            // The query is split on single spaces, so each word is highlighted separately in the
            // full name, and the result then gets the bold family-name span.
            return highlightFamilyName(TextsUtils.highlight(searchQuery.split(" "), patientFullName, 1))
        }

        private fun highlightPatientId(patientId: String, highlightPatientNumberMaxLength: Int): CharSequence {
            // With an empty query the info text is returned as it is, without calling the
            // highlighter.
            return if (searchQuery.isNotEmpty()) {
                TextsUtils.highlight(
                    listOf(searchQuery),
                    patientId,
                    0,
                    highlightPatientNumberMaxLength
                )
            } else {
                patientId
            }
        }

        private fun highlightFamilyName(fullName: CharSequence): CharSequence {
            // The part after the first space is treated as the family name; a name with no space
            // gets no bold at all.
            val firstSpaceIndex = fullName.indexOf(" ")

            val span = SpannableString(fullName)
            if (firstSpaceIndex != -1) {
                span.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, null, null), firstSpaceIndex, span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return span
        }

    }

}
