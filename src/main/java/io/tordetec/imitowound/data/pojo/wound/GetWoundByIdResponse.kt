/*
 * Gson response that wraps one WoundDocumentItem under "document", which is null when absent.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

data class GetWoundByIdResponse(
	@SerializedName("document")
	val document: WoundDocumentItem? = null
) {
}
