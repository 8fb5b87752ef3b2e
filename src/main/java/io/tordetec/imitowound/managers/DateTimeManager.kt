package io.tordetec.imitowound.managers

/**
 * Converts between the server's date formats and what the user sees. The server keeps dates (date
 * of birth) as "yyyy-MM-dd" and date-times (last activity, assessment time) as ISO-8601 in UTC; the
 * user sees dates as "dd.MM.yyyy". The conversions from text return null when the text cannot be
 * read.
 */
interface DateTimeManager {

    fun convertServerDateToDayMonthYearDate(date: String): String?

    fun convertServerDateToTimestamp(date: String): Long?

    fun convertServerDateTimeToDayMonthYearDate(dateTime: String): String?

    fun convertServerDateTimeToTime(dateTime: String): String?

    fun convertServerDateTimeToTimestamp(dateTime: String): Long?

    /**
     * The date and time in the short form of the app's current locale.
     */
    fun convertServerDateTimeToChangeableDate(dateTime: String): String?

    fun convertDayMonthYearDateToTimestamp(date: String): Long?

    fun convertTimestampToDayMonthYearDate(timestamp: Long): String

    fun convertTimestampToTime(timestamp: Long): String

    fun convertTimestampToServerDate(timestamp: Long): String

    fun convertTimestampToServerDateTime(timestamp: Long): String
}
