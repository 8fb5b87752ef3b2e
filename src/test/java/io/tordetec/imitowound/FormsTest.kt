/*
 * Runs the observation wizard end to end on a schema fetched from the stub server. It logs in,
 * loads the schema through the manual-input view model, opens FormsActivity for a result, and
 * answers one component of each kind over two pages. The helpers find views by their shown text,
 * press only enabled buttons, open the picker screen and hand its result back by hand, and feed a
 * touch to the clock circle. The final check parses the observation JSON in the result intent,
 * where titles and answers are placeholder keys rather than shown texts.
 */
package io.tordetec.imitowound

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditViewModel
import io.tordetec.stubserver.StubServer
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity
import io.tordetec.wizard.utils.ViewOnTouch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Filling in the assessment observation form (FormsActivity, FormPickerActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp") // tall enough to show every row of a page
class FormsTest {
    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    @Test
    fun everyComponentTypeRecordsItsValueAndTheResultCarriesTheObservationJson() {
        // AppTestRule.logIn returns the login screen, and the intent it started next is launched
        // as the main screen, which supplies the view-model factory used below.
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(AppTestRule.logIn())!!)
        // The schema as the manual-input screen fetches it (GET /forms/schema) and hands it to the wizard.
        val source = ViewModelProvider(main, main.viewModelFactory).get(MInputAddEditViewModel::class.java)
        source.getObservationJson(null)
        // Waits until the schema response is set, because the !! on the next line relies on it.
        AppTestRule.settle(200) { source.getObservationJsonResponse.value != null }
        FormsActivity.openForResult(main, source.getObservationJsonResponse.value!!, null, false, true, null, false, null, null, 7)
        // FormsActivity is not launched directly. The intent that openForResult started from the
        // main screen is taken and launched, so the result belongs to that request.
        val forms = AppTestRule.launch<FormsActivity>(startedFor(main, FormsActivity::class.java))
        // The first page is ready once the title shows its name.
        AppTestRule.settle(200) { title(forms) == "Wound status" }
        val page1 = forms.findViewById<View>(R.id.fragmentContainerFCV)
        assertTrue(AppTestRule.texts(page1).containsAll(listOf("Wound bed", "Signs of infection", "Pain", "Wound temperature", " o'clock", "Wound onset")))

        tap(page1, "Granulation")                                                   // selectBox (list)
        tap(page1, "Signs of infection")                                            // selectBox (switch)
        page1.findViewById<View>(R.id.numberSnakeValue4NumberACTV).performClick()   // number, segment
        page1.findViewById<EditText>(R.id.numberValueACET).setText("37")            // number, floatPoint
        touchRightOfCentre(page1.findViewById(R.id.numberCircleV))                  // number, circle: 3 o'clock
        tap(page1, "Wound onset")                                                   // datePicker
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate takes a zero-based month, so the month passed is one below the month in
            // the text expected further down.
            updateDate(2024, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        page1.findViewById<EditText>(R.id.multilineTextFieldValueACET).setText("Dressing changed") // textfield
        // Lets the views catch up with the typed and picked values before their shown texts are
        // checked.
        AppTestRule.settle(5)
        // "4" comes from the fourth segment, "3 o'clock" from the touch right of the circle's
        // centre, and the date from the dialog.
        assertTrue(AppTestRule.texts(page1).containsAll(listOf("4", "3 o'clock", "05.03.2024")))

        press(forms.findViewById(R.id.nextButtonACTV))
        AppTestRule.settle(20) { title(forms) == "Therapy" }
        val page2 = forms.findViewById<View>(R.id.fragmentContainerFCV)
        assertTrue(AppTestRule.texts(page2).containsAll(listOf("Therapy plan", "Cleansing", "Request a review")))
        // Closing the picker without a choice leaves this required field empty.
        pick(forms, page2, "Cleansing") { }                                       // formPicker, left empty
        assertFalse(forms.findViewById<View>(R.id.nextButtonACTV).isEnabled)     // a required pick holds the form
        pick(forms, page2, "Cleansing") { tap(it, "Saline solution") }
        assertTrue(AppTestRule.texts(page2).contains("Saline solution"))
        // Both answers appear on one row, joined with a comma and a space.
        pick(forms, page2, "Wound edge") { tap(it, "Macerated"); tap(it, "Undermined") } // woundFlow, two answers
        assertTrue(AppTestRule.texts(page2).contains("Macerated, Undermined"))
        tap(page2, "Request a review")                                            // button: no dialog, stays open
        // On the last page the next button reads Done.
        assertEquals("Done", (forms.findViewById<TextView>(R.id.nextButtonACTV)).text.toString())

        press(forms.findViewById(R.id.nextButtonACTV))
        // Done finishes the wizard, and the result is read only once the screen is finishing.
        AppTestRule.settle(20) { forms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(forms).resultCode)
        val json = FormsActivity.getObservationJson(shadowOf(forms).resultIntent)!!
        // Each element of results is one page, carrying its title and its components.
        val results = JsonParser.parseString(json).asJsonObject.getAsJsonArray("results").map { it.asJsonObject }
        // Titles are stored as placeholder keys, written here with \$ so Kotlin does not read them
        // as string templates.
        assertEquals(listOf("\${wound_status}", "\${therapy}"), results.map { it["title"].asString })
        val status = answers(results[0])
        assertEquals("\${WA_granulation}", status["\${WA_wound_bed}"])
        assertEquals("\${yes}", status["\${WA_wound_infection_signs}"])
        // The segment answer is stored as the chosen value over 10. The float answer gets the
        // celsius key, and the circle answer below gets the o'clock key.
        assertEquals("4/10", status["\${WA_wound_pain}"])
        assertEquals("37 \${celsius}", status["\${WA_wound_temperature}"])
        assertEquals("3 \${o_clock}", status["\${WA_wound_tunnel_position}"])
        assertEquals("Dressing changed", status["\${WA_wound_notes}"])
        // The onset date is only checked to parse as a positive Long.
        assertTrue(status["\${WA_wound_onset}"]!!.toLong() > 0)
        assertEquals(mapOf("\${THERAPY_cleansing}" to "\${THERAPY_saline}",
            "\${WA_wound_edge}" to "\${WA_macerated}, \${WA_undermined}"), answers(results[1]))
        assertEquals(false, FormsActivity.getIsSaveInTodo(shadowOf(forms).resultIntent))
    }

    private fun title(forms: FormsActivity) = forms.findViewById<TextView>(R.id.titleACTV).text.toString()

    /**
     * Maps each component's title to its description, which is where answers are stored; with a
     * duplicate title, associate keeps the last one.
     */
    private fun answers(result: JsonObject) =
        result.getAsJsonArray("components").associate { it.asJsonObject["title"].asString to it.asJsonObject["description"].asString }

    /** The last activity [from] started for a result that is a [cls]. */
    private fun startedFor(from: Activity, cls: Class<*>): Intent {
        // Drains every pending start for a result, keeping the last one for cls and dropping the
        // others. If none matches, found!! throws a NullPointerException.
        var found: Intent? = null
        while (true) {
            val next = shadowOf(from).nextStartedActivityForResult ?: break
            if (next.intent.component?.className == cls.name) found = next.intent
        }
        return found!!
    }

    /** Opens the picker row [row] of [page], lets [choose] answer on the picker screen, and hands its result back. */
    private fun pick(forms: FormsActivity, page: View, row: String, choose: (View) -> Unit) {
        tap(page, row)
        // Tapping the row starts the picker for a result, and that intent is the request the
        // result is delivered against.
        val request = startedFor(forms, FormPickerActivity::class.java)
        val picker = AppTestRule.launch<FormPickerActivity>(request)
        AppTestRule.settle(5)
        // choose searches the whole picker window, not just one container.
        choose(picker.window.decorView)
        press(picker.findViewById(R.id.doneButtonACTV))
        // The picker's result is not routed back between these separately launched screens, so it
        // is handed to the forms screen here with RESULT_OK.
        shadowOf(forms).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        AppTestRule.settle(5)
    }

    /** Clicks [button] as a finger would: only while it is enabled. */
    private fun press(button: View) {
        // The message names the button's resource entry, so a failing press shows which button was
        // disabled.
        assertTrue("${button.resources.getResourceEntryName(button.id)} is disabled", button.isEnabled)
        button.performClick()
    }

    /** Clicks the nearest clickable view holding the visible text [text]. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? {
            // Only shown TextViews whose whole text matches count, and the first match in
            // depth-first order wins.
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("No view shows \"$text\"")
        // Climbs to the nearest ancestor with a click listener, since a row may take the click
        // rather than its label. Reaching the root without one fails on the !! below with a
        // NullPointerException.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppTestRule.settle(5)
    }

    /**
     * Feeds a press and a release at 95% of the circle's width and half its height, a point on the
     * horizontal line right of the centre, which the form shows as 3 o'clock. Both events carry
     * screen coordinates from getLocationOnScreen and the same timestamp, and go straight to
     * onOutsideTouchEvent.
     */
    private fun touchRightOfCentre(circle: ViewOnTouch) {
        val at = IntArray(2).also { circle.getLocationOnScreen(it) }
        val x = at[0] + circle.width * 0.95f
        val y = at[1] + circle.height / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            circle.onOutsideTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        // Lets the circle's answer reach the page before the caller reads it.
        AppTestRule.settle(5)
    }
}
