/*
 * Gson fills these schema id strings from the snake_case JSON keys named in each annotation; every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Schemas(
    @SerializedName("device_schema_id")
    val deviceSchemaId: String? = null,
    @SerializedName("assessment_schema_id")
    val assessmentSchemaId: String? = null,
    @SerializedName("wound_schema_id")
    val woundSchemaId: String? = null,
    @SerializedName("patient_schema_id")
    val patientSchemaId: String? = null,
    @SerializedName("user_patient_schema_id")
    val userPatientSchemaId: String? = null
)
