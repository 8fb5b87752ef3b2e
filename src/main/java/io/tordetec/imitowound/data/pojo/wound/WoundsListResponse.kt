/*
 * Gson model for one page of wounds, holding the documents plus offset, limit, count and total
 * count.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

data class WoundsListResponse(
	@SerializedName("offset")
	val offset: Int? = null,
	@SerializedName("documents")
	val documents: List<WoundDocumentItem> = mutableListOf(),
	@SerializedName("total_count")
	val totalCount: Int? = null,
	@SerializedName("limit")
	val limit: Int? = null,
	@SerializedName("count")
	val count: Int? = null
)
