/*
 * Login screen. The login button sends the typed user name and password, along with two app string
 * resources, to the view model's getToken. onCreate observes the view model's live data to prefill
 * the user name, toggle the progress indicator and show error dialogs. On a successful
 * loginResponse, the user in getMeResponse is checked for a usable app version and then sent to
 * supervisor settings or the main screen, and this activity finishes.
 */
package io.tordetec.imitowound.ui.screen.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity.Companion.SupervisorScreenType
import io.tordetec.imitowound.utils.OrganizationUtils
import kotlin.reflect.KClass

class LoginActivity : AbsActivity<LoginViewModel>() {

    /**
     * Set by the splash screen when the Play Store billing service could not be reached.
     */
    private val isPlayStoreError: Boolean by lazy {
        // Read once on first access; a missing extra or a null intent counts as no error.
        intent?.getBooleanExtra(KEY_IS_PLAY_STORE_ERROR, false) ?: false
    }

    override fun provideLayoutId(): Int? = R.layout.activity_login

    override fun provideViewModelClass(): KClass<LoginViewModel> = LoginViewModel::class

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.loginButtonACTV).setOnClickListener {
            hideKeyboard()
            // With no view model the tap only hides the keyboard; a field whose text is null is
            // sent as an empty string.
            viewModel?.getToken(
                GRANT_TYPE_PASSWORD,
                findViewById<AppCompatEditText>(R.id.userNameACET).text?.toString() ?: "",
                findViewById<AppCompatEditText>(R.id.passwordACET).text?.toString() ?: "",
                getString(R.string.app_id),
                getString(R.string.app_secret)
            )
        }

        findViewById<AppCompatTextView>(R.id.resetPasswordACTV).setOnClickListener {
            // The reset-password address is formatted from a string resource around a fixed base
            // address and opened in the in-app web view screen.
            WebViewActivity.open(this, getString(R.string.reset_password, "https://prod.app.example/"))
        }

        findViewById<AppCompatTextView>(R.id.getCalibrationMarkersACTV).setOnClickListener {
            GetCalibrationMarkersActivity.open(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel?.let { viewModel ->
            viewModel.lastUserNameResponse.observe(this) { lastUserName ->
                if (!lastUserName.isNullOrEmpty()) {
                    findViewById<AppCompatEditText>(R.id.userNameACET).setText(lastUserName)
                }
            }

            // A null progress value counts as not in progress.
            viewModel.loginProgress.observe(this) { inProgress ->
                showProgress(inProgress == true)
            }

            // The token and supervisor errors are set and then reset to null, so null is skipped.
            viewModel.getTokenResponseError.observe(this) {
                if (it == null) return@observe
                // The button comes back here at once; the end of loginProgress is only posted.
                showProgress(false)
                TordetecDialog.getInvalidLoginOrPasswordDialog {}.let { dialog ->
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }

            // Unlike the token error, this one does not call showProgress(false), so the progress
            // state is left to loginProgress.
            viewModel.getSupervisorResponseError.observe(this) {
                if (it == null) return@observe
                TordetecDialog.getInvalidLoginOrPasswordDialog {}.let { dialog ->
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            }

            // False and null both count as a failed login; the user stays on this screen and sees
            // a no-connection dialog.
            viewModel.loginResponse.observe(this) { isLoggedIn ->
                if (isLoggedIn != true) {
                    TordetecDialog.getNoConnectionToTheServerDialog {}.let { dialog ->
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                    return@observe
                }

                // Read synchronously when loginResponse fires, so getMeResponse must already hold
                // the user by then; a null value reaches isCorrectAppVersion as a null user.
                val userMe = viewModel.getMeResponse.value
                // A server database schema this app version cannot work with stops the login here.
                if (!OrganizationUtils.isCorrectAppVersion(userMe?.user)) {
                    TordetecDialog.getInvalidAppVersionDialog {}.let { dialog ->
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                    return@observe
                }

                // A supervisor first chooses the organisation to work in.
                if (userMe?.isSupervisor == true) {
                    SupervisorSettingActivity.open(this, SupervisorScreenType.AFTER_LOGIN_SCREEN)
                } else {
                    MainActivity.open(this)
                }
                // Finishing removes the login screen from the back stack in both branches.
                finish()
            }

            // Only the first creation asks for the stored name; a recreated activity does not
            // request it again.
            if (savedInstanceState == null) {
                viewModel.getLastUserName()
            }
        }

        // Shown on first creation only, so recreating the activity does not stack a second copy of
        // the dialog.
        if (savedInstanceState == null && isPlayStoreError) {
            TordetecDialog.getPlayStoreError {}.let { dialog ->
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }

    /**
     * INVISIBLE keeps the button's space, so the layout does not shift while the progress bar
     * shows; GONE removes the bar entirely when idle.
     */
    private fun showProgress(inProgress: Boolean) {
        findViewById<AppCompatTextView>(R.id.loginButtonACTV).visibility =
            if (inProgress) View.INVISIBLE else View.VISIBLE
        findViewById<ProgressBar>(R.id.loginProgressPB).visibility =
            if (inProgress) View.VISIBLE else View.GONE
    }

    /**
     * Also resets progress so the login button returns after a failed request.
     */
    override fun showNoInternetError() {
        showProgress(false)
        TordetecDialog.getNoConnectionToTheServerDialog {}.let { dialog ->
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    companion object {
        private const val KEY_IS_PLAY_STORE_ERROR = "KEY_IS_PLAY_STORE_ERROR"
        /**
         * The grant type sent with every login request is the OAuth password grant.
         */
        private const val GRANT_TYPE_PASSWORD = "password"

        /**
         * Starts the login screen as the root of a fresh task, so no screen of the previous session
         * stays behind it. It is also called with an application context (token failures).
         */
        fun open(context: Context, isPlayStoreError: Boolean = false) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK is what lets a non-activity context start this screen; CLEAR_TASK,
                // which only takes effect together with NEW_TASK, removes the old task's
                // activities first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(KEY_IS_PLAY_STORE_ERROR, isPlayStoreError)
            })
        }
    }
}
