/*
 * Gson request body that pairs a filter_type with a mutable list of Query filters, which callers
 * can fill after construction.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName

import io.tordetec.imitowound.data.pojo.myprofile.Query

data class SearchAssessmentsForWoundRequestBody(

    @SerializedName("filter_type")
    var filterType: String? = null,

    @SerializedName("filter")
    var filter: MutableList<Query> = mutableListOf(),
)
