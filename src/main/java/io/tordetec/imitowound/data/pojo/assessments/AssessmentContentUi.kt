/*
 * Holds one wound assessment's measurements, identifiers, timestamps and annotation metadata,
 * mapped to JSON keys by Gson's SerializedName annotations and Serializable so it can be passed
 * whole. Its only logic, calculateTotalArea, reads the annotation list from metadata and adds up
 * selected annotation areas.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.Metadata
import java.io.Serializable

/**
 * Every property defaults to null, so any absent JSON key stays null; assessmentContent has no
 * SerializedName, so Gson uses its property name as the key.
 */
data class AssessmentContentUi(
    @SerializedName("assessment_id") val assessmentId: String? = null,
    @SerializedName("width_cm") val widthCm: Double? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("metadata") val metadata: Metadata? = null,
    @SerializedName("area_cm_sq") val areaCmSq: Double? = null,
    @SerializedName("wound_id") val woundId: String? = null,
    @SerializedName("circumference_cm") val circumferenceCm: Double? = null,
    @SerializedName("original_image_id") val originalImageId: String? = null,
    @SerializedName("length_cm") val lengthCm: Double? = null,
    @SerializedName("depth_cm") val depthCm: Double? = null,
    @SerializedName("created_by_user_id") val createdByUserId: String? = null,
    @SerializedName("created_by") val createdBy: String? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,

    @SerializedName("observationsJson") var observationsJson: String? = null,

    var assessmentContent: AssessmentContent? = null
) : Serializable {
    // Sums the first "area" annotation and all "outline" annotations.
    fun calculateTotalArea(): Double {
        val annotationAreas = mutableListOf<Double?>()

        val annotationList: List<AnnotationListItem?>? = metadata?.annotationList
        // Only the first item typed "area" counts, and later ones are ignored; a null list or null
        // items are skipped.
        annotationList?.firstOrNull { it?.type == "area" }?.let { annotationAreas.add(it.area) }
        annotationList
            ?.filter { it?.type == "outline" }
            ?.forEach { annotationAreas.add(it?.area) }

        // Null areas drop out here, so an area of 2.0 plus outlines of 1.5 and null gives 3.5,
        // while no matching annotations give 0.0.
        val totalAreaCmSq = annotationAreas.filterNotNull().sum()
        return totalAreaCmSq
    }
}
