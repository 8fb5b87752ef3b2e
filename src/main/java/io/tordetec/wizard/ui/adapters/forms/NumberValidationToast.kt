/*
 * Shows a Number validation's custom message as a short toast, translated when a translation
 * exists.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View
import android.widget.Toast

import io.tordetec.wizard.data.pojo.forms.Observations

class NumberValidationToast(
    private val adapter: FormAdapter,
    private val validate: Observations.Form.Component.Number.Picker.Validate,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        val message = adapter.translationMap[validate.customMessage] ?: validate.customMessage
        // The previous toast is cancelled through the adapter's shared field, so quick repeats
        // replace each other instead of queueing.
        adapter.toast?.cancel()
        adapter.toast = Toast.makeText(view.context, message, Toast.LENGTH_SHORT)
        adapter.toast?.show()
    }
}
