/*
 * Turns an edit text into a multi-line notes box that sizes to its content, scrolls vertically
 * inside its own bounds and lays text out from the top-start corner.
 */
package io.tordetec.wizard.utils.extentions

import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.noteMode() = run {

    isSingleLine = false
    // With this flag the IME is not told to attach an action such as Done to the enter key.
    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    isVerticalScrollBarEnabled = true
    movementMethod = ScrollingMovementMethod.getInstance()
    scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
    // Replaces whatever layout params the view had with plain wrap-content ones, so any margins
    // set earlier are lost.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    gravity = Gravity.TOP or Gravity.START
}
