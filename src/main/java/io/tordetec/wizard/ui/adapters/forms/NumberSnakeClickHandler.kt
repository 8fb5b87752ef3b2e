/*
 * Stores a value tapped on a number snake into the Number component at the holder's position. It
 * then notifies the holder and redraws.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations

class NumberSnakeClickHandler(
    private val adapter: FormAdapter,
    private val holder: FormAdapter.NumberSnakeViewHolder
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        (adapter.componentList[holder.adapterPosition] as Observations.Form.Component.BaseComponent).also { component ->
            if(component is Observations.Form.Component.Number) {
                component.picker?.value = value
                holder.onChangeValue(component, component.picker?.key)
                // Redraws from the stored value, so a null picker shows 0.
                holder.setupValue(component.picker?.value ?: 0)
            }
        }
    }
}
