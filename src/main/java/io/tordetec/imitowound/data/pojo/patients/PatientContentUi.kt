/*
 * Holds one patient record that Gson fills from snake_case JSON keys, with every field nullable,
 * and derives display text from it. The helper methods only read fields and never change them.
 * getPatientInfo needs an Android Context for its localized fallback strings. Serializable allows
 * Java serialization of the whole record.
 */
package io.tordetec.imitowound.data.pojo.patients

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.gson.annotations.SerializedName
import io.tordetec.imitowound.R
import java.io.Serializable

data class PatientContentUi(
    @SerializedName("patient_id")
    var patientId: String? = null,
    @SerializedName("all_patient_id")
    var allPatientId: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null,
    @SerializedName("age")
    var age: String? = null,
    @SerializedName("external_id")
    var externalId: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("created_by_user_id")
    var createdByUserId: String? = null,
    @SerializedName("last_activity_date")
    var lastActivityDate: String? = null,
    @SerializedName("isMyPatient")
    var isMyPatient: Boolean? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null
) : Serializable {
    /**
     * Returns allPatientId when it is set and otherwise patientId, so the result is null only when
     * both are null.
     */
    fun getOriginalPatientId() = this.allPatientId ?: this.patientId

    /**
     * Uses the first character of each name, so "Ann" and "Lee" give "AL". A null or empty last
     * name gives "A", and if both names are missing the result is "".
     */
    fun getInitials() = "${this.firstName.orEmpty().firstOrNull()?.toString().orEmpty()}${
        if (this.lastName.orEmpty()
                .isEmpty()
        ) "" else "${this.lastName.orEmpty().firstOrNull()?.toString().orEmpty()}"
    }"

    /**
     * Adds the space only when the last name is non-empty, so "Ann" with a null last name gives
     * "Ann" with no trailing space.
     */
    fun getFullName() = "${this.firstName.orEmpty()}${
        if (this.lastName.orEmpty()
                .isEmpty()
        ) "" else " ${this.lastName}"
    }"

    fun getPatientInfo(context: Context): String {
        val dateOfBirth = this.dateOfBirth
        val age = this.age
        val patientId = this.externalId
        val pre = context.getString(R.string.NO_ID)
        // A comma is needed only after a real id, because the NO_ID fallback already carries its
        // own ", ".
        val separator = if (patientId.isNullOrEmpty()) "" else ", "

        // With externalId "X1", dateOfBirth "D" and age "34", the result is "X1, D 34". Without an
        // id it is the NO_ID text followed by ", D 34". Age appears only when there is a date of
        // birth.
        return if (patientId.isNullOrEmpty() && dateOfBirth.isNullOrEmpty()) {
            context.getString(R.string.NO_ID_OR_DATE_OF_BIRTH)
        } else {
            "${if (patientId.isNullOrEmpty()) "$pre, " else patientId}${
                if (dateOfBirth.isNullOrEmpty()) "" else "$separator${dateOfBirth}${
                    if (age.isNullOrEmpty()) {
                        ""
                    } else {
                        " $age"
                    }
                }"
            }"
        }
    }

    /**
     * For "Ann" and "Lee" the text is "Ann Lee" and bold covers 4..7. The space is always present,
     * so a null first name leaves a leading space and bold starts at 1.
     */
    fun getFullNameSpannable(): Spannable {
        val firstNameLength = this.firstName?.length ?: 0
        val lastNameLength = this.lastName?.length ?: 0
        val plainText =
            "${firstName ?: ""} ${lastName ?: ""}"
        val styledText: Spannable = SpannableStringBuilder(plainText)
        styledText.setSpan(
            StyleSpan(Typeface.BOLD),
            firstNameLength + 1,
            firstNameLength + 1 + lastNameLength,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return styledText
    }
}
