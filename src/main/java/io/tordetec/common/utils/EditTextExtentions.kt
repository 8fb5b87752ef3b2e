/*
 * Caps an EditText's input length, replacing any input filters already set.
 */
package io.tordetec.common.utils

import android.text.InputFilter
import android.widget.EditText

fun EditText.limitLength(maxLength: Int) {
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter( maxLength))
}
