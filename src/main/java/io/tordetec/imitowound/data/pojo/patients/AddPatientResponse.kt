/*
 * Response to adding a patient, holding the created record's metadata under "document".
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class AddPatientResponse(
    @SerializedName("document")
    val document: Document? = null
)
