/*
 * Bundles a photo path with its measurement metadata, content type and resolution; every field is
 * optional, and none has Gson names or Serializable.
 */
package io.tordetec.common.data.pojo.assessment

import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi

data class AssessmentPhoto(
    val photoPath: String?=null,
    val metadataList: List<MeasurementMetadata>?=null,
    val type: WoundContentUi.Type?=null,
    val pictureSize: ImageResolution?=null
)
