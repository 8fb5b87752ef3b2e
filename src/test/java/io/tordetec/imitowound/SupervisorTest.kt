/*
 * Tests how a supervisor picks an organisation after login, on a StubServer that lists the test
 * user as supervisor of two organisations. organisationScreen logs in, requires that the login
 * started SupervisorSettingActivity and waits for the list; choose finds a row by its exact text
 * and taps its nearest clickable ancestor. Outcomes are read from the server's request log, Hawk
 * keys and the intents each screen started.
 */
package io.tordetec.imitowound

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A supervisor chooses, right after login, the organisation to work in. */
@RunWith(RobolectricTestRunner::class)
class SupervisorTest {
    private lateinit var server: StubServer
    /**
     * Cleared by the test that stops the server itself, so tearDown does not stop it a second
     * time.
     */
    private var serverUp = true

    @Before fun setUp() {
        server = AppTestRule.startServer()
        // The screen lists these two alongside the user's own organisation.
        server.setSupervisor(AppTestRule.USER, "North Clinic", "South Clinic")
    }

    @After fun tearDown() { if (serverUp) server.stop() }

    /** Logs the supervisor in and opens the organisation screen the login leads to. */
    private fun organisationScreen(): SupervisorSettingActivity {
        val next = AppTestRule.next(AppTestRule.logIn())!!
        assertEquals(SupervisorSettingActivity::class.java.name, next.component!!.className)
        val screen = AppTestRule.launch<SupervisorSettingActivity>(next)
        // Waits for the last supervised organisation to appear before anything is chosen.
        AppTestRule.settle(200) { shown(screen).contains("South Clinic") }
        return screen
    }

    private fun shown(screen: SupervisorSettingActivity) = AppTestRule.texts(screen.window.decorView)

    /** Taps the organisation row that shows [name]. */
    private fun choose(screen: SupervisorSettingActivity, name: String) {
        var view: View = findText(screen.window.decorView, name)!!
        // The matched text view may have no listener, so climb to the first ancestor with one; if
        // there is none the cast fails at the window root and the test with it.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppTestRule.settle(5)
    }

    /**
     * Depth-first search in child order, returning the first TextView whose whole text equals the
     * given text, whether shown or not.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun done(screen: SupervisorSettingActivity) = screen.findViewById<View>(R.id.doneButtonACTV)

    /** Joins [org] on the after-login screen and opens the main screen that follows. */
    private fun joinAndOpenMain(org: String): MainActivity {
        val screen = organisationScreen()
        assertTrue(shown(screen).containsAll(listOf("Select organisation", "Example Care Home", "North Clinic", "South Clinic")))
        // Done stays disabled until a row is chosen.
        assertFalse(done(screen).isEnabled)

        choose(screen, org)
        done(screen).performClick()
        AppTestRule.settle(200) { shadowOf(screen).peekNextStartedActivity() != null }
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(screen)!!)
        AppTestRule.settle(200) { AppTestRule.texts(main.window.decorView).contains("You are supervising $org") }
        // Loops until next returns null, so nothing the main screen started before this point
        // stays queued.
        while (AppTestRule.next(main) != null) Unit // the one-time subscription offer of a new session
        return main
    }

    @Test
    fun supervisorJoinsASupervisedOrganisationAndSeesItsPatients() {
        val main = joinAndOpenMain("South Clinic")

        // Each logged request holds the path followed by the JSON body the app sent.
        assertTrue(server.requests().any { it.contains("supervision/join {\"orgName\":\"South Clinic\"}") })
        assertEquals("South Clinic", Hawk.get<String>("key_supervisor_organization"))
        assertTrue(AppTestRule.texts(main.window.decorView).containsAll(listOf("All patients", "You are supervising South Clinic")))
        // A supervisor cannot add patients.
        assertEquals(View.GONE, main.findViewById<View>(R.id.addPatientBtn).visibility)
    }

    @Test
    fun changingTheOrganisationFromTheSupervisingBannerJustClosesTheScreen() {
        val main = joinAndOpenMain("South Clinic")
        main.findViewById<View>(R.id.supervisorInfoRl).performClick()
        val screen = AppTestRule.launch<SupervisorSettingActivity>(AppTestRule.next(main)!!)
        AppTestRule.settle(200) { shown(screen).contains("North Clinic") }
        // Opened from the banner, the screen is titled for changing and offers Cancel where the
        // after-login mode offers Log out.
        assertTrue(shown(screen).containsAll(listOf("Change organisation", "Cancel")))

        choose(screen, "North Clinic")
        done(screen).performClick()
        AppTestRule.settle(200) { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // Done here only finishes the screen and starts nothing, yet the new choice is still
        // stored.
        assertEquals(null, AppTestRule.next(screen))
        assertEquals("North Clinic", Hawk.get<String>("key_supervisor_organization"))
    }

    @Test
    fun choosingTheOwnOrganisationAfterASupervisedOneKeepsOnlyTheOwnSelected() {
        val screen = organisationScreen()
        choose(screen, "North Clinic")
        // The second tap replaces the supervised choice, so the join names the own organisation
        // and the own-organisation flag is set.
        choose(screen, "Example Care Home")
        done(screen).performClick()
        AppTestRule.settle(200) { shadowOf(screen).peekNextStartedActivity() != null }

        assertTrue(server.requests().any { it.contains("supervision/join {\"orgName\":\"Example Care Home\"}") })
        assertEquals(true, Hawk.get<Boolean>("key_is_my_organization_selected"))
    }

    @Test
    fun cancelRightAfterLoginLogsTheSupervisorOut() {
        val screen = organisationScreen()
        assertTrue(shown(screen).contains("Log out"))
        screen.findViewById<View>(R.id.cancelButtonACTV).performClick()
        AppTestRule.settle(200) { shadowOf(screen).peekNextStartedActivity() != null }

        // Cancel at this point revokes the token and returns to login.
        assertTrue(server.requests().any { it.contains("auth/revoke_token") })
        assertEquals(LoginActivity::class.java.name, AppTestRule.next(screen)!!.component!!.className)
    }

    @Test
    fun failedJoinOffersToRetryAndUnlocksDone() {
        val screen = organisationScreen()
        choose(screen, "North Clinic")
        // Stopping the server makes the join request fail; serverUp keeps tearDown from stopping
        // it again.
        server.stop()
        serverUp = false
        done(screen).performClick()
        AppTestRule.settle(200) { AppTestRule.shownDialog(screen) != null }

        assertNotNull(AppTestRule.shownDialog(screen))
        // After the failure done is clickable and enabled again, so the user can retry.
        assertTrue(done(screen).isClickable && done(screen).isEnabled)
        assertFalse(screen.isFinishing)
    }
}
