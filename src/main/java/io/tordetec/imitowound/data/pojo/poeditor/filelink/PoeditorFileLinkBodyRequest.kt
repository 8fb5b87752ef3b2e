/*
 * Gson request body asking for a file link in one language and type; projectId is sent as a number
 * under "id".
 */
package io.tordetec.imitowound.data.pojo.poeditor.filelink

import com.google.gson.annotations.SerializedName

data class PoeditorFileLinkBodyRequest(
    @SerializedName("api_token")
    val token: String,
    @SerializedName("id")
    val projectId: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("type")
    val type: String
)
