/*
 * Gson maps these two nullable strings to the field and order JSON keys.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class SortItem(
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("order")
    var order: String? = null
)
