/*
 * Resets entries inside observation form components. Select-box entries are switched off, and
 * text-field and date-picker entries are set to null. Each reset covers either a whole list or one
 * key, and an optional exclude key is left untouched. Lookup helpers find the first select-box
 * entry or component with a given key.
 */
package io.tordetec.wizard.utils.extentions

import io.tordetec.wizard.data.pojo.forms.Observations

fun List<Observations.Form.Component.SelectBox.Value>.disableValues(exclude: String? = null) =
    forEach {
        // With exclude null every entry is reset; otherwise every entry except the one keyed
        // exclude is reset, e.g. keys a, b, c with exclude b leave b on.
        if (it.key != exclude || exclude == null) {
            it.state = false
        }
    }

fun List<Observations.Form.Component.TextField.Value>.clearValues(exclude: String? = null) =
    forEach {
        if (it.key != exclude || exclude == null) {
            it.value = null
        }
    }

fun List<Observations.Form.Component.DatePicker.Value>.clearValuesObservationsFormComponentDatePickerValue(
    exclude: String? = null
) =
    forEach {
        if (it.key != exclude || exclude == null) {
            it.value = null
        }
    }

fun List<Observations.Form.Component.SelectBox.Value>.disableValue(
    key: String?,
    exclude: String? = null
) {
    // Only the first entry with this key is switched off, through getValue, whereas clearValue
    // below nulls every entry sharing the key.
    if (key != exclude || exclude == null) {
        getValue(key)?.state = false
    }
}

fun List<Observations.Form.Component.TextField.Value>.clearValue(
    key: String?,
    exclude: String? = null
) =
    forEach {
        if (it.key == key)
            if (it.key != exclude || exclude == null) {
                it.value = null
            }
    }

fun List<Observations.Form.Component.DatePicker.Value>.clearValueObservationsFormComponentDatePickerValue(
    key: String?,
    exclude: String? = null
) =
    forEach {
        if (it.key == key)
            if (it.key != exclude || exclude == null) {
                it.value = null
            }
    }

/**
 * Returns the first match or null; a null key matches an entry whose key is null.
 */
fun List<Observations.Form.Component.SelectBox.Value>.getValue(key: String?) =
    find { it.key == key }

/**
 * Same first-match lookup, returning null when no component has the key.
 */
fun List<Observations.Form.Component.BaseComponent>.getComponent(key: String?) =
    find { it.key == key }
