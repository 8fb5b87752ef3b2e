/*
 * Most conversions go through a millisecond timestamp. Server strings are parsed by DateTimeUtils
 * into a Long, and output text is formatted from that Long. Text-to-text methods chain a parse and
 * a format with ?.let, so a null from the parse step makes the whole result null instead of
 * throwing. Only the short date-time form uses the locale from Resources; day-month-year and time
 * output use Locale.ENGLISH.
 */
package io.tordetec.imitowound.managers.impl

import android.content.res.Resources
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.utils.DateTimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Resources are held only to read the current locale. All server-format parsing and formatting are
 * delegated to DateTimeUtils.
 */
class DateTimeManagerImpl(private val resources: Resources) : DateTimeManager {

    /**
     * Recomputed on each access rather than cached. Falls back to the JVM default when the
     * configuration's locale list has no first entry, for which get(0) returns null.
     */
    private val locale: Locale
        get() = resources.configuration.locales.get(0) ?: Locale.getDefault()

    /**
     * Two steps: the server date becomes a timestamp, then that timestamp is formatted as
     * day-month-year. If the first step yields null, let is skipped and null is returned.
     */
    override fun convertServerDateToDayMonthYearDate(date: String): String? =
        convertServerDateToTimestamp(date)?.let { convertTimestampToDayMonthYearDate(it) }

    override fun convertServerDateToTimestamp(date: String): Long? =
        DateTimeUtils.convertServerPatientDateToLong(date)

    /**
     * Same chain as for plain dates, but the parse uses the date-time reader. The time of day is
     * dropped by the day-month-year format.
     */
    override fun convertServerDateTimeToDayMonthYearDate(dateTime: String): String? =
        convertServerDateTimeToTimestamp(dateTime)?.let { convertTimestampToDayMonthYearDate(it) }

    override fun convertServerDateTimeToTime(dateTime: String): String? =
        convertServerDateTimeToTimestamp(dateTime)?.let { convertTimestampToTime(it) }

    /**
     * parseServerDateTime yields a Date or null, and time reads its epoch milliseconds. A null
     * Date passes through as null.
     */
    override fun convertServerDateTimeToTimestamp(dateTime: String): Long? =
        DateTimeUtils.parseServerDateTime(dateTime)?.time

    /**
     * SHORT styles with the locale getter make field order, separators and 12- or 24-hour display
     * follow the user's language, unlike the fixed patterns below.
     */
    override fun convertServerDateTimeToChangeableDate(dateTime: String): String? =
        convertServerDateTimeToTimestamp(dateTime)?.let {
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(Date(it))
        }

    /**
     * Uses the same DAY_MONTH_YEAR_PATTERN as convertTimestampToDayMonthYearDate, so text produced
     * there can be read back here.
     */
    override fun convertDayMonthYearDateToTimestamp(date: String): Long? =
        DateTimeUtils.parse(DateTimeUtils.DAY_MONTH_YEAR_PATTERN, date)?.time

    /**
     * A new SimpleDateFormat is created per call because that class is not thread-safe, which
     * keeps concurrent calls independent. It formats in the JVM default time zone, and
     * Locale.ENGLISH keeps digits and symbols fixed whatever the device language.
     */
    override fun convertTimestampToDayMonthYearDate(timestamp: Long): String =
        SimpleDateFormat(DateTimeUtils.DAY_MONTH_YEAR_PATTERN, Locale.ENGLISH).format(Date(timestamp))

    /**
     * Like the date formatter, this one is built per call, uses the default time zone, and takes
     * English symbols from TIME_PATTERN.
     */
    override fun convertTimestampToTime(timestamp: Long): String =
        SimpleDateFormat(DateTimeUtils.TIME_PATTERN, Locale.ENGLISH).format(Date(timestamp))

    /**
     * The server date pattern and time zone are decided entirely inside
     * DateTimeUtils.getServerDate.
     */
    override fun convertTimestampToServerDate(timestamp: Long): String =
        DateTimeUtils.getServerDate(Date(timestamp))

    /**
     * Delegates wholly to DateTimeUtils, which takes the raw Long rather than a Date.
     */
    override fun convertTimestampToServerDateTime(timestamp: Long): String =
        DateTimeUtils.convertServerDateTime(timestamp)
}
