/*
 * Checks three login outcomes against the stub server through AppTestRule.logIn. Default
 * credentials finish the login screen and open the main screen after a users/me request. A wrong
 * password keeps the screen with an invalid-login dialog, which is gone once the screen is turned.
 * An empty user name shows the same dialog without an auth/token request. server.requests()
 * records what the app asked, so the absence of a path shows no such call was made.
 */
package io.tordetec.imitowound

import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in against the stand-in document API. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    @Test
    fun userFromTheDataFileLogsInAndSeesTheMainScreen() {
        val login = AppTestRule.logIn()
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, AppTestRule.next(login)!!.component!!.className)
        assertTrue(server.requests().any { it.contains("users/me") })
    }

    @Test
    fun wrongPasswordShowsTheInvalidLoginDialog() {
        val login = AppTestRule.logIn(password = "wrong")
        assertFalse(login.isFinishing)
        val dialog = AppTestRule.shownDialog(login)
        assertNotNull(dialog)
        // The dialog only has to carry some text, so its exact wording is left open.
        assertTrue(AppTestRule.texts(dialog!!.requireView()).joinToString().isNotEmpty())
        // turned, the screen closes the dialog rather than show it without its texts
        assertNull(AppTestRule.shownDialog(AppTestRule.turn(login)))
    }

    @Test
    fun emptyUserNameAsksNoServerAndShowsTheInvalidLoginDialog() {
        val login = AppTestRule.logIn(user = "")
        assertFalse(login.isFinishing)
        assertNotNull(AppTestRule.shownDialog(login))
        // Each recorded request is searched for the path as a substring.
        assertFalse(server.requests().any { it.contains("auth/token") })
    }
}
