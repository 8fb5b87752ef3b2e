package io.tordetec.common.utils

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardOpenManager(val activity: Activity) {
    private val rootView: View by lazy {
        activity.findViewById<View>(android.R.id.content)!!
    }

    fun hideKeyboard() {
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The content view's window token is used, so the view must already be attached.
        inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    fun showKeyboard() {
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Targets the focused view, or the content view when nothing has focus; SHOW_FORCED keeps
        // the keyboard up until it is hidden explicitly.
        inputMethodManager.showSoftInput(activity.currentFocus ?: rootView, InputMethodManager.SHOW_FORCED)
    }
}
