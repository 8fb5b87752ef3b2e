/*
 * Drives a settings screen: it wires click handlers on the profile, organization, to-do, privacy,
 * support and account rows, and mirrors SettingsViewModel LiveData into the views. Taps either
 * call the view model or open other activities. The view model's answers come back through
 * observers registered in onViewCreated, which then open screens, show dialogs or update text and
 * visibility. onStart asks the view model to reload admin status, profile, to-do setting,
 * supervisor organization and organization selection, and those results reach the same observers.
 * A subscription result returns through onActivityResult, which completes the flow started by the
 * organization check.
 */
package io.tordetec.imitowound.ui.screen.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chuckerteam.chucker.api.Chucker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.imitowound.utils.zoho.ZohoUtils
import kotlin.reflect.KClass

class SettingsFragment : AbsFragment<SettingsViewModel>() {

    /**
     * Request code passed to SubscriptionActivity.openWithResult; onActivityResult matches it
     * together with RESULT_OK before marking the user as subscribed.
     */
    private val REQUEST_CODE_SUBSCRIPTION = 0
    /**
     * Key handed to SaveInToDoFirstActivity when it is opened from the to-do row.
     */
    private val TODO_SETTING_REQUEST_KEY = "TODO_SETTING"

    override fun provideLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun provideViewModelClass(): KClass<SettingsViewModel> {
        return SettingsViewModel::class
    }

