/*
 * Carries one wound assessment's centimetre measurements, timestamp, metadata, wound and image
 * IDs, creator and observations under Gson key names, and AddNewAssessmentRequest sends it as its
 * content. Being Serializable, it can go through Java serialization, which then also needs a
 * non-null Metadata to be serializable.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.utils.gson.SerializeNull
import java.io.Serializable

/**
 * Only originalImageId and observationsJson are var, so just these two can be set after
 * construction.
 */
data class AssessmentContent(

    @SerializedName("width_cm")
    @SerializeNull
    val widthCm: Double? = null,

    @SerializedName("datetime")
    val datetime: String? = null,

    @SerializedName("metadata")
    val metadata: Metadata? = null,

    @SerializedName("area_cm_sq")
    @SerializeNull
    val areaCmSq: Double? = null,

    @SerializedName("wound_id")
    val woundId: String? = null,

    @SerializedName("circumference_cm")
    @SerializeNull
    val circumferenceCm: Double? = null,

    @SerializedName("original_image_id")
    var originalImageId: String? = null,

    @SerializedName("length_cm")
    @SerializeNull
    val lengthCm: Double? = null,

    @SerializedName("depth_cm")
    @SerializeNull
    val depthCm: Double? = null,

    @SerializedName("created_by_user_id")
    @SerializeNull
    val createdByUserId: String? = null,

    @SerializedName("created_by")
    val createdBy: String? = null,

    @SerializedName("observationsJson")
    var observationsJson: String? = null
) : Serializable {
    /**
     * Lists all twelve fields in declaration order, with null fields printed as "null".
     */
    override fun toString(): String {
        return "AssessmentContent(widthCm=$widthCm, datetime=$datetime, metadata=$metadata, areaCmSq=$areaCmSq, woundId=$woundId, circumferenceCm=$circumferenceCm, originalImageId=$originalImageId, lengthCm=$lengthCm, depthCm=$depthCm, createdByUserId=$createdByUserId, createdBy=$createdBy, observationsJson=$observationsJson)"
    }
}
