/*
 * Stand-in for the Fotoapparat camera library (not served here): the settings the camera runs
 * with, i.e. what each selector of the configuration chose from the camera's capabilities.
 */
package io.fotoapparat.parameter.camera

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

data class CameraParameters(
    val flashMode: Flash,
    val focusMode: FocusMode,
    val jpegQuality: Int,
    val exposureCompensation: Int,
    val previewFpsRange: FpsRange,
    val antiBandingMode: AntiBandingMode,
    val sensorSensitivity: Int?,
    val pictureResolution: Resolution,
    val previewResolution: Resolution
)
