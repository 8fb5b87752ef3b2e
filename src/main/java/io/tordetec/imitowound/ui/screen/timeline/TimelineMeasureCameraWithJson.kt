/*
 * Opens the measuring camera with the observations JSON string captured at construction.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineMeasureCameraWithJson(private val fragment: TimelineFragment, private val observationsJson: String) :
    () -> Unit {
    override fun invoke() {
        fragment.openMeasureCamera(observationsJson)
    }
}
