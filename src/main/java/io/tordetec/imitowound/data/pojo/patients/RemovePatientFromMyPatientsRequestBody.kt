/*
 * Request body with a single is_active flag serialized by Gson.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

data class RemovePatientFromMyPatientsRequestBody(
    @SerializedName("is_active")
    val isActive: Boolean
)
