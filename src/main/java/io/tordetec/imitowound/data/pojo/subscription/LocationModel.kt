/*
 * Holds one country read from the JSON key "country"; Java serialization of this model only
 * succeeds if CountryModel is serializable too.
 */
package io.tordetec.imitowound.data.pojo.subscription

import com.google.gson.annotations.SerializedName
import io.tordetec.cutimed.data.pojo.network.CountryModel
import java.io.Serializable

data class LocationModel(
    @SerializedName("country")
    val country: CountryModel
): Serializable
