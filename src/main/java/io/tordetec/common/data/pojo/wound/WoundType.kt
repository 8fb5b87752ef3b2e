/*
 * Serializable wound type read by Gson from "id" and "value"; isNull treats an empty id or a value
 * of -1 as null.
 */
package io.tordetec.common.data.pojo.wound

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WoundType(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: Int
) : Serializable {
    fun isNull(): Boolean {
        return id.isEmpty() || value == -1
    }
}
