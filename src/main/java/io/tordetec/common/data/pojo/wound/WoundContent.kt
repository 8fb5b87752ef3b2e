/*
 * Plain data model of a wound record that Gson maps from and to JSON, with snake_case keys at the
 * top level and camelCase keys inside the nested extended properties. It nests in three levels,
 * WoundContent holding ExtendedProperties holding Properties, and all three implement Serializable
 * so the whole object can be serialized as one graph.
 */
package io.tordetec.common.data.pojo.wound

import com.google.gson.annotations.SerializedName
import io.tordetec.common.utils.gson.SerializeNull
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; with it, a missing
 * body_part key leaves an empty list, not null.
 */
data class WoundContent(
    @SerializedName("patient_id")
    var patientId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName(value = "wound_type")
    @SerializeNull
    var woundType: String? = null,
    @SerializedName(value = "body_part")
    var bodyParts: List<String>? = ArrayList(),
    @SerializedName(value = "notes")
    @SerializeNull
    var notes: String? = null,
    @SerializedName("created_by_user_id")
    var createdByUserId: String? = null,
    @SerializedName(value = "is_stalled")
    @SerializeNull
    val isStalled: Boolean? = null,
    @SerializedName(value = "assessments_count")
    var assessmentCount: Int? = null,
    @SerializedName("extended_properties")
    val extendedProperties: ExtendedProperties? = null
) : Serializable {
    /**
     * Groups the free-form properties with the schema version string they follow.
     */
    data class ExtendedProperties(
        @SerializedName("properties")
        val properties: Properties? = null,
        @SerializedName("schema_version")
        val schemaVersion: String? = null
    ) : Serializable {
        /**
         * Every value, even dates and yes/no answers, stays a raw string or string list, so
         * callers must parse them.
         */
        data class Properties(
            @SerializedName("woundHealingFactor")
            val woundHealingFactor: List<String>? = null,
            @SerializedName("existsOnAdmission")
            val existsOnAdmission: String? = null,
            @SerializedName("recurrent")
            val recurrent: String? = null,
            @SerializedName("stomaType")
            val stomaType: String? = null,
            @SerializedName("stomaSystem")
            val stomaSystem: String? = null,
            @SerializedName("stomaPosition")
            val stomaPosition: String? = null,
            @SerializedName("stomaShape")
            val stomaShape: List<String>? = null,
            @SerializedName("indication")
            val indication: String? = null,
            @SerializedName("appearanceDate")
            val appearanceDate: String? = null,
            @SerializedName("replacementInterval")
            val replacementInterval: String? = null
        ) : Serializable
    }
}
