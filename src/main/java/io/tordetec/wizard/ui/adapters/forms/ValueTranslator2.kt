/*
 * Returns the adapter's translation of a string, or the string itself.
 */
package io.tordetec.wizard.ui.adapters.forms

class ValueTranslator2(private val adapter: FormAdapter): (String) -> CharSequence {
    override fun invoke(it: String) = adapter.translationMap[it] ?: it
}
