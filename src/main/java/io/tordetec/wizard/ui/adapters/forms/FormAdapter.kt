/*
 * Shows a form as a list of components, one row per component: a select box with a single value
 * becomes a switch, and a number becomes a free-entry field, an 11-segment bar or a dial,
 * depending on its picker type. Row labels go through translationMap and fall back to the raw key
 * or text. User edits change the component objects in componentList in place. They then pass
 * through the base holder's onChangeValue, which runs ChangeValueHandler and posts a rebind of
 * every other component. setData must run first. Posted rebinds happen only once the adapter is
 * attached to a RecyclerView. Each holder's needCheckChangeValue flag stops its text watchers from
 * reporting text that bind itself sets.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Button
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DatePicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker.Value as FormPickerValue
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker.Value.Form
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number.PickerType
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox.Value
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField
import io.tordetec.wizard.utils.MinMaxFilter
import io.tordetec.wizard.utils.NumberCircleComponentUtils
import io.tordetec.wizard.utils.extentions.disableValues
import kotlinx.android.synthetic.main.item_button.view.*
import kotlinx.android.synthetic.main.item_date_picker.view.*
import kotlinx.android.synthetic.main.item_form_picker.view.*
import kotlinx.android.synthetic.main.item_form_picker_value.view.*
import kotlinx.android.synthetic.main.item_number.view.*
import kotlinx.android.synthetic.main.item_number_circle.view.*
import kotlinx.android.synthetic.main.item_number_snake.view.*
import kotlinx.android.synthetic.main.item_select_box.view.*
import kotlinx.android.synthetic.main.item_select_box_switch.view.*
import kotlinx.android.synthetic.main.item_select_box_value.view.*
import kotlinx.android.synthetic.main.item_text_field.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every lookup in translationMap falls back to the untranslated key or text when no entry exists.
 * onDepthSelected is passed true when a required depth is filled in or no depth is required, and
 * false when a visible depth field that needs a value is blank. The callbacks default to no-ops,
 * so callers pass only the ones they need.
 */
