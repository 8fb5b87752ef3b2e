/*
 * Custom FrameLayout that inflates a title text view and a value text view. Callers fill these
 * through the two setters.
 */
package io.tordetec.imitowound.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import io.tordetec.imitowound.R

class TitleValueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true returns this view itself. The later lookups then
     * search the inflated children.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.layout_header_view, this, true)

    fun setTitleText(titleText: String?) {
        root.findViewById<AppCompatTextView>(R.id.titleACTV).text = titleText
    }

    fun setValueText(valueText: String?) {
        root.findViewById<AppCompatTextView>(R.id.valueACTV).text = valueText
    }
}
