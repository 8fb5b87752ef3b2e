/*
 * Lets a supervisor pick one organisation from their own and supervised lists and save it, either
 * right after login or when changing settings. A screen type passed in the launching intent sets
 * the heading, the cancel button's text and whether cancel logs out or just closes. The view model
 * supplies both organisation lists, which are shown as a four-entry list of two titles and two
 * content blocks, and Done is enabled only while something is selected. Pressing Done locks
 * cancel, back and Done until the save either succeeds, which leads on to the main screen or
 * closes this one, or fails, which shows a dialog offering retry or a support ticket.
 */
package io.tordetec.imitowound.ui.screen.supervisor.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecCenterScreenDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.organization.MyOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.OrganizationTitle
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrgnizationObject
import io.tordetec.imitowound.ui.adapters.supervisorsetting.SupervisorSettingsAdapter
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.utils.zoho.ZohoUtils
import kotlinx.android.synthetic.main.activity_supervisor_setting.*
import java.io.Serializable
import kotlin.reflect.KClass

class SupervisorSettingActivity : AbsActivity<SupervisorSettingViewModel>() {
    /**
     * Null if the intent lacks the extra or holds another type; then no click handlers are set and
     * the heading and cancel texts are left unset.
     */
    private val args by lazy {
        intent?.getSerializableExtra(KEY_ARGS) as? Args
    }

    // permits the user to leave the screen while no organisation is being saved
    private var isBackAllow: Boolean = true

    /**
     * Created lazily on first use in onCreate. A tapped row is only forwarded to the view model;
     * the list and Done state change only when organisationsLD emits again.
     */
    private val supervisorSettingsAdapter: SupervisorSettingsAdapter by lazy {
        SupervisorSettingsAdapter(
            onClickItem = { organisationToUpdate ->
                viewModel?.onSelectOrganisation(
                    selectedOrg = organisationToUpdate
                )
            }
        )
    }

    override fun provideLayoutId(): Int? = R.layout.activity_supervisor_setting

    override fun provideViewModelClass(): KClass<SupervisorSettingViewModel> =
        SupervisorSettingViewModel::class

