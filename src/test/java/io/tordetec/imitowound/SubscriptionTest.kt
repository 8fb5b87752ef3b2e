/*
 * Covers the subscription screen with no Play Store, the main screen's one-time offer of it and
 * the organisation subscription check made at login, each against a fresh StubServer. State moves
 * through Hawk keys: tests write keys before login or before the main screen starts and read them
 * afterwards. mainScreen logs in, runs an optional hook and then launches the activity the login
 * started, while started drains and lists every intent an activity started.
 */
package io.tordetec.imitowound

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.anjlab.android.iab.v3.BillingProcessor
import com.orhanobut.hawk.Hawk
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Google Play subscription screen and its one-time offer on the main screen;
 * the organisation (Zoho) subscription check at login and the subscription status report.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    /** Logs in and starts the main screen the login leads to. */
    private fun mainScreen(beforeMain: () -> Unit = {}): MainActivity {
        val login = AppTestRule.logIn()
        beforeMain()
        // The hook runs after login but before the main screen is created, so keys it writes are
        // in place when that screen starts.
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(login)!!)
        AppTestRule.settle(20)
        return main
    }

    /** Every screen [activity] started, in order. */
    private fun started(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun withoutPlayStoreTheScreenShowsTheErrorAndNothingIsBought() {
        // Built directly, with no intent extras.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        AppTestRule.settle(5)

        // restoring finds no auto-renewing subscription: the screen stays open
        activity.findViewById<View>(R.id.restorePurchaseButtonACTV).performClick()
        AppTestRule.settle(5)
        assertFalse(activity.isFinishing)

        // Runs posts delayed by up to one second before the connection error dialog is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppTestRule.settle(5)
        val dialog = AppTestRule.shownDialog(activity)!!
        assertTrue(AppTestRule.texts(dialog.requireView())
            .contains(activity.getString(R.string.FAILED_TO_CONNECT_TO_THE_PLAY_STORE_DESCRIPTION)))
        dialog.requireView().findViewById<View>(R.id.buttonStartACTV).performClick()
        AppTestRule.settle(5)

        // After the dialog is dismissed neither subscribe nor close responds, no OK result is set
        // and the subscribed key is still unset or false.
        assertFalse(activity.findViewById<View>(R.id.subscribeNowButtonACTV).isClickable)
        assertFalse(activity.findViewById<View>(R.id.closeButtonACIV).isClickable)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(Hawk.get("key_is_subscribed", false))
    }

    @Test
    fun mainScreenOffersTheSubscriptionOnceToAnUnpaidUser() {
        val first = mainScreen()
        // The first main screen started exactly one screen, the subscription offer.
        assertEquals(listOf(SubscriptionActivity::class.java.name), started(first))

        // A second main screen in the same test must not offer it again, so the offer is
        // remembered across screen instances.
        val again = AppTestRule.launch<MainActivity>(Intent(first, MainActivity::class.java))
        AppTestRule.settle(20)
        assertFalse(started(again).contains(SubscriptionActivity::class.java.name))
    }

    @Test
    fun mainScreenDoesNotOfferTheSubscriptionToAPaidUser() {
        // the stored state a confirmed Play subscription leaves
        val main = mainScreen { Hawk.put("key_is_subscribed", true) }
        assertFalse(started(main).contains(SubscriptionActivity::class.java.name))
    }

    @Test
    fun zohoRefusalAtLoginLeavesTheOrganisationDisabledButNotLocked() {
        // Both flags start true so the test can see the login reset them.
        Hawk.put("KEY_IS_ORGANIZATION_ENABLED", true)
        Hawk.put("KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS", true)

        val login = AppTestRule.logIn()

        assertEquals(MainActivity::class.java.name, AppTestRule.next(login)!!.component!!.className)
        assertTrue(server.requests().any { it.startsWith("GET subscriptions.zoho.eu/api/v1/subscriptions") })
        // Comparing with false rather than reading with a default requires both keys to be stored
        // as false, not removed.
        assertEquals(false, Hawk.get<Boolean>("KEY_IS_ORGANIZATION_ENABLED"))
        assertEquals(false, Hawk.get<Boolean>("KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS"))
        assertFalse(Hawk.get("key_is_subscribed", false))
        // A positive auth timestamp shows the login itself completed, so the refusal did not lock
        // the user out.
        assertTrue(Hawk.get("key_private_auth_timestamp", 0L) > 0L)
    }

}
