/*
 * Declares measurement operations: the size unit and size preferences, pixel-per-centimetre
 * calibration, image scale, and turning vertex lists into MeasurementMetadata.
 */
package io.tordetec.imitowound.data.repo

import com.google.zxing.Result
import com.google.zxing.ResultPoint
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.reactivex.Observable

interface MeasurementRepo {

    fun getSizeUnitsOrdinal(): Observable<Int>

    fun setSizeUnitsOrdinal(ordinal: Int): Observable<Unit>

    fun getSize(): Observable<Int>

    fun setSize(size: Int): Observable<Unit>

    /**
     * One of two getPxInCm overloads: this one derives the ratio from a known distance in pixels
     * and centimetres, given the original and current picture sizes.
     */
    fun getPxInCm(
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        distancePx: Int,
        distanceCm: Double
    ): Observable<Int>

    /**
     * Emits the scale between the current and original resolutions as a Double.
     */
    fun getScale(currentSize: ImageResolution, originalSize: ImageResolution): Observable<Double>

    /**
     * Takes the integer pixel-per-centimetre value that the getPxInCm overloads emit.
     */
    fun measure(
        countPxInCm: Int,
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        vertices: List<List<MeasurementMetadata.Point>>
    ): Observable<List<MeasurementMetadata>>

    /**
     * This overload works from a ZXing decode Result instead of a measured distance.
     */
    fun getPxInCm(
        pictureSize: ImageResolution,
        decodedSize: ImageResolution,
        decodeResult: Result
    ): Observable<Int>

    /**
     * Takes the ResultPoint array of a ZXing result and emits a Boolean.
     */
    fun checkIsAngleBad(points: Array<ResultPoint>): Observable<Boolean>
}
