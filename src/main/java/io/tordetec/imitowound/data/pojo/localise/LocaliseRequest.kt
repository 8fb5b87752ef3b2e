/*
 * Gson request body; both fields default to null, and Gson leaves null fields out when
 * serialising.
 */
package io.tordetec.imitowound.data.pojo.localise

import com.google.gson.annotations.SerializedName

data class LocaliseRequest(
    @SerializedName("original_filenames")
    val originalFilenames: Boolean? = null,

    @SerializedName("format")
    val format: String? = null
)
