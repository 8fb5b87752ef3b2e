/*
 * A Boolean callback that does nothing, for when no reaction is needed.
 */
package io.tordetec.wizard.ui.adapters.forms

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
