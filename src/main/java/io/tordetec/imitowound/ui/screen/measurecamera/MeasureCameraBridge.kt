/*
 * Callbacks the host supplies to the measure camera flow for opening follow-up screens and
 * controlling shooting.
 */
package io.tordetec.imitowound.ui.screen.measurecamera

import io.tordetec.common.data.pojo.measurement.ImageResolution

interface MeasureCameraBridge {

    /**
     * Both arguments default to null, so this screen can be opened without a photo.
     */
    fun openFinalAssessmentScreen(photoPath: String? = null, pictureSize: ImageResolution? = null)

    fun openManualInputScreen(photoPath: String, pictureSize: ImageResolution)

    fun openManualDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution)

    fun openAutoDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution, countPxInCm: Int)

    fun enableShotButton(isEnabled: Boolean)

    fun enableMakingPhotos(enable: Boolean)
}
