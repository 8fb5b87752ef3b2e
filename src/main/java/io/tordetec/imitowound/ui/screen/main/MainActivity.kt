/*
 * Hosts the main screen: a three-tab bottom bar switches fragments inside mainFl, and other
 * screens reach the same navigation through the MainBridge methods. MainViewModel supplies the
 * to-do badge count and the first-time subscription prompt. The subscription screen's result goes
 * back to the view model, and its confirmation relaunches this activity in a fresh task. The
 * patients list is the root: opening it empties the back stack, while each other fragment is
 * pushed onto it.
 */
package io.tordetec.imitowound.ui.screen.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.google.firebase.analytics.FirebaseAnalytics

import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment
import io.tordetec.imitowound.ui.screen.todo.ToDosFragment
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AbsActivity<MainViewModel>(), MainBridge {

    // Ordinals are used as tab positions, so this order has to match the item order of the bottom
    // navigation menu resource: 0 patients, 1 to-dos, 2 settings.
    enum class BottomTabs { MY_PATIENTS, TODO, SETTINGS }

    companion object {
        /**
         * Matched again in onActivityResult to recognise the subscription screen's result.
         */
        private const val REQUEST_CODE_SUBSCRIPTION = 0
        fun open(context: Context) {
            // Restarts the screen as the root of a fresh task
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun provideLayoutId() = R.layout.activity_main
    override fun provideViewModelClass() = MainViewModel::class

    override fun initListeners() {
        // Positions are mapped through BottomTabs ordinals; an unknown position returns false, and
        // any handled one returns true.
        bottomNavigationV.setOnTabSelectedListener { position, wasSelected ->
            when {
                position == BottomTabs.MY_PATIENTS.ordinal -> {
                    // Rebuilds the patients list only when it is not already the last fragment, so
                    // selecting this tab while the list is shown keeps the current instance.
                    if (supportFragmentManager.fragments.let { fragments ->
                            (fragments.isEmpty() || fragments.isNotEmpty() && fragments.last() !is MyPatientsFragment)
                        }) {
                        openMyPatientsFragment()
                    }
                }
                position == BottomTabs.TODO.ordinal -> openToDoListFrament()
                position == BottomTabs.SETTINGS.ordinal -> openSettingsFragment()
                else -> return@setOnTabSelectedListener false
            }
            true
        }
        // Keeps the highlighted tab in step with back navigation: when popping returns to the
        // patients list, the patients tab is selected again.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragments = supportFragmentManager.fragments
            if (fragments.isNotEmpty() && fragments.last() is MyPatientsFragment) {
                bottomNavigationV.currentItem = BottomTabs.MY_PATIENTS.ordinal
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureBottomMenuUI()
        // Nothing is fetched or observed when viewModel is null.
        viewModel?.run {
            fetchTodoCounts()
            // The view model resets this value to null right after each result, so only true opens
            // the subscription screen and a replayed null is ignored.
            isNeedFirstShowSubscriptionLD.observe(this@MainActivity, {
                when {
                    it == true -> {
                        openSubscriptionScreen()
                    }
                }
            })
            setIsSubscribedResponse.observe(this@MainActivity, {
                // Once the subscribed flag is saved, the activity restarts itself through open,
                // which clears the whole task.
                MainActivity.open(this@MainActivity)
            })
            todoCountsLD.observe(this@MainActivity, {
                // A count of 0 becomes an empty string so no number shows on the to-do tab; three
                // drafts show as 3.
                bottomNavigationV.setNotification(if (it == 0) "" else it.toString(), BottomTabs.TODO.ordinal)
            })

            getLocaliseTranslations()
        }
    }

    // Fills the bar from the bottom_navigation_menu resource, styles it with titles always hidden,
    // and selects the patients tab first.
    private fun configureBottomMenuUI() {
        AHBottomNavigationAdapter(this, R.menu.bottom_navigation_menu).apply {
            setupWithBottomNavigation(bottomNavigationV)
            bottomNavigationV.setDefaultBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.colorPrimary))
            bottomNavigationV.titleTypeface = Typeface.DEFAULT
            bottomNavigationV.accentColor = ContextCompat.getColor(this@MainActivity, R.color.colorAccent)
            bottomNavigationV.inactiveColor = ContextCompat.getColor(this@MainActivity, R.color.grey)
            bottomNavigationV.titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE
            bottomNavigationV.setNotificationBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.colorAccent))
            bottomNavigationV.currentItem = BottomTabs.MY_PATIENTS.ordinal
        }

    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }


    override fun showNoInternetError() {
    }
    private fun openSubscriptionScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("subscription_screen_opened_wounds_list", null)
        SubscriptionActivity.openWithResult(
            this, REQUEST_CODE_SUBSCRIPTION
        )
    }

    // Pops every back stack entry synchronously before replacing, so the patients list sits in
    // mainFl with no entry of its own and nothing is left to go back to.
    override fun openMyPatientsFragment() {
        while (supportFragmentManager.backStackEntryCount != 0)
            supportFragmentManager.popBackStackImmediate()

        val homeFragment = MyPatientsFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.mainFl, homeFragment
            )
            .commit()
    }

    // This and the following opens push their fragment onto the back stack under its class's
    // simple name, so back returns to the previous fragment.
    override fun openSettingsFragment() {
        val fragment = SettingsFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun openToDoListFrament() {
        val fragment = ToDosFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun openWoundListFragment(patient: PatientContentUi) {
        val  fragment = WoundListFragment.newInstance(patient)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun openTimelineFragment(
        wound: WoundContentUi, patient: PatientContentUi,
    ) {
        val  fragment = TimelineFragment.newInstance(wound, patient)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFl, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }


    override fun hideBottomNavigation(toHide: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        bottomNavigationV.visibility = if (toHide) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the subscription screen counts: it logs the event and saves the
        // subscribed flag, whose confirmation through setIsSubscribedResponse then relaunches the
        // activity.
        if (resultCode == RESULT_OK) {
            when {
                requestCode == REQUEST_CODE_SUBSCRIPTION -> {
                    viewModel.run {
                        FirebaseAnalytics.getInstance(this@MainActivity).logEvent("subscribed_from_wounds_list", null)
                        viewModel?.setIsSubscribed(true)
                    }
                }
            }
        }
    }
}
