/*
 * Tests for listing, adding, editing and deleting a patient's wounds, run under Robolectric
 * against a new stub server for each test. WoundScreens holds the shared steps. It seeds a patient
 * and wounds on the server, logs in (optionally writing the subscribed flag) and builds
 * MainActivity through an ActivityController. It then taps the first patient to reach the wound
 * list. Screens that the app starts for a result are launched by hand from the recorded intent,
 * and their results are passed back with receiveResult. The assertions read both the texts on
 * screen and the server's documents and request log.
 */
package io.tordetec.imitowound

import android.app.Activity
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.leinardi.android.speeddial.FabWithLabelView
import com.orhanobut.hawk.Hawk
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity
import io.tordetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** View a patient's wounds, add a wound, edit or delete a wound. */
@RunWith(RobolectricTestRunner::class)
class WoundsTest {
    private lateinit var server: StubServer
    /**
     * Built anew in each setUp around that test's server.
     */
    private lateinit var app: WoundScreens

    @Before fun setUp() { server = AppTestRule.startServer(); app = WoundScreens(server) }
    @After fun tearDown() { server.stop() }

    /** Touches the body image where bodyParts.json puts ([gx], [gy]) on its 1000 × 1000 grid. */
    private fun touchBody(picker: BodyPickerActivity, gx: Float, gy: Float) {
        val image = picker.findViewById<ImageView>(R.id.bodyImageACIV)
        val d = image.drawable
        // The grid point is scaled to the drawable's own pixels; on a 200 × 400 drawable, (500,
        // 245) becomes (100, 98). The image matrix then maps it to view coordinates, and padding
        // is added.
        val p = floatArrayOf(gx / 1000 * d.intrinsicWidth, gy / 1000 * d.intrinsicHeight)
        Matrix(image.imageMatrix).mapPoints(p)
        val t = SystemClock.uptimeMillis()
        // Only an ACTION_UP event is dispatched, with no ACTION_DOWN before it.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0] + image.paddingLeft, p[1] + image.paddingTop, 0))
    }

    @Test
    fun patientsWoundsAreListedWithTypeAndBodyRegion() {
        // The stored BURN and left-arm values must show as the display texts checked below.
        app.seedWound(app.seedPatient(), "BURN", "left-arm")
        val main = app.openWoundList()
        val texts = app.shown(app.rows(main))
        // The visible texts serve as the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Burn", "Left arm")))
    }

