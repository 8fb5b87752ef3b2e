package io.tordetec.wizard.utils.math

import kotlin.math.acos
import kotlin.math.sqrt

object GeometryUtils {

    fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x2 - x1
        val dy = y2 - y1
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * The angle in degrees (0..180) between sides a and c of a triangle, i.e. the one opposite
     * side b, by the law of cosines. A degenerate triangle (a or c zero) gives 0.
     */
    fun calculateAngleBy3Sides(a: Float, b: Float, c: Float): Float {
        if (a == 0f || c == 0f) return 0f
        val cos = ((a * a + c * c - b * b) / (2 * a * c)).coerceIn(-1f, 1f)
        return Math.toDegrees(acos(cos).toDouble()).toFloat()
    }
}
