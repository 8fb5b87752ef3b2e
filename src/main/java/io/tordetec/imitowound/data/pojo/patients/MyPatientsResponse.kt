/*
 * Page of patient records plus the JSON paging figures offset, limit, count and total_count.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

/**
 * A missing documents key leaves the empty-list default rather than null.
 */
data class MyPatientsResponse(
    @SerializedName("offset")
    val offset: Int? = null,

    @SerializedName("documents")
    val documents: List<PatientDocumentsItem> = arrayListOf(),

    @SerializedName("total_count")
    val totalCount: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("count")
    val count: Int? = null
)
