/*
 * Returns a copy of a text with each match of every non-empty search term styled red. Matching
 * runs on a lowercased, accent-stripped copy of the same length, so its indices mark positions in
 * the original text.
 */
package io.tordetec.imitowound.utils.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import java.text.Normalizer
import java.util.Locale
import kotlin.math.min

object TextsUtils {
    fun highlight(
        searches: List<String>,
        originalText: CharSequence,
        @StyleRes textStyle: Int,
        endIndex: Int = -1
    ): CharSequence {
        val powerSpannable = SpannableString(originalText)
        for (search in searches) {
            if (search.isNotEmpty()) {
                val normalizedText = normalizeKeepingLength(originalText)
                var indexStart = normalizedText.indexOf(search.lowercase(Locale.getDefault()))
                if (indexStart >= 0) {
                    var indexEnd = 0
                    // An endIndex of -1 means no limit. Otherwise the loop stops at the first
                    // match ending past endIndex: for example, "bc" in "abcabc" with endIndex 4
                    // styles [1,3), then stops at the match ending at 6.
                    while (indexStart >= 0 && endIndex == -1 ||
                        (indexStart >= 0
                                && search.length + indexStart <= endIndex
                                && endIndex != -1)
                    ) {
                        indexStart = min(indexStart, normalizedText.length)
                        indexEnd = min(indexStart + search.length, normalizedText.length)
                        // A fresh span is created for each match because setting the same span
                        // object again moves it. A size of -1 keeps the text size, and the empty
                        // state set applies red in every state.
                        val textAppearance =
                            TextAppearanceSpan(
                                null,
                                textStyle,
                                -1,
                                ColorStateList(
                                    arrayOf(intArrayOf()),
                                    intArrayOf(Color.RED)
                                ),
                                null
                            )
                        powerSpannable.setSpan(
                            textAppearance,
                            indexStart,
                            indexEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Searching from indexEnd skips overlapping matches, so "aa" in "aaa"
                        // styles only [0,2).
                        indexStart = normalizedText.indexOf(
                            search.lowercase(Locale.getDefault()),
                            indexEnd
                        )
                    }
                }
            }
        }
        return powerSpannable
    }

    private val combiningMarks = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    private fun normalizeKeepingLength(text: CharSequence): String {
        val builder = StringBuilder(text.length)
        for (c in text) {
            val stripped = Normalizer.normalize(c.toString(), Normalizer.Form.NFD)
                .replace(combiningMarks, "")
                .lowercase(Locale.getDefault())
            // Keeps one char per input char. For example, 'É' decomposes to "E" plus a mark, then
            // becomes 'e'. Results of any other length fall back to the lowercased char.
            if (stripped.length == 1) builder.append(stripped) else builder.append(c.lowercaseChar())
        }
        return builder.toString()
    }
}
