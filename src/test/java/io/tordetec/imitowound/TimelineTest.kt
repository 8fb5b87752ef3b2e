/*
 * Exercises a wound's timeline on the main screen against a StubServer that setUp seeds with a
 * patient, a stalled wound counting two assessments, and two assessments whose observations are
 * the wizard's form schema plus answers and whose metadata holds one outline each. Each assessment
 * gets a 400 × 300 photo through the server's blob calls. openTimeline logs in and taps through
 * the patient and wound lists; each test then acts on the timeline and checks views, started
 * intents, the server's request log or its stored documents. json and array build Gson payloads;
 * chino sends one raw HTTP call.
 */
package io.tordetec.imitowound

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.ui.dialog.ActionsDialog
import io.tordetec.imitowound.ui.dialog.ShareDialog
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment
import io.tordetec.stubserver.StubServer
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * Follow a wound's timeline, view an assessment photo with its measurements full screen,
 * share a PDF report, edit an assessment's observations, delete an assessment.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    /**
     * Ids kept from setUp so tests can look up, edit or delete the seeded documents on the server.
     */
    private lateinit var server: StubServer
    private lateinit var woundId: String
    private lateinit var firstId: String
    private lateinit var latestId: String
    private lateinit var latestPhotoId: String

    @Before
    fun setUp() {
        server = AppTestRule.startServer()
        // The user record supplies the user id written into each document and the schema ids the
        // documents are filed under.
        val user = server.user(AppTestRule.USER)
        val userId = user["user_id"].asString
        val schemas = user.getAsJsonObject("attributes").getAsJsonObject("config").getAsJsonObject("schemas")
        val patientId = server.addPatient(AppTestRule.USER, json(
            "first_name" to "Maria", "last_name" to "Schmidt", "date_of_birth" to "1950-04-02", "gender" to "FEMALE"))
        // assessments_count 2 matches the two assessments added below; the delete test expects it
        // to fall to 1.
        woundId = server.addDocument(schemas["wound_schema_id"].asString, json(
            "patient_id" to patientId, "wound_type" to "VENOUS_LEG_ULCER", "body_part" to array("#left-heel"),
            "assessments_count" to 2, "is_stalled" to true, "created_by_user_id" to userId,
            "extended_properties" to json("properties" to json("existsOnAdmission" to "YES"), "schema_version" to "1.0")))
        // The observations as the wizard stores them: the form schema plus the answers (results).
        val observations = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/server/data/forms_schema.json"))))
            .asJsonObject.apply { remove("_comment") }
        // The schema file is read relative to the working directory and loses its _comment member;
        // the answers added here are two sections of one component each, with placeholder keys as
        // titles and descriptions that the timeline shows resolved to text.
        observations.add("results", JsonArray().apply {
            add(json("title" to "\${wound_status}", "components" to JsonArray().apply {
                add(json("title" to "\${WA_wound_bed}", "description" to "\${WA_epithelialisation}")) }))
            add(json("title" to "\${therapy}", "components" to JsonArray().apply {
                add(json("title" to "\${THERAPY_cleansing}", "description" to "\${THERAPY_saline}")) }))
        })
        // Each assessment gets the same observations and a single outline of the given area;
        // returns the new document id.
        fun assessment(datetime: String, area: Double) = server.addDocument(schemas["assessment_schema_id"].asString, json(
            "datetime" to datetime, "wound_id" to woundId, "created_by_user_id" to userId, "created_by" to "Anna Meyer",
            "observationsJson" to observations.toString(),
            "metadata" to json("annotationList" to JsonArray().apply { add(outline(area)) })))
        // The later one is the assessment the timeline shows selected: its 7.5 cm² fills the
        // headline values, and the report, edit and delete tests address it.
        firstId = assessment("2024-03-01T10:00:00.000Z", 10.0)
        latestId = assessment("2024-04-15T10:00:00.000Z", 7.5)
        uploadPhoto(firstId)
        // Only the latest photo's blob id is kept, so the edit test can check it survives the
        // update.
        latestPhotoId = uploadPhoto(latestId)
    }

    /**
     * Stops the server started for each test.
     */
    @After fun tearDown() { server.stop() }

    @Test
    fun timelineListsTheAssessmentsWithPhotosChartTabsAndStalledBadge() {
        val main = openTimeline()
        // Two assessments give two list rows, two photo pages and two chart points.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.assessmentsRv).adapter!!.itemCount)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.imagesPagerVP2).adapter!!.itemCount)
        assertEquals(2, main.findViewById<LineChart>(R.id.lineChart).data.entryCount)
        // Dates appear day first and dot-separated.
        assertTrue(AppTestRule.texts(main.findViewById(R.id.assessmentsRv)).containsAll(listOf("01.03.2024", "15.04.2024")))
        // Values from the latest outline: area 7.5, length 4.0 and width 2.5, as set in outline().
        assertEquals("7.5 cm²", main.findViewById<TextView>(R.id.areaValueTv).text.toString())
        assertEquals("4.0", main.findViewById<TextView>(R.id.lengthValueTv).text.toString())
        assertEquals("2.5", main.findViewById<TextView>(R.id.widthValueTv).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.stalledLayoutCL).visibility)

        // The status tab shows the first answer section and the therapy tab the second, each as
        // title then description.
        assertEquals(listOf("Wound bed", "Epithelialisation"), AppTestRule.texts(main.findViewById(R.id.statusTherapyLL)))
        main.findViewById<View>(R.id.therapySelectACTV).performClick()
        assertEquals(listOf("Cleansing", "Saline solution"), AppTestRule.texts(main.findViewById(R.id.statusTherapyLL)))
        main.findViewById<View>(R.id.infoSelectACIV).performClick()
        // The info tab names the author and the latest assessment's date and time.
        assertTrue(AppTestRule.texts(main.findViewById(R.id.infoLL)).containsAll(listOf("Anna Meyer", "15.04.2024, 10:00")))
    }

    @Test
    fun tappingThePhotoShowsItsMeasurementsAndThenFullScreen() {
        val main = openTimeline()
        // The timeline is the most recently added fragment.
        val timeline = main.supportFragmentManager.fragments.last() as TimelineFragment
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the page asks for its photo after a pause
        // The first image page whose photo has finished loading, or null while none has.
        fun photo() = timeline.childFragmentManager.fragments.filterIsInstance<AssessmentImageFragment>()
            .map { it.requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV) }.firstOrNull { it.isImageLoaded }
        AppTestRule.settle(200) { photo() != null }
        photo()!!.performClick()

        val holder = AppTestRule.launch<MeasurementResultHolderActivity>(AppTestRule.next(main)!!)
        // 12.0 cm is the outline's circumference.
        AppTestRule.settle(200) { AppTestRule.texts(holder.window.decorView).containsAll(listOf("7.5 cm²", "12.0 cm")) }
        assertTrue(AppTestRule.texts(holder.window.decorView).containsAll(listOf("7.5 cm²", "12.0 cm")))
        holder.findViewById<View>(R.id.imageSSIV).performClick()

        // Tapping the image in the result holder opens it full screen.
        val full = AppTestRule.launch<MeasurementFullScreenActivity>(AppTestRule.next(holder)!!)
        val image = full.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
        AppTestRule.settle(200) { image.isImageLoaded }
        assertTrue(image.isImageLoaded)
    }

    @Test
    fun sharingTheAssessmentReportOffersTheServersPdf() {
        val main = openTimeline()
        main.findViewById<View>(R.id.downloadIv).performClick()
        AppTestRule.settle(5)
        (AppTestRule.shownDialog(main) as ShareDialog).requireView().findViewById<View>(R.id.centerButtonACTV).performClick()
        // Waits until a chooser in particular, not just any activity, has been started.
        AppTestRule.settle(200) { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        var send = AppTestRule.next(main)!!
        // Unwraps chooser layers to reach the send intent.
        while (send.action == Intent.ACTION_CHOOSER) send = send.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("io.tordetec.imitowound.provider", uri.authority)
        // The report was requested from the server for the latest assessment of this wound.
        assertTrue(server.requests().any { it.startsWith("POST prod.api-host.example/wound/$woundId/assessment/$latestId/pdf/content") })
        // The shared file lives under pdf-reports in the external cache, named like the URI's last
        // segment.
        val pdf = File(RuntimeEnvironment.getApplication().externalCacheDir, "pdf-reports/" + File(uri.path!!).name)
        // ISO-8859-1 maps each byte to one char, so the %PDF signature check works on binary data.
        assertTrue(String(pdf.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF"))

        // turned while the sheet shows, the screen closes it rather than show rows that share nothing
        main.findViewById<View>(R.id.downloadIv).performClick()
        AppTestRule.settle(5)
        assertNull(AppTestRule.shownDialog(AppTestRule.turn(main)))
    }

    @Test
    fun authorEditsTheObservationsAndTheServerStoresThem() {
        // The subscribed key is written after login and before the main screen starts.
        val main = openTimeline { Hawk.put("key_is_subscribed", true) }
        actions(main).requireView().findViewById<View>(R.id.editAssessmentDataACTV).performClick()
        AppTestRule.settle(40) { shadowOf(main).peekNextStartedActivityForResult() != null }
        // Taking the request consumes it; the same intent goes to receiveResult below.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val forms = AppTestRule.launch<FormsActivity>(request)
        AppTestRule.settle(200) { AppTestRule.texts(forms.window.decorView).contains("Granulation") }
        tap(forms.window.decorView, "Granulation")
        // Presses next until the form finishes, however many pages it has.
        while (!forms.isFinishing) {
            forms.findViewById<View>(R.id.nextButtonACTV).performClick()
            AppTestRule.settle(20)
        }
        // RESULT_OK is passed explicitly together with the form's result intent.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(forms).resultIntent)
        // The stored document is read only after the app's update has reached the server.
        AppTestRule.settle(200) { server.requests().any { it.startsWith("PUT prod.api-host.example/schemas/") } }

        val stored = server.document(latestId)["content"].asJsonObject
        // The tapped answer is stored as its placeholder key.
        assertTrue(stored["observationsJson"].asString.contains("\${WA_granulation}"))
        // The update keeps the photo blob reference uploaded in setUp.
        assertEquals(latestPhotoId, stored["original_image_id"].asString)
    }

    @Test
    fun deletingTheSelectedAssessmentRemovesItAndLowersTheWoundCount() {
        val main = openTimeline()
        actions(main).requireView().findViewById<View>(R.id.deleteAssessmentACTV).performClick()
        AppTestRule.settle(5)
        (AppTestRule.shownDialog(main) as TordetecBottomDialog).requireView().findViewById<View>(R.id.topFirstButtonACTV).performClick()
        // Waits until the list has shrunk to one row.
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.assessmentsRv).adapter!!.itemCount == 1 }

        assertNull(server.document(latestId))
        // The wound's count falls from 2 to 1 on the server as well.
        assertEquals(1, server.document(woundId)["content"].asJsonObject["assessments_count"].asInt)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.assessmentsRv).adapter!!.itemCount)
    }

    /** Logs in, taps the patient in My patients and the wound in its list; returns the screen showing the timeline. */
    private fun openTimeline(afterLogin: () -> Unit = {}): MainActivity {
        val login = AppTestRule.logIn()
        // The hook runs between login and the main screen's start, so keys it writes are in place
        // when that screen starts.
        afterLogin()
        val main = AppTestRule.launch<MainActivity>(AppTestRule.next(login)!!)
        val patients = main.findViewById<RecyclerView>(R.id.patientsRv)
        // findViewHolderForAdapterPosition is null until a position is bound, so each tap waits
        // for its row first.
        AppTestRule.settle(200) { patients.findViewHolderForAdapterPosition(0) != null }
        patients.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mainPatientCL).performClick()
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.woundsListRv)?.findViewHolderForAdapterPosition(1) != null }
        main.findViewById<RecyclerView>(R.id.woundsListRv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The timeline is ready once both assessments are listed and the status tab has text.
        AppTestRule.settle(200) {
            main.findViewById<RecyclerView>(R.id.assessmentsRv)?.adapter?.itemCount == 2 &&
                AppTestRule.texts(main.findViewById(R.id.statusTherapyLL)).isNotEmpty()
        }
        return main
    }

    private fun actions(main: MainActivity): ActionsDialog {
        main.findViewById<View>(R.id.actionsButtonACTV).performClick()
        // Waits until the shown dialog is the actions dialog before casting it.
        AppTestRule.settle(40) { AppTestRule.shownDialog(main) is ActionsDialog }
        return AppTestRule.shownDialog(main) as ActionsDialog
    }

    /** Clicks the nearest clickable view holding the visible text [text]. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? {
            // isShown rules out views that are hidden themselves or under a hidden parent, so only
            // on-screen text matches.
            if (v is TextView && v.isShown && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v = find(root)
        // Climbs to the nearest ancestor with a click listener; at the root the as? cast gives
        // null and the !! below fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppTestRule.settle(5)
    }

    /** A measured outline: a 200 x 100 px rectangle on the 400 x 300 px photo. */
    private fun outline(area: Double) = json(
        "type" to "outline", "area" to area, "circumference" to 12.0, "length" to 4.0, "width" to 2.5, "depth" to 0.3,
        "points" to JsonArray().apply {
            // Corners run clockwise from the top-left; the width points span the 200 px top edge
            // and the length points the 100 px right edge.
            listOf(100 to 100, 300 to 100, 300 to 200, 100 to 200).forEach { (x, y) -> add(json("pointX" to x, "pointY" to y)) }
        },
        "widthPointA" to json("pointX" to 100.0, "pointY" to 100.0), "widthPointB" to json("pointX" to 300.0, "pointY" to 100.0),
        "lengthPointA" to json("pointX" to 300.0, "pointY" to 100.0), "lengthPointB" to json("pointX" to 300.0, "pointY" to 200.0))

    /** Stores a 400 x 300 px photo as the assessment's original_image_id blob, through the document API; returns the blob id. */
    private fun uploadPhoto(documentId: String): String {
        val image = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
        // One solid colour fills the whole image.
        image.createGraphics().apply { color = java.awt.Color(190, 90, 80); fillRect(0, 0, 400, 300); dispose() }
        // The PNG is encoded in memory, not written to disk.
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // A password grant with the test user's credentials yields the bearer token the blob calls
        // need.
        val token = chino("POST", "auth/token/", null, "application/x-www-form-urlencoded",
            "grant_type=password&username=${AppTestRule.USER}&password=${AppTestRule.PASSWORD}".toByteArray())["access_token"].asString
        // Blob upload takes three calls in order: open an upload tied to the document field, PUT
        // the bytes, then commit, which returns the blob id.
        val upload = chino("POST", "blobs", token, "application/json",
            json("document_id" to documentId, "field" to "original_image_id", "file_name" to "wound.png").toString().toByteArray())
            .getAsJsonObject("blob")["upload_id"].asString
        chino("PUT", "blobs/$upload", token, "application/octet-stream", png)
        return chino("POST", "blobs/commit", token, "application/json", json("upload_id" to upload).toString().toByteArray())
            .getAsJsonObject("blob")["blob_id"].asString
    }

    /** One call to the stand-in's document API; returns its "data". */
    private fun chino(method: String, path: String, token: String?, type: String, body: ByteArray): JsonObject {
        // The server is addressed with the API host as the first path segment after its own URL.
        val connection = URL(server.url() + "api.chino.io/v1/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", type)
        connection.setRequestProperty("offset", "0")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // doOutput must be set before the body can be written; reading the input stream afterwards
        // waits for the response.
        connection.doOutput = true
        connection.outputStream.use { it.write(body) }
        // HttpURLConnection throws on an error status when the input stream is read, so a failed
        // call fails the test here.
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.getAsJsonObject("data")
    }

    private fun array(vararg values: String) = JsonArray().apply { values.forEach { add(it) } }

    /**
     * Strings, numbers and booleans become JSON primitives; any other value must already be a
     * JsonElement, or the cast throws.
     */
    private fun json(vararg members: Pair<String, Any>) = JsonObject().apply {
        members.forEach { (key, value) ->
            when (value) {
                is String -> addProperty(key, value)
                is Number -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
                else -> add(key, value as JsonElement)
            }
        }
    }
}
