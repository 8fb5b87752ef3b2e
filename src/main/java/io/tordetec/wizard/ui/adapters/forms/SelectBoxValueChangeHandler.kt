/*
 * Forwards a select box choice to the holder as a change of the fixed component, keyed by the
 * chosen value's key.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

class SelectBoxValueChangeHandler(
    private val holder: FormAdapter.SelectBoxViewHolder,
    private val component: Observations.Form.Component.BaseComponent
) : (Observations.Form.Component.SelectBox.Value) -> Unit {
    override fun invoke(it: Observations.Form.Component.SelectBox.Value) {
        holder.onChangeValue(component, it.key)
    }
}
