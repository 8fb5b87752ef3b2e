/*
 * Navigation contract the wound-boundary host implements so its fragments can switch screens,
 * change the pixel count and finish.
 */
package io.tordetec.imitowound.ui.screen.woundboundary

import io.tordetec.common.data.pojo.measurement.MeasurementMetadata

interface WoundBoundaryBridge {
    fun openManualMeasure()
    fun openDrawBoundary(addToBackStack: Boolean = true)
    fun openMeasurementResult(measurementMetadata: List<MeasurementMetadata>)
    fun setCountPxInCm(count: Int)
    fun closeWithResultOk()
}
