/*
 * Drives the patients tab of the main screen under Robolectric. Each test starts a StubServer,
 * seeds it with patients, logs in through AppTestRule and launches MainActivity, then clicks
 * through the list, search, add, hide and delete flows. Screens that an activity starts are taken
 * from Robolectric's record and launched by hand. Results are handed back with receiveResult.
 * AppTestRule.settle waits, within a limit, for a condition before each next step, so the order of
 * click, settle and assert matters. Outcomes are checked on screen and in the documents the server
 * holds under the schema ids from the user's config.
 */
package io.tordetec.imitowound

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment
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
import org.robolectric.shadows.ShadowAlertDialog

/** Browse, search, add, hide/delete/add to "my patients": the patients tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class PatientsTest {
    /**
     * Started before every test and stopped after it, so each test begins with a server that holds
     * only what that test seeds.
     */
    private lateinit var server: StubServer
    /**
     * Read again on each use from the user's attributes.config.schemas. Its ids select which
     * server documents a test inspects, such as patient_schema_id and user_patient_schema_id.
     */
    private val schemas get() = server.user(AppTestRule.USER).getAsJsonObject("attributes")
        .getAsJsonObject("config").getAsJsonObject("schemas")

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    /**
     * Builds the patient JSON that the server is seeded with. lastActivity fills
     * last_activity_date, and the paging test shows that the list puts the newest one first.
     */
    private fun patient(first: String, last: String, lastActivity: String = "2024-05-01T10:00:00.000Z") = JsonObject().apply {
        addProperty("first_name", first)
        addProperty("last_name", last)
        addProperty("date_of_birth", "1950-03-04")
        addProperty("last_activity_date", lastActivity)
    }

    /** Logs in, opens the main screen and waits until the patient list has [rows] rows. */
    private fun mainScreen(rows: Int, beforeMain: () -> Unit = {}): MainActivity {
        // Logs in first. beforeMain runs before MainActivity starts, so a stored flag such as
        // key_is_subscribed is already in place when the main screen opens.
        val login = AppTestRule.logIn()
        beforeMain()
        // The main screen is launched from the intent that the login screen started.
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(login)!!)
        AppTestRule.settle(200) {
            // For an empty list, the visible empty-state view is the signal. Otherwise the adapter
            // must hold every row, and at least min(rows, 3) rows must be laid out, because
            // RecyclerView binds only visible children and names() reads only those.
            if (rows == 0) main.findViewById<View>(R.id.emptyPatientsListLl).visibility == View.VISIBLE
            else list(main).adapter?.itemCount == rows && names(main).size >= minOf(rows, 3)
        }
        // Drains every activity that the main screen started, so later calls to next() see only
        // what a test's own taps start.
        while (AppTestRule.next(main) != null) Unit // the one-time subscription offer of a new session
        return main
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.patientsRv)

    private fun names(main: MainActivity): List<String> {
        val rv = list(main)
        // Reads the names of the rows currently laid out, not of every adapter item. That is why
        // the paging test counts through the adapter.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.patientFullNameACTV).text.toString() }
    }

    private fun row(main: MainActivity, name: String): View {
        val rv = list(main)
        // Searches only the laid-out rows. first throws NoSuchElementException when no visible row
        // has that full name.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.patientFullNameACTV).text.toString() == name }
    }

    /** Taps the patients search field, types [query] and returns the search screen once results show. */
    private fun search(main: MainActivity, query: String): SearchPatientActivity {
        // The search field starts SearchPatientActivity for a result. The test launches it from
        // the intent that Robolectric recorded.
        main.findViewById<View>(R.id.searchInputACTV).performClick()
        val search = AppTestRule.launch<SearchPatientActivity>(shadowOf(main).nextStartedActivityForResult.intent)
        val input = search.findViewById<AppCompatEditText>(R.id.searchInputACET)
        // Types the query only once the input field is visible.
        AppTestRule.settle(200) { input.visibility == View.VISIBLE }
        input.setText(query)
        // done once the request for the query was answered and its spinner is gone again
        AppTestRule.settle(200) {
            // The last request must carry the query, so the wait cannot end on an earlier request
            // whose spinner had already gone.
            server.requests().last().contains(query) && search.findViewById<View>(R.id.progressBarContentPB).visibility == View.GONE
        }
        return search
    }

    private fun searchRows(search: SearchPatientActivity): List<View> {
        val rv = search.findViewById<RecyclerView>(R.id.searchPatientResultRV)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Hands the search screen's result back to the main screen, as the system does; the wound list opens. */
    private fun returnResult(main: MainActivity, search: SearchPatientActivity) {
        // Robolectric keeps the result on the finished search screen, and receiveResult delivers
        // its code and intent to the main screen.
        shadowOf(main).receiveResult(
            Intent(main, SearchPatientActivity::class.java), shadowOf(search).resultCode, shadowOf(search).resultIntent
        )
        // Waits until the wound list fragment is the last fragment added.
        AppTestRule.settle(200) { main.supportFragmentManager.fragments.lastOrNull() is WoundListFragment }
    }

    /** A paid user's "+" on the patients tab: the new patient form. */
    private fun addPatientScreen(): AddEditPatientActivity {
        // Storing key_is_subscribed before the main screen starts lets "+" open the form.
        // mainScreen(0) waits for the empty state because no patients are seeded.
        val main = mainScreen(0) { Hawk.put("key_is_subscribed", true) }
        val add = AppTestRule.launch<AddEditPatientActivity>(tapAdd(main))
        // The form counts as ready once its "New patient" text is found in the window.
        AppTestRule.settle(200) { AppTestRule.texts(add.window.decorView).contains("New patient") }
        return add
    }

    /** Taps "+" on the patients tab and returns the screen it leads to. */
    private fun tapAdd(main: MainActivity): Intent {
        main.findViewById<View>(R.id.addPatientBtn).performClick()
        // Waits until some activity start is pending, then takes it. The caller checks which
        // screen the intent names, because it can be the form or the subscription screen.
        AppTestRule.settle(200) { shadowOf(main).peekNextStartedActivity() != null }
        return AppTestRule.next(main)!!
    }

    /** Taps the clickable view that holds the text [text]. */
    private fun tapText(root: View, text: String) {
        // Starts at the first text match and climbs to the nearest ancestor with a click listener,
        // since the matching TextView may not be the view that handles clicks.
        var view: View = findText(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppTestRule.settle(5)
    }

    /**
     * Searches depth-first in child order. The first TextView whose text equals text is returned,
     * or null if none matches.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun myPatientsListsTheUsersPatientsLatestActivityFirstPageByPage() {
        // Seeds 30 patients for the user: one with the oldest activity, 28 in between and one with
        // the newest. The patient added for another user must not appear in the list.
        server.addPatient(AppTestRule.USER, patient("Old", "Activity", "2024-01-01T10:00:00.000Z"))
        for (i in 1..28) server.addPatient(AppTestRule.USER, patient("Patient", "No$i", "2024-03-01T10:00:00.000Z"))
        server.addPatient(AppTestRule.USER, patient("Latest", "Activity", "2024-06-01T10:00:00.000Z"))
        server.addPatient("ben.keller@example.com", patient("Someone", "Else"))

        val main = mainScreen(30)

        // Counted through the adapter, because only the visible rows are laid out.
        assertEquals(30, list(main).adapter!!.itemCount)
        // The patient with the newest last_activity_date heads the list.
        assertEquals("Latest Activity", names(main).first())
        // 30 rows need two pages of 25. The request with offset=25 shows that the second page was
        // fetched and appended: 25 + 5 = 30.
        assertTrue(server.requests().any { it.contains("offset=25&limit=25") })
        assertTrue(AppTestRule.texts(main.window.decorView).containsAll(
            listOf("My patients", "You are a member of the organisation Example Care Home")))
    }

    @Test
    fun searchFindsAPatientByPartOfTheNameAndOpensItsWoundList() {
        server.addPatient(AppTestRule.USER, patient("Greta", "Berg"))
        server.addPatient(AppTestRule.USER, patient("Hans", "Muster"))
        val main = mainScreen(2)

        // the stand-in matches case-sensitively: "ber" finds "Berg" only through the app's capitalised variant
        val search = search(main, "ber")
        val found = searchRows(search)
        // Only one of the two seeded patients matches the query.
        assertEquals(1, found.size)
        assertTrue(AppTestRule.texts(found[0]).any { it.contains("Greta Berg") })

        // Tapping a result finishes the search screen at once with RESULT_OK. The wound list opens
        // only after returnResult delivers that result.
        found[0].performClick()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        returnResult(main, search)
        assertTrue(main.supportFragmentManager.fragments.last() is WoundListFragment)
    }

    @Test
    fun unpaidUserTappingAddPatientIsSentToTheSubscriptionScreen() {
        // With no subscription flag stored and no patients seeded, the empty state shows and "+"
        // leads to the subscription screen.
        val main = mainScreen(0)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyPatientsListLl).visibility)
        assertEquals(SubscriptionActivity::class.java.name, tapAdd(main).component!!.className)
    }

    @Test
    fun paidUserAddsANewPatientThatTheServerStores() {
        val add = addPatientScreen()

        // The trailing space in the first name must be gone in the stored document.
        add.findViewById<AppCompatEditText>(R.id.fNameACET).setText("Greta ")
        add.findViewById<AppCompatEditText>(R.id.lNameACET).setText("Berg")
        add.findViewById<AppCompatEditText>(R.id.patientIdACET).setText("P-17")
        // The female radio button sets the gender, which is stored as "female".
        add.findViewById<RadioButton>(R.id.femaleRB).performClick()
        add.findViewById<View>(R.id.doneButtonACTV).performClick()
        // Done saves the patient and finishes the form. The wait ends once the form is finishing.
        AppTestRule.settle(200) { add.isFinishing }

        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Exactly one document exists under the patient schema, and its content holds the form's
        // fields.
        val stored = server.documents(schemas.get("patient_schema_id").asString).single().getAsJsonObject("content")
        assertEquals("Greta", stored.get("first_name").asString)
        assertEquals("Berg", stored.get("last_name").asString)
        assertEquals("P-17", stored.get("external_id").asString)
        assertEquals("female", stored.get("gender").asString)
        // The creator must be the logged-in user, compared by user_id from the server's user
        // record.
        assertEquals(server.user(AppTestRule.USER).get("user_id").asString, stored.get("created_by_user_id").asString)
    }

    @Test
    fun hidingAPatientTakesItOffMyPatientsOnTheServer() {
        server.addPatient(AppTestRule.USER, patient("Greta", "Berg"))
        server.addPatient(AppTestRule.USER, patient("Hans", "Muster"))
        val main = mainScreen(2)

        // Each row has its own hide button, and the row is picked by its full name.
        row(main, "Greta Berg").findViewById<View>(R.id.hidePatientACTV).performClick()
        AppTestRule.settle(200) { AppTestRule.shownDialog(main) != null }
        val dialog = AppTestRule.shownDialog(main)!!
        // The dialog's top first button confirms hiding.
        dialog.requireView().findViewById<View>(R.id.topFirstButtonACTV).performClick()
        // Waits until the adapter has dropped the hidden row.
        AppTestRule.settle(200) { list(main).adapter?.itemCount == 1 }

        assertEquals(listOf("Hans Muster"), names(main))
        val links = server.documents(schemas.get("user_patient_schema_id").asString)
        // The hidden patient's link document under the user-patient schema stays on the server,
        // marked inactive. The patient document itself is not checked here.
        assertFalse(links.first { it.getAsJsonObject("content").get("first_name").asString == "Greta" }.get("is_active").asBoolean)
    }

    @Test
    fun adminDeletesAPatientFromMyPatientsAndTheOrganisation() {
        server.addPatient(AppTestRule.USER, patient("Greta", "Berg"))
        server.addPatient(AppTestRule.USER, patient("Hans", "Muster"))
        val main = mainScreen(2)

        row(main, "Greta Berg").findViewById<View>(R.id.deletePatientACTV).performClick()
        // Deleting is confirmed through a platform AlertDialog, not the fragment dialog used for
        // hiding. Its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestRule.settle(200) { list(main).adapter?.itemCount == 1 }

        assertEquals(listOf("Hans Muster"), names(main))
        // Collects the user's link documents and the patient documents, then keeps those of the
        // deleted patient by first name.
        val greta = (server.documents(schemas.get("user_patient_schema_id").asString) + server.documents(schemas.get("patient_schema_id").asString))
            .filter { it.getAsJsonObject("content").get("first_name").asString == "Greta" }
        // The delete affects two documents, the link and the patient record. Both remain on the
        // server, and neither is active.
        assertEquals(2, greta.size)
        assertTrue(greta.none { it.get("is_active").asBoolean })
    }

    @Test
    fun userAddsAColleaguesPatientFoundBySearchToMyPatients() {
        // The patient belongs to another user, so My patients starts empty and mainScreen waits
        // for the empty state.
        server.addPatient("ben.keller@example.com", patient("Greta", "Berg"))
        val main = mainScreen(0)

        val search = search(main, "Greta")
        // The first search result is picked and handed back to the main screen.
        searchRows(search)[0].performClick()
        returnResult(main, search)
        // The patient is not yet in My patients, so the main screen asks in a dialog whether to
        // add it.
        AppTestRule.settle(200) { AppTestRule.shownDialog(main) != null }
        val dialog = AppTestRule.shownDialog(main)!!
        assertTrue(AppTestRule.texts(dialog.requireView()).contains("Add patient to My patients list"))
        dialog.requireView().findViewById<View>(R.id.topFirstButtonACTV).performClick()
        // Waits until the dialog fragment is no longer added.
        AppTestRule.settle(200) { !dialog.isAdded }

        // single() requires the user to have exactly one link document now. It must point to that
        // patient and be active.
        val mine = server.documents(schemas.get("user_patient_schema_id").asString).single()
        assertEquals("Berg", mine.getAsJsonObject("content").get("last_name").asString)
        assertTrue(mine.get("is_active").asBoolean)
    }

    // The add-patient gate and the form's rules

    @Test
    fun supervisorInTheOwnOrganisationAddsPatientsWithoutASubscription() {
        // Gives the user the supervisor role with another organisation name. The screen that login
        // then starts is the organisation chooser, launched here.
        server.setSupervisor(AppTestRule.USER, "North Clinic")
        val chooser = AppTestRule.launch<SupervisorSettingActivity>(AppTestRule.next(AppTestRule.logIn())!!)
        AppTestRule.settle(200) { AppTestRule.texts(chooser.window.decorView).contains("Example Care Home") }
        // Picks the user's own organisation by its text in the chooser.
        tapText(chooser.window.decorView, "Example Care Home")
        chooser.findViewById<View>(R.id.doneButtonACTV).performClick()
        // Done starts the main screen. The wait ends once that start is pending.
        AppTestRule.settle(200) { shadowOf(chooser).peekNextStartedActivity() != null }
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(chooser)!!)
        // the organisation box shows once the supervisor role and the selection are known
        AppTestRule.settle(200) {
            AppTestRule.texts(main.window.decorView).contains("You are a member of the organisation Example Care Home")
        }
        while (AppTestRule.next(main) != null) Unit // the one-time subscription offer of a new session

        // key_is_subscribed was never stored, yet "+" leads to the patient form.
        assertEquals(AddEditPatientActivity::class.java.name, tapAdd(main).component!!.className)
    }

    @Test
    fun doneNeedsAFirstOrLastNameAndCancelAsksBeforeDroppingTypedData() {
        val add = addPatientScreen()
        val done = add.findViewById<View>(R.id.doneButtonACTV)
        val lastName = add.findViewById<AppCompatEditText>(R.id.lNameACET)
        // Done starts disabled on the empty form and follows the last-name field as it is filled
        // and cleared.
        assertFalse(done.isEnabled)
        lastName.setText("Berg")
        assertTrue(done.isEnabled)
        lastName.setText("")
        assertFalse(done.isEnabled)

        // A filled patient id counts as typed data. Cancel then asks in a dialog and leaves the
        // form open.
        add.findViewById<AppCompatEditText>(R.id.patientIdACET).setText("P-17")
        add.findViewById<View>(R.id.cancelButtonACTV).performClick()
        AppTestRule.settle(200) { AppTestRule.shownDialog(add) != null }
        assertFalse(add.isFinishing)
        assertNotNull(AppTestRule.shownDialog(add))

        // With the fields empty again, Cancel finishes the form at once without asking.
        add.findViewById<AppCompatEditText>(R.id.patientIdACET).setText("")
        add.findViewById<View>(R.id.cancelButtonACTV).performClick()
        assertTrue(add.isFinishing)
    }
}
