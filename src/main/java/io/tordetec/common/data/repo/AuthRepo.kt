/*
 * Contract for authentication data, with every call returned as an RxJava Observable: reading the
 * stored last user name and token, requesting a token from grant type, user and client
 * credentials, saving the response and logging out.
 */
package io.tordetec.common.data.repo

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.reactivex.Observable

interface AuthRepo {

    fun getLastUserName(): Observable<String>

    fun getSavedToken(): Observable<String>

    fun getToken(
        grant_type: String, username: String, password: String,
        client_id: String, client_secret: String
    ): Observable<BaseChinoResponse<AuthResponse>>

    fun saveAuthResponse(authResponse: AuthResponse): Observable<Unit>

    fun logout(token: String, withSaveLastUserName: Boolean): Observable<Unit>

}