    @Test
    fun unpaidUserAddingAWoundIsSentToTheSubscriptionScreen() {
        app.seedPatient()
        val main = app.openWoundList()
        // Without paid, the subscribed flag is never written, so the add action leads to the
        // subscription screen.
        app.tapFabAction(main, R.id.add_wound)
        assertEquals(SubscriptionActivity::class.java.name,
            shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // No wound document was created.
        assertTrue(server.documents(app.woundSchema).isEmpty())
    }

    @Test
    fun inactiveZohoSubscriptionShowsItsDialogInsteadOfAddingAWound() {
        app.seedPatient()
        val main = app.openWoundList(paid = true)
        // the state Zoho's answer "the organisation's subscription lapsed" leaves; the list reads it on resume
        Hawk.put("KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS", true)
        // Pausing and resuming through the controller makes the list read the flag again.
        app.mainScreen.pause().resume()
        AppTestRule.settle(20)
        app.tapFabAction(main, R.id.add_wound)
        // peek leaves the queue as it is; nothing was started at all.
        assertNull(shadowOf(main).peekNextStartedActivityForResult())
        // The dialog shown must be a TordetecDialog.
        assertTrue(AppTestRule.shownDialog(main) is TordetecDialog)
    }

    @Test
    fun paidUserAddsAWoundWithTypeAndBodyPart() {
        val patient = app.seedPatient()
        val main = app.openWoundList(paid = true)
        app.tapFabAction(main, R.id.add_wound)
        // Takes the start that tapFabAction waited for.
        val started = shadowOf(main).nextStartedActivityForResult
        val add = AppTestRule.launch<AddEditWoundActivity>(started.intent)
        AppTestRule.settle(20)

        add.findViewById<View>(R.id.woundTypeContainerCL).performClick()
        // The type is picked by tapping its display text; forResult hands the choice back to the
        // add screen.
        app.forResult<WoundTypeActivity>(add) { app.clickText(it.window.decorView, "Burn") }
        add.findViewById<View>(R.id.bodyRegionContainerCL).performClick()
        app.forResult<BodyPickerActivity>(add) {
            // This grid point is expected to land on the chest, as the next check requires.
            touchBody(it, 500f, 245f)
            AppTestRule.settle(5)
            it.findViewById<View>(R.id.doneButtonACTV).performClick()
        }
        assertTrue(app.shown(add.window.decorView).containsAll(listOf("Burn", "Chest")))

        add.findViewById<View>(R.id.doneButtonACTV).performClick()
        AppTestRule.settle(200) { add.isFinishing }
        // single() requires exactly one wound document on the server.
        val wound = server.documents(app.woundSchema).single().getAsJsonObject("content")
        assertEquals(patient, wound.get("patient_id").asString)
        assertEquals("BURN", wound.get("wound_type").asString)
        // The body part is stored as the lowercase key, not the shown label.
        assertEquals("chest", wound.getAsJsonArray("body_part")[0].asString)

        // The add screen's result goes back to MainActivity so the list reloads with the new
        // wound.
        shadowOf(main).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        AppTestRule.settle(200) { app.shown(app.rows(main)).contains("Chest") }
        assertTrue(app.shown(app.rows(main)).containsAll(listOf("Burn", "Chest")))
    }

    /** Opens the wound's timeline actions and "Edit wound": returns the edit screen. */
    private fun editFromTimeline(main: MainActivity): AddEditWoundActivity {
        app.openTimelineActions(main).requireView().findViewById<View>(R.id.editWoundACTV).performClick()
        // Waits until the edit screen's start has been recorded, then consumes it.
        AppTestRule.settle(100) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val edit = AppTestRule.launch<AddEditWoundActivity>(shadowOf(main).nextStartedActivityForResult.intent)
        AppTestRule.settle(20)
        return edit
    }

    @Test
    fun paidUserEditsAWoundFromItsTimeline() {
        val wound = app.seedWound(app.seedPatient(), "BURN", "left-arm")
        val edit = editFromTimeline(app.openWoundList(paid = true))
        // Only the note changes; the type and body part must come back unchanged.
        edit.findViewById<TextView>(R.id.noteACET).text = "Dressing changed daily"
        edit.findViewById<View>(R.id.doneButtonACTV).performClick()
        AppTestRule.settle(200) { edit.isFinishing }
        // server.document returns null once the document is gone, as the delete test relies on.
        val content = server.document(wound)!!.getAsJsonObject("content")
        assertEquals("Dressing changed daily", content.get("notes").asString)
        assertEquals("BURN", content.get("wound_type").asString)
        assertEquals("left-arm", content.getAsJsonArray("body_part")[0].asString)
    }

    @Test
    fun paidUserDeletesAWoundFromItsEditScreen() {
        val wound = app.seedWound(app.seedPatient(), "BURN", "left-arm")
        val edit = editFromTimeline(app.openWoundList(paid = true))
        edit.findViewById<View>(R.id.deleteWoundLL).performClick()
        AppTestRule.settle(10)
        // The dialog's top first button confirms the deletion.
        val delete = AppTestRule.shownDialog(edit)!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)
        delete.performClick()
        // a second tap while the deletion runs asks the server nothing more
        AppTestRule.tap(delete)
        AppTestRule.settle(200) { edit.isFinishing }
        assertNull(server.document(wound))
        // Exactly one DELETE request naming the wound reached the server.
        assertEquals(1, server.requests().count { it.startsWith("DELETE") && wound in it })
    }
}

/** Steps WoundsTest and StomaTest share: seeded data, the wound list reached from My patients, screens started for a result. */
internal class WoundScreens(private val server: StubServer) {
    /**
     * Read from the stub user's config on each access.
     */
    val woundSchema: String get() = server.user(AppTestRule.USER).getAsJsonObject("attributes")
        .getAsJsonObject("config").getAsJsonObject("schemas").get("wound_schema_id").asString

