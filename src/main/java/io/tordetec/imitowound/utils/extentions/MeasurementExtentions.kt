/*
 * Measures the straight-line distance between two points, whether they are scanner result points
 * or the app's assessment point records. Record points are first converted to result points, then
 * all of them share one distance routine.
 */
package io.tordetec.imitowound.utils.extentions

import com.google.zxing.ResultPoint
import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.PointsItem

/**
 * Euclidean distance, so from (0,0) to (3,4) it is sqrt(9 + 16) = 5.
 */
private fun distanceBetweenPoints(pointA: ResultPoint, pointB: ResultPoint) =
    kotlin.math.abs(
        kotlin.math.sqrt(
            (pointB.x - pointA.x) * (pointB.x - pointA.x) + (pointB.y - pointA.y) * (pointB.y - pointA.y)
        )
    )

fun ResultPoint.distanceTo(point: ResultPoint) = distanceBetweenPoints(this, point)

/**
 * A missing coordinate is read as 0, so a point that lacks pointX is measured as if it lay on x =
 * 0.
 */
fun PointsItem.distanceTo(point: PointsItem) = distanceBetweenPoints(
    ResultPoint(this.pointX?.toFloat() ?: 0f, this.pointY?.toFloat() ?: 0f),
    ResultPoint(point.pointX?.toFloat() ?: 0f, point.pointY?.toFloat() ?: 0f)
)

fun AnnotationListItem.PointTypeDouble.distanceTo(point: PointsItem) = distanceBetweenPoints(
    ResultPoint(this.pointX?.toFloat() ?: 0f, this.pointY?.toFloat() ?: 0f),
    ResultPoint(point.pointX?.toFloat() ?: 0f, point.pointY?.toFloat() ?: 0f)
)
