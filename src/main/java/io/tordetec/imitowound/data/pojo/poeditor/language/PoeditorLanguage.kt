/*
 * Gson model of one language entry: name, code, translation count, percentage and an updated value
 * kept as text, each null when missing.
 */
package io.tordetec.imitowound.data.pojo.poeditor.language

import com.google.gson.annotations.SerializedName

data class PoeditorLanguage(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("translations")
    val translations: Int? = null,
    @SerializedName("percentage")
    val percentage: Double? = null,
    @SerializedName("updated")
    val updated: String? = null
)
