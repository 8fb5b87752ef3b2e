package io.tordetec.common.data.pojo.auth

import com.google.gson.annotations.SerializedName

/**
 * The token the server issues on login and refresh. timeWhenAuthGetting is not sent by the server:
 * SharedMemory sets it when the response is stored, and the auth interceptor refreshes the token
 * once half of expires_in (seconds) has passed since then.
 */
data class AuthResponse(
    @SerializedName("access_token") val access_token: String? = null,
    @SerializedName("token_type") val token_type: String? = null,
    @SerializedName("expires_in") val expires_in: Long? = null,
    @SerializedName("refresh_token") val refresh_token: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("time_when_auth_getting") val timeWhenAuthGetting: Long? = null
)
