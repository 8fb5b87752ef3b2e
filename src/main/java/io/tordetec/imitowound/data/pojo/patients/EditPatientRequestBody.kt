/*
 * Request body for editing a patient, with the same "content" shape as adding one.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class EditPatientRequestBody(
    @SerializedName("content")
    val content: PatientContent = PatientContent()
)
