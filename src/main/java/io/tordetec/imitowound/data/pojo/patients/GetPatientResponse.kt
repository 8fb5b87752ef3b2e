/*
 * Response holding one patient's full record under the "document" key.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class GetPatientResponse(
    @SerializedName("document")
    val document: PatientDocumentsItem? = null
)
