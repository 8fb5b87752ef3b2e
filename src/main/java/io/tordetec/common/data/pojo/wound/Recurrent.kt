/*
 * Maps the wound-recurrence yes/no/unknown answer to its wire string and label resource; fromValue
 * yields null for an unmatched string.
 */
package io.tordetec.common.data.pojo.wound

import androidx.annotation.StringRes
import io.tordetec.common.R

enum class Recurrent(@StringRes val labelRes: Int, val value: String) {
    YES(R.string.YES, "YES"),
    NO(R.string.NO, "NO"),
    UNKNOWN(R.string.UNKNOWN, "UNKNOWN");

    companion object {
        fun fromValue(value: String) = values().firstOrNull { it.value == value }
    }
}
