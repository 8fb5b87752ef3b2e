/*
 * Forwards each invocation to the held fragment's onWoundEditClick method.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineEmptyWoundEdit(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.onWoundEditClick()
    }
}
