/*
 * Splits a ", "-joined string and rejoins each part translated through the adapter.
 */
package io.tordetec.wizard.ui.adapters.forms

class JoinedValuesTranslator(private val adapter: FormAdapter): (String) -> CharSequence {
    override fun invoke(it: String) = it.split(", ").joinToString(transform = ValueTranslator(adapter))
}
