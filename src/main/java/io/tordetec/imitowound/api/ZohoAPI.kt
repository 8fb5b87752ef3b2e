/*
 * Calls two external endpoints given as absolute URLs through @Url, so the client's base URL does
 * not apply. getZohoToken posts a form-encoded refresh_token grant. getZohoSubscriptions needs
 * that kind of access token in its Authorization header, so the token call comes first. Every
 * argument except token has a default.
 */
package io.tordetec.imitowound.api

import io.tordetec.imitowound.data.pojo.organization.GetZohoSubscriptionsResponse
import io.tordetec.imitowound.data.pojo.organization.GetZohoTokenResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ZohoAPI {

    @FormUrlEncoded
    @POST
    fun getZohoToken(
            @Url url: String = GET_TOKEN_PATH,
            @Field("refresh_token") refreshToken: String = "YOUR_ZOHO_REFRESH_TOKEN",
            @Field("client_id") clientId: String = "YOUR_ZOHO_CLIENT_ID",
            @Field("client_secret") clientSecret: String = "YOUR_ZOHO_CLIENT_SECRET",
            @Field("grant_type") grantType: String = "refresh_token",
    ): Observable<GetZohoTokenResponse>

    /**
     * Asks for subscriptions of every status through filter_by. token has no default and must
     * carry the whole Authorization header value.
     */
    @GET
    fun getZohoSubscriptions(
            @Url url: String = GET_ZOHO_SUBSCRIPTIONS_PATH,
            @Query("filter_by") filterBy: String = "SubscriptionStatus.All",
            @Header("X-com-zoho-subscriptions-organizationid") zohoSubscriptionsOrganizationId: String = "YOUR_ZOHO_ORGANIZATION_ID",
            @Header("Authorization") token: String
    ): Observable<GetZohoSubscriptionsResponse>

    companion object {
        private const val GET_TOKEN_PATH = "https://accounts.zoho.eu/oauth/v2/token"
        private const val GET_ZOHO_SUBSCRIPTIONS_PATH =
                "https://subscriptions.zoho.eu/api/v1/subscriptions"
    }

}
