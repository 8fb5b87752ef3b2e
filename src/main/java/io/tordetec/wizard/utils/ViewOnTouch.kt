package io.tordetec.wizard.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import io.tordetec.wizard.utils.math.GeometryUtils

/**
 * The touch area of the number circle. The form's RecyclerView hands it every touch
 * (setupFormRecycler), so a drag on the circle is not taken for a scroll. A touch that starts on
 * the circle is followed until it ends: its angle around the centre, clockwise from the top, is
 * snapped to a value 1..12 (NumberCircleComponentUtils), and each new value goes to the callback.
 */
class ViewOnTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onTouchCallback: ((Int) -> Unit)? = null

    private var isTracking = false

    private var lastValue: Int? = null

    fun setOnTouchCallback(callback: (Int) -> Unit) {
        onTouchCallback = callback
    }

    /**
     * Returns whether the touch belongs to this circle. With isHandle false (interception) the
     * event is only checked; otherwise the value under the finger is reported.
     */
    fun onOutsideTouchEvent(event: MotionEvent, isHandle: Boolean = true): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = event.rawX - location[0]
        val y = event.rawY - location[1]

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isTracking = isShown && x in 0f..width.toFloat() && y in 0f..height.toFloat()
            lastValue = null
        }
        val isOwnTouch = isTracking

        if (isOwnTouch && isHandle) {
            val value = getValue(x, y)
            if (value != lastValue) {
                lastValue = value
                onTouchCallback?.invoke(value)
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isTracking = false
        }
        return isOwnTouch
    }

    private fun getValue(x: Float, y: Float): Int {
        val centerX = width / 2f
        val centerY = height / 2f
        // The triangle centre - top of the circle - touch gives the angle at the centre.
        val angle = GeometryUtils.calculateAngleBy3Sides(
            GeometryUtils.calculateDistance(centerX, centerY, x, y),
            GeometryUtils.calculateDistance(x, y, centerX, 0f),
            GeometryUtils.calculateDistance(centerX, centerY, centerX, 0f)
        )
        // Left of the centre the angle counts counter-clockwise, as a negative one.
        val rotation = if (x < centerX) -angle else angle
        return NumberCircleComponentUtils.getValueByAngle(NumberCircleComponentUtils.detectAngle(rotation))
    }
}
