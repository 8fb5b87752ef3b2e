/*
 * Opens the measuring camera with no observations JSON and the flag true.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineMeasureCameraFinalAssessment(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.openMeasureCamera(null, true)
    }
}
