package io.tordetec.imitowound

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.di.modules.StorageModule
import io.tordetec.imitowound.storage.db.dao.MediaDao
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.stubserver.StubServer
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** Working through the to-do list of saved drafts (ToDosFragment on MainActivity's TODO tab). */
@RunWith(RobolectricTestRunner::class)
class ToDoTest {
    private lateinit var server: StubServer
    /**
     * Set by mainWithDraft, so it is usable only after that call.
     */
    private lateinit var woundId: String
    /**
     * Read again from the stub user's config on each access; its ids name the schemas under which
     * server documents are looked up.
     */
    private val schemas get() = server.user(AppTestRule.USER).getAsJsonObject("attributes").getAsJsonObject("config").getAsJsonObject("schemas")

    @Before fun setUp() { server = AppTestRule.startServer() }
    @After fun tearDown() { server.stop() }

    @Test
    fun aFinishedDraftIsStoredOnTheServerAndLeavesTheList() {
        val main = mainWithDraft()
        val list = main.findViewById<RecyclerView>(R.id.todosRv)
        // The row shows the patient's name and the wound's type and side, which come from the
        // seeded DIABETIC_FOOT and #left-heel values.
        assertTrue(AppTestRule.texts(list).containsAll(listOf("Clara Brandt", "Diabetic foot, Left heel")))
        assertEquals("1", badge(main))

        // Tapping the row starts FormsActivity for a result; this wait drains the recorded starts
        // on each poll and keeps an earlier match when a later poll finds none.
        tap(list, "Clara Brandt")
        var opened: Intent? = null
        AppTestRule.settle(200) {
            opened = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == FormsActivity::class.java.name } ?: opened
            opened != null
        }
        // Robolectric only records the start, so the form screen is launched from that intent
        // here.
        val forms = AppTestRule.launch<FormsActivity>(opened!!)
        AppTestRule.settle(200) { forms.findViewById<TextView>(R.id.titleACTV).text.toString() == "Wound status" }
        repeat(2) {                                                          // Next, then Done
            // Each press needs an enabled button; the wait ends once the form screen is finishing,
            // which the second press is meant to bring about.
            assertTrue(forms.findViewById<View>(R.id.nextButtonACTV).isEnabled)
            forms.findViewById<View>(R.id.nextButtonACTV).performClick()
            AppTestRule.settle(20) { forms.isFinishing }
        }
        // The form's result is passed back to MainActivity by hand, because the two activities
        // were launched separately.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(forms).resultIntent)
        AppTestRule.settle(300) { main.findViewById<View>(R.id.emptyDraftsListLl).visibility == View.VISIBLE }

        // single() fails unless exactly one assessment document exists under the assessment
        // schema.
        val stored = server.documents(schemas["assessment_schema_id"].asString).single()["content"].asJsonObject
        assertEquals(woundId, stored["wound_id"].asString)
        assertEquals("2024-03-05T10:00:00.000Z", stored["datetime"].asString)     // the draft's time, not the upload's
        // The literal placeholder text must appear somewhere in the serialised content.
        assertTrue(stored.toString().contains("\${wound_status}"))
        // The draft's photo must have reached the server as at least one blob.
        assertTrue(server.blobs().isNotEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyDraftsListLl).visibility)
        // With no drafts left, the badge text is empty rather than "0".
        assertEquals("", badge(main))
        assertTrue(drafts().isEmpty())
    }

    @Test
    fun aDeletedDraftLeavesTheStoreAndTheList() {
        val main = mainWithDraft()
        val list = main.findViewById<RecyclerView>(R.id.todosRv)
        // The list holds one row, so the first delete button found belongs to the seeded draft.
        list.findViewById<View>(R.id.deleteTodoACTV).performClick()
        AppTestRule.settle(5)
        // The !! fails the test if no dialog is showing.
        val dialog = AppTestRule.shownDialog(main)!!
        assertTrue(AppTestRule.texts(dialog.requireView()).contains("The selected assessment will be deleted."))
        tap(dialog.requireView(), "Delete")
        AppTestRule.settle(200) { main.findViewById<View>(R.id.emptyDraftsListLl).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyDraftsListLl).visibility)
        assertTrue(drafts().isEmpty())
        // The draft was never uploaded, so deleting it leaves no assessment document.
        assertTrue(server.documents(schemas["assessment_schema_id"].asString).isEmpty())
    }

    @Test
    fun anInactiveOrganisationSubscriptionKeepsTheDraftsShut() {
        // With zohoInactive, mainWithDraft stores the state that a failed subscription check
        // leaves.
        val main = mainWithDraft(zohoInactive = true)
        val list = main.findViewById<RecyclerView>(R.id.todosRv)
        tap(list, "Clara Brandt")
        // Tapping the row shows the inactive-subscription dialog instead of opening the form.
        assertTrue(AppTestRule.texts(AppTestRule.shownDialog(main)!!.requireView()).contains("Your organisation subscription is inactive"))
        AppTestRule.shownDialog(main)!!.dismiss()
        AppTestRule.settle(5)
        // Delete is blocked by the same dialog.
        list.findViewById<View>(R.id.deleteTodoACTV).performClick()
        AppTestRule.settle(5)
        assertTrue(AppTestRule.texts(AppTestRule.shownDialog(main)!!.requireView()).contains("Your organisation subscription is inactive"))
        // Every recorded start is drained; FormsActivity must not be among them.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent.component!!.className }.toList()
        assertFalse(started.contains(FormsActivity::class.java.name))
        // The refused draft is still stored.
        assertEquals(1, drafts().size)
    }

    @Test
    fun aDraftSavedThroughMediaDaoComesBackFromTheRoomStore() {
        // Non-default values in every field, so the equality checks below cover a full round trip.
        val draft = DraftAssessmentEntity(userId = "u1", patientId = "p1", woundId = "w1", datetime = "2024-03-05T10:00:00.000Z",
            metadata = Metadata(mutableListOf(AnnotationListItem(type = "manual_input", length = 2.5, width = 1.5))),
            observationsJson = """{"forms":[]}""", imagePath = "/photos/1.png", type = WoundContentUi.Type.STOMA)
        // insertAssessment returns the generated id, and the local draft keeps its own id; hence
        // the copy(id = id) in each comparison.
        val id = withDao { it.insertAssessment(draft) }
        assertEquals(draft.copy(id = id), withDao { it.getAssessmentById(id) })
        // The first value from the observable query holds u1's drafts.
        assertEquals(listOf(draft.copy(id = id)), withDao { it.getAssessmentListObservable("u1").blockingFirst() })
        // Another user's query sees none of them.
        assertTrue(withDao { it.getAssessmentList("u2") }.isEmpty())
        withDao { it.deleteAssessment(draft.copy(id = id)) }
        assertTrue(withDao { it.getAssessmentList("u1") }.isEmpty())
    }

    /** A patient with a wound on the server, a draft of its assessment in the app's Room store, MainActivity on its TODO tab. */
    private fun mainWithDraft(zohoInactive: Boolean = false): MainActivity {
        // Only the patient's id is kept; the wound document refers to it.
        val patientId = server.addPatient(AppTestRule.USER, JsonObject().apply {
            addProperty("first_name", "Clara"); addProperty("last_name", "Brandt")
        })
        woundId = server.addDocument(schemas["wound_schema_id"].asString, JsonObject().apply {
            addProperty("patient_id", patientId); addProperty("name", "Heel"); addProperty("wound_type", "DIABETIC_FOOT")
            add("body_part", JsonArray().apply { add("#left-heel") })
        })
        // The intent after login is the one used to launch MainActivity below.
        val toMain = AppTestRule.next(AppTestRule.logIn())!!
        // An 8 × 8 PNG in the app's files dir, so the draft's imagePath names a real file that can
        // be uploaded.
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "draft.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val draft = DraftAssessmentEntity(
            userId = server.user(AppTestRule.USER)["user_id"].asString, patientId = patientId, woundId = woundId,
            datetime = "2024-03-05T10:00:00.000Z", type = WoundContentUi.Type.WOUND, imagePath = photo.absolutePath,
            metadata = Metadata(mutableListOf(AnnotationListItem(type = "manual_input", length = 2.0, width = 1.0))),
            observationsJson = String(Files.readAllBytes(Paths.get("stubs/server/data/forms_schema.json")))
        )
        // Stored before MainActivity starts, so the to-do list finds it when the tab opens.
        withDao { it.insertAssessment(draft) }
        val main = AppTestRule.launch<MainActivity>(toMain)
        // My Patients checks the organisation's subscription again on start; once that is done, the stored
        // state a passed (or, with zohoInactive, a failed) check leaves goes in (test code only).
        AppTestRule.settle(100) { server.requests().count { it.contains("subscriptions.zoho.eu") } >= 2 }
        AppTestRule.settle(10)
        // The two flags are always opposite: subscribed and not inactive, or the reverse.
        Hawk.put("key_is_subscribed", !zohoInactive)
        Hawk.put("KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS", zohoInactive)
        // Tabs are selected by the ordinal of MainActivity.BottomTabs.
        main.findViewById<AHBottomNavigation>(R.id.bottomNavigationV).setCurrentItem(MainActivity.BottomTabs.TODO.ordinal)
        // Returns only once the draft's row, with the patient's name, is showing.
        AppTestRule.settle(200) { AppTestRule.texts(main.findViewById(R.id.todosRv)).contains("Clara Brandt") }
        return main
    }

    /** The app's Room store, opened as StorageModule opens it (a second connection to the same file). */
    private fun <T : Any> withDao(block: (MediaDao) -> T): T = onIo {
        // A new database is opened on each call and closed in finally, so a failing block still
        // releases it.
        val database = StorageModule().providesAssessmentRoomDatabase(RuntimeEnvironment.getApplication())
        try { block(database.mediaDao()) } finally { database.close() }
    }

    private fun badge(main: MainActivity) =
        main.findViewById<AHBottomNavigation>(R.id.bottomNavigationV).getNotification(MainActivity.BottomTabs.TODO.ordinal)

    /**
     * Drafts belonging to the logged-in stub user.
     */
    private fun drafts() = withDao { it.getAssessmentList(server.user(AppTestRule.USER)["user_id"].asString) }

    /**
     * fromCallable runs the block on the io scheduler, and blockingFirst waits for its value on
     * the test thread; T is non-null because RxJava emits no nulls.
     */
    private fun <T : Any> onIo(block: () -> T): T = Observable.fromCallable(block).subscribeOn(Schedulers.io()).blockingFirst()

    private fun tap(root: View, text: String) {
        // Depth-first search for the first shown TextView whose text matches exactly.
        fun find(v: View): View? {
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("No view shows \"$text\"")
        // Row text is often not clickable itself, so the loop climbs to the nearest ancestor that
        // has click listeners.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppTestRule.settle(5)
    }
}
