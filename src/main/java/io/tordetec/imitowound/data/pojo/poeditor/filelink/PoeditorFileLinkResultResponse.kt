/*
 * Gson model of the returned file link URL, null when absent.
 */
package io.tordetec.imitowound.data.pojo.poeditor.filelink

import com.google.gson.annotations.SerializedName

data class PoeditorFileLinkResultResponse(
    @SerializedName("url")
    val url: String? = null
)
