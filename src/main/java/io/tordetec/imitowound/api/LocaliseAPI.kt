/*
 * Two calls to a localisation service: downloadFiles posts a LocaliseRequest with the API token in
 * the x-api-token header and gets back a LocaliseResponse. downloadFileWithDynamicUrl GETs
 * whatever absolute URL is passed at call time, bypassing the base URL, and returns the raw body.
 */
package io.tordetec.imitowound.api

import io.tordetec.imitowound.data.pojo.localise.LocaliseRequest
import io.tordetec.imitowound.data.pojo.localise.LocaliseResponse
import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LocaliseAPI {

    @GET
    fun downloadFileWithDynamicUrl(@Url fileUrl: String): Observable<ResponseBody>

    @POST(DOWNLOAD_FILES)
    fun downloadFiles(@Header("x-api-token")token: String,
                      @Body body: LocaliseRequest
    ): Observable<LocaliseResponse>

    companion object{
        const val DOWNLOAD_FILES = "projects/YOUR_LOKALISE_PROJECT_ID/files/download"
    }

}
