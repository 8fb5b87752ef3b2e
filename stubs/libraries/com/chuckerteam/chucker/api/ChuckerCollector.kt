/*
 * Stand-in for the Chucker HTTP inspector (not served here): where the interceptor would store the
 * calls it sees. The stand-in inspects nothing, so it stores nothing.
 */
package com.chuckerteam.chucker.api

import android.content.Context

@Suppress("UNUSED_PARAMETER")
class ChuckerCollector(context: Context)
