/*
 * Stand-in for Rambler's swipe-layout library (not served here): a row whose first child (the
 * surface) slides left on a horizontal drag to uncover the other children, which lie behind it at
 * the end of the row.
 */
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    init {
        // The surface is drawn (and so touched) last, above the children behind it.
        isChildrenDrawingOrderEnabled = true
    }

    private val surface: View? get() = if (childCount > 0) getChildAt(0) else null

    /** Width of the widest child behind the surface: how far the surface may slide. */
    private val menuWidth: Int
        get() = (1 until childCount).maxOfOrNull { getChildAt(it).width } ?: 0

    /** Slides the surface back to its resting place. */
    fun animateReset() {
        surface?.animate()?.translationX(0f)?.setDuration(200)?.start()
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int =
        if (drawingPosition == childCount - 1) 0 else drawingPosition + 1

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val end = right - left - paddingRight
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.layout(end - child.measuredWidth, child.top, end, child.top + child.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = surface?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val surface = surface ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startTranslation = surface.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                surface.translationX = (startTranslation + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val open = surface.translationX < -menuWidth / 2f
                surface.animate().translationX(if (open) -menuWidth.toFloat() else 0f).setDuration(200).start()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
