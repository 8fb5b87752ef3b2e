/*
 * Stand-in for the Fotoapparat camera library (not served here): the selectors the camera applies
 * to its capabilities, and the frame processor it feeds preview frames to.
 */
package io.fotoapparat.configuration

import io.fotoapparat.selector.AntiBandingModeSelector
import io.fotoapparat.selector.ExposureSelector
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.QualitySelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.SensorSensitivitySelector
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.defaultExposure
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.util.FrameProcessor

data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val focusMode: FocusModeSelector = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    val jpegQuality: QualitySelector = manualJpegQuality(90),
    val exposureCompensation: ExposureSelector = defaultExposure(),
    val frameProcessor: FrameProcessor? = null,
    val previewFpsRange: FpsRangeSelector = highestFps(),
    val antiBandingMode: AntiBandingModeSelector = auto(),
    val sensorSensitivity: SensorSensitivitySelector? = null,
    val pictureResolution: ResolutionSelector = highestResolution(),
    val previewResolution: ResolutionSelector = highestResolution()
) {
    companion object {
        @JvmStatic
        fun default(): CameraConfiguration = CameraConfiguration()
    }
}
