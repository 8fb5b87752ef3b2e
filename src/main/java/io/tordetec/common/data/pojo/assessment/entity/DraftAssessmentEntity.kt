/*
 * Carries one assessment record's wound measurements in centimetres, identifiers, metadata,
 * observations as a JSON string and an image path, in a data class that Java serialization can
 * pass whole between components.
 */
package io.tordetec.common.data.pojo.assessment.entity

import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import java.io.Serializable

/**
 * Every field has a default, so an empty instance can be built and filled later. Only type is a
 * val and is fixed at construction. Java serialization fails at runtime if a non-null metadata or
 * type value is not itself Serializable.
 */
data class DraftAssessmentEntity(

    var id: Long = 0L,


    var userId: String? = null,
    var patientId: String? = null,
    var widthCm: Double? = null,
    var datetime: String? = null,
    var metadata: Metadata? = null,
    var areaCmSq: Double? = null,
    var woundId: String? = null,
    var circumferenceCm: Double? = null,
    var originalImageId: String? = null,
    var lengthCm: Double? = null,
    var depthCm: Double? = null,
    var createdByUserId: String? = null,
    var createdBy: String? = null,
    var observationsJson: String? = null,
    var imagePath: String? = null,

    val type: WoundContentUi.Type? = null
) : Serializable
