/*
 * Gson-mapped token reply; accessToken stays null when the key is absent.
 */
package io.tordetec.imitowound.data.pojo.organization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetZohoTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null
) : Serializable
