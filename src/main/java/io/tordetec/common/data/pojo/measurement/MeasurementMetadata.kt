package io.tordetec.common.data.pojo.measurement

import java.io.Serializable
import kotlin.math.roundToInt

/**
 * The measurements of one wound area: area in cm², circumference, length, width and depth, the
 * outline vertices in pixels of the original picture, and the length and width lines as indices
 * into the vertices. Serializable because the list travels in fragment arguments.
 */
data class MeasurementMetadata(
    var area: Double? = null,
    var circumference: Double? = null,
    var length: Double? = null,
    var width: Double? = null,
    var depth: Double? = null,
    var vertices: List<Point>? = null,
    var lengthLine: Line? = null,
    var widthLine: Line? = null
) : Serializable {

    data class Point(val x: Int, val y: Int) : Serializable {

        fun scale(scale: Double): Point = Point((x * scale).roundToInt(), (y * scale).roundToInt())
    }

    /**
     * A line between the vertices at pointAIndex and pointBIndex; -1 when no vertex matches.
     */
    data class Line(val pointAIndex: Int?, val pointBIndex: Int?) : Serializable
}
