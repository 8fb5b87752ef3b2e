/*
 * Recursive filter node with a field, type and value, whose or and and lists hold child Query
 * nodes; every property is mutable and nullable.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Query (

    @SerializedName("field") var field : String? = null,
    @SerializedName("type") var type : String? = null,
    @SerializedName("value") var value : String? = null,
    @SerializedName("or") var or : List<Query>? = null,
    @SerializedName("and") var and : List<Query>? = null
)
