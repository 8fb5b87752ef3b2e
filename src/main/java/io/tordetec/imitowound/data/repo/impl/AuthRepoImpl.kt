/*
 * Exposes authentication operations as RxJava Observables that subscribe on the IO scheduler.
 * Token requests and logout go through the API, while the saved token, auth response and last user
 * name are read from or written to SharedMemory. Logout clears stored data only after the API call
 * emits.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.res.Resources

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AuthRepoImpl(
    private val api: API,
    private val resources: Resources,
    private val sharedMemory: SharedMemory
) : AuthRepo {

    override fun getToken(grant_type: String, username: String, password: String, client_id: String, client_secret: String): Observable<BaseChinoResponse<AuthResponse>> =
        api.getToken(
            grant_type,
            username,
            password,
            client_id,
            client_secret
        ).subscribeOn(Schedulers.io())

    override fun saveAuthResponse(authResponse: AuthResponse): Observable<Unit> =
        Observable.fromCallable {
            sharedMemory.saveAuthResponse(authResponse)
        }.subscribeOn(Schedulers.io())

    /**
     * App id and secret come from string resources. clearAuth runs inside map, so a failed logout
     * request leaves stored data untouched.
     */
    override fun logout(token: String, withSaveLastUserName: Boolean): Observable<Unit> =
        api
            .logout(
                token,
                resources.getString(R.string.app_id),
                resources.getString(R.string.app_secret)
            ).map {
                clearAuth(sharedMemory,withSaveLastUserName)
            }.subscribeOn(Schedulers.io())

    override fun getSavedToken(): Observable<String> =
         Observable.fromCallable {
            // A missing access token is emitted as an empty string rather than an error.
            sharedMemory.getAuthResponse().access_token ?: ""
        }.subscribeOn(Schedulers.io())


    override fun getLastUserName(): Observable<String> =
        Observable.fromCallable {
            sharedMemory.getLastUserName()
        }.subscribeOn(Schedulers.io())

    companion object{
         // Lives in the companion object, so it can be called without a repository instance. By
         // default the last user name is not kept.
         fun clearAuth(sharedMemory: SharedMemory,withSaveLastUserName: Boolean = false){
            var parentEmail: String? = null
            try {
                if (withSaveLastUserName) {
                    // The username is read before clearAll, which would erase it, and written back
                    // afterwards so it survives the wipe.
                    parentEmail = sharedMemory.getMe()?.user?.username
                }
                sharedMemory.clearAll()
                parentEmail?.let { sharedMemory.saveLastUserName(parentEmail) }
            }catch (ex:Exception){
                // A failure while reading, clearing or saving is logged and recorded in
                // Crashlytics but not rethrown, so logout still emits normally.
                Timber.tag("NetModule").d("inside clearAuth CATCH")
                Timber.e(ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
                ex.printStackTrace()
            }

        }

    }
}
