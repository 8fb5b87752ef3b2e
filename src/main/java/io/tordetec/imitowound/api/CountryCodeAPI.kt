/*
 * Fetches an IP-based location as a LocationModel; the leading slash in the path resolves it from
 * the host root, not the base URL's path.
 */
package io.tordetec.imitowound.api

import io.tordetec.imitowound.data.pojo.subscription.LocationModel
import io.reactivex.Observable

import retrofit2.http.GET

interface CountryCodeAPI {

    @GET(IP_ADDRESS)
    fun getIp(): Observable<LocationModel>

    companion object{
        const val IP_ADDRESS = "/geoip/v2.1/city/me?referrer=file%3A%2F%2F"
    }

}
