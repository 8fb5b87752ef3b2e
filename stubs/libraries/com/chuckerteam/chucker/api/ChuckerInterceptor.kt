/*
 * Stand-in for the Chucker HTTP inspector (not served here): an OkHttp interceptor that passes
 * every request and response through unchanged. The builder keeps its settings.
 */
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor(
    val collector: ChuckerCollector,
    val maxContentLength: Long,
    val headersToRedact: Set<String>,
    val alwaysReadResponseBody: Boolean
) : Interceptor {

    /**
     * This stub records nothing and reads no body, unlike the library's interceptor, which stores
     * each call in its collector; the builder settings have no effect.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val context: Context) {
        private var collector: ChuckerCollector? = null
        private var maxContentLength = 250_000L
        private var headersToRedact = emptySet<String>()
        private var alwaysReadResponseBody = false

        fun collector(collector: ChuckerCollector): Builder = apply { this.collector = collector }

        fun maxContentLength(length: Long): Builder = apply { maxContentLength = length }

        fun redactHeaders(headerNames: Iterable<String>): Builder = apply { headersToRedact = headerNames.toSet() }

        fun alwaysReadResponseBody(enable: Boolean): Builder = apply { alwaysReadResponseBody = enable }

        fun build(): ChuckerInterceptor = ChuckerInterceptor(
            collector ?: ChuckerCollector(context),
            maxContentLength,
            headersToRedact,
            alwaysReadResponseBody
        )
    }
}
