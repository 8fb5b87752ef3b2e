/*
 * Copies a text field's edits into the TextField component at the holder's position and notifies
 * the holder when the text differs.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.TextWatcher

import io.tordetec.wizard.data.pojo.forms.Observations

class TextFieldTextWatcher(
    private val holder: FormAdapter.TextFieldViewHolder,
    private val adapter: FormAdapter
) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if(holder.needCheckChangeValue) {
            (adapter.componentList[holder.adapterPosition] as Observations.Form.Component.BaseComponent).also { component ->
                if (component is Observations.Form.Component.TextField) {
                    // A null sequence is treated as empty text.
                    val newValue = sequence?.toString() ?: ""
                    val oldValue = component.values?.firstOrNull()?.value
                    // Only the first value is compared. If there is no first value, oldValue is
                    // null, so even empty text counts as a change.
                    if (oldValue != newValue) {
                        // Every value gets the same text, while the change is reported under the
                        // first value's key.
                        component.values?.forEach {
                            it.value = newValue
                        }
                        holder.onChangeValue(component, component.values?.firstOrNull()?.key)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