    /**
     * After login, cancel logs out and the logoutResponse observer then opens the login screen; in
     * settings it only finishes. Both ignore taps while a save is running.
     */
    override fun initListeners() {
        args?.let { args ->
            when (args.screenType) {
                SupervisorScreenType.AFTER_LOGIN_SCREEN -> {
                    cancelButtonACTV.setOnClickListener {
                        if (isBackAllow) {
                            viewModel?.logout()
                        }
                    }
                }

                SupervisorScreenType.CHANGE_SETTING -> {
                    cancelButtonACTV.setOnClickListener {
                        if (isBackAllow) {
                            finish()
                        }
                    }
                }
            }

            // Done is locked before saving so a second tap cannot start another save; only a
            // changeOrganizationError emission unlocks it.
            doneButtonACTV.setOnClickListener {
                isBackAllow = false
                doneButtonACTV.isClickable = false
                viewModel?.saveSelectedOrganization()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        organisationsRecyclerV.adapter = supervisorSettingsAdapter

        // Configure texts for the screen type
        args?.let { args ->
            when (args.screenType) {
                SupervisorScreenType.AFTER_LOGIN_SCREEN -> {
                    selectOrganisationACTV.text = getString(R.string.SELECT_ORGANISATION)
                    cancelButtonACTV.text = getString(R.string.LOG_OUT)
                }

                SupervisorScreenType.CHANGE_SETTING -> {
                    selectOrganisationACTV.text = getString(R.string.CHANGE_ORGANISATION)
                    cancelButtonACTV.text = getString(R.string.CANCEL)
                }
            }
        }

        viewModel?.let { model ->
            with(model) {
                // Loading starts before the observers are attached, but LiveData hands its latest
                // value to a newly active observer, so an early result is still shown.
                getOrganisations()
                organisationsLD.observe(this@SupervisorSettingActivity) {
                    val ownList = it.first
                    val supervisedList = it.second
                    val myOrganizationTitle =
                        OrganizationTitle(getString(R.string.ORGANISATION))
                    val supervisedOrganizationsTitle =
                        OrganizationTitle(getString(R.string.SUPERVISED_ORGANISATIONS))
                    // The list always holds four entries in this order, even when a group is
                    // empty: own title, own organisations, supervised title, supervised
                    // organisations.
                    val list = ArrayList<SupervisorOrgnizationObject>()
                    val myOrganizations = MyOrganizationContent(ownList)
                    val supervisedOrganizations = SupervisorOrganizationContent(supervisedList)
                    list.add(myOrganizationTitle)
                    list.add(myOrganizations)
                    list.add(supervisedOrganizationsTitle)
                    list.add(supervisedOrganizations)

                    supervisorSettingsAdapter.submitList(list)

                    doneButtonACTV.apply {
                        // True if any organisation in either list is selected. For example, no own
                        // selection and one supervised selection enables Done, while two empty
                        // lists disable it.
                        isEnabled = supervisedList.any { it.isSelected } || ownList.any { it.isSelected }
                    }

                }

                logoutResponse.observe(this@SupervisorSettingActivity) {
                    LoginActivity.open(this@SupervisorSettingActivity)
                }

                changeOrganizationResponse.observe(this@SupervisorSettingActivity) {
                    // A null value is skipped so that it never triggers navigation.
                    if (it == null) return@observe

                    args?.let { args ->
                        when (args.screenType) {
                            SupervisorScreenType.AFTER_LOGIN_SCREEN -> MainActivity.open(this@SupervisorSettingActivity)
                            SupervisorScreenType.CHANGE_SETTING -> finish()
                        }
                    }
                }

                changeOrganizationProgress.observe(this@SupervisorSettingActivity) {
                    // INVISIBLE rather than GONE keeps Done's space in the layout while the
                    // progress bar takes its place.
                    doneProgressPB.visibility = if (it) View.VISIBLE else View.GONE
                    doneButtonACTV.visibility = if (it) View.INVISIBLE else View.VISIBLE
                }

                changeOrganizationError.observe(this@SupervisorSettingActivity) { isNetworkError ->
                    if (isNetworkError == null) return@observe

                    // A failure releases all three locks so the user can retry, cancel or go back.
                    // The dialog's try-again action sets the same locks as Done before saving
                    // again.
                    isBackAllow = true
                    doneButtonACTV.isClickable = true
                    doneButtonACTV.isEnabled = true

                    // The ticket action passes the username and full name from the last
                    // getMeResponse, or empty strings if that has not loaded.
                    TordetecCenterScreenDialog.getFailedToJoinOrganization(
                        tryAgainAction = {
                            isBackAllow = false
                            doneButtonACTV.isClickable = false
                            model.saveSelectedOrganization()
                        },
                        zohoTicketAction = {
                            val username = viewModel?.getMeResponse?.value?.user?.username ?: ""
                            val fullName = viewModel?.getMeResponse?.value?.user?.getFullName() ?: ""
                            ZohoUtils.openTicketsScreen(
                                this@SupervisorSettingActivity,
                                username,
                                fullName
                            )
                        }
                    ).apply {
                        show(supportFragmentManager, tag)
                    }
                }
            }
        }
    }

    /**
     * These base-class hooks are left empty, so keyboard changes and the no-internet callback do
     * nothing on this screen.
     */
    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun showNoInternetError() {
    }

    /**
     * blocks leaving the screen while
     * the selected organisation is being saved
     */
    override fun onBackPressed() {
        if (isBackAllow) {
            super.onBackPressed()
        }
    }

    companion object {

        enum class SupervisorScreenType {
            AFTER_LOGIN_SCREEN,
            CHANGE_SETTING
        }

        /**
         * Serializable so it can be stored as an intent extra under KEY_ARGS; private so that only
         * open can build it.
         */
        private data class Args(
            val screenType: SupervisorScreenType
        ) : Serializable

        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Launches the screen with its screen type. Starting the activity any other way leaves
         * args null.
         */
        fun open(context: Context, screenType: Companion.SupervisorScreenType) {
            context.startActivity(Intent(context, SupervisorSettingActivity::class.java).apply {
                putExtra(KEY_ARGS, Args(screenType))
            })
        }
    }
}
