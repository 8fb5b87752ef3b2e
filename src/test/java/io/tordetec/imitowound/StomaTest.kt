/*
 * Drives the wizard's stoma form from the main screen against a fresh StubServer per test, with
 * WoundScreens supplying the shared screen steps. Tests seed a patient, and for edit and delete a
 * stoma document, open the form through the intent the main screen started for a result, fill its
 * picker rows and then read the stored document back from the server. The form runs as a
 * separately launched Robolectric activity, so its result code and intent are handed back to the
 * main screen with receiveResult under the original request intent.
 */
package io.tordetec.imitowound

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.stubserver.StubServer
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import io.tordetec.wizard.ui.screen.forms.form.FormFragment
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity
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

/** Add a stoma; edit or delete a stoma. */
@RunWith(RobolectricTestRunner::class)
class StomaTest {
    private lateinit var server: StubServer
    private lateinit var app: WoundScreens

    /**
     * The helper is built over the server just started, so both are new for every test.
     */
    @Before fun setUp() { server = AppTestRule.startServer(); app = WoundScreens(server) }
    @After fun tearDown() { server.stop() }

    /**
     * Stores a wound-schema document with the stoma type, lower-right position and a single round
     * shape, and returns its id; the edit test changes only the position, so its type and shape
     * assertions check that these seeded values survive.
     */
    private fun seedStoma(patientId: String): String = server.addDocument(app.woundSchema, JsonObject().apply {
        addProperty("patient_id", patientId); addProperty("name", "New stoma"); addProperty("assessments_count", 0)
        add("body_part", JsonArray())
        add("extended_properties", JsonObject().apply {
            addProperty("schema_version", "1.0")
            add("properties", JsonObject().apply {
                addProperty("stomaType", "ILEOSTOMY"); addProperty("stomaPosition", "S_POS_LOWER_RIGHT_ABDOMINAL")
                add("stomaShape", JsonArray().apply { add("STOMA_SHAPE_ROUND") })
            })
        })
    })

    /** In the stoma form: opens the picker row [row], ticks [choice] and confirms. */
    private fun pick(forms: FormsActivity, row: String, choice: String) {
        app.clickText(forms.window.decorView, row)
        AppTestRule.settle(10)
        // The block runs against the picker screen: tap the option, then confirm with its done
        // button.
        app.forResult<FormPickerActivity>(forms) {
            app.clickText(it.window.decorView, choice)
            AppTestRule.settle(5)
            it.findViewById<View>(R.id.doneButtonACTV).performClick()
        }
    }

    /** Starts the stoma form [main] asked for. */
    private fun openForm(main: MainActivity): Pair<FormsActivity, Intent> {
        // Taking the for-result request consumes it; its intent is also the key receiveResult
        // needs later.
        val started = shadowOf(main).nextStartedActivityForResult
        val forms = AppTestRule.launch<FormsActivity>(started.intent)
        // Waits until a FormFragment is attached, then settles a little more before any row is
        // tapped.
        AppTestRule.settle(50) { forms.supportFragmentManager.fragments.any { it is FormFragment } }
        AppTestRule.settle(10)
        return forms to started.intent
    }

    /** Opens the stoma's timeline actions and "Edit stoma": returns the stoma form. */
    private fun editFromTimeline(main: MainActivity): Pair<FormsActivity, Intent> {
        app.openTimelineActions(main).requireView().findViewById<View>(R.id.editWoundACTV).performClick()
        // peek leaves the request queued for openForm to take.
        AppTestRule.settle(100) { shadowOf(main).peekNextStartedActivityForResult() != null }
        return openForm(main)
    }

    @Test
    fun paidUserAddsAStomaOnceItsRequiredFieldsAreFilled() {
        val patient = app.seedPatient()
        val main = app.openWoundList(paid = true)
        app.tapFabAction(main, R.id.add_stoma)
        val (forms, request) = openForm(main)
        val done = forms.findViewById<View>(R.id.nextButtonACTV)

        pick(forms, "Stoma type", "Ileostomy")
        pick(forms, "Stoma position", "Upper left abdominal")
        // With two of the three required pickers set the button stays disabled; setting the third
        // enables it.
        assertFalse(done.isEnabled)
        pick(forms, "Stoma shape", "Oval")
        assertTrue(done.isEnabled)

        done.performClick()
        AppTestRule.settle(50) { forms.isFinishing }
        shadowOf(main).receiveResult(request, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        // Waits until the wound list shows the new stoma's type.
        AppTestRule.settle(200) { app.shown(app.rows(main)).contains("Ileostomy") }

        // single() also proves the add stored exactly one wound document.
        val stoma = server.documents(app.woundSchema).single().getAsJsonObject("content")
        val properties = stoma.getAsJsonObject("extended_properties").getAsJsonObject("properties")
        assertEquals(patient, stoma.get("patient_id").asString)
        assertEquals("ILEOSTOMY", properties.get("stomaType").asString)
        assertEquals("S_POS_UPPER_LEFT_ABDOMINAL", properties.get("stomaPosition").asString)
        // The chosen shape is the first entry of the stored shape array.
        assertEquals("STOMA_SHAPE_OVAL", properties.getAsJsonArray("stomaShape")[0].asString)
        assertTrue(app.shown(app.rows(main)).containsAll(listOf("Ileostomy", "Upper left abdominal")))
    }

    @Test
    fun paidUserEditsAStomaFromItsTimeline() {
        val stoma = seedStoma(app.seedPatient())
        val main = app.openWoundList(paid = true)
        val (forms, request) = editFromTimeline(main)

        pick(forms, "Stoma position", "Upper right abdominal")
        forms.findViewById<View>(R.id.nextButtonACTV).performClick()
        AppTestRule.settle(50) { forms.isFinishing }
        shadowOf(main).receiveResult(request, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        // The stored document is read only after the app's PUT for this stoma has reached the
        // server.
        AppTestRule.settle(200) { server.requests().any { it.startsWith("PUT api.chino.io/v1/documents/$stoma") } }

        val properties = server.document(stoma)!!.getAsJsonObject("content")
            .getAsJsonObject("extended_properties").getAsJsonObject("properties")
        assertEquals("S_POS_UPPER_RIGHT_ABDOMINAL", properties.get("stomaPosition").asString)
        assertEquals("ILEOSTOMY", properties.get("stomaType").asString)
        assertEquals("STOMA_SHAPE_ROUND", properties.getAsJsonArray("stomaShape")[0].asString)
    }

    @Test
    fun paidUserDeletesAStomaWithTheFormsDeleteButton() {
        val stoma = seedStoma(app.seedPatient())
        val main = app.openWoundList(paid = true)
        val (forms, _) = editFromTimeline(main)

        val list = forms.findViewById<RecyclerView>(R.id.componentsRV)
        // RecyclerView binds only positions in view, so scrolling to the last component makes the
        // delete row exist before it is clicked by its text.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppTestRule.settle(10)
        app.clickText(forms.window.decorView, "Delete stoma")
        AppTestRule.settle(10)
        // The confirmation is the only DialogFragment in the child manager of the newest
        // FormFragment; its top button confirms.
        val form = forms.supportFragmentManager.fragments.filterIsInstance<FormFragment>().last()
        form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .requireView().findViewById<View>(R.id.topFirstButtonACTV).performClick()
        AppTestRule.settle(200) { forms.isFinishing }
        // The document is gone from the server, not only from the screen.
        assertNull(server.document(stoma))
    }
}
