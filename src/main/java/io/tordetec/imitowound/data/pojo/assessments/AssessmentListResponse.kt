/*
 * Gson model for one page of assessment documents, with offset, limit, count and total_count all
 * optional and documents defaulting to an empty list.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName

data class AssessmentListResponse(

    @SerializedName("offset") val offset: Int? = null,
    @SerializedName("documents") val documents: MutableList<AssessmentItem> = mutableListOf(),

    @SerializedName("total_count") val totalCount: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("count") val count: Int? = null
)
