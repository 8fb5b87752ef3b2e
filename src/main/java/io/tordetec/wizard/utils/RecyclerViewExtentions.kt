/*
 * Adds a touch listener to a form list that hands each touch to ViewOnTouch views sitting one
 * level inside the rows. Only direct children of row ViewGroups are checked.
 */
package io.tordetec.wizard.utils

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupFormRecycler() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        // Stops at the first ViewOnTouch found, passing false as the second argument, and uses its
        // answer to decide whether the list takes over the gesture; with none present it never
        // intercepts.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            for (j in 0..rv.childCount) {
                rv.getChildAt(j).let { view ->
                    if (view is ViewGroup)
                        for (i in 0..view.childCount)
                            view.getChildAt(i)?.let {
                                if (it is ViewOnTouch)
                                    return it.onOutsideTouchEvent(e, false)
                            }
                }
            }
            return false
        }

        // Reached only after interception was claimed; unlike the intercept step, it forwards the
        // event to every ViewOnTouch found, not just the first.
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            for (j in 0..rv.childCount) {
                rv.getChildAt(j).let { view ->
                    if (view is ViewGroup)
                        for (i in 0..view.childCount)
                            view.getChildAt(i)?.let {
                                if (it is ViewOnTouch)
                                    it.onOutsideTouchEvent(e)
                            }
                }
            }
       }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}
