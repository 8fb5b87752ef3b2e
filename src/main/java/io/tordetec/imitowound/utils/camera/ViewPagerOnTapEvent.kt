/*
 * A ViewPager that hands each touch event it receives to an optional listener and then lets normal
 * paging handle it.
 */
package io.tordetec.imitowound.utils.camera

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerOnTapEvent : ViewPager {

    private var onTapListener: ((MotionEvent) -> Unit)? = null

    fun setOnTapListener(listener: (MotionEvent) -> Unit) {
        onTapListener = listener
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The listener gets moves and lifts as well as downs, not only taps.
        onTapListener?.invoke(event)
        return super.onTouchEvent(event)
    }
}
