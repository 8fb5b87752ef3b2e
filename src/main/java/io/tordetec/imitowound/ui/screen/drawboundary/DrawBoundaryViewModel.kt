/*
 * Sends the boundary polygons drawn on a photo to a measuring use case, and separately asks
 * another use case for a scale for the displayed image size. measure drops empty polygons and
 * keeps the rest in vertexes. It then converts each point and subscribes while toggling a progress
 * flag. Measurement results are published as one-shot LiveData events. The scale result is posted
 * as a lasting value.
 */
package io.tordetec.imitowound.ui.screen.drawboundary

import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase
import javax.inject.Inject

class DrawBoundaryViewModel @Inject constructor(
    private val measureUseCase: MeasureUseCase,
    private val getScaleUseCase: GetScaleUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    private val _measurementMetadataResponse = MutableLiveData<List<MeasurementMetadata>?>()
    val measurementMetadataResponse: LiveData<List<MeasurementMetadata>?> = _measurementMetadataResponse
    private val _measurementMetadataProgress = MutableLiveData<Boolean>()
    val measurementMetadataProgress: LiveData<Boolean> = _measurementMetadataProgress

    private val _scaleResponse = MutableLiveData<Double>()
    val scaleResponse: LiveData<Double> = _scaleResponse

    /**
     * Holds the polygons sent by the most recent measure call. Each call replaces the whole list,
     * so earlier drawings are not kept.
     */
    val vertexes: ArrayList<List<Point>> = arrayListOf()

    /**
     * Clearing before adding keeps only the latest call's polygons; without the clear, repeated
     * measures would pile up duplicates.
     */
    private fun saveVertexes(vertexList: List<List<Point>>) {
        vertexes.clear()
        vertexes.addAll(vertexList)
    }

    fun measure(
        countPxInCm: Int,
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        vertices: List<List<Point>>
    ) {
        // For example, [[], [a, b, c]] becomes [[a, b, c]]. The same filtered list is both stored
        // and sent, so vertexes always matches what was measured.
        val filtered = vertices.filter { it.isNotEmpty() }
        saveVertexes(filtered)
        val params = MeasureUseCase.Params.forMeasure(
            countPxInCm,
            pictureOriginalSize,
            pictureCurrentSize,
            filtered.map { list -> list.map { MeasurementMetadata.Point(it.x, it.y) } }
        )
        // Progress turns true on subscribe. doFinally turns it false after success, error or
        // disposal, so the spinner never stays on.
        add(measureUseCase.execute(params)
            .doOnSubscribe {
                _measurementMetadataProgress.postValue(true)
            }
            .doFinally {
                _measurementMetadataProgress.postValue(false)
            }
            .subscribe({
                // Setting the list and then null makes the result a one-shot event: current
                // observers receive it, later ones see only null. setValue requires this callback
                // to run on the main thread.
                _measurementMetadataResponse.value = it
                _measurementMetadataResponse.value = null
            }, { handleError(it) })
        )
    }

    fun getScale(pictureOriginalSize: ImageResolution, pictureCurrentSize: ImageResolution) {
        val params =
            GetScaleUseCase.Params.forGetScale(pictureOriginalSize, pictureCurrentSize)
        add(getScaleUseCase.execute(params)
            .subscribe({
                _scaleResponse.postValue(it)
            }, { handleError(it) })
        )
    }

}