    /**
     * Every lookup goes through requireView(), so this must run after the fragment's view exists;
     * otherwise requireView throws.
     */
    override fun initListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.logoutTv).setOnClickListener {
            activity?.apply {
                // Logout only happens after the dialog confirms; the resulting logoutResponse is
                // handled in onViewCreated by opening LoginActivity.
                TordetecDialog.getLogoutDialog {
                    viewModel?.logout()
                }.show(supportFragmentManager, tag)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.thirdPartySoftwareCL)
            .setOnClickListener {
                activity?.let {
                    WebViewActivity.open(it, "file:///android_asset/tordetecWound.html")
                }
            }

        requireView().findViewById<ConstraintLayout>(R.id.saveInToDoFirstCL).setOnClickListener {
            activity?.let { SaveInToDoFirstActivity.open(it, TODO_SETTING_REQUEST_KEY) }
        }

        // These four lines hide the log-viewer and storage-simulation rows and their underlines,
        // but the click listeners below are still attached to them.
        requireView().findViewById<ConstraintLayout>(R.id.viewLogCL)
            .setVisibility(GONE)

        requireView().findViewById<View>(R.id.viewLogUnderlineV)
            .setVisibility(GONE)

        requireView().findViewById<ConstraintLayout>(R.id.simulateNoStorageCL)
            .setVisibility(GONE)

        requireView().findViewById<View>(R.id.simulateNoStorageUnderlineV)
            .setVisibility(GONE)

        requireView().findViewById<ConstraintLayout>(R.id.viewLogCL).setOnClickListener {
            context?.let { context ->
                startActivity(Chucker.getLaunchIntent(context))
            }
        }

        // Tapping the row flips the switch, and that flip triggers the switch's own checked-change
        // listener, so the row and the switch share one save path.
        requireView().findViewById<ConstraintLayout>(R.id.simulateNoStorageCL).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.simulateNoStorageS).apply {
                isChecked = !isChecked
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.simulateNoStorageS)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel?.saveIsSimulateSmallStorage(isChecked)
            }

        // Tapping the row works the same way as the storage row: toggling the switch causes
        // saveIsPreFillAssessmentInfo to run through the listener below.
        requireView().findViewById<ConstraintLayout>(R.id.preFillAssessmentLayoutCL)
            .setOnClickListener {
                requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).apply {
                    isChecked = !isChecked
                }
            }

        requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel?.saveIsPreFillAssessmentInfo(isChecked)
            }

        requireView().findViewById<AppCompatTextView>(R.id.privacyPolicyTv).setOnClickListener {
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("privacy_policy_tapped", null)
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.PRIVACY_POLICY_URL)))
            startActivity(browserIntent)
        }

        // The text is the fixed string only while the fragment is attached to an activity; when
        // activity is null, let is skipped and the text is set to null.
        requireView().findViewById<AppCompatTextView>(R.id.appVerTv).text = activity?.let {
            "2.0.9(120)"
        }

        requireView().findViewById<AppCompatTextView>(R.id.resetPwTv).setOnClickListener {
            context?.let {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("reset_password_tapped", null)
            }

            activity?.let {
                // The base address is inserted into the reset_password format string, and the
                // resulting URL opens in the in-app WebViewActivity rather than an external
                // browser.
                val url = getString(R.string.reset_password, "https://prod.app.example/")

                WebViewActivity.open(it, url)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.manageOrgLl).setOnClickListener {
            // The view model answers through isOrganizationEnabledResponse; when that is false,
            // the observer in onViewCreated opens the subscription screen.
            viewModel?.isOrganizationEnabled()
        }

        requireView().findViewById<ConstraintLayout>(R.id.contactSupportsCL).setOnClickListener {
                activity?.let {
                    // The username and full name come from the most recent getMeResponse value;
                    // before any profile has loaded, both fall back to empty strings.
                    ZohoUtils.openTicketsScreen(
                        it,
                        viewModel?.getMeResponse?.value?.user?.username ?: "",
                        viewModel?.getMeResponse?.value?.user?.getFullName() ?: "",
                    )
                }

        }

        // The stoma, my-patients and stalled-wound rows behave alike: each logs its own analytics
        // event and then shows the same contact-support alert.
        requireView().findViewById<ConstraintLayout>(R.id.stomaDocumentationLayoutCL)
            .setOnClickListener {
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("stoma_documentation_interest", null)
                }
                showAlertToEnableFeatures()
            }

        requireView().findViewById<ConstraintLayout>(R.id.myPatientsLayoutCL).setOnClickListener {
            activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("my_patients_interest", null)
            }
            showAlertToEnableFeatures()
        }

        requireView().findViewById<ConstraintLayout>(R.id.stalledWoundLayoutCL).setOnClickListener {
            activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("stalled_wounds_feature_interest", null)
            }
            showAlertToEnableFeatures()
        }

        requireView().findViewById<AppCompatTextView>(R.id.deleteAccountACTV).setOnClickListener {
            // Deletion takes two steps. This dialog confirms the request and calls
            // getDeleteAccount, and deleteAccountLD later shows the check-your-email dialog.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_YOU_ACCOUNT))
                .setMessage(getString(R.string.ALL_OF_YOUR_DATA_WILL_BE_DELETED_WITH_YOUR_ACCOUNT))
                .setCancelable(true)
                .setNegativeButton(R.string.CANCEL) { dialog, id ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    R.string.DELETE
                ) { dialog, _ ->
                    viewModel?.getDeleteAccount()
                }
            val alert = builder.create()
            alert.show()
        }

        requireView().findViewById<ConstraintLayout>(R.id.supervisorManageOrgLl)
            .setOnClickListener {
                context?.let {
                    SupervisorSettingActivity.open(
                        it,
                        SupervisorSettingActivity.Companion.SupervisorScreenType.CHANGE_SETTING
                    )
                }
            }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.apply {
            // Any value not matched by the three listed types, including null, shows the
            // always-ask label.
            toDoSetting.observe(viewLifecycleOwner) { todoSetting ->
                requireView().findViewById<AppCompatTextView>(R.id.saveInToDoFirstValueACTV).text =
                    when (todoSetting) {
                        ToDoSettingType.ALWAYS_ASK -> getString(R.string.TODOS_ALWAYS_ASK)
                        ToDoSettingType.ALWAYS_SAVE_IN_TODO -> getString(R.string.TODOS_ALWAYS_SAVE)
                        ToDoSettingType.DO_NOT_ASK -> getString(R.string.TODOS_ALWAYS_FINALISE)
                        else -> getString(R.string.TODOS_ALWAYS_ASK)
                    }
            }

            // Each new profile replaces the inner observer, because removeObservers drops every
            // observer this owner holds on isMyOrganizationSelected. As a result, only one inner
            // observer exists, and it always reads the latest getMeResponse.
            getMeResponse.observe(viewLifecycleOwner) { getMeResponse ->
                isMyOrganizationSelected.removeObservers(viewLifecycleOwner)
                isMyOrganizationSelected.observe(viewLifecycleOwner) { isSelectedOrg ->
                    requireView().findViewById<AppCompatTextView>(R.id.profileNameTv).text =
                        getMeResponse.user?.getFullName() ?: ""

                    // Example: with username a@b and organization Org, a non-supervisor sees "a@b,
                    // Org". A supervisor sees "a@b, Org" when their own organization is selected,
                    // and "a@b, " followed by the SUPERVISOR string otherwise. With an empty
                    // organization, only "a@b" is shown.
                    requireView().findViewById<AppCompatTextView>(R.id.profileEmailTv).text =
                        "${getMeResponse.user?.username}${
                            if (getMeResponse.user?.attributes?.organization.isNullOrEmpty()) "" 
                            else ", ${
                                if (!getMeResponse.isSupervisor) getMeResponse.user?.attributes?.organization else if (isSelectedOrg) getMeResponse.user?.attributes?.organization else getString(
                                    R.string.SUPERVISOR
                                )
                            }"
                        }"

                    // The manage-organization row is only ever made visible here; nothing in this
                    // fragment hides it again.
                    getMeResponse.user?.let {
                        if (viewModel?.isOrganizationSupported(it) == true) {
                            requireView().findViewById<ConstraintLayout>(R.id.manageOrgLl)
                                .setVisibility(VISIBLE)
                        }
                    }

                    // A supervisor viewing outside their own organization sees
                    // supervisorOrganization.value. That value is read once at this point rather
                    // than observed, so it reflects whatever the LiveData holds when this observer
                    // fires.
                    requireView().findViewById<AppCompatTextView>(R.id.manageOrganisationACTV).text =
                        if (getMeResponse.isSupervisor && !isSelectedOrg)
                            supervisorOrganization.value
                        else getMeResponse.user?.attributes?.organization

                    requireView().findViewById<ConstraintLayout>(R.id.supervisorManageOrgLl)
                        .setVisibility(if (getMeResponse.isSupervisor) VISIBLE else GONE)
                }
            }

            getMeProgressBar.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(VISIBLE)
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(GONE)
                }
            }

            // Any emission, whatever its value, sends the user to the login screen.
            logoutResponse.observe(viewLifecycleOwner) {
                activity?.let { LoginActivity.open(it) }
            }

            isOrganizationEnabledResponse.observe(viewLifecycleOwner) { isEnabled ->
                if (!isEnabled) {
                    context?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("subscription_screen_opened_for_my_org", null)
                    }

                    // The fragment itself is passed so the result comes back to this fragment's
                    // onActivityResult with REQUEST_CODE_SUBSCRIPTION.
                    SubscriptionActivity.openWithResult(
                        this@SettingsFragment,
                        REQUEST_CODE_SUBSCRIPTION
                    )
                }
            }

            // Emitted after setIsSubscribed(true) from onActivityResult; the user is then sent to
            // MainActivity.
            setIsSubscribedResponse.observe(viewLifecycleOwner) {
                context?.let { MainActivity.open(it) }
            }

            // A null token is ignored. Otherwise, the token and the LANGUAGE_CODE string are added
            // as query parameters of the members page, which opens in WebViewActivity.
            accessTokenResponse.observe(viewLifecycleOwner) { token ->
                if (token == null) return@observe
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("manage_organisations_tapped", null)
                }

                val locale = getString(R.string.LANGUAGE_CODE)

                val finalUrl = "https://prod.app.example/app?token=${token}&lang=${locale}#/members"

                activity?.let {
                    WebViewActivity.open(it, finalUrl)
                }
            }

            // The switch is written only when its state differs from the stored value. The write
            // fires the listener from initListeners, which saves the same value back to the view
            // model.
            isPreFillAssessmentInfoLD.observe(viewLifecycleOwner) {
                if (requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked != it) {
                    requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked = it
                }
            }

            // Same guard as the pre-fill switch, so the stored flag and the hidden storage switch
            // stay in step.
            isSimulateSmallStorageLD.observe(viewLifecycleOwner) {
                if (requireView().findViewById<SwitchCompat>(R.id.simulateNoStorageS).isChecked != it) {
                    requireView().findViewById<SwitchCompat>(R.id.simulateNoStorageS).isChecked = it
                }
            }

            deleteAccountLD.observe(viewLifecycleOwner) {
                FirebaseCrashlytics.getInstance().log("account_deletion_email_requested")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(getString(R.string.CONFIRMATION_EMAIL_HAS_BEEN_SENT_TO_YOUR_EMAIL))
                    .setMessage(getString(R.string.CONFIRM_THE_DELETION_OF_YOUR_ACCOUNT_ON_YOUR_EMAIL))
                    .setCancelable(true)
                    .setNegativeButton(R.string.OK) { dialog, id ->
                        dialog.dismiss()
                    }
                val alert = builder.create()
                alert.show()
            }

            // The delete-account link and its divider are shown together for admins and hidden
            // together for everyone else.
            isAdminLD.observe(viewLifecycleOwner) {
                if (it) {
                    requireView().findViewById<AppCompatTextView>(R.id.deleteAccountACTV).setVisibility(VISIBLE)
                    requireView().findViewById<View>(R.id.innerDivider3).setVisibility(VISIBLE)
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.deleteAccountACTV).setVisibility(GONE)
                    requireView().findViewById<View>(R.id.innerDivider3).setVisibility(GONE)
                }
            }

            // The stored switch values are requested only after every observer above is
            // registered, so the results reach the switches.
            getIsPreFillAssessmentInfo()
            getIsSimulateSmallStorage()
        }
    }

    /**
     * This reloads on every start, not just on first creation, so returning from another screen
     * refreshes the profile, to-do label and organization data. getMe feeds the getMeResponse
     * observer, which in turn re-registers the observer for getIsMyOrganizationSelected.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.isAdmin()
        viewModel?.getMe()
        viewModel?.fetchToDoSetting()
        viewModel?.fetchSupervisorOrganization()
        viewModel?.getIsMyOrganizationSelected()
    }

    /**
     * A plain alert with only an OK button; it is shared by the three feature-interest rows.
     */
    private fun showAlertToEnableFeatures() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.TO_ENABLE_CONTACT_SUPPORT))
            .setCancelable(true)
            .setNegativeButton(R.string.OK) { dialog, id ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

    override fun showNoInternetError() {

    }

    /**
     * Only a RESULT_OK from the subscription request marks the user as subscribed, and that change
     * drives setIsSubscribedResponse to open MainActivity. Any other result or request code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SUBSCRIPTION) {
            viewModel?.setIsSubscribed(true)
        }
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
