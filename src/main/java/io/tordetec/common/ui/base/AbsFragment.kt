/*
 * Base fragment that inflates a subclass-supplied layout, sets up listeners once the view exists,
 * and reacts to two error signals from its view model. Subclasses provide the layout id, the
 * listener setup and the no-internet handling. Unknown errors show a dialog whose second callback
 * opens a mail chooser carrying the error text. Keyboard show and hide go through a manager built
 * on first use.
 */
package io.tordetec.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat

import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.common.utils.DeviceUtil
import io.tordetec.common.utils.KeyboardOpenManager

abstract class AbsFragment<VM : AbsViewModel> : AbsDaggerFragment<VM>() {

    /**
     * Lazy, so the activity is read on first use rather than at construction; if none is attached
     * then, the cached null makes both keyboard helpers no-ops.
     */
    private val keyboardManager by lazy {
        activity?.let { KeyboardOpenManager(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.apply {
            // Observing with the fragment as lifecycle owner in onCreate registers each observer
            // once per fragment instance.
            showNoInternetError.observe(this@AbsFragment)
            {
                showNoInternetError()
            }

            showUnknownError.observe(this@AbsFragment)
            {
                // Null emissions are skipped; the non-null value becomes the HTML body of the
                // mail.
                it?.let {
                    activity?.apply {
                        val errorDialog = TordetecDialog.getNoInternetDialogAndSendLogs(
                            "Please, send this error to our support team.",
                            {

                            },
                            {
                                val mailIntentBuilder = ShareCompat.IntentBuilder.from(this)
                                    .setType("text/html")
                                    .setSubject("NWOC Error, ${DeviceUtil.getDeviceInfo()}")
                                    .setEmailTo(arrayOf("support@company.example"))
                                    .setHtmlText(it)
                                this@AbsFragment.startActivity(mailIntentBuilder.createChooserIntent())
                            })

                        errorDialog.show(supportFragmentManager, errorDialog.tag)
                    }

                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(provideLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    abstract fun initListeners()

    abstract fun provideLayoutId(): Int

    abstract fun showNoInternetError()

    protected fun showKeyboard() = keyboardManager?.showKeyboard()

    protected fun hideKeyboard() = keyboardManager?.hideKeyboard()
}
