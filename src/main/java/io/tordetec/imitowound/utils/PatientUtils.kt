/*
 * Turns a birth timestamp into an age label in parentheses, or an empty string when the date lies
 * in the future.
 */
package io.tordetec.imitowound.utils

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale

object PatientUtils {
    fun getPatientAge(dateOfBirthTimestamp: Long?): String {
        return Calendar.getInstance().apply {
            // A null timestamp leaves the calendar at the current time, which gives an age of 0,
            // shown as "(0)".
            dateOfBirthTimestamp?.let { timeInMillis = dateOfBirthTimestamp }
        }.run { getAge(get(YEAR), get(MONTH), get(DAY_OF_MONTH)) }
    }

    private fun getAge(year: Int, month: Int, day: Int): String {
        val dateOfBirth = Calendar.getInstance(Locale.getDefault())
        val today = Calendar.getInstance(Locale.getDefault())

        dateOfBirth.set(year, month, day)

        // Whole-year difference, lowered by one below when needed. For example, born 15 May 2000
        // and checked on 1 March 2024 gives 24 - 1 = 23.
        var age = today[YEAR] - dateOfBirth[YEAR]


        // Birthday not reached yet this year
        if (today[MONTH] < dateOfBirth[MONTH] ||
            (today[MONTH] == dateOfBirth[MONTH] && today[DAY_OF_MONTH] < dateOfBirth[DAY_OF_MONTH]))
            age--


        return if (age >= 0) "($age)" else ""
    }

}
