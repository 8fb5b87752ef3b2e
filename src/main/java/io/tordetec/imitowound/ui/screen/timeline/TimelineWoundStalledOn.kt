/*
 * Sets the wound stalled flag through the view model, if one exists.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineWoundStalledOn(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.changeWoundStalled(true)
    }
}
