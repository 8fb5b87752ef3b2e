/*
 * Rejects an edit to a text field when the number the field would hold after the edit falls
 * outside a range. filter rebuilds the text as it would read after the change. It accepts that
 * text when it is empty or in range. Otherwise it calls failedCallback and returns an empty
 * replacement, which drops the insertion.
 */
package io.tordetec.wizard.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxFilter(
    minValue: Int,
    maxValue: Int,
    private var failedCallback: () -> Unit = {}
) : InputFilter {

    constructor(minValue: String, maxValue: String, failedCallback: () -> Unit = {}): this(minValue.toInt(), maxValue.toInt(), failedCallback)

    private var mIntMin: Int = minValue
    private var mIntMax: Int = maxValue

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Splices the inserted slice into the current text, e.g. dest "12" with "5" typed at
            // the end gives "125"; text that is not a whole number, or too big for an Int, throws
            // and is rejected.
            val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            if (input.isNullOrEmpty() || isInRange(mIntMin, mIntMax, input.toInt()))
                return null
        } catch (_: NumberFormatException) { }
        failedCallback()
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // The bounds may come in either order: min 10 and max 1 still test against 1..10.
        return if (b > a) c in a..b else c in b..a
    }
}