class FormAdapter(
    internal val translationMap : Map<String, String>,
    private val openFormPickerCallback : (formPickerKey : String, value : FormPickerValue) -> Unit = { _, _ -> },
    private val buttonClick : (Button) -> Unit = {},
    internal val onDepthSelected : (needFillDepth : Boolean) -> Unit = {}
) : RecyclerView.Adapter<FormAdapter.ViewHolder>() {

    // onCreateViewHolder maps these view type ids to layouts, so they must stay distinct. Any
    // other id falls through to the empty row.
    companion object {
        private const val VIEW_TYPE_SELECT_BOX = 0
        private const val VIEW_TYPE_SELECT_BOX_SWITCH = 1
        private const val VIEW_TYPE_NUMBER = 2
        private const val VIEW_TYPE_NUMBER_SNAKE = 3
        private const val VIEW_TYPE_NUMBER_CIRCLE = 4
        private const val VIEW_TYPE_TEXT_FIELD = 5
        private const val VIEW_TYPE_FORM_PICKER = 6
        private const val VIEW_TYPE_DATE_PICKER = 7
        private const val VIEW_TYPE_BUTTON = 8
        private const val VIEW_TYPE_EMPTY = 9

        /**
         * KEY_*_DEPTH name the depth Number components. The KEY_*_YES strings are searched for
         * with contains in the first SelectBox's resultValue to decide whether a depth is
         * required.
         */
        private const val KEY_POCKET_DEPTH = "WA_wound_pocket_depth"
        private const val KEY_TUNNEL_DEPTH = "WA_wound_tunnel_depth"
        private const val KEY_FISTULA_DEPTH = "WA_wound_fistula_depth"
        private const val KEY_POCKET_DEPTH_YES = "WA_wound_pocket_yes"
        private const val KEY_TUNNEL_DEPTH_YES = "WA_wound_tunnel_yes"
        private const val KEY_FISTULA_DEPTH_YES = "WA_wound_fistula_yes"

        /**
         * This translation key gives the suffix for a THERAPY_FLOW summary of several picks, e.g.
         * "3 items".
         */
        private const val KEY_TRANSLATION_ITEMS = "items"

        /**
         * These are the TextField appearance values. A value matching none of them leaves both
         * edit texts' visibility as the layout or an earlier bind left it.
         */
        private const val LINE = "line"
        private const val POPUP = "popup"
        private const val MULTILINE = "multiline"
    }

    // This stays null until onAttachedToRecyclerView runs, so updateComponent posts nothing before
    // the adapter is attached.
    private var recyclerView: RecyclerView? = null
    // Holders read this list by adapterPosition and change its items in place. Its order must
    // therefore match the adapter positions, and only setData should replace it.
    internal val componentList = ArrayList<BaseComponent>()
    // The range toast is kept so each new one cancels the last instead of queueing behind it.
    internal var toast : Toast? = null

    // Replaces the whole list and rebinds every row. There are no per-item animations.
    fun setData(components : List<BaseComponent>) {
        componentList.clear()
        componentList.addAll(components)
        notifyDataSetChanged()
    }

    // The position is found with indexOf, so a component not in the list is ignored. The notify
    // call is posted because this runs from inside listeners and bind, and RecyclerView rejects
    // change notifications during layout or scroll. The non-empty payload lets the default item
    // animator rebind the same holder instead of cross-fading in a new one.
    fun updateComponent(component: BaseComponent) {
        componentList.indexOf(component).also { index ->
            if (index != -1) {
                recyclerView?.post { notifyItemChanged(index, Any()) }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // A SelectBox with exactly one value becomes a switch. One with null values or 0, 2 or more
    // values stays a list, e.g. values of size 3 give VIEW_TYPE_SELECT_BOX. A Number's picker type
    // picks one of three layouts. The inner when must stay exhaustive, so a new PickerType must be
    // added here. Any unknown component kind gets the empty row.
    override fun getItemViewType(position: Int): Int =
        when (val component = componentList[position]) {
            is SelectBox -> if (component.values?.size == 1) VIEW_TYPE_SELECT_BOX_SWITCH else VIEW_TYPE_SELECT_BOX
            is Number -> when (component.getPickerTypeEnum()) {
                PickerType.SEGMENT -> VIEW_TYPE_NUMBER_SNAKE
                PickerType.FLOAT_POINT -> VIEW_TYPE_NUMBER
                PickerType.CIRCLE -> VIEW_TYPE_NUMBER_CIRCLE
            }
            is TextField -> VIEW_TYPE_TEXT_FIELD
            is FormPicker -> VIEW_TYPE_FORM_PICKER
            is DatePicker -> VIEW_TYPE_DATE_PICKER
            is Button -> VIEW_TYPE_BUTTON
            else -> VIEW_TYPE_EMPTY
        }

    // Rows are inflated with attachToRoot false because RecyclerView adds the views itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        VIEW_TYPE_SELECT_BOX -> SelectBoxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_box, parent, false))
        VIEW_TYPE_SELECT_BOX_SWITCH -> SelectBoxSwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_box_switch, parent, false))
        VIEW_TYPE_NUMBER -> NumberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_number, parent, false))
        VIEW_TYPE_NUMBER_SNAKE -> NumberSnakeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_number_snake, parent, false))
        VIEW_TYPE_NUMBER_CIRCLE -> NumberCircleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_number_circle, parent, false))
        VIEW_TYPE_TEXT_FIELD -> TextFieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_field, parent, false))
        VIEW_TYPE_FORM_PICKER -> FormPickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_picker, parent, false))
        VIEW_TYPE_DATE_PICKER -> DatePickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_date_picker, parent, false))
        VIEW_TYPE_BUTTON -> ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_button, parent, false))
        else -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false))
    }

    override fun getItemCount(): Int = componentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Payload updates from updateComponent also end here, so every notify is a full bind of
        // that row.
        holder.bind(componentList[position])
    }

    // Renders a SelectBox as a title, a nested list of choices and a description. Title and
    // description are hidden when empty.
    inner class SelectBoxViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is SelectBox) {
                    val isTextVisible = !component.label.isNullOrEmpty()
                    selectBoxTitleACTV.visibility = if (isTextVisible) View.VISIBLE else View.GONE
                    if (isTextVisible) selectBoxTitleACTV.text = translationMap[component.label] ?: component.label

                    // A new inner adapter is built on each bind, so the choice rows always show
                    // the current component's values. A null multiple counts as single choice.
                    selectBoxValuesRV.adapter = ValuesAdapter(component.values ?: emptyList(), component.multiple == true) { value ->
                        onChangeValue(component, value.key)
                    }

                    val isDescriptionVisible = !component.description.isNullOrEmpty()
                    selectBoxDescriptionACTV.visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
                    if (isDescriptionVisible) selectBoxDescriptionACTV.text = translationMap[component.description] ?: component.description
                }
            }
        }

        /**
         * Lists the choices of one SelectBox. isMultiply false makes it single choice.
         * onChangeValue is called with the clicked value after its state has been flipped.
         */
        inner class ValuesAdapter(
            private val valueList: List<Value>,
            private val isMultiply : Boolean,
            private val onChangeValue : (Value) -> Unit
        ) : RecyclerView.Adapter<ValuesAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_box_value, parent, false))

            override fun getItemCount(): Int = valueList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(valueList[position])
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                fun bind(value: Value) {
                    itemView.run {
                        // The bottom separator is hidden only on the last choice row.
                        selectBoxValueBottomSeparatorV.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
                        selectBoxValueACTV.text = translationMap[value.label] ?: value.label
                        selectBoxInnerDescriptionACTV.text = translationMap[value.description] ?: value.description
                        selectBoxInnerDescriptionACTV.visibility = if (value.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // A null state counts as unchecked.
                        selectBoxCheckIconACIV.visibility = if (value.state == true) View.VISIBLE else View.GONE
                    }
                }

                /**
                 * A click toggles the check icon right away and flips the model state, where null
                 * becomes true. For single choice it then rebinds every row of this list so the
                 * icons match the updated models. Last it reports the value's key, for selecting
                 * and deselecting alike.
                 */
                init {
                    itemView.setOnClickListener {
                        itemView.run {
                            selectBoxCheckIconACIV.visibility =
                                if (selectBoxCheckIconACIV.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                            valueList[adapterPosition].also { value ->
                                value.state = value.state != true

                                // Single choice: every other value gets deselected
                                if (!isMultiply) {
                                    valueList.disableValues(value.key)
                                    notifyItemRangeChanged(0, itemCount, Any())
                                }

                                onChangeValue.invoke(value)
                            }
                        }
                    }
                }
            }
        }
    }

    // Renders a SelectBox with exactly one value as a switch. getItemViewType guarantees that
    // size, which is why get(0) is used without a bounds check.
    inner class SelectBoxSwitchViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is SelectBox) {
                    selectBoxSwitchValueACTV.text = translationMap[component.values?.get(0)?.label] ?: component.values?.get(0)?.label
                    selectBoxSwitchValueSwitchSC.isChecked = component.values?.get(0)?.state == true
                }
            }
        }

        init {
            // A tap anywhere on the row flips the switch, and the switch's own listener then does
            // the reporting.
            itemView.setOnClickListener {
                itemView.selectBoxSwitchValueSwitchSC.isChecked = !itemView.selectBoxSwitchValueSwitchSC.isChecked
            }
            // The listener compares against the model before reporting. A switch flip that matches
            // the stored state, e.g. model state true and switch checked true, changes nothing and
            // reports nothing. Only a real difference updates the state and calls onChangeValue
            // with the value's key.
            itemView.selectBoxSwitchValueSwitchSC.setOnCheckedChangeListener { _, isChecked ->
                (componentList[adapterPosition] as? SelectBox)?.apply {
                    val value = values?.get(0)
                    if (value?.state != isChecked) {
                        value?.state = isChecked
                        onChangeValue(this, value?.key)
                    }
                }
            }
        }
    }

    // Renders a Number with a FLOAT_POINT picker as a labelled edit text. Typed text is parsed as
    // an Int into picker.value.
    inner class NumberViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * This is false only while bind sets text, so the watcher skips writing that text back and
         * skips starting a round of updates to other components.
         */
        var needCheckChangeValue : Boolean = true

        /**
         * The edit text's filters from the layout are captured once. A holder reused for a
         * component without validate is then reset to them instead of keeping an earlier
         * MinMaxFilter.
         */
        private val defaultFilters = itemView.numberValueACET.filters

        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is Number) {
                    numberLabelACTV.text = translationMap[component.picker?.label] ?: component.picker?.label
                    numberValueACET.hint = translationMap[component.picker?.placeholder] ?: component.picker?.placeholder
                    // A null picker value becomes an empty string. Below, the value 0 is also
                    // shown as empty, so the hint stays visible.
                    val value = component.picker?.value?.toString() ?: ""
                    needCheckChangeValue = false
                    numberValueACET.setText(if (value != "0") value else "")
                    // With validate present, missing min or max bounds become 0. The lambda given
                    // to MinMaxFilter shows the range as a toast, e.g. "5 - 40" for min 5 and max
                    // 40.
                    component.picker?.validate?.also { validate ->
                        numberValueACET.filters = arrayOf(MinMaxFilter(validate.min ?: 0, validate.max ?: 0) {
                            toast?.cancel()
                            toast = Toast.makeText(context, "${validate.min ?: 0} - ${validate.max ?: 0}", Toast.LENGTH_SHORT).also { it.show() }
                        })
                    } ?: run { numberValueACET.filters = defaultFilters }
                    needCheckChangeValue = true

                    // Depth fields report whether a required depth value is filled in
                    if (component.key == KEY_POCKET_DEPTH || component.key == KEY_TUNNEL_DEPTH || component.key == KEY_FISTULA_DEPTH) {
                        val selectBoxComponent = componentList.firstOrNull { it is SelectBox } as SelectBox?
                        val resultValue = selectBoxComponent?.resultValue
                        val hasDepth = resultValue?.run {
                            contains(KEY_TUNNEL_DEPTH_YES) || contains(KEY_FISTULA_DEPTH_YES) || contains(KEY_POCKET_DEPTH_YES)
                        } ?: false

                        if (component.isHidden == false && hasDepth) {
                            onDepthSelected(!numberValueACET.text.isNullOrBlank())
                        } else {
                            onDepthSelected(true)
                        }
                    }
                }
            }
        }

        init {
            itemView.numberValueACET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The holder may already be detached or removed when this fires, and
                    // NO_POSITION would index the list out of range.
                    if (!needCheckChangeValue || adapterPosition == RecyclerView.NO_POSITION) return
                    (componentList[adapterPosition] as? Number)?.let { component ->
                        component.picker?.value = s?.toString()?.toIntOrNull()
                        if (component.key == KEY_POCKET_DEPTH || component.key == KEY_TUNNEL_DEPTH || component.key == KEY_FISTULA_DEPTH) {
                            onDepthSelected(!itemView.numberValueACET.text.isNullOrBlank())
                        }
                        onChangeValue(component, component.picker?.value?.toString())
                    }
                }
            })
        }
    }

    // Renders a SEGMENT Number as eleven tappable segments for the values 0 to 10, with a title
    // and an optional description.
    inner class NumberSnakeViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is Number) {
                    numberSnakeTitleACTV.text = translationMap[component.label] ?: component.label

                    // Segments show a value only when the component already has a result value and
                    // a picker value; otherwise every segment is cleared.
                    component.picker?.value
                        ?.toInt()
                        ?.takeIf { !component.resultValue.isNullOrEmpty() }
                        ?.also { setupValue(it) } ?: setupValue(-1)

                    val isDescriptionVisible = !component.description.isNullOrEmpty()
                    numberSnakeDescriptionACTV.visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
                    if (isDescriptionVisible) numberSnakeDescriptionACTV.text = translationMap[component.description] ?: component.description
                }
            }
        }

        /**
         * A segment tap writes the value into the model, repaints the bar and reports the value as
         * text, e.g. tapping segment 7 reports "7".
         */
        init {
            val onClick: (Int) -> Unit = { value ->
                (componentList[adapterPosition] as? Number)?.let { component ->
                    component.picker?.value = value
                    setupValue(value)
                    onChangeValue(component, value.toString())
                }
            }
            itemView.run {
                numberSnakeValue0NumberACTV.setOnClickListener { onClick.invoke(0) }
                numberSnakeValue1NumberACTV.setOnClickListener { onClick.invoke(1) }
                numberSnakeValue2NumberACTV.setOnClickListener { onClick.invoke(2) }
                numberSnakeValue3NumberACTV.setOnClickListener { onClick.invoke(3) }
                numberSnakeValue4NumberACTV.setOnClickListener { onClick.invoke(4) }
                numberSnakeValue5NumberACTV.setOnClickListener { onClick.invoke(5) }
                numberSnakeValue6NumberACTV.setOnClickListener { onClick.invoke(6) }
                numberSnakeValue7NumberACTV.setOnClickListener { onClick.invoke(7) }
                numberSnakeValue8NumberACTV.setOnClickListener { onClick.invoke(8) }
                numberSnakeValue9NumberACTV.setOnClickListener { onClick.invoke(9) }
                numberSnakeValue10NumberACTV.setOnClickListener { onClick.invoke(10) }
            }
        }

        /**
         * Fills every segment up to and including value, and labels only the chosen one. Example:
         * value 3 selects segments 0 to 3 and only segment 3 shows "3". Value -1 clears all
         * segments. A value above 10 selects all of them with no label.
         */
        internal fun setupValue(value: Int) {
            itemView.run {
                numberSnakeValue0NumberACTV.isSelected = value >= 0
                numberSnakeValue1NumberACTV.isSelected = value >= 1
                numberSnakeValue2NumberACTV.isSelected = value >= 2
                numberSnakeValue3NumberACTV.isSelected = value >= 3
                numberSnakeValue4NumberACTV.isSelected = value >= 4
                numberSnakeValue5NumberACTV.isSelected = value >= 5
                numberSnakeValue6NumberACTV.isSelected = value >= 6
                numberSnakeValue7NumberACTV.isSelected = value >= 7
                numberSnakeValue8NumberACTV.isSelected = value >= 8
                numberSnakeValue9NumberACTV.isSelected = value >= 9
                numberSnakeValue10NumberACTV.isSelected = value >= 10
                numberSnakeValue0NumberACTV.text = if (value == 0) value.toString() else ""
                numberSnakeValue1NumberACTV.text = if (value == 1) value.toString() else ""
                numberSnakeValue2NumberACTV.text = if (value == 2) value.toString() else ""
                numberSnakeValue3NumberACTV.text = if (value == 3) value.toString() else ""
                numberSnakeValue4NumberACTV.text = if (value == 4) value.toString() else ""
                numberSnakeValue5NumberACTV.text = if (value == 5) value.toString() else ""
                numberSnakeValue6NumberACTV.text = if (value == 6) value.toString() else ""
                numberSnakeValue7NumberACTV.text = if (value == 7) value.toString() else ""
                numberSnakeValue8NumberACTV.text = if (value == 8) value.toString() else ""
                numberSnakeValue9NumberACTV.text = if (value == 9) value.toString() else ""
                numberSnakeValue10NumberACTV.text = if (value == 10) value.toString() else ""
            }
        }
    }

    // Renders a CIRCLE Number as a dial. The text is the value plus a translated scale suffix,
    // left off when the scale is "none". The arrow angle comes from NumberCircleComponentUtils,
    // with a null value taken as 0.
    inner class NumberCircleViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is Number) {
                    numberCircleValueACTV.text = (component.picker?.value?.toString() ?: "") +
                        if (component.picker?.scale == "none") "" else " ${translationMap[component.picker?.scale] ?: component.picker?.scale}"
                    numberCircleArrowACIV.rotation = NumberCircleComponentUtils.getAngleByValue(component.picker?.value ?: 0).toFloat()
                }
            }
        }
        /**
         * A touch on the dial writes the value and rebinds this holder directly, so the label and
         * arrow follow the finger without waiting for a posted notify. It then reports the new
         * value.
         */
        init {
            itemView.numberCircleV.setOnTouchCallback { value ->
                (componentList[adapterPosition] as? Number)?.let { component ->
                    component.picker?.value = value
                    bind(component)
                    onChangeValue(component, value.toString())
                }
            }
        }
    }

    // Renders a TextField through two edit texts, one single-line and one multiline, both tied to
    // the component's first value. appearance decides which one is visible. The hint is the
    // translation of the value's key, or else its untranslated placeholder.
    inner class TextFieldViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is TextField) {
                    if (component.values.isNullOrEmpty().not()) {
                        textFieldValueACET.hint = translationMap[component.values?.get(0)?.key] ?: component.values?.get(0)?.placeholder
                        multilineTextFieldValueACET.hint = translationMap[component.values?.get(0)?.key] ?: component.values?.get(0)?.placeholder

                        // Both setText calls run with the watchers muted, so bind does not write
                        // the text back or notify other components.
                        needCheckChangeValue = false
                        textFieldValueACET.setText(component.values?.get(0)?.value)
                        multilineTextFieldValueACET.setText(component.values?.get(0)?.value)
                        needCheckChangeValue = true
                    }
                    when (component.appearance) {
                        LINE -> {
                            textFieldValueACET.setSingleLine(true)
                            textFieldValueACET.visibility = View.VISIBLE
                            multilineTextFieldValueACET.visibility = View.GONE
                        }
                        POPUP -> {
                            // the popup appearance uses the single-line edit text
                            textFieldValueACET.visibility = View.VISIBLE
                            multilineTextFieldValueACET.visibility = View.GONE
                        }
                        MULTILINE -> {
                            textFieldValueACET.visibility = View.GONE
                            multilineTextFieldValueACET.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * This is shared by both watchers below. It is false only during the setText calls in
         * bind.
         */
        var needCheckChangeValue : Boolean = true

        init {
            // Both watchers write to the same first value. Only the text the user is editing goes
            // to the model, and the other edit text keeps its old text until the next bind. The
            // reported value is the value's key, not the typed text.
            itemView.textFieldValueACET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (!needCheckChangeValue || adapterPosition == RecyclerView.NO_POSITION) return
                    (componentList[adapterPosition] as? TextField)?.let { component ->
                        component.values?.firstOrNull()?.value = s?.toString()
                        onChangeValue(component, component.values?.firstOrNull()?.key)
                    }
                }
            })
            itemView.multilineTextFieldValueACET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (!needCheckChangeValue || adapterPosition == RecyclerView.NO_POSITION) return
                    (componentList[adapterPosition] as? TextField)?.let { component ->
                        component.values?.firstOrNull()?.value = s?.toString()
                        onChangeValue(component, component.values?.firstOrNull()?.key)
                    }
                }
            })
        }
    }

    // Renders a FormPicker as a title and a list of entries. Tapping an entry hands the picker
    // key, which is "" when the component has none, and the entry to openFormPickerCallback.
    inner class FormPickerViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is FormPicker) {
                    val isTextVisible = !component.label.isNullOrEmpty()
                    formPickerTitleACTV.visibility = if (isTextVisible) View.VISIBLE else View.GONE
                    if (isTextVisible) formPickerTitleACTV.text = translationMap[component.label] ?: component.label

                    // A new entry adapter is built on each bind from the component's current
                    // values.
                    formPickerValuesRV.adapter = ValuesAdapter(component.key ?: "", component.values ?: emptyList())
                }
            }
        }

        inner class ValuesAdapter(
            private val formPickerKey : String,
            private val valueList: List<FormPickerValue>
        ) : RecyclerView.Adapter<ValuesAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_picker_value, parent, false))

            override fun getItemCount(): Int = valueList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(valueList[position])
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                fun bind(value: FormPickerValue) {
                    itemView.run {
                        // The bottom separator is hidden only on the last entry.
                        formPickerValueBottomSeparatorV.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
                        formPickerValueLabelACTV.text = translationMap[value.label] ?: value.label ?: ""
                        // Required entries are marked with a red dot.
                        if (value.required == true) {
                            redDotACIV.visibility = View.VISIBLE
                        } else {
                            redDotACIV.visibility = View.GONE
                        }
                        // The translated placeholder is the default text. THERAPY_FLOW and
                        // WOUND_FLOW entries overwrite it below.
                        formPickerValueValueACTV.text = translationMap[value.placeholder] ?: value.placeholder
                        formPickerValueValueACTV.apply {
                            when(value.form?.getTypeEnum()) {
                                // A THERAPY_FLOW summary shows the single pick translated when
                                // there is one pick, and a count with the translated "items"
                                // suffix when there are more. For example, three picks show "3
                                // items". With no picks the text becomes "", so the placeholder is
                                // not shown.
                                Form.Type.THERAPY_FLOW -> text = ((value.value?.size ?: 0).takeIf { it != 0 }?.let { size -> if (size == 1) value.value?.joinToString { translationMap[it] ?: it } else "${value.value?.size ?: 0} ${translationMap[KEY_TRANSLATION_ITEMS] ?: KEY_TRANSLATION_ITEMS}" }) ?: ""
                                // The picks are stored as one ", "-joined entry: each part is
                                // translated. A null list leaves the view empty.
                                Form.Type.WOUND_FLOW -> text = value.value?.joinToString(transform = JoinedValuesTranslator(this@FormAdapter))
                                else -> {
                                    // other form types keep the placeholder
                                }
                            }
                        }
                        // The arrow is shown only when the entry has no placeholder.
                        formPickerValueArrowACIV.visibility = if (value.placeholder.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }

                init {
                    itemView.setOnClickListener {
                        // The entry is looked up at click time, so it is the one currently bound
                        // to this row.
                        openFormPickerCallback(formPickerKey, valueList[adapterPosition])
                    }
                }
            }
        }
    }

    // Renders a DatePicker whose first value holds epoch milliseconds as text. It shows the date
    // as dd.MM.yyyy. A non-empty value that does not parse as a Long shows today's date, while the
    // stored text stays unchanged.
    inner class DatePickerViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                if (component is DatePicker) {
                    dateLabelACTV.text = translationMap[component.label] ?: component.label
                    if(component.values.isNullOrEmpty().not() && component.values?.get(0)?.value.isNullOrEmpty().not())
                        dateValueACTV.text = dateFormat.format(Date(component.values?.get(0)?.value?.toLongOrNull() ?: System.currentTimeMillis()))
                    else dateValueACTV.text = ""
                }
            }
        }

        /**
         * The date format uses the device's default locale and is created once per holder.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        init {
            itemView.setOnClickListener {
                itemView.run {
                    (componentList[adapterPosition]).also {
                        if (it is DatePicker) {
                            // The dialog opens on the stored date, or on today when nothing
                            // parsable is stored. Month is zero-based in both Calendar and
                            // DatePickerDialog, so no conversion is needed.
                            val currentDate = Calendar.getInstance().apply {
                                timeInMillis = it.values?.firstOrNull()?.value?.toLongOrNull() ?: System.currentTimeMillis()
                            }
                            val year = currentDate.get(Calendar.YEAR)
                            val month = currentDate.get(Calendar.MONTH)
                            val day = currentDate.get(Calendar.DAY_OF_MONTH)

                            val datePickerDialog = DatePickerDialog(context,
                                { _, selectedYear, selectedMonth, selectedDay ->
                                    val selectedDate = Calendar.getInstance().apply {
                                        set(selectedYear, selectedMonth, selectedDay)
                                    }
                                    // The millis are stored first, then reported, then the label
                                    // is refreshed from the stored text.
                                    it.values?.firstOrNull()?.value = selectedDate.timeInMillis.toString()
                                    onChangeValue(it, it.values?.firstOrNull()?.key)
                                    dateValueACTV.text = dateFormat.format(Date(it.values?.firstOrNull()?.value?.toLongOrNull() ?: System.currentTimeMillis()))
                                }, year, month, day)

                            // Capping at the current time stops future dates from being picked.
                            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                            datePickerDialog.show()
                        }
                    }
                }
            }
        }
    }

    // Renders a Button component as its first value's label. Each bind hides the progress bar, so
    // a reused row never shows a spinner left by an earlier component.
    inner class ButtonViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
            itemView.run {
                buttonProgressBarPB.visibility = View.GONE
                if (component is Button && component.values.isNullOrEmpty().not()) {
                    buttonLabelACTV.text = translationMap[component.values?.get(0)?.label] ?: component.values?.get(0)?.label
                }
            }
        }

        init {
            // Only the label view is clickable. The component is read again at click time, so the
            // callback receives the one bound now.
            itemView.buttonLabelACTV.setOnClickListener {
                (componentList[adapterPosition]).also {
                    if (it is Button) {
                        buttonClick(it)
                    }
                }
            }
        }
    }

    // Used for unknown component kinds. It only applies the base hide and show rule.
    inner class EmptyViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(component: BaseComponent) {
            super.bind(component)
        }
    }

    // Base for every row holder. It supplies the shared change pipeline and the hide rule that
    // each bind override calls through super.bind.
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Recomputes the changed component's result and applies its dependency rules, then
        // refreshes the other components, whose state may depend on the changed one
        internal val onChangeValue : (BaseComponent, String?) -> Unit = { component, value ->
            ChangeValueHandler(this@FormAdapter).invoke(component, value)
            componentList.filter { it != component }.forEach { updateComponent(it) }
        }

        open fun bind(component: BaseComponent) {
            itemView.run {
                // Hidden components keep their row with height 0 instead of leaving the list, so
                // adapter positions keep matching componentList indexes. A null isHidden counts as
                // visible.
                if (component.isHidden == true) {
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply { height = 0 }
                } else {
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply { height = RecyclerView.LayoutParams.WRAP_CONTENT }
                }
            }
        }
    }
}
