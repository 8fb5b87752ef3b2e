/*
 * Shows the components of one form picker value in a list and returns the edited value to the
 * caller. Callers start it through openWithResult, which packs the key, value and translation map
 * into Args. Done packs the key and value into ResArgs, and getFormPickerKey and
 * getFormPickerValue read them back. A nested picker opens another instance of this activity, and
 * its result is merged into the matching value here. The adapter gets the same component objects
 * held in args, so changes to them show after a refresh.
 */
package io.tordetec.wizard.ui.screen.forms.formpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.adapters.forms.FormAdapter
import io.tordetec.wizard.utils.extentions.getComponent
import io.tordetec.wizard.utils.setupFormRecycler
import java.io.Serializable
import kotlin.reflect.KClass

class FormPickerActivity: AbsActivity<FormPickerViewModel>() {
	
	/**
	 * Null when the extra is missing or not Args; then onCreate fills nothing and Done does
	 * nothing.
	 */
	internal val args: Args? by lazy { intent?.getSerializableExtra(EXTRA_ARGS) as? Args }
	/**
	 * A nested picker reuses this activity under REQUEST_CODE_FORM_PICKER with the same
	 * translation map, and the depth callback turns the Done button on or off.
	 */
	private val formAdapter: FormAdapter by lazy {
		FormAdapter(
			args?.map ?: emptyMap(),
			openFormPickerCallback = { formPickerKey, formPickerValue ->
				openWithResult(
					activity = this,
					requestCode = REQUEST_CODE_FORM_PICKER,
					formPickerKey = formPickerKey,
					formPickerValue = formPickerValue,
					map = args?.map ?: emptyMap()
				)
			},
			onDepthSelected = { isEnabled ->
				findViewById<AppCompatTextView>(R.id.doneButtonACTV).isClickable = isEnabled
				findViewById<AppCompatTextView>(R.id.doneButtonACTV).isEnabled = isEnabled
			}
		)
	}
	
