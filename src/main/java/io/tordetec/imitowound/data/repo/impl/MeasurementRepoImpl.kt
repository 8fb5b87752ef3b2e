/*
 * Turns detected reference marks and known distances into a pixels-per-centimetre factor, and
 * turns traced polygons into area, perimeter, length and width measurements. It also reads and
 * writes size preferences through SharedMemory. Every public method wraps its work in
 * Observable.fromCallable with subscribeOn(Schedulers.io()), so nothing runs until subscription
 * and the work then runs on the IO scheduler. Both getPxInCm variants and measure rescale through
 * getScaleSize, so their pixel values refer to the original picture resolution. measure divides by
 * a count of the kind getPxInCm returns. checkIsAngleBad shares the corner ordering used by the
 * QR-based calibration.
 */
package io.tordetec.imitowound.data.repo.impl

import android.util.Pair
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.utils.image.drawstroke.PolygonGeometry
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.imitowound.utils.extentions.distanceTo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class MeasurementRepoImpl constructor(
    private val sharedMemory: SharedMemory
) : MeasurementRepo {

    /**
     * Scale is the longer side of the full picture over the longer side of the decoded frame. For
     * example, 4000x3000 over 1000x750 gives 4.0, so a 50 px average side yields 200.
     */
    override fun getPxInCm(pictureSize: ImageResolution, decodedSize: ImageResolution, decodeResult: Result): Observable<Int> {
        return Observable
            .fromCallable {
                val scaleSize = getScaleSize(decodedSize, pictureSize)
                // The divisor evaluates to 1.0, so the average side length passes through
                // unchanged apart from the Int truncation.
                val avengerLengthInPx = (getAvengerLength(decodeResult.resultPoints) / (10 / 10.0)).toInt()
                return@fromCallable (avengerLengthInPx * scaleSize).toInt()
            }.subscribeOn(Schedulers.io())
    }

    override fun getPxInCm(
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        distanceInPx: Int,
        distanceInCm: Double
    ): Observable<Int> {
        return Observable
            .fromCallable {
                val scaleSize = getScaleSize(pictureCurrentSize, pictureOriginalSize)
                // For example, 300 px over 2.0 cm at scale 2.0 gives 300. A distanceInCm of 0
                // makes the Double infinite, and toInt then clamps it to Int.MAX_VALUE.
                return@fromCallable (distanceInPx / distanceInCm * scaleSize).toInt()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun measure(
        countPxInCm: Int,
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        vertices: List<List<MeasurementMetadata.Point>>
    ): Observable<List<MeasurementMetadata>> {
        return Observable
            .fromCallable {
                val listResult = ArrayList<MeasurementMetadata>()
                // Each polygon is measured on its own. The scale is recomputed per polygon but is
                // identical each time.
                vertices.forEach { list ->
                    val scaleSize = getScaleSize(pictureCurrentSize, pictureOriginalSize)
                    val scaledPoints = list
                        .map { point -> point.scale(scaleSize) }
                        .toMutableList()
                    val geometry = PolygonGeometry()
                    // The width search receives the index pair of the length line, so width
                    // depends on which vertices PolygonGeometry picked for the length.
                    val maxH: PolygonGeometry.PolygonDistance = geometry.calculateLengthMeasurePoints(scaledPoints)
                    val maxW: PolygonGeometry.PolygonWidth =
                        geometry.calculateWidthMeasurePoints(scaledPoints, maxH.startPointIndex, maxH.endPointIndex)
                    // Area is in px², so it is divided by the factor squared, while the linear
                    // values are divided once. The line indices point into scaledPoints, which is
                    // also what gets stored as vertices.
                    listResult.add(MeasurementMetadata(
                        area = calculateArea(scaledPoints) / (countPxInCm * countPxInCm),
                        circumference = calculateCircumference(scaledPoints) / countPxInCm.toDouble(),
                        length = maxH.distance / countPxInCm.toDouble(),
                        width = maxW.distance / countPxInCm.toDouble(),
                        vertices = scaledPoints,
                        lengthLine = MeasurementMetadata.Line(pointAIndex = maxH.startPointIndex, pointBIndex = maxH.endPointIndex),
                        widthLine = MeasurementMetadata.Line(pointAIndex = maxW.startPointIndex, pointBIndex = maxW.endPointIndex)
                    ))
                }
                return@fromCallable listResult.toList()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getScale(currentSize: ImageResolution, originalSize: ImageResolution): Observable<Double> {
        return Observable
            .fromCallable {
                return@fromCallable getScaleSize(currentSize, originalSize)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Ratio of the longer sides, for example 4000 / 1000 = 4.0. A current size with both sides 0
     * gives Infinity.
     */
    private fun getScaleSize(currentSize: ImageResolution, originalSize: ImageResolution): Double {
        return max(originalSize.width, originalSize.height).toDouble() /
                max(currentSize.width, currentSize.height)
    }

    // Average side length of the quadrilateral formed by the points.
    private fun getAvengerLength(points: Array<ResultPoint>): Int {
        // The points must be ordered around the quadrilateral so that each distance is a side
        // rather than a diagonal. The sum is truncated to Int after dividing by 4.
        val sortPoints = sortPointsForCheckAngle(points)

        return ((sortPoints[0].distanceTo(sortPoints[1])
                + sortPoints[1].distanceTo(sortPoints[2])
                + sortPoints[2].distanceTo(sortPoints[3])
                + sortPoints[3].distanceTo(sortPoints[0])) / 4).toInt()
    }

    /*                  p0  p1
     * sortPoints =      .  .
     *                  p3  p2
     * left to right and top to bottom
     *                          */
    override fun checkIsAngleBad(points: Array<ResultPoint>): Observable<Boolean> {
        return Observable
            .fromCallable {
                return@fromCallable checkAnglesIsBad(sortPointsForCheckAngle(points))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * These getters and setters only delegate to SharedMemory on the IO scheduler.
     */
    override fun getSize(): Observable<Int> {
        return Observable
            .fromCallable {
                return@fromCallable sharedMemory.getSize()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun setSize(size: Int): Observable<Unit> {
        return Observable
            .fromCallable {
                sharedMemory.saveSize(size)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getSizeUnitsOrdinal(): Observable<Int> {
        return Observable
            .fromCallable {
                return@fromCallable sharedMemory.getSizeUnitsOrdinal()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun setSizeUnitsOrdinal(ordinal: Int): Observable<Unit> {
        return Observable
            .fromCallable {
                sharedMemory.saveSizeUnitsOrdinal(ordinal)
            }
            .subscribeOn(Schedulers.io())
    }

    // Corners of the bounding box of the points.
    private fun sortPoints(points: Array<ResultPoint>): Array<ResultPoint> {
        // Min and max start from the first point, so an empty array throws.
        var minY = points[0].y
        var minX = points[0].x
        var maxY = points[0].y
        var maxX = points[0].x
        points.forEach { point ->
            if (point.y < minY) minY = point.y
            if (point.y > maxY) maxY = point.y

            if (point.x < minX) minX = point.x
            if (point.x > maxX) maxX = point.x
        }
        return arrayOf(
            ResultPoint(minY, minX),
            ResultPoint(maxY, minX),
            ResultPoint(maxY, maxX),
            ResultPoint(minY, maxX) )
    }

    // Orders the points as top-left, top-right, bottom-right, bottom-left.
    private fun sortPointsForCheckAngle(points: Array<ResultPoint>): Array<ResultPoint> {
        // Keeps the two points with the smallest y in topPoints and the two with the largest y in
        // bottomPoints. Both pairs are seeded with the first two points, so at least two points
        // are required.
        var topPoints = arrayOf(points[0], points[1])
        var bottomPoints = arrayOf(points[0], points[1])
        points.forEach { point ->
            val indexTop = (0..1).indexOfFirst { point.y < topPoints[it].y }
            // A point already held is skipped, and the newcomer replaces the member with the
            // larger y. For (0,0),(10,1),(10,10),(0,9), top stays (0,0),(10,1) and bottom ends as
            // (10,10),(0,9).
            if (indexTop != -1 && !topPoints.contains(point)) {
                if (topPoints[0].y > topPoints[1].y) {
                    topPoints[0] = point
                } else topPoints[1] = point
            }

            val indexBottom = (0..1).indexOfFirst { point.y > bottomPoints[it].y }
            if (indexBottom != -1 && !bottomPoints.contains(point)) {
                if (bottomPoints[0].y < bottomPoints[1].y) {
                    bottomPoints[0] = point
                } else bottomPoints[1] = point
            }
        }
        // Within each pair the smaller x becomes the left corner. If both x values are equal, the
        // left and right corners are the same point.
        var p0 = topPoints[0]
        var p1 = topPoints[0]
        topPoints.forEach { point ->
            if (point.x < p0.x) p0 = point
            if (point.x > p1.x) p1 = point
        }
        var p3 = bottomPoints[0]
        var p2 = bottomPoints[0]
        bottomPoints.forEach { point ->
            if (point.x < p3.x) p3 = point
            if (point.x > p2.x) p2 = point
        }
        return arrayOf(p0, p1, p2, p3)
    }

    // Cosine of each corner angle; a corner is bad when it is too far from a right angle.
    private fun checkAnglesIsBad(points: Array<ResultPoint>): Boolean {
        // Edge vectors run p0→p1→p2→p3→p0. The cosine between consecutive edges is 0 at a right
        // angle.
        val v0 = Pair((points[1].x - points[0].x).toDouble(), (points[1].y - points[0].y).toDouble())
        val v1 = Pair((points[2].x - points[1].x).toDouble(), (points[2].y - points[1].y).toDouble())
        val v2 = Pair((points[3].x - points[2].x).toDouble(), (points[3].y - points[2].y).toDouble())
        val v3 = Pair((points[0].x - points[3].x).toDouble(), (points[0].y - points[3].y).toDouble())

        val cosA0 = (v0.first * v1.first + v0.second * v1.second) /
                (sqrt(v0.first.pow(2) + v0.second.pow(2)) * sqrt(v1.first.pow(2) + v1.second.pow(2)))

        val cosA1 = (v1.first * v2.first + v1.second * v2.second) /
                (sqrt(v1.first.pow(2) + v1.second.pow(2)) * sqrt(v2.first.pow(2) + v2.second.pow(2)))

        val cosA2 = (v2.first * v3.first + v2.second * v3.second) /
                (sqrt(v2.first.pow(2) + v2.second.pow(2)) * sqrt(v3.first.pow(2) + v3.second.pow(2)))

        val cosA3 = (v3.first * v0.first + v3.second * v0.second) /
                (sqrt(v3.first.pow(2) + v3.second.pow(2)) * sqrt(v0.first.pow(2) + v0.second.pow(2)))

        Timber.d("$cosA0, $cosA1, $cosA2, $cosA3")

        // A limit of 0.05 allows roughly 87.1° to 92.9°. In the earlier example, v0=(10,1) and
        // v1=(0,9) give 9 / (10.05 × 9) ≈ 0.0995, which counts as bad. A zero-length edge produces
        // NaN, and abs(NaN) > 0.05 is false.
        return abs(cosA0) > 0.05 || abs(cosA1) > 0.05 || abs(cosA2) > 0.05 || abs(cosA3) > 0.05
    }

    private fun calculateArea(points: List<MeasurementMetadata.Point>): Double {
        val i = points.size - 1
        // Shoelace sum accumulated in Float over consecutive vertex pairs.
        var result = 0F
        for (j in 0 until i) {
            result += points[j].x * points[j + 1].y - points[j + 1].x.toFloat() * points[j].y
        }
        // Adds the closing pair (last, first). For the square (0,0),(4,0),(4,4),(0,4), the terms
        // 0+16+16+0 give 32/2 = 16. An empty list throws on points[-1], and a single point gives
        // 0.
        return abs(result + (points[i].x * points[0].y - points[0].x.toFloat() * points[i].y)).toDouble() / 2.0
    }

    private fun calculateCircumference(points: List<MeasurementMetadata.Point>): Int {
        var result = 0
        for (i in points.indices) {
            val p0: MeasurementMetadata.Point
            val p1: MeasurementMetadata.Point
            if (i == 0) {
                p0 = points[0]
                p1 = points[points.size - 1]
            } else {
                p0 = points[i - 1]
                p1 = points[i]
            }
            // Index 0 supplies the closing edge from the first to the last vertex. Each edge is
            // truncated to Int before summing, so a square of side 4 gives 16 and an empty list
            // gives 0.
            result += PolygonGeometry.calculateDistanceMeasurePoints(p0, p1).toInt()
        }
        return abs(result)
    }
}
