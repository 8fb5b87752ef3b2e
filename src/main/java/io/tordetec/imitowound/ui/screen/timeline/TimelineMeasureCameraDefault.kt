/*
 * Opens the fragment's measuring camera with its default arguments.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineMeasureCameraDefault(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.openMeasureCamera()
    }
}
