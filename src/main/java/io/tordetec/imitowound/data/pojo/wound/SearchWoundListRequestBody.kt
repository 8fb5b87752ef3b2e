/*
 * Gson request body for searching wounds that sends a filter type, filter queries and sort items,
 * all mutable so callers can fill them before sending.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem

data class SearchWoundListRequestBody(
	@SerializedName("filter_type")
	var filterType: String? = null,
	@SerializedName("filter")
	var filter: MutableList<Query> = mutableListOf(),
	@SerializedName("sort")
	var sort: MutableList<SortItem> = mutableListOf()
)
