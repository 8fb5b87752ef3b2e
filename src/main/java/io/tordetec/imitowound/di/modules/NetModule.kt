/*
 * Supplies the app's networking objects to Dagger: a connectivity manager, one shared OkHttp
 * client and Retrofit service interfaces for several hosts. Requests on the shared client first
 * pass a logging interceptor, then an authorization interceptor, then STUB_SERVER. The
 * authorization interceptor reads the token from SharedMemory and adds it as a bearer header. It
 * refreshes the token through RefreshAPI when half its lifetime has passed, or when the response
 * body reports an authorization failure, and in the second case it retries the call once. Each
 * Retrofit interface is built once and kept in a companion field, so later injections get the same
 * object.
 */
package io.tordetec.imitowound.di.modules

import android.content.Context
import android.net.ConnectivityManager
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.tordetec.common.data.pojo.GeneralChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.CountryCodeAPI
import io.tordetec.imitowound.api.LocaliseAPI
import io.tordetec.imitowound.api.PoeditorApi
import io.tordetec.imitowound.api.RefreshAPI
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.api.ZohoAPI
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.impl.AuthRepoImpl
import io.tordetec.imitowound.managers.impl.NetworkAvailabilityHolder
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class NetModule {

    companion object {

        /**
         * Matched by substring against the whole URL text, so any URL containing either string is
         * sent without an Authorization header.
         */
        private val NON_AUTH_API = listOf("auth/token/", "auth/token")

        private const val COUNTRY_CODE_API_URL = "https://geoip-js.com"
        private const val LOCALISE_BASE_URL = "https://api.lokalise.com/api2/"
        private const val POEDITOR_BASE_URL = "https://api.poeditor.com/"
        /**
         * Applied in provideInterceptor; with NONE the logging interceptor writes nothing.
         */
        val LOGGING_LEVEL = HttpLoggingInterceptor.Level.NONE
        private const val OK_HTTP_TAG = "OkHttp"

        private const val AUTHORIZATION_REQUIRED = "Authorization Required"
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "
        private const val ERROR = "error"
        /**
         * 180 seconds, used for the read, connect and write timeouts of the shared client only.
         */
        private const val REQUEST_TIMEOUT_TIME = 3 * 60L
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        private const val SCOPE_REFRESH_TOKEN = "read write"
        private const val INVALID_CREDENTIALS = "Invalid credentials"
        /**
         * Compared with the body's resultCode in the older error check and with the HTTP status
         * code in the newer one.
         */
        private const val RESULT_CODE_UNAUTHORIZED = 401
        private const val PERMISSION_ERROR = "permissionError"

        //Keep retrofit service in singleton for avoiding recreating
        private var retrofitInstance: API? = null
        /**
         * Each cache is filled by the first provide call, so the client and Gson passed to later
         * calls are ignored.
         */
        private var retrofitRefreshInstance: RefreshAPI? = null
        private var tinyBackendAPIInstance: TinyBackendAPI? = null
        private var localiseAPIInstance: LocaliseAPI? = null
        private var poeditorAPIInstance: PoeditorApi? = null
        private var countryCodeAPIInstance: CountryCodeAPI? = null

        private var zohoAPIInstance: ZohoAPI? = null

        private const val ZOHO_BASE_URL = "https://zoho.eu/"

        /**
         * The system property tordetec.server.url (e.g. http://127.0.0.1:8089/, the stand-in in
         * stubs/server) sends every call there, read per request, with the original host as the
         * first path segment. Without it every URL stands as written.
         */
        private val STUB_SERVER = Interceptor { chain ->
            val url = chain.request().url
            // Read on every request, so setting or clearing the property takes effect on the next
            // call; a value that does not parse as an HTTP URL gives null and leaves the request
            // unchanged.
            val stub = System.getProperty("tordetec.server.url")?.toHttpUrlOrNull()
            chain.proceed(if (stub == null || (url.host == stub.host && url.port == stub.port)) chain.request()
            else chain.request().newBuilder().url(url.newBuilder().scheme(stub.scheme).host(stub.host)
                .port(stub.port).encodedPath("/" + url.host + url.encodedPath).build()).build())
        }
    }

//region CONNECTION MANAGER

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Unscoped, so each injection wraps the given ConnectivityManager in a new
     * NetworkAvailabilityHolder.
     */
    @Provides
    fun provideNetworkAvailabilityManager(connectivityManager: ConnectivityManager): NetworkAvailabilityManager =
        NetworkAvailabilityHolder(connectivityManager)

//endregion

//region OKHTTPCLIENT

    @Provides
    @Singleton
    internal fun provideOkHttp(
        interceptor: HttpLoggingInterceptor,
        authorizationInterceptor: Interceptor,
        context: Context
    ): OkHttpClient {

        val builder =  ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()

        // Interceptors run in the order they are added. The authorization interceptor therefore
        // sees the original URL for its NON_AUTH_API check, and STUB_SERVER rewrites the host
        // last. The built client is returned from inside apply. cache(null) turns off response
        // caching.
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(STUB_SERVER)
            .readTimeout(REQUEST_TIMEOUT_TIME, TimeUnit.SECONDS)
            .connectTimeout(REQUEST_TIMEOUT_TIME, TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT_TIME, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .cache(null)
            .build()
            .apply { return this }
    }

    /**
     * Singleton, so one interceptor object exists per component, and the synchronized(this) block
     * below serializes proactive refreshes across all calls on the shared client.
     */
    @Provides
    @Singleton
    @Suppress("NestedBlockDepth")
    internal fun provideAuthorizationInterceptor(
        context: Context,
        sharedMemory: SharedMemory,
        refreshAPI: RefreshAPI,
        gson: Gson
    ) = object : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            // check if existing request is a request for Auth, don't add auth headers to it
            if (NON_AUTH_API.none {
                    request.url.toString().contains(it)
                }) {
                // SharedMemory is read on every request, so a token saved by a refresh is used by
                // the next call.
                val authData = sharedMemory.getAuthResponse()
                // Clears stored auth and opens the login screen; execution does not return here,
                // so the request still goes on below.
                if (authData.access_token.isNullOrEmpty()) {
                    AuthRepoImpl.clearAuth(sharedMemory)
                    LoginActivity.open(context)
                }
                // A missing timestamp counts as now. For example, a token stamped at T with
                // expires_in 3600 is treated as fresh until T + 1,800,000 ms, which is half its
                // lifetime. With expires_in null or 0 the threshold equals the timestamp, so a
                // refresh is attempted.
                val timeWhenAuthGetting = authData.timeWhenAuthGetting ?: System.currentTimeMillis()
                val expirationTimeInMillis =
                    timeWhenAuthGetting + ((authData.expires_in ?: 0) * 1000).div(2)

                val nonFreshAuthData =
                    if (System.currentTimeMillis() - expirationTimeInMillis < 0) {
                        authData
                    } else {
                        // Double-checked under the lock: if another thread already stored a
                        // different token, that token is used instead of refreshing again. A
                        // failed refresh falls back to the old authData. refreshToken is called
                        // outside the try below, so an exception it throws leaves intercept.
                        synchronized(this) {
                            val storedAuthData = sharedMemory.getAuthResponse()
                            if (storedAuthData.access_token != authData.access_token) storedAuthData
                            else refreshToken(context, sharedMemory, refreshAPI) ?: authData
                        }
                    }

                request = request.newBuilder()
                    .addHeader(AUTHORIZATION, "$BEARER${nonFreshAuthData.access_token}")
                    .build()
            }

            val result = chain.proceed(request)

            val resultBody = result.body
            // bytes() reads the whole body into memory and consumes it, which is why a copy is
            // rebuilt at the end.
            val resultBodyByteArray: ByteArray? = resultBody?.bytes()
            try {
                // A null body becomes an empty string. Gson returns null for that, so reading the
                // fields throws and the catch skips the refresh checks; a non-JSON body fails the
                // same way.
                val bodyJson = String(resultBodyByteArray ?: ByteArray(0), Charsets.UTF_8)
                Timber.tag("NetModule").d("body json = %s", bodyJson)
                // The same text is parsed into both shapes; fields absent from the JSON stay null,
                // so each check below only matches its own error format.
                val baseChinoResponse = gson.fromJson(bodyJson, GeneralChinoResponse::class.java)
                val baseTinyResponse = gson.fromJson(bodyJson, BaseTinyBackendResponse::class.java)
                Timber.tag("NetModule").d(
                    "baseChinoResponse result = " + baseChinoResponse.result + ", message " + baseChinoResponse.message + ", resultCode " + baseChinoResponse.resultCode
                )
                Timber.tag("NetModule").d(
                    "baseTinyResponse errorType = " + baseTinyResponse.errorType + ", errorMessage " + baseTinyResponse.errorMessage
                )
                // Older format: body result "error", message "Authorization Required" and body
                // resultCode 401; the HTTP status is not checked.
                val doWeNeedToRefreshToken =
                    baseChinoResponse.result.equals(ERROR, ignoreCase = false) &&
                            baseChinoResponse.message.equals(AUTHORIZATION_REQUIRED, ignoreCase = false) &&
                            baseChinoResponse.resultCode == RESULT_CODE_UNAUTHORIZED

                // Newer format: errorType "permissionError", errorMessage "Invalid credentials"
                // and an HTTP status of 401.
                val newDoWeNeedToRefreshToken =
                    baseTinyResponse.errorType == PERMISSION_ERROR &&
                            baseTinyResponse.errorMessage == INVALID_CREDENTIALS &&
                            result.code == RESULT_CODE_UNAUTHORIZED

                if (doWeNeedToRefreshToken || newDoWeNeedToRefreshToken) {
                    // This refresh runs inside the try, so exceptions from it are caught and the
                    // original response is returned.
                    val authResponse = refreshToken(
                        context = context,
                        sharedMemory = sharedMemory,
                        refreshAPI = refreshAPI
                    )
                    if (authResponse != null) {
                        // removeHeader before addHeader replaces the old bearer value instead of
                        // sending two Authorization headers.
                        request = request.newBuilder()
                            .removeHeader(AUTHORIZATION)
                            .addHeader(AUTHORIZATION, "$BEARER${authResponse.access_token}")
                            .build()
                        // Only one retry: the retried response is returned as is, without another
                        // check or refresh.
                        return chain.proceed(request)
                    }
                } else {
                    Timber.tag("NetModule").d("ELSE Unauthorized -> ELSE !!!!")
                }
            } catch (exp: Exception) {
                Timber.tag("NetModule").d("exception = %s", exp.printStackTrace())
                exp.printStackTrace()
            }
            // When there is no body there is nothing to copy, and the original response is
            // returned.
            if (result.body == null || resultBodyByteArray == null) {
                return result
            }
            // the original body was consumed above, so it is replaced with a copy of its bytes
            val newBody = resultBodyByteArray.toResponseBody(result.body?.contentType())
            return result.newBuilder().body(newBody).build()
        }

    }

    /**
     * Runs the refresh call synchronously on the calling thread. It sends the refresh token
     * currently in SharedMemory and the client id and secret from string resources. On success
     * with both tokens present, it saves them and returns the new data. If either token is missing
     * it returns null and keeps the stored auth. If the HTTP call fails, it clears auth, opens
     * login and returns null. An IOException from execute() propagates to the caller.
     */
    private fun refreshToken(
        context: Context,
        sharedMemory: SharedMemory,
        refreshAPI: RefreshAPI
    ): AuthResponse? {
        Timber.tag("NetModule").d("401 Unauthorized -> inside IF")
        val resultCall = refreshAPI.refreshToken(
            grant_type = GRANT_TYPE_REFRESH_TOKEN,
            refresh_token = sharedMemory.getAuthResponse().refresh_token,
            client_id = context.getString(R.string.app_id),
            scope = SCOPE_REFRESH_TOKEN,
            clientSecret = context.getString(R.string.app_secret)
        )

        val result = resultCall.execute()
        Timber.tag("NetModule").d(
            "result.isSuccessful = %s", result.isSuccessful
        )
        if (result.isSuccessful) {
            val authResponse = result.body()

            if (authResponse == null ||
                authResponse.data.access_token == null ||
                authResponse.data.refresh_token == null
            ) {

                return null
            }

            // Only these five fields are copied into the stored AuthResponse, while the caller
            // receives authResponse.data itself.
            val refreshedAuthResponse = AuthResponse(
                access_token = authResponse.data.access_token,
                token_type = authResponse.data.token_type,
                expires_in = authResponse.data.expires_in,
                refresh_token = authResponse.data.refresh_token,
                scope = authResponse.data.scope
            )
            sharedMemory.saveAuthResponse(refreshedAuthResponse)
            return authResponse.data
        } else {
            Timber.tag("NetModule").d("result.isSuccessful = false")
            AuthRepoImpl.clearAuth(sharedMemory)
            Timber.tag("NetModule").d("after clearAuth")
            LoginActivity.open(context)
        }

        return null
    }

