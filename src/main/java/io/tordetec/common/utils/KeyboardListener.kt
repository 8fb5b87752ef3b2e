/*
 * Detects the soft keyboard showing and hiding. On each global layout of the activity's content
 * view, it compares the root view height with the window's visible frame. subscribe registers one
 * listener that calls onShow or onHide only when that state flips, and mirrors the state in
 * isShowKeyboard. unsubscribe removes the listener from the latest subscribe.
 */
package io.tordetec.common.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardListener(val activity: Activity) {

    private val rootView : View  by lazy {
        activity.findViewById<View>(android.R.id.content)!!
    }

    var isShowKeyboard: Boolean = false
        private set

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun subscribe(onShow: () -> Unit, onHide: () -> Unit) {
        globalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {

                private val defaultKeyboardHeightDP = 100

                // Threshold in dp: 100, plus 48 from API 21, giving 148 dp.
                private val EstimatedKeyboardDP =
                    defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

                private val rect = Rect()

                private var alreadyOpen = false

                override fun onGlobalLayout() {
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(),
                        rootView.getResources().getDisplayMetrics()
                    )
                        .toInt()
                    rootView.getWindowVisibleDisplayFrame(rect)
                    val heightDiff: Int =
                        rootView.getRootView().getHeight() - (rect.bottom - rect.top)
                    val isShown = heightDiff >= estimatedKeyboardHeight
                    // Ignores layouts with unchanged state; the state starts closed, so a keyboard
                    // already hidden at subscribe fires nothing.
                    if (isShown == alreadyOpen) {
                        return
                    }
                    alreadyOpen = isShown
                    if (isShown) {
                        isShowKeyboard = true
                        onShow()
                    } else {
                        isShowKeyboard = false
                        onHide()
                    }
                }
            }
        rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unsubscribe() {
        globalLayoutListener?.let {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(it)
        }
    }

}
