/*
 * Carries in-app purchase details and device info, each field tied to a snake_case JSON key by
 * @SerializedName. The purchase dates are Long values, and each purchase field may be null.
 */
package io.tordetec.imitowound.data.pojo.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every purchase field defaults to null, so a body with no purchase data needs only deviceModel
 * and osNameVersion.
 */
data class SubscriptionStatusBody(
        @SerializedName("iap_status") val iapStatus: String? = null,
        @SerializedName("iap_country_code") val iapCountryCode: String? = null,
        @SerializedName("iap_expiray_date_utc") val iapExpirayDateUtc: Long? = null,
        @SerializedName("iap_cancellation_date_utc") val iapCancellationDateUtc: Long? = null,
        @SerializedName("iap_initial_transaction_id") val iapInitialTransactionId: String? = null,
        @SerializedName("iap_initial_purchase_date") val iapInitialPurchaseDate: Long? = null,
        @SerializedName("iap_product_id") val iapProductId: String? = null,

        @SerializedName("device_model") val deviceModel: String,
        @SerializedName("os_name_version") val osNameVersion: String,
)