//endregion

//region RETROFIT

    @Provides
    internal fun provideRetrofit(client: OkHttpClient, gson: Gson): API {

        // Uses the shared client, so every call made through API passes the authorization
        // interceptor.
        if (retrofitInstance == null) {
            retrofitInstance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.chino.io/v1/")
                .build()
                .create<API>(API::class.java)
        }

        return retrofitInstance!!
    }

    @Provides
    internal fun provideRefreshRetrofit(interceptor: HttpLoggingInterceptor): RefreshAPI {

        if (retrofitRefreshInstance == null) {
            // Has its own client without the authorization interceptor, so refresh calls do not
            // re-enter the token logic or its lock. It uses OkHttp's default timeouts, a default
            // Gson and no Rx adapter, so RefreshAPI calls are made with execute().
            retrofitRefreshInstance = Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(STUB_SERVER)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.chino.io/v1/")
                .build()
                .create<RefreshAPI>(RefreshAPI::class.java)
        }

        return retrofitRefreshInstance!!
    }

    @Provides
    internal fun provideTinyBackendRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): TinyBackendAPI {
        if (tinyBackendAPIInstance == null) {
            // Shares the authorized client, so the newer permissionError check applies to these
            // responses.
            tinyBackendAPIInstance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://prod.api-host.example/")
                .build()
                .create<TinyBackendAPI>(TinyBackendAPI::class.java)
        }

        return tinyBackendAPIInstance!!
    }

    @Provides
    internal fun provideLocaliseRetrofit(
        gson: Gson,
        interceptor: HttpLoggingInterceptor
    ): LocaliseAPI {
        if (localiseAPIInstance == null) {
            // This client has no authorization interceptor, so no bearer token is sent to this
            // host; the same holds for the Poeditor and country-code clients below.
            localiseAPIInstance = Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(STUB_SERVER)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(LOCALISE_BASE_URL)
                .build()
                .create<LocaliseAPI>(LocaliseAPI::class.java)
        }

        return localiseAPIInstance!!
    }

    @Provides
    internal fun providePoeditorRetrofit(gson: Gson,
                                interceptor: HttpLoggingInterceptor): PoeditorApi {

        if (poeditorAPIInstance == null) {
            poeditorAPIInstance = Retrofit.Builder()
                .client(OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(STUB_SERVER)
                    .build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(POEDITOR_BASE_URL)
                .build()
                .create<PoeditorApi>(PoeditorApi::class.java)
        }

        return poeditorAPIInstance!!
    }

    @Provides
    internal fun provideCoutryCodeRetrofit(
        gson: Gson,
        interceptor: HttpLoggingInterceptor
    ): CountryCodeAPI {
        if (countryCodeAPIInstance == null) {
            countryCodeAPIInstance = Retrofit.Builder()
                .client(OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(STUB_SERVER)
                    .build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(COUNTRY_CODE_API_URL)
                .build()
                .create<CountryCodeAPI>(CountryCodeAPI::class.java)
        }

        return countryCodeAPIInstance!!
    }

    @Provides
    internal fun provideZohoRetrofit(
        gson: Gson
    ): ZohoAPI {
        if (zohoAPIInstance == null) {
            // The only client here without the logging interceptor; it has just STUB_SERVER.
            zohoAPIInstance = Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(STUB_SERVER).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ZOHO_BASE_URL)
                .build()
                .create<ZohoAPI>(ZohoAPI::class.java)
        }

        return zohoAPIInstance!!
    }

//endregion

//region INTERCEPTOR

    @Provides
    @Singleton
    internal fun provideInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            // Sends each OkHttp log line to Timber under the "OkHttp" tag at debug level.
            override fun log(message: String) = Timber.tag(OK_HTTP_TAG).d(message)
        }).apply {
            level = LOGGING_LEVEL
        }
    
//endregion
}
