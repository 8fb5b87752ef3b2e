/*
 * Creates ViewModels from a Dagger-injected map of ViewModel classes to providers. This lets
 * ViewModelProvider build models whose constructors need injected dependencies.
 */
package io.tordetec.imitowound.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looks for an exact key first. Otherwise it takes the first entry whose key is a subclass
        // of the requested class, so asking for a base class returns a registered subtype; when
        // several keys match, map iteration order decides.
        val creator: Provider<out ViewModel>? =
            viewModels[modelClass] ?: viewModels.entries.firstOrNull { (key, _) ->
                modelClass.isAssignableFrom(key)
            }?.value
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // A failure inside the provider is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }    
}
