/*
 * Draws a stroked frame over a camera preview around the barcode in a zxing Result. setResult
 * turns the result points into a box with x and y swapped, and animates over 300 ms from the
 * previous box to the new one. Each animation frame writes rectForDrawing and invalidates. onDraw
 * reads rectForDrawing, scales it by the view height over the preview width, and places it by the
 * orientation in the result metadata. The rect, prevRect, rectForDrawing and animator fields carry
 * state from one setResult call to the next.
 */
package io.tordetec.imitowound.utils.camera

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.ResultPoint
import com.google.zxing.common.detector.MathUtils
import io.fotoapparat.parameter.Resolution

class ViewfinderView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Green is the default; setResult switches it to red when the angle is flagged bad.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read once from the default display at construction and used only for the offset in onDraw.
     */
    private val widthScreen: Int
    private val heightScreen: Int
    private var result: Result? = null
    /**
     * The last known preview resolution; a null argument to setResult keeps the previous one.
     */
    private var size: Resolution? = null
    private var rect: RectF? = null
    private var prevRect: RectF? = null
    /**
     * The box actually drawn, which may be part way through an animation; null means onDraw draws
     * nothing.
     */
    private var rectForDrawing: RectF? = null
    private var animator: ValueAnimator? = null

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        widthScreen = size.x
        heightScreen = size.y

        paint.color = Color.GREEN
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
    }

    fun setResult(result: Result?, size: Resolution?, isAngleBad: Boolean = false) {
        this.result = result
        this.size = size ?: this.size
        paint.color = if (isAngleBad) Color.RED else Color.GREEN
        // Cancelling first stops an earlier animation from overwriting rectForDrawing after the
        // new box is set.
        animator?.cancel()
        animator = null

        // The previous target is saved before it is overwritten; a running animation is cancelled
        // and the new box animates from that target.
        prevRect = rect
        rect = getRectFromResult(result)

        // With no result, rect is also null, so the let block below is skipped and the frame
        // disappears.
        if (result == null) {
            rectForDrawing = null
            prevRect = null
            invalidate()
        }

        rect?.let { r ->
            if (prevRect == null) {
                rectForDrawing = r
                invalidate()
                return
            }

            prevRect?.let { prev ->
                val propertyValuesHolder = listOf(
                    PropertyValuesHolder.ofFloat(LEFT, prev.left, r.left),
                    PropertyValuesHolder.ofFloat(TOP, prev.top, r.top),
                    PropertyValuesHolder.ofFloat(RIGHT, prev.right, r.right),
                    PropertyValuesHolder.ofFloat(BOTTOM, prev.bottom, r.bottom)
                )

                // The four named values move together, so each frame has a consistent left, top,
                // right and bottom.
                val valueAnimator = ValueAnimator().apply {
                    setValues(*propertyValuesHolder.toTypedArray())
                    duration = 300
                }

                valueAnimator.addUpdateListener {
                    val left = it.getAnimatedValue(LEFT) as Float
                    val top = it.getAnimatedValue(TOP) as Float
                    val right = it.getAnimatedValue(RIGHT) as Float
                    val buttom = it.getAnimatedValue(BOTTOM) as Float

                    rectForDrawing = RectF(left, top, right, buttom)
                    invalidate()
                }

                animator = valueAnimator
                valueAnimator.start()
            }
        }
    }

    private fun distance(a: ResultPoint, b: ResultPoint): Float {
        return MathUtils.distance(a.x, a.y, b.x, b.y)
    }

    // Bounding box of the result points with x and y axes swapped
    private fun getRectFromResult(result: Result?): RectF? {
        // Index 0 is read below, so the result must carry at least one point. For example, points
        // (10,20) and (30,40) give RectF(20,10,40,30).
        result ?: return null
        var listResultPoints = result.resultPoints.toMutableList()
        var minX = listResultPoints[0].y
        var minY = listResultPoints[0].x
        var maxX = listResultPoints[0].y
        var maxY = listResultPoints[0].x

        // With A(0,0), B(10,0) and C(0,10), the sides are 10, about 14.1 and 10, so secondSide
        // wins and D = B + C − A = (10,10).
        if (listResultPoints.size == 3) {
            // Complete the parallelogram: the missing corner lies opposite the longest side's shared vertex
            val firstSide = distance(listResultPoints[0], listResultPoints[1])
            val secondSide = distance(listResultPoints[1], listResultPoints[2])
            val thirdSide = distance(listResultPoints[2], listResultPoints[0])
            // Never null for a three-element array; when a side ties for the longest, the earlier
            // branch in the when wins.
            val maxSide = floatArrayOf(firstSide, secondSide, thirdSide).maxOrNull()

            var lastResultPoint = Pair(0f, 0f)
            when (maxSide) {
                firstSide ->
                    lastResultPoint = Pair(
                        listResultPoints[0].x + listResultPoints[1].x - listResultPoints[2].x,
                        listResultPoints[0].y + listResultPoints[1].y - listResultPoints[2].y
                    )
                secondSide ->
                    lastResultPoint = Pair(
                        listResultPoints[1].x + listResultPoints[2].x - listResultPoints[0].x,
                        listResultPoints[1].y + listResultPoints[2].y - listResultPoints[0].y
                    )
                thirdSide ->
                    lastResultPoint = Pair(
                        listResultPoints[2].x + listResultPoints[0].x - listResultPoints[1].x,
                        listResultPoints[2].y + listResultPoints[0].y - listResultPoints[1].y
                    )
            }

            listResultPoints.add(ResultPoint(lastResultPoint.first, lastResultPoint.second))
        }

        // The first point is checked again, which leaves the bounds unchanged.
        listResultPoints.forEach {
            if (it.y < minX) {
                minX = it.y
            }

            if (it.y > maxX) {
                maxX = it.y
            }

            if (it.x < minY) {
                minY = it.x
            }

            if (it.x > maxY) {
                maxY = it.x
            }
        }

        return RectF(minX, minY, maxX, maxY)
    }

    /**
     * True only when the ORIENTATION entry holds the Int 270; a non-Int value is skipped.
     */
    private fun isRotate90(): Boolean {
        result?.resultMetadata?.forEach {
            if (it.key == ResultMetadataType.ORIENTATION) {
                val orientation = it.value as? Int ?: return@forEach
                if (orientation == 270) {
                    return true
                }
            }
        }

        return false
    }

    override fun onDraw(canvas: Canvas) {
        // Padding in pixels added on every side of the scaled box.
        val cornerLength = 30
        val targetWidth = width
        val targetHeight = height
        val currentRect = rectForDrawing
            ?: return
        // Inside run, width is the Resolution's width. For example, a view height of 1920 and a
        // preview width of 1280 give 1.5.
        val coeficient = size?.run { targetHeight / width.toFloat() } ?: 1f
        val isRotate90 = isRotate90()

        // widthScreen / 3 is integer division. For example, 1920 − 360 × 4 = 480, and 480 / 2.5 =
        // 192.
        val offsetWidthForLandscape = (targetHeight - (widthScreen / 3) * 4) / COF_LEFT_MARGIN
        var left: Float
        var right: Float
        var top: Float
        var bottom: Float

        // At orientation 270, x follows the box directly and y is flipped against the view height.
        // Otherwise x is mirrored against the view width and y follows directly.
        if (isRotate90) {
            left = currentRect.left * coeficient - offsetWidthForLandscape - cornerLength
            right = coeficient * currentRect.right - offsetWidthForLandscape + cornerLength
            top = targetHeight - coeficient * currentRect.bottom - cornerLength
            bottom = targetHeight - coeficient * currentRect.top + cornerLength
        } else {
            left = targetWidth - coeficient * currentRect.right + offsetWidthForLandscape - cornerLength
            right = targetWidth - coeficient * currentRect.left + offsetWidthForLandscape + cornerLength
            top = coeficient * currentRect.top - cornerLength
            bottom = coeficient * currentRect.bottom + cornerLength
        }

        // Linear barcodes get a taller frame, extended away from the nearer screen edge
        if (LIST_BARCODE_FORMAT.contains(result?.barcodeFormat)) {
            // This is true when the box bottom lies in the lower half of the view; the frame is
            // then stretched upward by 120 and trimmed by 30 at the bottom.
            if (targetHeight - coeficient * currentRect.bottom < targetHeight / 2) {
                bottom -= 30f
                top -= 120f
            } else {
                bottom += 120f
                top += 30f
            }
        }

        canvas.drawRect(left, top, right, bottom, paint)
    }

    companion object {
        private val LIST_BARCODE_FORMAT = listOf(
            BarcodeFormat.CODE_128,
            BarcodeFormat.ITF,
            BarcodeFormat.CODE_39,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13
        )

        private const val PADDING = 30
        private const val COF_LEFT_MARGIN = 2.5f
        /**
         * These keys must match between PropertyValuesHolder.ofFloat and getAnimatedValue, or the
         * casts to Float fail.
         */
        private const val LEFT = "left"
        private const val TOP = "top"
        private const val BOTTOM = "bottom"
        private const val RIGHT = "right"
    }
}
