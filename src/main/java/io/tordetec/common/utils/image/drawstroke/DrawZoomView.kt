package io.tordetec.common.utils.image.drawstroke

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.tordetec.common.R

/**
 * Magnifier shown while an outline is drawn: the same image, zoomed in around the point under the
 * finger, with the outline being drawn and a cross at the centre.
 */
class DrawZoomView : SubsamplingScaleImageView {

    private var vertices: List<Point>? = null
    private var closed = false

    private val strokePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.strokeOutlineColor)
            strokeWidth = context.resources.getDimension(R.dimen.stroke_outline_width)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    private val crossPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = context.resources.getDimension(R.dimen.stroke_outline_width) / 2
            isAntiAlias = true
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Centres the magnifier on a point in image coordinates, at ZOOM_FACTOR times the scale that
     * fits the whole image into this view.
     */
    fun setZoomPoint(sourceCoords: PointF) {
        setScaleAndCenter(minScale * ZOOM_FACTOR, PointF(sourceCoords.x, sourceCoords.y))
        invalidate()
    }

    /**
     * The list is read on every draw, so points added to it later show up on the next draw.
     */
    fun setVertices(vertices: List<Point>?, closed: Boolean) {
        this.vertices = vertices
        this.closed = closed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isReady) return

        vertices?.takeIf { it.isNotEmpty() }?.let { points ->
            val path = Path()
            points.forEachIndexed { index, point ->
                val viewCoord = sourceToViewCoord(point.x.toFloat(), point.y.toFloat()) ?: return@let
                if (index == 0) path.moveTo(viewCoord.x, viewCoord.y) else path.lineTo(viewCoord.x, viewCoord.y)
            }
            if (closed) path.close()
            canvas.drawPath(path, strokePaint)
        }

        val centerX = width / 2f
        val centerY = height / 2f
        val crossHalf = width / CROSS_PARTS
        canvas.drawLine(centerX - crossHalf, centerY, centerX + crossHalf, centerY, crossPaint)
        canvas.drawLine(centerX, centerY - crossHalf, centerX, centerY + crossHalf, crossPaint)
    }

    companion object {
        private const val ZOOM_FACTOR = 5f
        private const val CROSS_PARTS = 10f
    }
}
