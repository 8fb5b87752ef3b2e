/*
 * Base activity that, in onCreate, injects itself through Dagger Android and then, if the subclass
 * names a view model class, gets that view model from a ViewModelProvider using the injected
 * factory.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class AbsDaggerActivity<VM : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: VM? = null

    abstract fun provideViewModelClass(): KClass<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    private fun initViewModel() {
        // Injection must come first, because viewModelFactory is lateinit and reading it earlier
        // would throw.
        AndroidInjection.inject(this)

        provideViewModelClass()?.let {
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(it.java)
        }
    }
}
