/*
 * Gson body for the language list; here projectId is a String, not Int.
 */
package io.tordetec.imitowound.data.pojo.poeditor.language

import com.google.gson.annotations.SerializedName

data class PoeditorLanguageBodyRequest(
    @SerializedName("api_token")
    val token: String,
    @SerializedName("id")
    val projectId: String
)