    /**
     * Returns the new patient's id, which seedWound takes.
     */
    fun seedPatient(): String = server.addPatient(AppTestRule.USER, JsonObject().apply {
        addProperty("first_name", "Maria"); addProperty("last_name", "Huber"); addProperty("external_id", "P-17")
    })

    /**
     * Returns the id of the wound document; each seeded wound starts with an assessment count of
     * 0.
     */
    fun seedWound(patientId: String, type: String, part: String): String =
        server.addDocument(woundSchema, JsonObject().apply {
            addProperty("patient_id", patientId); addProperty("name", "New Wound")
            addProperty("wound_type", type); add("body_part", JsonArray().apply { add(part) })
            addProperty("assessments_count", 0)
        })

    /** Texts of the views the user can see now. */
    fun shown(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Collects only texts that are shown and not empty, in depth-first order.
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Taps the row or button that shows [text]. */
    fun clickText(root: View, text: String) {
        // Finds the first shown TextView whose text matches exactly.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: throw AssertionError("no \"$text\" in ${shown(root)}")
        // Climbs to the nearest clickable ancestor; if none is clickable, it stops at the topmost
        // View and clicks that.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    fun rows(main: Activity): RecyclerView = main.findViewById(R.id.woundsListRv)

    /**
     * Set by openWoundList and used by tests that pause and resume MainActivity; reading it
     * earlier throws.
     */
    lateinit var mainScreen: ActivityController<MainActivity>

    /** Logs in, optionally as a paying user, and taps the patient in My patients. */
    fun openWoundList(paid: Boolean = false): MainActivity {
        val login = AppTestRule.logIn()
        // The flag is written after login and before MainActivity is built.
        if (paid) Hawk.put("key_is_subscribed", true)
        // setup() takes MainActivity through create, start and resume.
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, AppTestRule.next(login)!!).setup()
        val main = mainScreen.get()
        // Waits for My patients to show at least one row.
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.patientsRv)?.childCount ?: 0 > 0 }
        // Robolectric logs every start, login's too, as started for a result: forget them
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        // The seeded tests add one patient, so the first row is that patient.
        main.findViewById<RecyclerView>(R.id.patientsRv).getChildAt(0).findViewById<View>(R.id.mainPatientCL).performClick()
        AppTestRule.settle(200) {
            // Waits for either the empty placeholder or at least one wound row.
            main.findViewById<View>(R.id.emptyPlacholderLL)?.isShown == true || main.findViewById<RecyclerView>(R.id.woundsListRv)?.childCount ?: 0 > 0
        }
        return main
    }

    /** Taps an action of the wound list's FAB menu (R.id.add_wound / add_stoma). */
    fun tapFabAction(main: MainActivity, id: Int) {
        // The click goes to the inner FAB of the labelled action.
        main.findViewById<FabWithLabelView>(id).fab.performClick()
        // Peeks so that the caller can still consume the recorded start.
        AppTestRule.settle(100) { shadowOf(main).peekNextStartedActivityForResult() != null }
    }

    /** Starts the screen [from] asked for, lets [act] work on it and hands its result back to [from]. */
    fun <T : Activity> forResult(from: Activity, act: (T) -> Unit): T {
        // Consumes the start that [from] recorded.
        val started = shadowOf(from).nextStartedActivityForResult
        val screen = AppTestRule.launch<T>(started.intent)
        AppTestRule.settle(20)
        act(screen)
        // Waits until [act] has made the screen finish, then hands its result code and intent back
        // to [from].
        AppTestRule.settle(100) { screen.isFinishing }
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppTestRule.settle(20)
        return screen
    }

    /** Opens the first listed wound's timeline and taps its actions button: returns the actions dialog. */
    fun openTimelineActions(main: MainActivity): DialogFragment {
        // Taps the child at index 1 among the list's current views.
        rows(main).getChildAt(1).performClick()
        // Waits for the timeline's actions button to show, then settles a little more before
        // tapping it.
        AppTestRule.settle(200) { main.findViewById<View>(R.id.actionsButtonACTV)?.isShown == true }
        AppTestRule.settle(20)
        main.findViewById<View>(R.id.actionsButtonACTV).performClick()
        AppTestRule.settle(20)
        // The !! fails the test if no dialog is showing.
        return AppTestRule.shownDialog(main)!!
    }
}
