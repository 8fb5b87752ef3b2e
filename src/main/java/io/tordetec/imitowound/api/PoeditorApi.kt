/*
 * Talks to a translation service through three calls. getLanguageList and
 * getLinkToFileWithDynamicUrl post form-encoded fields, and in both the parameter named grant_type
 * is sent as the api_token field. Retrofit drops any field left null, so unset arguments never
 * reach the server. downloadFileWithDynamicUrl GETs an absolute URL supplied by the caller,
 * ignoring the base URL, and returns the raw body.
 */
package io.tordetec.imitowound.api

import io.tordetec.imitowound.data.pojo.poeditor.filelink.PoeditorFileLinkResponse
import io.tordetec.imitowound.data.pojo.poeditor.language.PoeditorLanguageResponse
import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PoeditorApi {

    // Get language list
    @FormUrlEncoded
    @POST(LANGUAGE_LIST)
    fun getLanguageList(@Field("api_token")grant_type: String?=null,
                        @Field("id")id: String?=null): Observable<PoeditorLanguageResponse>

    // Get link to export
    @FormUrlEncoded
    @POST(GET_FILE_LINK)
    fun getLinkToFileWithDynamicUrl(@Field("api_token")grant_type: String?=null,
                                    @Field("id")id: String?=null,
                                    @Field("language")language: String?=null,
                                    @Field("type")type: String?=null): Observable<PoeditorFileLinkResponse>

    // Download file with dynamic url
    @GET
    fun downloadFileWithDynamicUrl(@Url fileUrl: String): Observable<ResponseBody>

    companion object{
        const val LANGUAGE_LIST = "v2/languages/list"
        const val GET_FILE_LINK = "v2/projects/export"
    }

}
