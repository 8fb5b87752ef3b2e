/*
 * A no-op action: the singleton's invoke simply returns Unit.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal object TimelineNoAssessmentsActionsDiscard : () -> Unit {
    override fun invoke() = Unit
}
