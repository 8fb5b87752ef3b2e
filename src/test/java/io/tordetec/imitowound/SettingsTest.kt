/*
 * Runs the Settings tab of MainActivity against a StubServer under Robolectric. openSettings logs
 * in, launches the main screen and opens the tab, and each test then taps views of the
 * SettingsFragment. Stored preferences are checked through Hawk, started screens through
 * Robolectric's record of started activities, and server effects through StubServer's request log.
 * The field main is set by openSettings and must be set before settingsTab or tap runs. Activities
 * the main screen starts on its own are drained, so next() returns only what a tap caused.
 */
package io.tordetec.imitowound

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.orhanobut.hawk.Hawk
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.storage.shared.SharedMemoryImpl
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity
import io.tordetec.imitowound.ui.screen.settings.SettingsFragment
import io.tordetec.imitowound.ui.screen.signup.WebViewActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.stubserver.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Preferences, account web pages, contact support, log out and delete account:
 * the Settings tab of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StubServer
    /**
     * Set by openSettings and read by settingsTab and the tests, so openSettings must run first in
     * every test.
     */
    private lateinit var main: MainActivity

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    /** Logs in, opens the main screen and taps its Settings tab; returns the tab once the profile shows. */
    private fun openSettings(user: String = AppTestRule.USER, password: String = AppTestRule.PASSWORD): SettingsFragment {
        // Logs in as the given user and launches the main screen from the intent that login
        // started.
        main = AppTestRule.launch(AppTestRule.next(AppTestRule.logIn(user, password))!!)
        AppTestRule.settle(20)
        return settingsTab()
    }

    private fun settingsTab(): SettingsFragment {
        // The third child of the bottom navigation is clicked as the Settings tab.
        main.findViewById<AHBottomNavigation>(R.id.bottomNavigationV).getChildAt(2).performClick()
        // Waits until the last fragment is a SettingsFragment whose profile name has text, which
        // shows that the profile has loaded.
        AppTestRule.settle { (main.supportFragmentManager.fragments.lastOrNull() as? SettingsFragment)?.view
            ?.findViewById<TextView>(R.id.profileNameTv)?.text?.isNotEmpty() == true }
        // forget what the main screen opened on its own (the one-time subscription offer)
        while (shadowOf(main).nextStartedActivity != null) Unit
        // Returns the fragment on top. A second call in the same test returns the tab as opened
        // again.
        return main.supportFragmentManager.fragments.last() as SettingsFragment
    }

    /**
     * Clicks a view of the tab by id, then settles so that the click's effects run before the test
     * goes on.
     */
    private fun SettingsFragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        AppTestRule.settle(20)
    }

    @Test
    fun preferencesAreStoredAndShownAgain() {
        val settings = openSettings()
        // The pre-fill switch starts switched on.
        assertTrue(settings.requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked)
        // showing the stored value saves it once more on an io thread; tap only after that save
        AppTestRule.settle { Hawk.contains("KEY_IS_PRE_FILL_ASSESSMENT_INFO") }

        // Tapping the row, not the switch, turns the setting off. The wait ends once Hawk holds
        // false.
        settings.tap(R.id.preFillAssessmentLayoutCL)
        AppTestRule.settle { Hawk.get<Boolean>("KEY_IS_PRE_FILL_ASSESSMENT_INFO") == false }
        assertEquals(false, Hawk.get<Boolean>("KEY_IS_PRE_FILL_ASSESSMENT_INFO"))

        // This row starts SaveInToDoFirstActivity, which is launched from the recorded intent.
        settings.tap(R.id.saveInToDoFirstCL)
        val todo = AppTestRule.launch<SaveInToDoFirstActivity>(AppTestRule.next(main)!!)
        AppTestRule.settle(10)
        // Before any choice, the always-ask option is the one marked.
        assertEquals(View.VISIBLE, todo.findViewById<View>(R.id.alwaysAskIconACIV).visibility)
        // Choosing always-save moves the mark and stores ALWAYS_SAVE_IN_TODO under
        // KEY_TODO_SETTING.
        todo.findViewById<View>(R.id.alwaysSaveCL).performClick()
        AppTestRule.settle { todo.findViewById<View>(R.id.alwaysSaveIconACIV).visibility == View.VISIBLE }
        assertEquals(View.GONE, todo.findViewById<View>(R.id.alwaysAskIconACIV).visibility)
        assertEquals(ToDoSettingType.ALWAYS_SAVE_IN_TODO, Hawk.get<ToDoSettingType>("KEY_TODO_SETTING"))
        // The edit-selection button closes the screen at once.
        todo.findViewById<View>(R.id.editSelectionButtonACTV).performClick()
        assertTrue(todo.isFinishing)

        // a new Settings tab reads both back
        val again = settingsTab()
        AppTestRule.settle(10)
        // The reopened tab shows the switch off and the always-save text, both read from storage.
        assertFalse(again.requireView().findViewById<SwitchCompat>(R.id.preFillAssessmentS).isChecked)
        assertEquals(main.getString(R.string.TODOS_ALWAYS_SAVE),
            again.requireView().findViewById<TextView>(R.id.saveInToDoFirstValueACTV).text.toString())
    }

    @Test
    fun resetPasswordAndNoticesOpenInTheAppsWebView() {
        val settings = openSettings()
        settings.tap(R.id.resetPwTv)
        // Reset password opens WebViewActivity, whose WebView must have loaded the reset-password
        // page.
        val web = AppTestRule.launch<WebViewActivity>(AppTestRule.next(main)!!)
        assertEquals("https://prod.app.example/reset-password",
            shadowOf(web.findViewById<WebView>(R.id.webViewWV)).lastLoadedUrl)

        // The third-party notices row also starts WebViewActivity, with KEY_URL naming an asset
        // file.
        settings.tap(R.id.thirdPartySoftwareCL)
        val notices = AppTestRule.next(main)!!
        assertEquals(WebViewActivity::class.java.name, notices.component!!.className)
        assertEquals("file:///android_asset/tordetecWound.html", notices.getStringExtra("KEY_URL"))
        // Reading one byte proves that the asset exists in the app and is not empty, because
        // read() returns -1 at the end of the stream.
        main.assets.open("tordetecWound.html").use { assertTrue(it.read() > 0) }
    }

    @Test
    fun manageMembersNeedsAnEnabledOrganisation() {
        val settings = openSettings()
        assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(R.id.manageOrgLl).visibility)

        // the organisation is not enabled after this login: the subscription screen instead
        settings.tap(R.id.manageOrgLl)
        // The subscription screen is started for a result, so it is read with
        // nextStartedActivityForResult. Any other starts are drained next.
        val offer = shadowOf(main).nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, offer.intent.component!!.className)
        while (shadowOf(main).nextStartedActivity != null) Unit

        // the stored state an enabled organisation leaves
        Hawk.put("KEY_IS_ORGANIZATION_ENABLED", true)
        // With KEY_IS_ORGANIZATION_ENABLED stored, the same tap opens the members page in
        // WebViewActivity instead.
        settings.tap(R.id.manageOrgLl)
        // The expected URL must carry the current access token from the stored auth response, plus
        // the language code.
        val token = SharedMemoryImpl().getAuthResponse().access_token!!
        val members = AppTestRule.next(main)!!
        assertEquals(WebViewActivity::class.java.name, members.component!!.className)
        assertEquals("https://prod.app.example/app?token=$token&lang=en#/members", members.getStringExtra("KEY_URL"))
    }

    @Test
    fun contactSupportOpensTheTicketFormWithTheUsersDetails() {
        val settings = openSettings()
        // The show count is taken before the tap, so the check below needs exactly one more
        // showing.
        val shown = ZDPortalSubmitTicket.getShowCount()
        settings.tap(R.id.contactSupportsCL)

        assertEquals(shown + 1, ZDPortalSubmitTicket.getShowCount())
        assertEquals(MainActivity::class.java.name, ZDPortalSubmitTicket.getLastShownFrom())
        // Prefilled fields are looked up under the department id key and mapped from API name to
        // value. The email and contact name must match the logged-in user.
        val fields = ZDPortalSubmitTicket.getPreFilledFields("YOUR_DEPARTMENT_ID").associate { it.fieldApiName to it.value }
        assertEquals(AppTestRule.USER, fields["email"])
        assertEquals("Anna Meyer", fields["contactName"])
    }

    @Test
    fun logoutRevokesTheSessionAndReturnsToLogin() {
        val settings = openSettings()
        // The access token is read before logout, because logout clears it from storage.
        val token = SharedMemoryImpl().getAuthResponse().access_token!!
        settings.tap(R.id.logoutTv)
        // The logout dialog's start button confirms.
        AppTestRule.shownDialog(main)!!.requireView().findViewById<View>(R.id.buttonStartACTV).performClick()
        // Waits until the stored token is gone.
        AppTestRule.settle { Hawk.get<String>("key_save_token") == null }

        // The server must have received a revoke_token POST that carries that token.
        assertTrue(server.requests().any { it.startsWith("POST api.chino.io/v1/auth/revoke_token") && it.contains("token=$token") })
        // A direct call to users/me with the old token must now get 401. This shows the session
        // ended on the server, not only in the app.
        val me = Request.Builder().url(server.url() + "api.chino.io/v1/users/me").header("Authorization", "Bearer $token").build()
        OkHttpClient().newCall(me).execute().use { assertEquals(401, it.code) }
        // The stored user record is cleared too.
        assertNull(Hawk.get<String>("key_me"))
        AppTestRule.settle(10)
        // After settling, the next screen that the main screen starts is LoginActivity.
        assertEquals(LoginActivity::class.java.name, AppTestRule.next(main)!!.component!!.className)
    }

    @Test
    fun adminDeletesTheAccountOnTheServer() {
        val settings = openSettings()
        // The default test user sees the delete option.
        assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(R.id.deleteAccountACTV).visibility)
        settings.tap(R.id.deleteAccountACTV)
        // The confirmation is a platform AlertDialog, and its positive button sends the request.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until a different dialog becomes the latest, the one shown after the request.
        AppTestRule.settle { ShadowAlertDialog.getLatestAlertDialog() !== confirm }

        // A DELETE to the my-account path must have reached the server.
        assertTrue(server.requests().any { it.startsWith("DELETE prod.api-host.example/my-account") })
        // The follow-up dialog's title is the confirmation-email text.
        assertEquals(main.getString(R.string.CONFIRMATION_EMAIL_HAS_BEEN_SENT_TO_YOUR_EMAIL),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString())
    }

    @Test
    fun deleteAccountIsOfferedToAdminsOnly() {
        // Logs in as the second seeded user, who by the test's name is not an admin.
        val settings = openSettings("ben.keller@example.com", "WoundCare-2")
        AppTestRule.settle(10)
        // The delete option is hidden for this user.
        assertEquals(View.GONE, settings.requireView().findViewById<View>(R.id.deleteAccountACTV).visibility)
    }
}
