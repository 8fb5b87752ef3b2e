/*
 * Gson wrapper pairing the shared status block with the file-link result; either part is null when
 * its key is missing.
 */
package io.tordetec.imitowound.data.pojo.poeditor.filelink

import com.google.gson.annotations.SerializedName
import io.tordetec.imitowound.data.pojo.poeditor.PoeditorResponse

data class PoeditorFileLinkResponse(
    @SerializedName("response")
    val response: PoeditorResponse? = null,
    @SerializedName("result")
    val result: PoeditorFileLinkResultResponse? = null
)
