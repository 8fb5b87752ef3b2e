/*
 * Kotlin extension shortcuts over DateTimeUtils for converting between server strings, Date and
 * Long timestamp values, and user-facing date and time strings. The JvmName sets the Java class
 * name for these functions to DateTimeUtilsKt.
 */
@file:JvmName("DateTimeUtilsKt")

package io.tordetec.imitowound.utils

import java.util.Date
import java.util.Locale

fun String.fromServer(): Date = DateTimeUtils.getDateFromServerString(this)
/**
 * Formatting that yields null is turned into an empty string rather than passed on.
 */
fun Long.toUserDateString(): String = DateTimeUtils.getDateString(this) ?: ""
fun Long.toUserTimeString(): String = DateTimeUtils.getTimeString(this) ?: ""
fun Date.toUserDateString(): String = DateTimeUtils.getDateString(this) ?: ""
fun Date.toUserDateString(locale: Locale): String = DateTimeUtils.getDateString(this, locale) ?: ""
fun Long.toServerDateTime(): String = DateTimeUtils.convertServerDateTime(this)
fun Date.toServerDate(): String = DateTimeUtils.getServerDate(this)
fun Date.toSubDateString(): String = DateTimeUtils.getSubDateString(this)
fun Date.toSubDateStringEnLocale(): String = DateTimeUtils.getSubDateString(this, Locale.ENGLISH)
fun Long.toSubDateString(): String = DateTimeUtils.getSubDateString(this)
fun Long.getDashedDateWithoutTimeString(): String = DateTimeUtils.getDashedDateWithoutTimeString(this)
fun Date.toDashedDateWithoutTimeString(): String = DateTimeUtils.getDashedDateWithoutTimeString(this.time)
fun Long.toMDYDateString(): String = DateTimeUtils.getMDYDateString(this)
/**
 * A blank string gives the current date and time instead of being parsed.
 */
fun String.trackAndTraceSlashToDate(): Date = if (this.isBlank())
    Date()
else
    DateTimeUtils.trackAndTraceSlashFormatter(this)

/**
 * Returns Date(0), the epoch, both when dateFromEta gives null and when it throws anything, so
 * callers always get a Date.
 */
fun String.fromEtaDate(): Date {
    val now = Date(0)
    return try {
        DateTimeUtils.dateFromEta(this) ?: Date(0)
    } catch (ex: Throwable) {
        now
    }
}
