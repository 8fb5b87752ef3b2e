/*
 * Holds the language entries parsed from the "languages" key of the result.
 */
package io.tordetec.imitowound.data.pojo.poeditor.language

import com.google.gson.annotations.SerializedName

data class PoeditorLanguageResultResponse(
    @SerializedName("languages")
    val languages: List<PoeditorLanguage>
)
