/*
 * Sends edits of a form text field to the holder's change callback, but only while
 * holder.needCheckChangeValue is set. Before calling back, it writes the new text into every value
 * entry of the TextField component at the holder's position.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.TextWatcher
import io.tordetec.wizard.data.pojo.forms.Observations

class TextFieldWatcher(
    private val holder: FormAdapter.TextFieldViewHolder,
    private val adapter: FormAdapter
) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        //Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (holder.needCheckChangeValue) {
            val component =
                adapter.componentList[holder.adapterPosition] as Observations.Form.Component.BaseComponent
            if (component is Observations.Form.Component.TextField) {
                val text = s?.toString() ?: ""
                // Unchanged text produces no write and no callback, for example a field already
                // holding "abc" that receives "abc".
                if (component.values?.firstOrNull()?.value != text) {
                    component.values?.forEach {
                        it.value = text
                    }
                    // The callback receives the first entry's key, not the typed text.
                    holder.onChangeValue(component, component.values?.firstOrNull()?.key)
                }
            }
        }
    }
}
