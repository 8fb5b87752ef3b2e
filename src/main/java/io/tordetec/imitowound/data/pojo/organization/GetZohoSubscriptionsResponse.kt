/*
 * Gson-mapped reply holding a result code, a message and a list of subscriptions. Every field
 * defaults to null, so a missing JSON key leaves its field null.
 */
package io.tordetec.imitowound.data.pojo.organization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetZohoSubscriptionsResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subscriptions")
    val subscriptions: List<Subscriptions>? = null
) : Serializable {
    /**
     * Each entry keeps its term end date as unparsed text.
     */
    data class Subscriptions(
        @SerializedName("customer_name")
        val customerName: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("current_term_ends_at")
        val currentTermEndsAt: String? = null
    ): Serializable
}