	companion object {
		private const val REQUEST_CODE_FORM_PICKER = 0
		
		private const val EXTRA_ARGS = "EXTRA_ARGS"
		private const val EXTRA_RES_ARGS = "EXTRA_RES_ARGS"
		
		/**
		 * Returns null for a null intent, a missing extra or an extra that is not ResArgs, and
		 * getFormPickerValue does the same.
		 */
		fun getFormPickerKey(intent: Intent?): String? {
			return (intent?.getSerializableExtra(EXTRA_RES_ARGS) as? ResArgs)?.formPickerKey
		}
		
		fun getFormPickerValue(intent: Intent?): Observations.Form.Component.FormPicker.Value? {
			return (intent?.getSerializableExtra(EXTRA_RES_ARGS) as? ResArgs)?.formPickerValue
		}
		
		fun openWithResult(
			fragment: Fragment,
			requestCode: Int,
			formPickerKey: String,
			formPickerValue: Observations.Form.Component.FormPicker.Value,
			map: Map<String, String>
		) {
			val intent = Intent(fragment.context, FormPickerActivity::class.java)
			intent.putExtra(EXTRA_ARGS, Args(formPickerKey, formPickerValue, map))
			fragment.startActivityForResult(intent, requestCode)
		}
		
		fun openWithResult(
			activity: Activity,
			requestCode: Int,
			formPickerKey: String,
			formPickerValue: Observations.Form.Component.FormPicker.Value,
			map: Map<String, String>
		) {
			val intent = Intent(activity, FormPickerActivity::class.java)
			intent.putExtra(EXTRA_ARGS, Args(formPickerKey, formPickerValue, map))
			activity.startActivityForResult(intent, requestCode)
		}
		
		internal data class Args(
			val formPickerKey: String,
			val formPickerValue: Observations.Form.Component.FormPicker.Value,
			val map: Map<String, String>
		): Serializable
		
		private data class ResArgs(
			val formPickerKey: String,
			val formPickerValue: Observations.Form.Component.FormPicker.Value
		): Serializable
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when {
			// Results other than RESULT_OK, such as a back press in the child, leave args
			// untouched.
			resultCode != RESULT_OK -> {}
			requestCode == REQUEST_CODE_FORM_PICKER -> {
				// The value@ label lets the inner blocks refer to the returned value as
				// this@value.
				getFormPickerValue(data)?.run value@{
					updateValue(args?.map ?: emptyMap())
					
					// Only a FormPicker component whose key equals the returned key is updated.
					args?.formPickerValue?.form?.components?.find {
						it.component?.key == getFormPickerKey(data)
					}?.component?.let {
						(it as? Observations.Form.Component.FormPicker)?.values?.run {
							// Values are matched by label: with A, B, C and a returned B, index is
							// 1 and B is replaced in place, keeping the order; on -1 nothing
							// changes and the list is not refreshed.
							val index = indexOfFirst { formPickerValue ->
								formPickerValue.label == label
							}
							
							if (index >= 0) {
								removeAt(index)
								add(index, this@value)
								
								// If args is null, this returns from onActivityResult before any
								// rule runs.
								it.updateResultValue(args?.map ?: return)
								
								// Apply the dependent-component rules for the picked value
								for (dc in it.dependentComponents ?: emptyList()) {
									// The rule's target is looked up by dc.component among this
									// form's components.
									val component = args?.formPickerValue?.form?.components?.mapNotNull {
										it.component
									}?.getComponent(dc.component)
									// A rule without whenProperty can only clear one field of the
									// target, keeping the returned value's key.
									if (dc.whenProperty == null) {
										if (
											dc.getThenEnum() == Observations.Form.Component.DependentComponent.Then.CLEAN_ONE
										) {
											component?.clearOne(
												key = dc.componentField,
												exclude = key,
												translationMap = args?.map ?: return@let
											)
										}
									} else {
										// When the returned key equals whenProperty, DISPLAY shows
										// the target and CLEAN_ALL clears it except for that
										// property; otherwise DISPLAY hides it. A null map at
										// return@let stops the remaining rules and skips the
										// refresh.
										if (key == dc.whenProperty) {
											when (dc.getThenEnum()) {
												Observations.Form.Component.DependentComponent.Then.DISPLAY -> {
													component?.show()
												}
												Observations.Form.Component.DependentComponent.Then.CLEAN_ALL -> {
													component?.clearAll(
														exclude = dc.whenProperty,
														translationMap = args?.map ?: return@let
													)
												}
												else -> {}
											}
										} else {
											when (dc.getThenEnum()) {
												Observations.Form.Component.DependentComponent.Then.DISPLAY -> {
													component?.hide()
												}
												else -> {}
											}
										}
									}
								}
								
								// The whole list is refreshed because any component may have been
								// shown, hidden or cleared.
								formAdapter.notifyDataSetChanged()
							}
						}
					}
				}
			}
		}
	}
	
	override fun provideLayoutId(): Int? = R.layout.activity_form_picker
	
	override fun initListeners() {
		findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
			onBackPressed()
		}
		
		findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
			// The result carries the same args objects, including any values merged from nested
			// pickers.
			args?.run {
				val resData = Intent()
				resData.putExtra(
					EXTRA_RES_ARGS,
					ResArgs(args!!.formPickerKey, args!!.formPickerValue)
				)
				setResult(Activity.RESULT_OK, resData)
				finish()
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		args?.run {
			// Uses the translated label when the map has one, else the raw label.
			findViewById<AppCompatTextView>(R.id.titleACTV).text =
				formPickerValue.form?.label?.let { map[it] } ?: formPickerValue.form?.label
			
			findViewById<RecyclerView>(R.id.componentsRV).adapter = formAdapter
			formAdapter.setData(
				components = args?.formPickerValue?.form?.components?.mapNotNull {
					it.component
				} ?: emptyList()
			)
			findViewById<RecyclerView>(R.id.componentsRV).setupFormRecycler()
		}
		viewModel
	}
	
	/**
	 * These base class callbacks need no action here.
	 */
	override fun onKeyboardClose() {}
	
	override fun onKeyboardOpen() {}
	
	override fun provideViewModelClass(): KClass<FormPickerViewModel> = FormPickerViewModel::class
	
	override fun showNoInternetError() {}
}
