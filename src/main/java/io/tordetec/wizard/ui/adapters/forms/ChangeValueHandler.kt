/*
 * Applies the dependency rules of a form component after its value changes. It first refreshes the
 * component's result value with the adapter's translation map. It then walks each entry in
 * dependentComponents, looks the target up in the adapter's component list, and clears, shows or
 * hides it according to the entry's Then value. A rule without whenProperty acts on any change. A
 * rule with whenProperty acts only when the new value equals it, and a DISPLAY rule hides its
 * target otherwise. Each target that comes back non-null is handed to adapter.updateComponent.
 */
package io.tordetec.wizard.ui.adapters.forms

import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.utils.extentions.getComponent

class ChangeValueHandler(private val adapter: FormAdapter) :
    (Observations.Form.Component.BaseComponent, String?) -> Unit {

    override fun invoke(component: Observations.Form.Component.BaseComponent, value: String?) {
        component.updateResultValue(adapter.translationMap)

        component.dependentComponents?.forEach {
            // A null lookup turns every action below into a no-op, because each call is made
            // through the safe-call operator.
            val dependentComponent = adapter.componentList.getComponent(it.component)
            // Unconditional rules pass the new value itself to the clear methods. DISPLAY falls
            // into the empty branch here, so it does nothing without whenProperty.
            if (it.whenProperty == null) {
                when (it.getThenEnum()) {
                    Observations.Form.Component.DependentComponent.Then.CLEAN_ALL ->
                        dependentComponent?.clearAll(value, adapter.translationMap)
                            ?.let { component ->
                                adapter.updateComponent(component)
                            }
                    Observations.Form.Component.DependentComponent.Then.CLEAN_ONE ->
                        dependentComponent?.clearOne(it.componentField, value, adapter.translationMap)
                            ?.let { component ->
                                adapter.updateComponent(component)
                            }
                    else -> {}
                }
            } else {
                // Example: with whenProperty "yes", the value "yes" shows a DISPLAY target and the
                // value "no" reaches the else branch and hides it.
                if (value == it.whenProperty) {
                    when (it.getThenEnum()) {
                        Observations.Form.Component.DependentComponent.Then.CLEAN_ALL ->
                            dependentComponent?.clearAll(it.whenProperty, adapter.translationMap)
                                ?.let { component ->
                                    adapter.updateComponent(component)
                                }
                        Observations.Form.Component.DependentComponent.Then.DISPLAY ->
                            dependentComponent?.show()
                                ?.let { component ->
                                    adapter.updateComponent(component)
                                }
                        else -> {
                            //Do nothing
                        }
                    }
                } else {
                    // CLEAN_ALL and CLEAN_ONE rules do nothing when the value does not match.
                    if (it.getThenEnum() == Observations.Form.Component.DependentComponent.Then.DISPLAY) {
                        dependentComponent?.hide()
                            ?.let { component ->
                                adapter.updateComponent(component)
                            }
                    }
                }
            }
        }
    }
}
