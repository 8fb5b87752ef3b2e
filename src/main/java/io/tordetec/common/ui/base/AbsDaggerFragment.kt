/*
 * Fragment counterpart of the activity base: onCreate injects through AndroidSupportInjection,
 * then fetches the named view model. viewModel stays null when provideViewModelClass returns null.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class AbsDaggerFragment<VM : ViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: VM? = null

    abstract fun provideViewModelClass(): KClass<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    private fun initViewModel() {
        // Injection precedes the provider lookup, because the lateinit viewModelFactory is unset
        // until then.
        AndroidSupportInjection.inject(this)

        provideViewModelClass()?.let {
            // The provider uses this fragment as owner, so the view model is tied to the fragment
            // rather than its activity.
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(it.java)
        }
    }
}
