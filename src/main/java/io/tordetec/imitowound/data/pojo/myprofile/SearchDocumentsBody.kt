/*
 * Gson maps these mutable fields to result_type, query and sort; query and sort start as an empty
 * Query and empty list, not null.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class SearchDocumentsBody(
    @SerializedName("result_type")
    var resultType: String? = null,
    @SerializedName("query")
    var query: Query = Query(),
    @SerializedName("sort")
    var sort: List<SortItem> = arrayListOf()
)
