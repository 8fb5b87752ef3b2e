/*
 * Watches a number field and writes each parsed edit into the Number component at the holder's
 * position. Edits are ignored while holder.needCheckChangeValue is false. For the pocket, tunnel
 * and fistula depth keys, it first tells the adapter whether a depth was entered.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations

class NumberTextWatcher(
    private val holder: FormAdapter.NumberViewHolder,
    private val adapter: FormAdapter,
    private val view: View
) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if(holder.needCheckChangeValue) {
            (adapter.componentList[holder.adapterPosition] as Observations.Form.Component.BaseComponent).also { component ->
                if(component is Observations.Form.Component.Number) {
                    val isSpecialComponent = component.key == "WA_wound_pocket_depth" ||
                            component.key == "WA_wound_tunnel_depth" ||
                            component.key == "WA_wound_fistula_depth"
                    if(isSpecialComponent) {
                        val tunnelFistulaPocketQ = adapter.componentList.firstOrNull {
                            it is Observations.Form.Component.SelectBox
                        }?.resultValue?.let {
                            it.contains("WA_wound_tunnel_yes") || it.contains("WA_wound_fistula_yes") || it.contains("WA_wound_pocket_yes")
                        } ?: false
                        // The depth callback fires only when isHidden is exactly false, not null.
                        // It also needs the first SelectBox's result to contain one of the "yes"
                        // keys.
                        if(component.isHidden == false && tunnelFistulaPocketQ) {
                            // This runs before parsing, so the adapter is told even when the text
                            // later fails to parse.
                            adapter.onDepthSelected(view.findViewById<AppCompatEditText>(R.id.numberValueACET).text.isNullOrBlank().not())
                        }
                    }
                    // Empty text stores 0. Text that is not an Int, such as "-" or "99999999999",
                    // returns without storing anything.
                    val value = if (sequence.isNullOrEmpty()) 0 else sequence.toString().toIntOrNull() ?: return
                    // The equality check keeps retyping the same number from notifying the holder
                    // again.
                    if (component.picker?.value != value) {
                        component.picker?.value = value
                        holder.onChangeValue(component, component.picker?.key)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
