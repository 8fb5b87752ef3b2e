/*
 * Models an observations document read through Gson: form definitions built from typed components,
 * plus titled result summaries. Each component keeps its raw inputs (select states, a picker
 * number, text and date values, nested forms) and a derived resultValue list of display strings.
 * Callers change the inputs and then call clearAll or clearOne, which run the subclass clearing
 * hook and then updateResultValue, so resultValue is rebuilt from the cleared inputs.
 * getSelectedValues returns nothing for hidden components, and FormPicker uses it to roll nested
 * form selections up into its own entries. Every nested type implements Serializable, so the whole
 * tree can be serialized as one object.
 */
package io.tordetec.wizard.data.pojo.forms

import com.google.gson.annotations.SerializedName
import io.tordetec.wizard.utils.extentions.clearValue
import io.tordetec.wizard.utils.extentions.clearValueObservationsFormComponentDatePickerValue
import io.tordetec.wizard.utils.extentions.clearValues
import io.tordetec.wizard.utils.extentions.clearValuesObservationsFormComponentDatePickerValue
import io.tordetec.wizard.utils.extentions.disableValue
import io.tordetec.wizard.utils.extentions.disableValues
import io.tordetec.wizard.utils.extentions.getValue
import java.io.Serializable

/**
 * Root of the document. results is a var, so the summary list can be replaced after parsing while
 * forms stays fixed.
 */
