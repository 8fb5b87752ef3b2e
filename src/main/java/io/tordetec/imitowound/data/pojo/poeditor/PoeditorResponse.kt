/*
 * Gson model of the status block that both response wrappers here nest under "response".
 */
package io.tordetec.imitowound.data.pojo.poeditor

import com.google.gson.annotations.SerializedName

data class PoeditorResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
