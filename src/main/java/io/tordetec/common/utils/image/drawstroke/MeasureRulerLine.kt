package io.tordetec.common.utils.image.drawstroke

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.tordetec.common.R
import kotlin.math.min

/**
 * Scale bar for the photo being outlined: a line as long as 1 cm of the wound at the photo's
 * current zoom, or 5, 2 or 1 mm when 1 cm would not fit the view.
 */
class MeasureRulerLine : View {

    /**
     * Pixels per centimetre in the image shown by the photo view.
     */
    var pxInSm: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var viewScale = 1f
    private var maxScale = Float.MAX_VALUE

    private val linePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = context.resources.getDimension(R.dimen.stroke_outline_width)
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = context.resources.getDimension(R.dimen.stroke_label_text_size)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The photo view's scale, view pixels per image pixel.
     */
    fun setViewScale(scale: Float) {
        viewScale = scale
        invalidate()
    }

    fun setMaxScale(maxScale: Float) {
        this.maxScale = maxScale
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pxInSm <= 0) return
        val pxInCmOnScreen = pxInSm * min(viewScale, maxScale)
        val available = width - paddingLeft - paddingRight - linePaint.strokeWidth
        // The longest of 10, 5, 2 and 1 mm that fits; 1 mm is drawn even if it does not fit.
        val millimetres = LENGTHS_MM.firstOrNull { pxInCmOnScreen * it / 10f <= available } ?: LENGTHS_MM.last()
        val length = pxInCmOnScreen * millimetres / 10f

        val startX = paddingLeft + linePaint.strokeWidth / 2
        val endX = startX + length
        val lineY = height - paddingBottom - linePaint.strokeWidth - TICK_HEIGHT_PARTS * linePaint.strokeWidth
        val tickTop = lineY - TICK_HEIGHT_PARTS * linePaint.strokeWidth
        val tickBottom = lineY + TICK_HEIGHT_PARTS * linePaint.strokeWidth
        canvas.drawLine(startX, lineY, endX, lineY, linePaint)
        canvas.drawLine(startX, tickTop, startX, tickBottom, linePaint)
        canvas.drawLine(endX, tickTop, endX, tickBottom, linePaint)

        val text = if (millimetres == 10) {
            context.getString(R.string.cm, "1")
        } else {
            context.getString(R.string.mm, millimetres.toString())
        }
        canvas.drawText(text, (startX + endX) / 2, tickTop - linePaint.strokeWidth, textPaint)
    }

    companion object {
        private val LENGTHS_MM = listOf(10, 5, 2, 1)
        private const val TICK_HEIGHT_PARTS = 3
    }
}