data class Observations(
    @SerializedName(value = "forms")
    val forms: List<Form>? = null,
    @SerializedName(value = "results")
    var results: List<Result>? = null,
    @SerializedName(value = "schema_version")
    val schemaVersion: String? = null
) : Serializable {

    companion object {
        /**
         * Scale value that means "no unit". Number.updateResultValue adds no suffix when its
         * picker scale equals this string.
         */
        const val SCALE_NONE = "none"
    }

    /**
     * A titled group of result lines. Each line is a title and description pair that is shown as
     * it is and never derived from the form components.
     */
    data class Result(
        @SerializedName(value = "title")
        val title: String? = null,
        @SerializedName(value = "components")
        val components: List<Component>? = null
    ) : Serializable {
        data class Component(
            @SerializedName(value = "title")
            val title: String? = null,
            @SerializedName(value = "description")
            val description: String? = null,
        ) : Serializable
    }

    /**
     * One form, identified by key. Its components list is mutable, so entries can be added or
     * removed in place, and its label can be replaced.
     */
    data class Form(
        @SerializedName(value = "key")
        val key: String? = null,
        @SerializedName(value = "label")
        var label: String? = null,
        @SerializedName(value = "components")
        val components: MutableList<Component>? = null
    ) : Serializable {
        /**
         * Wrapper that pairs a type string with the component data. Nothing in this class checks
         * that the string matches the concrete subclass of component.
         */
        data class Component(
            @SerializedName(value = "type")
            val type: String? = null,
            @SerializedName(value = "component")
            val component: BaseComponent? = null
        ) : Serializable {

            /**
             * Common state for every component kind. resultValue holds the display strings derived
             * from the inputs. isHidden controls whether those strings count as selected.
             * dependentComponents describes rules that act on other components.
             */
            open class BaseComponent(
                @SerializedName(value = "key")
                val key: String? = null,
                @SerializedName(value = "type")
                val type: String? = null,
                @SerializedName(value = "label")
                val label: String? = null,
                @SerializedName(value = "isHidden")
                var isHidden: Boolean? = null,
                @SerializedName(value = "resultValue")
                var resultValue: List<String>? = null,
                @SerializedName(value = "dependentComponents")
                val dependentComponents: List<DependentComponent>? = null
            ) : Serializable {
                /**
                 * Hook that resets every input, skipping the one whose key equals exclude. The
                 * base version does nothing; subclasses that hold inputs override it and call
                 * super first.
                 */
                open fun clearValues(exclude: String? = null) {
                }

                /**
                 * Hook that resets only the input identified by key, unless that key equals
                 * exclude. The base version does nothing.
                 */
                open fun clearValue(key: String?, exclude: String? = null) {
                }

                /**
                 * Hook that rebuilds resultValue from the current inputs. translationMap turns raw
                 * tokens, such as a Number scale, into display text.
                 */
                open fun updateResultValue(translationMap: Map<String, String>) {
                }

                /**
                 * Clears first and updates second, so resultValue matches the cleared inputs. In
                 * the reverse order it would still show the old selections. Returns this so calls
                 * can be chained.
                 */
                fun clearAll(
                    exclude: String? = null, translationMap: Map<String, String>
                ): BaseComponent {
                    clearValues(exclude)
                    updateResultValue(translationMap)
                    return this
                }

                /**
                 * Same order as clearAll but limited to one key. The exclude check is still
                 * applied inside clearValue, so a key equal to exclude is left alone.
                 */
                fun clearOne(
                    key: String?, exclude: String? = null, translationMap: Map<String, String>
                ): BaseComponent {
                    clearValue(key, exclude)
                    updateResultValue(translationMap)
                    return this
                }

                /**
                 * Returns this so it can be chained with clearAll or clearOne.
                 */
                fun show(): BaseComponent {
                    this.isHidden = false
                    return this
                }

                fun hide(): BaseComponent {
                    this.isHidden = true
                    return this
                }

                /**
                 * A hidden component contributes nothing even if resultValue still holds strings.
                 * A null resultValue gives an empty list, so callers never get null.
                 */
                fun getSelectedValues(): List<String> {
                    return if (isHidden == true) {
                        emptyList()
                    } else {
                        resultValue.orEmpty()
                    }
                }

                /**
                 * Compares the six shared fields. A non-BaseComponent falls through to Any.equals,
                 * which is identity and so false for a different object.
                 */
                override fun equals(other: Any?): Boolean {
                    return if (other is BaseComponent) {
                        other.key == this.key && other.type == this.type && other.label == this.label && other.isHidden == this.isHidden && other.resultValue == this.resultValue && other.dependentComponents == this.dependentComponents
                    } else {
                        super.equals(other)
                    }
                }

                /**
                 * Hashes the same six fields that equals compares, so two equal components get the
                 * same hash. Subclass-only fields are not part of the hash.
                 */
                override fun hashCode(): Int {
                    return listOf(key, type, label, isHidden, resultValue, dependentComponents).hashCode()
                }
            }

            /**
             * Rule describing how a change to one component affects another. The JSON key "when"
             * is mapped to whenProperty because when is a Kotlin keyword. All fields are raw
             * strings, and only then has an enum view.
             */
            data class DependentComponent(
                @SerializedName(value = "then")
                val then: String? = null,
                @SerializedName(value = "when")
                val whenProperty: String? = null,
                @SerializedName(value = "given")
                val given: String? = null,
                @SerializedName(value = "action")
                val action: String? = null,
                @SerializedName(value = "component")
                val component: String? = null,
                @SerializedName(value = "componentField")
                val componentField: String? = null
            ) : Serializable {
                /**
                 * Wire names for the then field: clear everything, clear one, show or hide, or set
                 * a value.
                 */
                enum class Then(val value: String) {
                    CLEAN_ALL("cleanAll"), CLEAN_ONE("cleanOne"), DISPLAY("display"), VALUE("value");

                    companion object {
                        /**
                         * Exact, case-sensitive match on the wire string. Null or an unknown
                         * string returns null instead of throwing.
                         */
                        fun getByValue(value: String?): Then? {
                            return values().find { it.value == value }
                        }
                    }
                }

                /**
                 * Null when then is absent or not one of the four known strings, so callers must
                 * handle a missing rule kind.
                 */
                fun getThenEnum(): Then? {
                    return Then.getByValue(then)
                }
            }

            /**
             * Wire strings for the component kinds. The text field string is "textfield", all
             * lowercase, unlike the camelCase of the others.
             */
            enum class ComponentType(val type: String) {
                SELECT_BOX("selectBox"),
                NUMBER("number"),
                FORM_PICKER("formPicker"),
                TEXT_FIELD("textfield"),
                DATE_PICKER("datePicker"),
                BUTTON("button")
            }

            /**
             * Single or multiple choice list. Each option's state flag records whether it is
             * selected, and resultValue is the labels of the selected options.
             */
            class SelectBox(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "values")
                var values: List<Value>? = null,
                @SerializedName(value = "multiple")
                val multiple: Boolean? = null,
                @SerializedName(value = "description")
                val description: String? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {
                /**
                 * One option. state is a mutable Boolean? where only true counts as selected; both
                 * null and false are treated as unselected.
                 */
                data class Value(
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "type")
                    val type: String? = null,
                    @SerializedName(value = "label")
                    val label: String? = null,
                    @SerializedName(value = "state")
                    var state: Boolean? = null,
                    @SerializedName(value = "description")
                    val description: String? = null
                ) : Serializable {

                    /**
                     * Derived from type on each access, with an exact, case-sensitive comparison
                     * against "switchState".
                     */
                    val isSwitchState: Boolean
                        get() = (type == "switchState")
                }

                /**
                 * Delegates the lookup by key to the list extension getValue. Returns null when
                 * values itself is null.
                 */
                fun getValue(key: String?): Value? {
                    return values?.getValue(key)
                }

                /**
                 * Lets the list extension disableValues reset the option states, passing exclude
                 * through. Nothing happens when values is null.
                 */
                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    values?.disableValues(exclude)
                }

                /**
                 * Same as clearValues but scoped to key through disableValue.
                 */
                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.disableValue(key, exclude)
                }

                /**
                 * Keeps the labels of options whose state is exactly true and drops null labels.
                 * Example: A(true), B(false), C(true, no label) gives ["A"]. A null values list
                 * makes resultValue null.
                 */
                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    this.resultValue =
                        values?.filter { it.state == true }?.mapNotNull { it.label }
                }

                override fun equals(other: Any?): Boolean {
                    return if (other is SelectBox) {
                        super.equals(other) && other.values == this.values && other.multiple == this.multiple && other.description == this.description
                    } else {
                        super.equals(other)
                    }
                }
            }

            /**
             * Numeric input held in picker.value. pickerType chooses how the number is entered,
             * and the scale adds a translated unit to the result string.
             */
            class Number(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "picker")
                val picker: Picker? = null,
                @SerializedName(value = "pickerType")
                val pickerType: String? = null,
                @SerializedName(value = "description")
                val description: String? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                /**
                 * picker.value is the only mutable input. Its key is what clearValues and
                 * clearValue compare against key and exclude.
                 */
                data class Picker(
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "label")
                    val label: String? = null,
                    @SerializedName(value = "scale")
                    val scale: String? = null,
                    @SerializedName(value = "value")
                    var value: Int? = null,
                    @SerializedName(value = "validate")
                    val validate: Validate? = null,
                    @SerializedName(value = "placeholder")
                    val placeholder: String? = null
                ) : Serializable {
                    /**
                     * Bounds and message for the number. This class only stores them and does not
                     * enforce them.
                     */
                    data class Validate(
                        @SerializedName(value = "max")
                        val max: Int? = null,
                        @SerializedName(value = "min")
                        val min: Int? = null,
                        @SerializedName(value = "customMessage")
                        val customMessage: String? = null
                    ) : Serializable
                }

                /**
                 * Input styles for the number. Any unknown type falls back to FLOAT_POINT.
                 */
                enum class PickerType(val type: String) {
                    SEGMENT("segment"), CIRCLE("circle"), FLOAT_POINT("floatPoint");

                    companion object {
                        /**
                         * Never returns null. Null or an unmatched string gives FLOAT_POINT, so
                         * the view always has a style to use.
                         */
                        fun getByType(type: String?): PickerType {
                            return values().find { it.type == type } ?: FLOAT_POINT
                        }
                    }
                }

                fun getPickerTypeEnum(): PickerType {
                    return PickerType.getByType(pickerType)
                }

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // Resets when exclude is null or differs from the picker key. Example: picker
                    // key "depth" with exclude "depth" keeps the value, while exclude "width"
                    // clears it.
                    if (picker?.key != exclude || exclude == null) {
                        picker?.value = null
                    }
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    // Acts only when the picker key equals the requested key. If picker is null
                    // and key is null, both sides are null and the inner reset becomes a null-safe
                    // no-op.
                    if (picker?.key == key) {
                        if (picker?.key != exclude || exclude == null) {
                            picker?.value = null
                        }
                    }
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Suffix is a space plus the translation of the scale token, unless the scale
                    // is "none". A missing translation or a null scale still gives a single space.
                    val scale =
                        if (picker?.scale != SCALE_NONE) " ${translationMap[picker?.scale].orEmpty()}" else ""
                    // Always a single-element list, because the built string is never null.
                    // Example: value 7 with scale "cm" mapped to "cm" gives ["7 cm"]; a null value
                    // with scale "none" gives [""].
                    this.resultValue = listOfNotNull(
                        "${picker?.value?.toString().orEmpty()}${scale}"
                    )
                }

                override fun equals(other: Any?): Boolean {
                    return if (other is Number) {
                        super.equals(other) && other.picker == this.picker && other.pickerType == this.pickerType && other.description == this.description
                    } else {
                        super.equals(other)
                    }
                }
            }

            /**
             * A list of entries that each open a nested form. Each entry's value list is filled
             * from the nested components' selections. values is mutable because clearValue removes
             * entries.
             */
            class FormPicker(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "values")
                val values: MutableList<Value>? = null,
                @SerializedName(value = "multiple")
                val multiple: Boolean? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {
                /**
                 * One entry. value holds the strings collected from the nested form by updateValue
                 * and is emptied by the parent's clear methods.
                 */
                data class Value(
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "form")
                    val form: Form? = null,
                    @SerializedName(value = "label")
                    val label: String? = null,
                    @SerializedName(value = "value")
                    var value: List<String>? = null,
                    @SerializedName(value = "required")
                    val required: Boolean? = null,
                    @SerializedName(value = "placeholder")
                    val placeholder: String? = null
                ) : Serializable {
                    /**
                     * Nested form whose components are full Component wrappers. Its type decides
                     * how the selections of those components are combined in updateValue.
                     */
                    data class Form(
                        @SerializedName(value = "key")
                        val key: String? = null,
                        @SerializedName(value = "type")
                        val type: String? = null,
                        @SerializedName(value = "label")
                        val label: String? = null,
                        @SerializedName(value = "components")
                        val components: List<Component>? = null,
                        @SerializedName(value = "dependentComponent")
                        val dependentComponent: DependentComponent? = null
                    ) : Serializable {
                        /**
                         * The two nested flow kinds that updateValue handles; any other type
                         * leaves value untouched.
                         */
                        enum class Type(val value: String) {
                            THERAPY_FLOW("therapyFlow"), WOUND_FLOW("woundFlow");

                            companion object {
                                /**
                                 * Exact match on the wire string. Null or an unknown string
                                 * returns null.
                                 */
                                fun getByValue(value: String?): Type? {
                                    return values().find { it.value == value }
                                }
                            }
                        }

                        fun getTypeEnum(): Type? {
                            return Type.getByValue(type)
                        }
                    }

                    // Wound flows keep the selections as one joined entry, therapy flows keep them separately.
                    fun updateValue(translationMap: Map<String, String>) {
                        // Collects getSelectedValues from each nested component in order, so
                        // hidden components add nothing. Each component's resultValue must already
                        // be current for the result to be current.
                        val list = arrayListOf<String>()
                        form?.components?.forEach { component ->
                            list.addAll(
                                component.component?.getSelectedValues().orEmpty()
                            )
                        }
                        // Example: selections ["Red", "Dry"] become ["Red, Dry"] for a wound flow
                        // and stay ["Red", "Dry"] for a therapy flow. The default joinToString
                        // separator is ", ". A null or unknown type keeps the previous value.
                        when (form?.getTypeEnum()) {
                            Form.Type.WOUND_FLOW -> this.value = listOf(list.joinToString())
                            Form.Type.THERAPY_FLOW -> this.value = list
                            else -> {

                            }
                        }
                    }
                }

                /**
                 * exclude is not checked against the entries here. Every entry is emptied, and its
                 * nested components are cleared with exclude left at null, so nothing inside them
                 * is spared.
                 */
                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    values?.forEach { value ->
                        value.value = emptyList()
                        value.form?.components?.forEach { component ->
                            component.component?.clearValues()
                        }
                    }
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    // Empties the matching entry and clears its nested components before the entry
                    // is taken out of the list below.
                    values?.find {
                        it.key == key
                    }?.let { value ->
                        value.value = emptyList()
                        value.form?.components?.forEach { component ->
                            component.component?.clearValues()
                        }
                    }
                    // Removes every entry with this key, not just the first, so after clearOne the
                    // entry is gone rather than left empty.
                    values?.removeAll { it.key == key }
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // One string per entry, made by joining its value list with ", "; a null value
                    // becomes "". Example: entries ["a", "b"] and null give ["a, b", ""]. The
                    // result comes from value, not from the nested components.
                    this.resultValue = ArrayList(values.orEmpty().map { it.value?.joinToString() ?: "" })
                    // Refreshes nested components after the parent's own strings are built, so
                    // this pass does not change what was just written to resultValue.
                    values.orEmpty().forEach { value ->
                        value.form?.components?.forEach { component ->
                            component.component?.updateResultValue(translationMap)
                        }
                    }
                }

                override fun equals(other: Any?): Boolean {
                    return if (other is FormPicker) {
                        super.equals(other) && other.values == this.values && other.multiple == this.multiple
                    } else {
                        super.equals(other)
                    }
                }
            }

            /**
             * Free-text inputs. resultValue is the non-null texts in list order.
             */
            class TextField(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "values")
                val values: List<Value>? = null,
                @SerializedName(value = "multiple")
                val multiple: Boolean? = null,
                @SerializedName(value = "appearance")
                val appearance: String? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {
                /**
                 * One text input. value is the text the user entered, or null when nothing has
                 * been entered.
                 */
                data class Value(
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "value")
                    var value: String? = null,
                    @SerializedName(value = "placeholder")
                    val placeholder: String? = null
                ) : Serializable

                /**
                 * Resetting is delegated to the list extension clearValues, which receives
                 * exclude.
                 */
                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    values?.clearValues(exclude)
                }

                /**
                 * Delegates to the list extension clearValue for the single key, passing exclude
                 * through.
                 */
                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.clearValue(key, exclude)
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Null texts are skipped, so resultValue can be shorter than values. A null
                    // values list makes resultValue null.
                    this.resultValue = values?.mapNotNull { it.value }
                }

                override fun equals(other: Any?): Boolean {
                    return if (other is TextField) {
                        super.equals(other) && other.values == this.values && other.multiple == this.multiple
                    } else {
                        super.equals(other)
                    }
                }
            }

            /**
             * Date inputs kept as strings in each Value. resultValue lists the non-null ones.
             */
            class DatePicker(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "values")
                val values: List<Value>? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {
                /**
                 * One labelled date field. value is the stored date string, or null when unset.
                 */
                data class Value(
                    @SerializedName(value = "label")
                    val label: String? = null,
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "value")
                    var value: String? = null
                ) : Serializable

                /**
                 * Uses the list extension specific to date values to reset the entries, passing
                 * exclude.
                 */
                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    values?.clearValuesObservationsFormComponentDatePickerValue(exclude)
                }

                /**
                 * Same extension family, scoped to one key.
                 */
                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.clearValueObservationsFormComponentDatePickerValue(key, exclude)
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Null dates are dropped. Example: values "x" and null give ["x"].
                    this.resultValue = values?.mapNotNull { it.value }
                }

                override fun equals(other: Any?): Boolean {
                    return if (other is DatePicker) {
                        super.equals(other) && other.values == this.values
                    } else {
                        super.equals(other)
                    }
                }
            }

            /**
             * Action buttons, each with an optional confirmation dialog. None of its overrides
             * touch values, so clearing has no effect on it and resultValue keeps whatever it was
             * given.
             */
            class Button(
                key: String?,
                type: String?,
                label: String?,
                isHidden: Boolean?,
                resultValue: List<String>?,
                dependentComponents: List<DependentComponent>?,
                @SerializedName(value = "values")
                val values: List<Value>? = null,
                @SerializedName(value = "multiple")
                val multiple: Boolean? = null
            ) : BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {
                /**
                 * One button. dialog holds the confirmation description and the button caption,
                 * both replaceable after parsing.
                 */
                data class Value(
                    @SerializedName(value = "label")
                    val label: String? = null,
                    @SerializedName(value = "key")
                    val key: String? = null,
                    @SerializedName(value = "value")
                    var value: String? = null,
                    @SerializedName(value = "dialog")
                    var dialog: Dialog? = null
                ) : Serializable {
                    data class Dialog(
                        @SerializedName(value = "description")
                        var description: String? = null,
                        @SerializedName(value = "button")
                        var button: String? = null
                    ) : Serializable
                }

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                }

                /**
                 * The base hook is empty, so resultValue is not rebuilt here.
                 */
                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                }

                /**
                 * Like the other subclasses, a non-Button argument falls back to the shared-field
                 * comparison in BaseComponent.
                 */
                override fun equals(other: Any?): Boolean {
                    return if (other is Button) {
                        super.equals(other) && other.values == this.values && other.multiple == this.multiple
                    } else {
                        super.equals(other)
                    }
                }
            }
        }
    }
}
