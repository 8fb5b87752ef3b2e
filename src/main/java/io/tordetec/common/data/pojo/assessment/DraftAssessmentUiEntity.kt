/*
 * Wraps a draft assessment with patient names, wound type, body parts and stoma position, and
 * turns them into display strings using Android resources. Missing values fall back to placeholder
 * strings, and the full name is built as a spannable with the last name in bold.
 */
package io.tordetec.common.data.pojo.assessment

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import io.tordetec.common.R
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType

data class DraftAssessmentUiEntity(
    val id: Long,
    val patientFullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val content: DraftAssessmentEntity,
    val woundType: WoundType? = null,
    val dateTime: String? = null,
    var bodyParts: List<String>? = mutableListOf(),
    val stomaPosition: String? = null,
    val type: WoundContentUi.Type? = null
) {
    /**
     * For a wound this is the first body part; for a stoma it is the stoma position. A null stoma
     * position, or any other type, falls back to the not_a_number string.
     */
    fun getSecondInfo(resources: Resources): String {
        return when (type) {
            WoundContentUi.Type.WOUND -> getBodyPart(resources)
            WoundContentUi.Type.STOMA -> stomaPosition
            else -> resources.getString(R.string.not_a_number)
        } ?: resources.getString(R.string.not_a_number)
    }

    /**
     * Only the first entry is shown; a null or empty list gives the NO_BODY_REGION string.
     */
    fun getBodyPart(resources: Resources): String {
        return if (bodyParts.isNullOrEmpty())
            resources.getString(R.string.NO_BODY_REGION)
        else bodyParts?.get(0) ?: ""
    }

    /**
     * A null wound type and one with a null or blank id both give NO_WOUND_TYPE; otherwise
     * woundType.value is used as a string resource id.
     */
    fun getWoundType(resources: Resources): String {
        return if (woundType == null)
            resources.getString(R.string.NO_WOUND_TYPE)
        else if (woundType.id.isNullOrBlank()) resources.getString(R.string.NO_WOUND_TYPE)
        else resources.getString(woundType.value)
    }

    fun getFullNameSpannable(): Spannable {
        val firstName = firstName.orEmpty()
        val lastName = lastName.orEmpty()
        val firstStart = 0
        // The +1 skips the joining space; for "Ann Lee", lastStart is 4 and lastEnd is 7.
        val lastStart = firstStart + firstName.length + 1
        val lastEnd = lastStart + lastName.length
        // Last name is shown in bold
        return SpannableStringBuilder("$firstName $lastName")
            .apply {
                setSpan(StyleSpan(Typeface.BOLD), lastStart, lastEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
    }
}
