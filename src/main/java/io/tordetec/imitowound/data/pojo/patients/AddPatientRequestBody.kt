/*
 * Request body nesting a patient's fields under the JSON key "content".
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class AddPatientRequestBody(
    @SerializedName("content")
    val content: PatientContent = PatientContent()
)
