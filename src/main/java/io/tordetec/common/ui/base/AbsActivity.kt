/*
 * Base activity that, on creation, sets the subclass layout, lets the subclass attach listeners
 * and then subscribes to the view model's error LiveData. A no-internet event is handed to the
 * subclass's showNoInternetError. An unknown-error log is shown in a dialog whose send action
 * opens an email chooser carrying the log as HTML. Showing and hiding the keyboard both go through
 * a lazily built KeyboardOpenManager.
 */
package io.tordetec.common.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.common.utils.DeviceUtil
import io.tordetec.common.utils.KeyboardListener
import io.tordetec.common.utils.KeyboardOpenManager

abstract class AbsActivity<VM : AbsViewModel> : AbsDaggerActivity<VM>() {

    /**
     * Built on first use, so the manager receives the activity only after construction has
     * finished.
     */
    private val keyboardManager: KeyboardOpenManager by lazy {
        KeyboardOpenManager(this)
    }

    private val keyboardListener: KeyboardListener by lazy {
        KeyboardListener(this)
    }

    /**
     * Forwards every broadcast it receives to the view model, and does nothing when no view model
     * was provided.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel?.onNetworkStateChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate performs injection and resolves viewModel, so it must run before the
        // observers below read it.
        super.onCreate(savedInstanceState)

        // A null layout id leaves the content view unset.
        provideLayoutId()?.let { setContentView(it) }

        // Runs after the layout is set, so an implementation can look up views in it.
        initListeners()

        // If no view model was provided, neither error observer is registered.
        viewModel?.apply {
            showNoInternetError.observe(
                this@AbsActivity,
                Observer<Unit> { this@AbsActivity.showNoInternetError() })

            showUnknownError.observe(
                this@AbsActivity,
                Observer<String?> { errLog ->
                    errLog?.let {
                        // A null log is ignored. A non-null log opens the dialog, whose first
                        // callback does nothing and whose second shares the log by email, with the
                        // device info in the subject.
                        TordetecDialog.getNoInternetDialogAndSendLogs(
                            "Please, send this error log to our support team via email.",
                            {},
                            {
                                val builder = ShareCompat.IntentBuilder.from(this@AbsActivity)
                                    .setType("text/html")
                                    .setSubject("NWOC Error, ${DeviceUtil.getDeviceInfo()}")
                                    .setEmailTo(arrayOf("support@mail.example"))
                                    .addEmailCc("")
                                    .setHtmlText(it)

                                // The chooser lets the user pick which app sends the log.
                                this@AbsActivity.startActivity(builder.createChooserIntent())
                            }).apply { show(supportFragmentManager, tag) }
                    }
                })
        }
    }

    /**
     * Shows the soft keyboard
     */
    protected fun showKeyboard() {
        keyboardManager.showKeyboard()
    }

    /**
     * Hides the soft keyboard
     */
    protected fun hideKeyboard() {
        keyboardManager.hideKeyboard()
    }

    abstract fun provideLayoutId(): Int?

    abstract fun initListeners()

    abstract fun showNoInternetError()

    protected abstract fun onKeyboardClose()

    protected abstract fun onKeyboardOpen()
}
