package io.tordetec.common.utils.image.drawstroke

import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import kotlin.math.sqrt

/**
 * Length and width of a drawn wound outline, in pixels. The length is the longest distance
 * between two vertices; the width is the breadth of the outline across the length line, between
 * the vertex farthest on one side of it and the vertex farthest on the other side.
 */
class PolygonGeometry {

    /**
     * startPointIndex and endPointIndex are vertex indices, -1 for an empty outline.
     */
    data class PolygonDistance(val distance: Double, val startPointIndex: Int, val endPointIndex: Int)

    data class PolygonWidth(val distance: Double, val startPointIndex: Int, val endPointIndex: Int)

    fun calculateLengthMeasurePoints(points: List<MeasurementMetadata.Point>): PolygonDistance {
        if (points.isEmpty()) return PolygonDistance(0.0, -1, -1)
        var result = PolygonDistance(0.0, 0, 0)
        for (i in points.indices) {
            for (j in i + 1 until points.size) {
                val distance = calculateDistanceMeasurePoints(points[i], points[j])
                if (distance > result.distance) result = PolygonDistance(distance, i, j)
            }
        }
        return result
    }

    /**
     * The vertices are projected on the normal of the line from points[lengthStartIndex] to
     * points[lengthEndIndex]; the width is the spread of the projections.
     */
    fun calculateWidthMeasurePoints(
        points: List<MeasurementMetadata.Point>,
        lengthStartIndex: Int,
        lengthEndIndex: Int
    ): PolygonWidth {
        if (points.isEmpty() || lengthStartIndex !in points.indices || lengthEndIndex !in points.indices) {
            return PolygonWidth(0.0, -1, -1)
        }
        val start = points[lengthStartIndex]
        val end = points[lengthEndIndex]
        val length = calculateDistanceMeasurePoints(start, end)
        if (length == 0.0) return PolygonWidth(0.0, lengthStartIndex, lengthEndIndex)
        // Unit normal of the length line.
        val normalX = -(end.y - start.y) / length
        val normalY = (end.x - start.x) / length

        var minIndex = 0
        var maxIndex = 0
        var min = Double.MAX_VALUE
        var max = -Double.MAX_VALUE
        points.forEachIndexed { index, point ->
            val projection = (point.x - start.x) * normalX + (point.y - start.y) * normalY
            if (projection < min) {
                min = projection
                minIndex = index
            }
            if (projection > max) {
                max = projection
                maxIndex = index
            }
        }
        return PolygonWidth(max - min, minIndex, maxIndex)
    }

    companion object {

        fun calculateDistanceMeasurePoints(p0: MeasurementMetadata.Point, p1: MeasurementMetadata.Point): Double {
            val dx = (p1.x - p0.x).toDouble()
            val dy = (p1.y - p0.y).toDouble()
            return sqrt(dx * dx + dy * dy)
        }
    }
}
