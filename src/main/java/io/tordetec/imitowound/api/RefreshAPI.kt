/*
 * Exchanges a refresh token for a new AuthResponse through a form-encoded post, omitting any field
 * left null. Unlike the other interfaces it returns a retrofit2 Call rather than an Observable, so
 * a caller can run it synchronously with execute() or enqueue it.
 */
package io.tordetec.imitowound.api

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefreshAPI {

    @FormUrlEncoded
    @POST(REFRESH_TOKEN)
    fun refreshToken(@Field("grant_type")grant_type: String?=null,
                     @Field("refresh_token")refresh_token: String?=null,
                     @Field("client_id") client_id: String?=null,
                     @Field("scope") scope: String?=null,
                     @Field("client_secret") clientSecret: String?=null): Call<BaseChinoResponse<AuthResponse>>

    companion object{
        const val REFRESH_TOKEN = "auth/token"
    }

}
