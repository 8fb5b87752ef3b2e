/*
 * A button callback that ignores the button it receives, for when nothing must happen.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

object NoOpButtonHandler : (Observations.Form.Component.Button) -> Unit {
    override fun invoke(it: Observations.Form.Component.Button) {}
}
