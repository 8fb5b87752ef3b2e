/*
 * Gson wrapper pairing the shared status block with the language-list result; either part is null
 * when its key is missing.
 */
package io.tordetec.imitowound.data.pojo.poeditor.language

import com.google.gson.annotations.SerializedName
import io.tordetec.imitowound.data.pojo.poeditor.PoeditorResponse

data class PoeditorLanguageResponse(
    @SerializedName("response")
    val response: PoeditorResponse? = null,
    @SerializedName("result")
    val result: PoeditorLanguageResultResponse? = null
)
