/*
 * Converts between Date or epoch-millisecond values and the text forms used by the server and the
 * screens. All reading goes through one strict parse helper that rejects partial matches, and
 * server date-times are tried against a list of patterns in UTC until one fits. Writing builds a
 * fresh SimpleDateFormat per call, in UTC only for the server date-time string and otherwise in
 * the device time zone.
 */
package io.tordetec.imitowound.utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats of the server and of the screens. Server dates are "yyyy-MM-dd" (date of birth,
 * Zoho's current_term_ends_at), server date-times ISO-8601 in UTC ("2021-03-04T10:15:30.000Z";
 * also read without milliseconds or zone).
 */
object DateTimeUtils {

    const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
    const val SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    const val DAY_MONTH_YEAR_PATTERN = "dd.MM.yyyy"
    const val TIME_PATTERN = "HH:mm"
    private const val SUB_DATE_PATTERN = "d MMM yyyy"
    private const val DASHED_DATE_PATTERN = "dd-MM-yyyy"
    private const val MDY_DATE_PATTERN = "MM/dd/yyyy"
    private const val SLASH_DATE_PATTERN = "dd/MM/yyyy"

    /**
     * parseServerDateTime tries these patterns in order, and because parse demands the whole text,
     * "2021-03-04" fails every earlier pattern and only the last one accepts it, as a bare date at
     * UTC midnight.
     */
    private val SERVER_DATE_TIME_READ_PATTERNS = listOf(
        SERVER_DATE_TIME_PATTERN,
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        SERVER_DATE_PATTERN
    )

    /**
     * SimpleDateFormat is not thread-safe, so a new one is made per call instead of sharing one,
     * and patterns without a zone are then read as UTC.
     */
    private fun utc(pattern: String) =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Null when the text does not match the pattern as a whole.
     */
    fun parse(pattern: String, text: String, format: SimpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)): Date? {
        // Strict mode rejects out-of-range fields such as month 13, and the index check then
        // rejects trailing text: for example "2021-03-04x" stops at 10 of 11 characters and gives
        // null. A passed-in format is left non-lenient afterwards.
        format.isLenient = false
        val position = ParsePosition(0)
        return format.parse(text.trim(), position)?.takeIf { position.index == text.trim().length }
    }

    fun parseServerDateTime(text: String): Date? =
        SERVER_DATE_TIME_READ_PATTERNS.firstNotNullOfOrNull { parse(it, text, utc(it)) }

    /**
     * A server date ("yyyy-MM-dd") as epoch milliseconds at local midnight; null when unreadable.
     */
    fun convertServerPatientDateToLong(date: String): Long? = parse(SERVER_DATE_PATTERN, date)?.time

    @Throws(ParseException::class)
    fun getDateFromServerString(text: String): Date =
        parseServerDateTime(text) ?: throw ParseException("Unparseable date: \"$text\"", 0)

    fun getDateString(timestamp: Long): String? = getDateString(Date(timestamp))

    fun getDateString(date: Date): String? = getDateString(date, Locale.ENGLISH)

    fun getDateString(date: Date, locale: Locale): String? = SimpleDateFormat(DAY_MONTH_YEAR_PATTERN, locale).format(date)

    fun getTimeString(timestamp: Long): String? = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH).format(Date(timestamp))

    /**
     * The XXX pattern prints a zero offset as "Z", so a timestamp of 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    fun convertServerDateTime(timestamp: Long): String = utc(SERVER_DATE_TIME_PATTERN).format(Date(timestamp))

    fun getServerDate(date: Date): String = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ENGLISH).format(date)

    fun getSubDateString(date: Date): String = getSubDateString(date, Locale.getDefault())

    fun getSubDateString(date: Date, locale: Locale): String = SimpleDateFormat(SUB_DATE_PATTERN, locale).format(date)

    fun getSubDateString(timestamp: Long): String = getSubDateString(Date(timestamp))

    fun getDashedDateWithoutTimeString(timestamp: Long): String =
        SimpleDateFormat(DASHED_DATE_PATTERN, Locale.ENGLISH).format(Date(timestamp))

    fun getMDYDateString(timestamp: Long): String = SimpleDateFormat(MDY_DATE_PATTERN, Locale.ENGLISH).format(Date(timestamp))

    @Throws(ParseException::class)
    fun trackAndTraceSlashFormatter(text: String): Date =
        parse(SLASH_DATE_PATTERN, text) ?: throw ParseException("Unparseable date: \"$text\"", 0)

    fun dateFromEta(text: String): Date? = parseServerDateTime(text)
}
