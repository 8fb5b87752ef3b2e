package io.tordetec.common.utils.image.drawstroke

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.tordetec.common.R
import java.text.DecimalFormat
import kotlin.math.sqrt

/**
 * Drawing and touch handling behind StrokeScalableImageView. Outlines are kept in image (source)
 * coordinates and converted to view coordinates on every draw, so they follow zoom and pan.
 *
 * In the Draw modes one finger draws an outline, which is closed when the finger lifts, and two
 * fingers zoom and pan. In the View modes every touch goes to the base view and the outlines with
 * their width and length lines are only shown.
 */
abstract class AbsStrokeScalableImageView : SubsamplingScaleImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    protected var drawMode: StrokeScalableImageView.Mode = StrokeScalableImageView.Mode.View
        set(value) {
            field = value
            invalidate()
        }

    protected var viewTouchListener: StrokeScalableImageView.ViewTouchListener? = null

    /**
     * Finished outlines, plus the outline being drawn while a finger is down.
     */
    private val strokes = ArrayList<ArrayList<Point>>()
    private var currentStroke: ArrayList<Point>? = null

    /**
     * The outlines as they were when the current one was begun, shown again if it is cancelled.
     */
    private var strokesBeforeCurrent: List<ArrayList<Point>> = emptyList()

    /**
     * Set once a second finger lands and kept until the last finger lifts, so the whole gesture
     * goes to the base view.
     */
    private var isMultiTouchGesture = false

    private var needFillPolygon = true
    private var needWhiteStrokes = false
    private var lengthPoints: List<Pair<Int?, Int?>> = emptyList()
    private var widthPoints: List<Pair<Int?, Int?>> = emptyList()
    private var areas: List<Double> = emptyList()
    private var diameter: Double = 0.0
    private var lastNotifiedScale = 0f

    private val decimalFormat = DecimalFormat("0.0#")
    private val minPointDistance: Float by lazy { context.resources.getDimension(R.dimen.stroke_min_point_distance) }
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
    private val whiteStrokePaint: Paint by lazy {
        Paint(strokePaint).apply {
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = context.resources.getDimension(R.dimen.stroke_white_outline_width)
        }
    }
    private val fillPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.strokeFillColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    private val measureLinePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.strokeMeasureLineColor)
            strokeWidth = context.resources.getDimension(R.dimen.stroke_outline_width)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    private val labelPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = context.resources.getDimension(R.dimen.stroke_label_text_size)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            isAntiAlias = true
            setShadowLayer(4f, 0f, 0f, ContextCompat.getColor(context, R.color.colorTextBlack))
        }
    }

    fun isNeedFillPolygon(isNeed: Boolean) {
        needFillPolygon = isNeed
        invalidate()
    }

    fun isNeedWhiteStrokesOnVertex(isNeed: Boolean) {
        needWhiteStrokes = isNeed
        invalidate()
    }

    /**
     * The stoma diameter in centimetres, shown in millimetres in the ViewStoma mode. 0 shows
     * nothing.
     */
    fun setDiameter(diameter: Double) {
        this.diameter = diameter
        invalidate()
    }

    /**
     * Each pair holds two indices into the outline at the same position, and a line is drawn
     * between those two vertices. A null or unknown index draws no line. With more than one area
     * each outline is numbered like the result list.
     */
    fun setWidthAndLength(
        lengthPoints: List<Pair<Int?, Int?>>,
        widthPoints: List<Pair<Int?, Int?>>,
        areas: List<Double>
    ) {
        this.lengthPoints = ArrayList(lengthPoints)
        this.widthPoints = ArrayList(widthPoints)
        this.areas = ArrayList(areas)
        invalidate()
    }

    /**
     * Finished outlines only, as copies, so later drawing does not change the returned lists.
     */
    protected fun copyVertices(): List<List<Point>> =
        strokes.filter { it !== currentStroke }.map { stroke -> stroke.map { Point(it.x, it.y) } }

    protected fun replaceVertices(vertices: List<List<Point>>) {
        strokes.clear()
        currentStroke = null
        vertices.forEach { list -> strokes.add(ArrayList(list.map { Point(it.x, it.y) })) }
        if (isDrawMode()) {
            notifyVertexListChanged(strokes.isNotEmpty())
        }
        invalidate()
    }

    private fun isDrawMode() =
        drawMode == StrokeScalableImageView.Mode.Draw || drawMode == StrokeScalableImageView.Mode.DrawSingle

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawMode()) {
            viewToSourceCoord(event.x, event.y)?.let { sourceCoords ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> viewTouchListener?.onDown(sourceCoords)
                    MotionEvent.ACTION_MOVE -> viewTouchListener?.onMove(sourceCoords)
                    MotionEvent.ACTION_UP -> viewTouchListener?.onUp()
                    else -> Unit
                }
            }
            return super.onTouchEvent(event)
        }

        // A second finger turns the gesture into pinch zoom and pan. The outline begun by the
        // first finger is dropped, because it was only the start of that gesture.
        if (event.pointerCount > 1 || isMultiTouchGesture) {
            if (!isMultiTouchGesture) {
                isMultiTouchGesture = true
                if (currentStroke != null) cancelStroke()
            }
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                isMultiTouchGesture = false
            }
            return super.onTouchEvent(event)
        }

        // Nothing can be drawn before the image is shown, because there are no source coordinates
        // yet.
        val sourceCoords = viewToSourceCoord(event.x, event.y) ?: return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startStroke(sourceCoords)
            MotionEvent.ACTION_MOVE -> continueStroke(sourceCoords)
            MotionEvent.ACTION_UP -> finishStroke()
            MotionEvent.ACTION_CANCEL -> if (currentStroke != null) cancelStroke()
        }
        invalidate()
        return true
    }

    private fun startStroke(sourceCoords: PointF) {
        strokesBeforeCurrent = ArrayList(strokes)
        // DrawSingle keeps one outline, so a new one replaces the last.
        if (drawMode == StrokeScalableImageView.Mode.DrawSingle) {
            strokes.clear()
        }
        val stroke = arrayListOf(Point(sourceCoords.x.toInt(), sourceCoords.y.toInt()))
        currentStroke = stroke
        strokes.add(stroke)
        viewTouchListener?.onDown(sourceCoords)
        notifyVertexListChanged(false)
    }

    private fun continueStroke(sourceCoords: PointF) {
        val stroke = currentStroke ?: return
        val last = stroke.last()
        // A point is added only once the finger has moved minPointDistance on screen, so the
        // outline does not fill with points while the finger rests.
        val dx = sourceCoords.x - last.x
        val dy = sourceCoords.y - last.y
        if (sqrt(dx * dx + dy * dy) * scale >= minPointDistance) {
            stroke.add(Point(sourceCoords.x.toInt(), sourceCoords.y.toInt()))
            notifyVertexListChanged(false)
        }
        viewTouchListener?.onMove(sourceCoords)
    }

    /**
     * The outline is closed from its last point back to its first. An outline of fewer than three
     * points has no area and is dropped.
     */
    private fun finishStroke() {
        val stroke = currentStroke ?: return
        currentStroke = null
        if (stroke.size < MIN_OUTLINE_POINTS) {
            strokes.remove(stroke)
        }
        viewTouchListener?.onUp()
        notifyVertexListChanged(strokes.isNotEmpty())
    }

    private fun cancelStroke() {
        strokes.remove(currentStroke)
        if (strokes.isEmpty()) strokes.addAll(strokesBeforeCurrent)
        currentStroke = null
        viewTouchListener?.onUp()
        notifyVertexListChanged(strokes.isNotEmpty())
        invalidate()
    }

    /**
     * An empty list is reported as null. closed is true when every outline is finished and there
     * is at least one.
     */
    private fun notifyVertexListChanged(closed: Boolean) {
        viewTouchListener?.onVertexListChanged(if (strokes.isEmpty()) null else strokes, closed)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isReady) return

        // The scale is reported from here, so the first value after the image is shown is sent
        // too, not only changes made by the user.
        if (scale != lastNotifiedScale) {
            lastNotifiedScale = scale
            viewTouchListener?.onZoomChanged(scale)
        }

        strokes.forEach { stroke ->
            val closed = stroke !== currentStroke
            val path = buildPath(stroke, closed) ?: return@forEach
            if (needFillPolygon && closed) canvas.drawPath(path, fillPaint)
            if (needWhiteStrokes) canvas.drawPath(path, whiteStrokePaint)
            canvas.drawPath(path, strokePaint)
        }

        if (!isDrawMode()) {
            strokes.forEachIndexed { index, stroke ->
                drawMeasureLine(canvas, stroke, widthPoints.getOrNull(index))
                drawMeasureLine(canvas, stroke, lengthPoints.getOrNull(index))
            }
            drawLabels(canvas)
        }
    }

    private fun buildPath(stroke: List<Point>, closed: Boolean): Path? {
        if (stroke.isEmpty()) return null
        val path = Path()
        stroke.forEachIndexed { index, point ->
            val viewCoord = sourceToViewCoord(point.x.toFloat(), point.y.toFloat()) ?: return null
            if (index == 0) path.moveTo(viewCoord.x, viewCoord.y) else path.lineTo(viewCoord.x, viewCoord.y)
        }
        if (closed) path.close()
        return path
    }

    private fun drawMeasureLine(canvas: Canvas, stroke: List<Point>, indices: Pair<Int?, Int?>?) {
        val pointA = indices?.first?.let { stroke.getOrNull(it) } ?: return
        val pointB = indices.second?.let { stroke.getOrNull(it) } ?: return
        val viewA = sourceToViewCoord(pointA.x.toFloat(), pointA.y.toFloat()) ?: return
        val viewB = sourceToViewCoord(pointB.x.toFloat(), pointB.y.toFloat()) ?: return
        canvas.drawLine(viewA.x, viewA.y, viewB.x, viewB.y, measureLinePaint)
        canvas.drawCircle(viewA.x, viewA.y, measureLinePaint.strokeWidth * 1.5f, measureLinePaint)
        canvas.drawCircle(viewB.x, viewB.y, measureLinePaint.strokeWidth * 1.5f, measureLinePaint)
    }

    /**
     * Several wound areas are numbered from 1 at the centre of each outline, in list order. A stoma
     * shows its diameter in millimetres at the centre of its outline.
     */
    private fun drawLabels(canvas: Canvas) {
        when (drawMode) {
            StrokeScalableImageView.Mode.ViewMeasurement -> if (areas.size > 1) {
                strokes.forEachIndexed { index, stroke ->
                    drawLabel(canvas, stroke, (index + 1).toString())
                }
            }
            StrokeScalableImageView.Mode.ViewStoma -> if (diameter > 0.0) {
                strokes.firstOrNull()?.let { stroke ->
                    drawLabel(canvas, stroke, context.getString(R.string.mm, decimalFormat.format(diameter * 10)))
                }
            }
            else -> Unit
        }
    }

    private fun drawLabel(canvas: Canvas, stroke: List<Point>, text: String) {
        if (stroke.isEmpty()) return
        val centerX = stroke.map { it.x }.average().toFloat()
        val centerY = stroke.map { it.y }.average().toFloat()
        sourceToViewCoord(centerX, centerY)?.let { center ->
            canvas.drawText(text, center.x, center.y - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint)
        }
    }

    companion object {
        private const val MIN_OUTLINE_POINTS = 3
    }
}
