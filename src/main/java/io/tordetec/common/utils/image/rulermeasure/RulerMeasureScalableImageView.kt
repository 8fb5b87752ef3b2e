/*
 * A zoomable image view that overlays two measuring points joined by a line and lets the user drag
 * either point with one finger. Points are stored in source-image coordinates, so they stay fixed
 * to the image content while it is panned or zoomed. onDraw converts them to view coordinates on
 * every frame. onTouchEvent converts each touch to source coordinates, grabs a point on press,
 * moves it on drag and releases it on lift. Touches that grab no point, and multi-finger gestures,
 * fall through to the base view.
 */
package io.tordetec.common.utils.image.rulermeasure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.tordetec.common.R
import kotlin.math.sqrt

/**
 * Scalable image view with two draggable measure points connected by a line.
 */
class RulerMeasureScalableImageView : SubsamplingScaleImageView {

    /**
     * Exposed as the live object: dragging mutates this same PointF in place rather than replacing
     * it.
     */
    var firstPoint: PointF? = null
        private set
    var secondPoint: PointF? = null
        private set

    /**
     * Copies are stored, so later changes to the caller's PointF objects do not move the markers.
     */
    fun setPoints(firstPoint: PointF, secondPoint: PointF) {
        this.firstPoint = PointF(firstPoint.x, firstPoint.y)
        this.secondPoint = PointF(secondPoint.x, secondPoint.y)
    }

    /**
     * Euclidean distance in source-image units, not screen pixels; 0 when either point is unset.
     * Example: (0,0) and (3,4) give 5.
     */
    fun getDistanceBetweenPoints(): Float {
        val firstPoint = firstPoint
        val secondPoint = secondPoint
        return if (firstPoint != null && secondPoint != null) {
            distance(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y)
        } else 0f
    }

    /**
     * Refers to the same object as firstPoint or secondPoint, so writing to it moves that marker
     * directly.
     */
    private var currentDraggedPoint: PointF? = null
    /**
     * Point minus touch position, so the point keeps its distance from the finger instead of
     * jumping under it. Example: point (100,50) touched at (104,47) gives offset (-4,3), and a
     * move to (110,60) places the point at (106,63).
     */
    private var offsetDraggedPoint: PointF = PointF(0f, 0f)
    private val pointMarkerDrawable: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_manual_marker) }
    private val pointCircleRadius: Float by lazy { context.resources.getDimension(R.dimen.manual_measure_point_radius) }
    private val pointCirclePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhiteOpacity40)
            isAntiAlias = true
        }
    }
    private val linePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhiteOpacity80)
            strokeWidth = context.resources.getDimension(R.dimen.manual_measure_line_width)
            isAntiAlias = true
        }
    }

    private fun init() {
        this.setDoubleTapZoomScale(3f)
    }

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        this.init()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {

            // if points are not set then set them to default parameters
            if (firstPoint == null) {
                // The defaults are filled in on the first draw once the image is ready, as view
                // positions converted to image coordinates.
                firstPoint = viewToSourceCoord(width / 4f, height / 4f)
            }
            if (secondPoint == null) {
                secondPoint = viewToSourceCoord(width / 2f, height / 4f)
            }

            // draw points on corresponding positions
            firstPoint?.let { drawPoint(canvas, it) }
            secondPoint?.let { drawPoint(canvas, it) }

            // draw line connecting points
            if (firstPoint != null && secondPoint != null) {
                drawLine(canvas, firstPoint!!, secondPoint!!)
            }
        }
    }

    /**
     * Nothing is drawn if the source-to-view conversion returns null.
     */
    private fun drawPoint(canvas: Canvas, point: PointF) {
        sourceToViewCoord(point)?.apply {
            // draw circle around point
            canvas.drawCircle(x, y, pointCircleRadius, pointCirclePaint)

            // draw marker below the point
            pointMarkerDrawable?.apply {
                // The marker hangs below the point: its top edge is at the point's y and it is
                // centred horizontally. Example: width 24 at x=100 gives left 88, right 112.
                setBounds(
                    (x - intrinsicWidth / 2).toInt(),
                    y.toInt(),
                    (x + intrinsicWidth / 2).toInt(),
                    y.toInt() + intrinsicHeight
                )
                draw(canvas)
            }
        }
    }

    private fun drawLine(canvas: Canvas, firstPoint: PointF, secondPoint: PointF) {
        sourceToViewCoord(firstPoint)?.let { firstViewCord ->
            sourceToViewCoord(secondPoint)?.let { secondViewCord ->
                canvas.drawLine(firstViewCord.x, firstViewCord.y, secondViewCord.x, secondViewCord.y, linePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Two or more fingers are left to the base view for pinch zoom and pan.
        if (event.pointerCount > 1) {
            return super.onTouchEvent(event)
        }
        if (System.currentTimeMillis() - event.downTime < 150) {
            // ignore events during the first moments of a press
            return true
        }
        // Touches are converted to source coordinates so they share units with the stored points.
        val viewCoords = viewToSourceCoord(event.x, event.y)
        viewCoords?.let {
            val x = it.x
            val y = it.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart(x, y)
                    postInvalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove(x, y)
                    postInvalidate()
                }
                MotionEvent.ACTION_UP -> {
                    touchUp(x, y)
                    postInvalidate()
                }
            }
        }

        // While a point is held, the event is consumed so the base view does not pan the image
        // underneath the drag.
        return if (currentDraggedPoint == null) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    private fun touchStart(x: Float, y: Float) {
        // The first point is tested first, so it wins where the two touch circles overlap.
        currentDraggedPoint = findTouchedPoint(x, y)
        currentDraggedPoint?.let { point -> offsetDraggedPoint = calculateOffset(x, y, point) }
    }

    private fun touchMove(x: Float, y: Float) {
        currentDraggedPoint?.x = x + offsetDraggedPoint.x
        currentDraggedPoint?.y = y + offsetDraggedPoint.y
    }

    /**
     * The lift position is ignored; the point stays where the last move left it.
     */
    private fun touchUp(x: Float, y: Float) {
        currentDraggedPoint = null
        offsetDraggedPoint = PointF(0f, 0f)
    }

    private fun findTouchedPoint(x: Float, y: Float): PointF? {
        // The radius is in view pixels, so it is converted to image coordinates.
        val radius = pointCircleRadius / scale
        firstPoint?.let { point ->
            val distance = distanceWithoutSqrt(x, y, point.x, point.y)
            // Squared values are compared to avoid a square root; a touch exactly on the circle
            // edge still counts.
            if (radius * radius >= distance) {
                return point
            }
        }
        secondPoint?.let { point ->
            val distance = distanceWithoutSqrt(x, y, point.x, point.y)
            if (radius * radius >= distance) {
                return point
            }
        }
        return null
    }

    private fun calculateOffset(x: Float, y: Float, point: PointF): PointF {
        return PointF(point.x - x, point.y - y)
    }

    private fun distance(xA: Float, yA: Float, xB: Float, yB: Float): Float {
        return sqrt(distanceWithoutSqrt(xA, yA, xB, yB))
    }

    /**
     * Returns the squared distance, which is used for hit tests and as the input to distance.
     */
    private fun distanceWithoutSqrt(xA: Float, yA: Float, xB: Float, yB: Float): Float {
        val dx = xA - xB
        val dy = yA - yB
        return dx * dx + dy * dy
    }

}
