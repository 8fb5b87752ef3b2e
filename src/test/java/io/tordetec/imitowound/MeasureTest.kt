/*
 * Covers the photo branches of the measuring chain and the final assessment, using MeasureFlow for
 * the shared steps. Those steps log in, put a patient and a wound on the stub server, write the
 * picture the camera is given, and open the camera on a chosen tab. They also follow each screen
 * started for a result, draw outlines and finish the forms. The marker test measures against a
 * Data Matrix drawn into the picture, and the ruler test against a 3 cm reference set between two
 * points. Both final-assessment tests close the wound with a reason. Results are read from the
 * server's documents and blobs, or from the app's Room draft store.
 */
package io.tordetec.imitowound

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.datamatrix.DataMatrixWriter
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.common.utils.image.rulermeasure.RulerMeasureScalableImageView
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.stubserver.StubServer
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Measuring with the calibration marker or with a ruler, and closing a wound with a final assessment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeasureTest {
    private lateinit var server: StubServer
    private lateinit var flow: MeasureFlow

    @Before
    fun setUp() {
        server = AppTestRule.startServer()
        // MeasureFlow needs the server already running, because its constructor logs in and posts
        // the patient and the wound.
        flow = MeasureFlow(server)
    }

    @After
    fun tearDown() {
        // The picture path is a JVM-wide system property, so it is cleared before the next test.
        System.clearProperty(MeasureFlow.CAMERA_IMAGE)
        server.stop()
    }

    @Test
    fun markerPhotoIsOutlinedMeasuredAndStoredOnTheServer() {
        val markerSide = flow.usePicture(withMarker = true)
        val camera = flow.openCamera(tab = 1)
        val shot = camera.findViewById<View>(R.id.shotButtonACIV)
        // Presses the shot only once the button is enabled and the looking-for-marker layout has
        // gone.
        AppTestRule.settle(600) { shot.isEnabled && camera.findViewById<View>(R.id.lookingMarkerLayoutCL)?.visibility == View.GONE }
        AppTestRule.settle(10) // the marker's angle check runs in the background
        shot.performClick()

        val boundary = flow.launch<WoundBoundaryActivity>(flow.started(camera, WoundBoundaryActivity::class.java))
        // the nurse outlines a square two marker sides wide
        flow.outline(boundary, 40, 40, 2 * markerSide)
        // Measuring turns the drawn outline into the area the result screen shows.
        boundary.findViewById<View>(R.id.measureButtonACTV).performClick()
        // shownArea waits for the first text ending in cm² and parses it.
        val area = flow.shownArea(boundary)
        // about 2 x 2 cm: the detector finds the marker's corners a little inside the printed square
        assertEquals(4.2, area, 0.4)

        boundary.findViewById<View>(R.id.continueButtonACTV).performClick()
        flow.finishFormsFromDialog(boundary)

        assertTrue(boundary.isFinishing)
        val stored = server.documents(flow.schema("assessment_schema_id")).single().getAsJsonObject("content")
        // Only the first annotation is checked, and its stored area must match the one shown.
        val annotation = stored.getAsJsonObject("metadata").getAsJsonArray("annotationList")[0].asJsonObject
        assertEquals("outline", annotation.get("type").asString)
        assertEquals(flow.woundId, stored.get("wound_id").asString)
        assertEquals(area, annotation.get("area").asDouble, 0.01)
        assertEquals(1, server.blobs().size)
    }

    @Test
    fun rulerCalibratedPhotoIsMeasuredAndSavedAsADraft() {
        flow.usePicture(withMarker = false)
        val camera = flow.openCamera(tab = 0)
        camera.findViewById<View>(R.id.shotButtonACIV).performClick()

        val boundary = flow.launch<WoundBoundaryActivity>(flow.started(camera, WoundBoundaryActivity::class.java))
        val ruler = boundary.findViewById<RulerMeasureScalableImageView>(R.id.rulerPhotoSSIV)
        // Waits until the ruler image has loaded, because its width is needed to scale the points.
        AppTestRule.settle(400) { ruler.sWidth > 0 }
        // the reference distance on the ruler is 3 cm
        boundary.findViewById<View>(R.id.distanceLayoutCL).performClick()
        // Tapping the distance row starts AddSizeManuallyActivity for a result, and that result is
        // handed back by hand below.
        val sizeIntent = flow.started(boundary, AddSizeManuallyActivity::class.java)
        val size = flow.launch<AddSizeManuallyActivity>(sizeIntent)
        // cmRB selects centimetres, so the 3 is read as 3 cm.
        size.findViewById<View>(R.id.cmRB).performClick()
        size.findViewById<EditText>(R.id.referenceSizeIdACET).setText("3")
        size.findViewById<View>(R.id.doneButtonACTV).performClick()
        shadowOf(boundary).receiveResult(sizeIntent, shadowOf(size).resultCode, shadowOf(size).resultIntent)
        AppTestRule.settle(10)
        assertEquals("3 cm", boundary.findViewById<TextView>(R.id.lengthValueACTV).text.toString())

        // the two ruler points 300 px of the photo apart: 100 px a centimetre
        val s = ruler.sWidth / 960f
        ruler.setPoints(PointF(100 * s, 100 * s), PointF(400 * s, 100 * s))
        boundary.findViewById<View>(R.id.continueButtonACTV).performClick()
        // Continuing switches to the outline view, and the wait ends once that view exists.
        AppTestRule.settle(200) { boundary.findViewById<View>(R.id.strokePhotoSSIV) != null }
        // an outline of 200 x 200 px of the photo: 2 x 2 cm
        flow.outline(boundary, 500, 300, 200)
        boundary.findViewById<View>(R.id.measureButtonACTV).performClick()
        // 3 cm over 300 px is 100 px a centimetre, so the 200 px side is 2 cm and the area 4 cm²,
        // within 0.15.
        assertEquals(4.0, flow.shownArea(boundary), 0.15)

        boundary.findViewById<View>(R.id.continueButtonACTV).performClick()
        AppTestRule.settle(400) { AppTestRule.shownDialog(boundary) != null }
        // Saving to the to-do list keeps the assessment as a local draft instead of posting it.
        flow.click(AppTestRule.shownDialog(boundary)!!.requireView(), boundary.getString(R.string.SAVE_IN_TODO_LIST))
        AppTestRule.settle(10)

        assertTrue(boundary.isFinishing)
        // single() requires exactly one draft for the user.
        val draft = flow.drafts().single()
        assertEquals(flow.woundId, draft.woundId)
        assertEquals(4.0, draft.metadata!!.annotationList!![0].area!!, 0.15)
        // No assessment document reached the server.
        assertTrue(server.documents(flow.schema("assessment_schema_id")).isEmpty())
    }

    @Test
    fun finalAssessmentClosesTheWoundWithReasonAndNote() {
        flow.usePicture(withMarker = false)
        val camera = flow.openCamera(tab = 0, isFinalAssessment = true)
        // In final-assessment mode the skip button is visible.
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.finalAssessmentSkipButtonACTV).visibility)
        camera.findViewById<View>(R.id.shotButtonACIV).performClick()

        val final = flow.launch<FinalAssessmentActivity>(flow.started(camera, FinalAssessmentActivity::class.java))
        val continueButton = final.findViewById<View>(R.id.continueButtonACTV)
        // Continue stays disabled until a close reason is picked.
        assertTrue(!continueButton.isEnabled)
        flow.click(final.findViewById(R.id.selectReasonRecyclerV), final.getString(R.string.WOUND_HEALED))
        AppTestRule.settle(5)
        final.findViewById<EditText>(R.id.noteACET).setText("Closed after 6 weeks")
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        // Stops waiting on either finishing or a shown dialog, so an error dialog fails the check
        // below without running out the wait.
        AppTestRule.settle(600) { final.isFinishing || AppTestRule.shownDialog(final) != null }

        assertTrue(final.isFinishing)
        val stored = server.documents(flow.schema("assessment_schema_id")).single().getAsJsonObject("content")
        val annotation = stored.getAsJsonObject("metadata").getAsJsonArray("annotationList").single().asJsonObject
        // The final annotation has type FINAL, keeps the reason by its key name and keeps the note
        // exactly as typed.
        assertEquals("FINAL", annotation.get("type").asString)
        assertEquals("WOUND_HEALED", annotation.get("closeReason").asString)
        assertEquals("Closed after 6 weeks", annotation.get("note").asString)
        assertEquals(1, server.blobs().size)

        // its empty observations leave the timeline without an error dialog
        val main = flow.openTimeline()
        // One row, for the one stored assessment.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.assessmentsRv).adapter!!.itemCount)
        assertEquals(null, AppTestRule.shownDialog(main))
    }

    @Test
    fun finalAssessmentWithoutAPhotoClosesTheWoundToo() {
        // No picture is set, because skip is pressed before any shot.
        val camera = flow.openCamera(tab = 0, isFinalAssessment = true)
        camera.findViewById<View>(R.id.finalAssessmentSkipButtonACTV).performClick()

        val final = flow.launch<FinalAssessmentActivity>(flow.started(camera, FinalAssessmentActivity::class.java))
        flow.click(final.findViewById(R.id.selectReasonRecyclerV), final.getString(R.string.WOUND_HEALED))
        AppTestRule.settle(5)
        final.findViewById<View>(R.id.continueButtonACTV).performClick()
        AppTestRule.settle(600) { final.isFinishing || AppTestRule.shownDialog(final) != null }

        assertEquals(null, AppTestRule.shownDialog(final))
        assertTrue(final.isFinishing)
        assertEquals(1, server.documents(flow.schema("assessment_schema_id")).size)
        // Without a photo, no blob is uploaded.
        assertTrue(server.blobs().isEmpty())
    }
}

/**
 * Shared steps of the measuring screens: a logged-in nurse with a patient and a wound on the
 * stand-in server, the picture the stand-in camera sees, and the screens the measuring chain starts.
 */
internal class MeasureFlow(private val server: StubServer) {
    /**
     * Copies the values posted for the patient, with the id the server returned, for the camera
     * arguments.
     */
    val patient: PatientContentUi
    /**
     * The id the server gave the wound document.
     */
    val woundId: String

    init {
        // Logs in first, because the entries below belong to AppTestRule.USER. It then drops the
        // screens the login queued, so later checks see only what the measuring screens start.
        AppTestRule.logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val patientId = server.addPatient(AppTestRule.USER, JsonObject().apply {
            addProperty("first_name", "Clara")
            addProperty("last_name", "Stein")
            addProperty("external_id", "P-17")
        })
        patient = PatientContentUi(patientId = patientId, firstName = "Clara", lastName = "Stein", externalId = "P-17")
        // The wound is a document under the user's wound schema, tied to the patient by patient_id
        // and starting with no assessments.
        woundId = server.addDocument(schema("wound_schema_id"), JsonObject().apply {
            addProperty("patient_id", patientId)
            addProperty("name", "Left heel")
            addProperty("type", "wound")
            addProperty("assessments_count", 0)
        })
    }

    /**
     * Reads the id from attributes.config.schemas of the user; for a missing name, get returns
     * null and asString throws.
     */
    fun schema(name: String): String =
        server.user(AppTestRule.USER).getAsJsonObject("attributes").getAsJsonObject("config")
            .getAsJsonObject("schemas").get(name).asString

    /**
     * Writes the 960 x 720 picture the stand-in camera sees: white, with (when asked) a Data Matrix
     * marker at its centre, where the user aims the camera. Returns the marker's side in pixels.
     */
    fun usePicture(withMarker: Boolean): Int {
        // Encoding at 0 x 0 leaves the matrix at its own size, so matrix.width counts modules, as
        // the scaling by MODULE below assumes.
        val matrix = DataMatrixWriter().encode("TORDETEC", BarcodeFormat.DATA_MATRIX, 0, 0)
        // Each module becomes 16 x 16 pixels, so side is 16 times the module count.
        val side = MODULE * matrix.width
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (withMarker) {
            // Centres the marker. A side of 320 px, for example, gives left (960 - 320) / 2 = 320
            // and top (720 - 320) / 2 = 200.
            val left = (WIDTH - side) / 2
            val top = (HEIGHT - side) / 2
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
                // Each set module fills its 16 x 16 block black, and unset modules stay white.
                if (matrix.get(x, y)) for (dy in 0 until MODULE) for (dx in 0 until MODULE) {
                    bitmap.setPixel(left + x * MODULE + dx, top + y * MODULE + dy, Color.BLACK)
                }
            }
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "camera.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Publishes the PNG's path under CAMERA_IMAGE, a JVM-wide property that the tests clear in
        // tearDown.
        System.setProperty(CAMERA_IMAGE, file.path)
        return side
    }

    /** Opens the measuring camera as the timeline does, with the camera allowed, on the given tab. */
    fun openCamera(tab: Int, isFinalAssessment: Boolean = false, type: WoundContentUi.Type = WoundContentUi.Type.WOUND): MeasureCameraActivity {
        // The permission is granted before the screen is built, so the screen does not ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), MeasureCameraActivity::class.java)
            .putExtra("arguments_key", MeasureCameraActivity.Companion.Arguments(
                patient, woundId, type, null, 0, null, isFinalAssessment
            ))
        val camera = Robolectric.buildActivity(MeasureCameraActivity::class.java, intent).setup().get()
        // Tab 0 is the page the screen opens on. The tests use 0 for the ruler, 1 for the marker
        // and 2 for manual input. Any other tab is selected on the ViewPager, and the main looper
        // is idled 1200 ms so the switch and its setup run.
        if (tab != 0) {
            camera.findViewById<ViewPager>(R.id.cameraViewPager).currentItem = tab
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        }
        AppTestRule.settle(5)
        return camera
    }

    /**
     * Launches through AppTestRule and lets pending work run briefly before returning.
     */
    fun <T : Activity> launch(intent: Intent): T = AppTestRule.launch<T>(intent).also { AppTestRule.settle(5) }

    /** The screen [activity] started for a result, once it has. */
    fun started(activity: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        AppTestRule.settle(600) {
            // Each poll takes the next start for a result off the queue and discards it if it is
            // for another class. Polling goes on until a match or until the wait ends, and then an
            // AssertionError is thrown.
            intent = shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == cls.name }
            intent != null
        }
        return intent ?: throw AssertionError("${cls.simpleName} was not started")
    }

    /** Taps the view showing [text] under [root]. */
    fun click(root: View, text: String) {
        // Unlike tap in FormsTest, this does not check visibility, and the first exact match in
        // depth-first order wins.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        val view = find(root) ?: throw AssertionError("no \"$text\" in ${AppTestRule.texts(root)}")
        var target: View? = view
        // Climbs to the nearest clickable ancestor, and if there is none, clicks the matched view
        // itself.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    /**
     * Draws a square outline of [side] px of the photo at ([left], [top]) once the photo shows, as
     * the finger leaves it (in the coordinates of the loaded image).
     */
    fun outline(activity: Activity, left: Int, top: Int, side: Int) {
        val stroke = activity.findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)
        // Waits until the stroke image has loaded, because its width sets the scale.
        AppTestRule.settle(400) { stroke.sWidth > 0 }
        // s maps coordinates of the 960 px wide picture onto the loaded image. A loaded width of
        // 480 gives 0.5, so (500, 300) becomes (250, 150), with fractions truncated to whole
        // pixels.
        val s = stroke.sWidth.toDouble() / WIDTH
        fun p(x: Int, y: Int) = Point((x * s).toInt(), (y * s).toInt())
        // The four corners run clockwise from the top left, as a single outline in the list of
        // outlines.
        stroke.vertices = listOf(listOf(p(left, top), p(left + side, top), p(left + side, top + side), p(left, top + side)))
    }

    /** The area (cm²) the result screen shows, once it does. */
    fun shownArea(activity: Activity): Double {
        val area = { AppTestRule.texts(activity.findViewById(R.id.containerFL)).firstOrNull { it.endsWith(" cm²") } }
        AppTestRule.settle(400) { area() != null }
        return area()!!.removeSuffix(" cm²").toDouble()
    }

    /** Opens My patients, taps the patient and then the wound: returns the screen showing its timeline. */
    fun openTimeline(): MainActivity {
        val main = launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.patientsRv)?.findViewHolderForAdapterPosition(0) != null }
        main.findViewById<RecyclerView>(R.id.patientsRv).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mainPatientCL).performClick()
        // The wound is opened from position 1 of the wounds list.
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.woundsListRv)?.findViewHolderForAdapterPosition(1) != null }
        main.findViewById<RecyclerView>(R.id.woundsListRv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The elvis operator binds tighter than >, so a missing list or adapter counts as 0. After
        // at least one assessment appears, a longer settle lets the rows bind.
        AppTestRule.settle(200) { main.findViewById<RecyclerView>(R.id.assessmentsRv)?.adapter?.itemCount ?: 0 > 0 }
        AppTestRule.settle(20)
        return main
    }

    /** Picks "finalise now" in the to-do question and fills in the observation form to its end. */
    fun finishFormsFromDialog(host: FragmentActivity) {
        // Waits for the to-do question that the host shows after Continue.
        AppTestRule.settle(400) { AppTestRule.shownDialog(host) != null }
        click(AppTestRule.shownDialog(host)!!.requireView(), host.getString(R.string.FINALISE_ASSESSMENT_NOW_ALERT_OPTION))
        val formsIntent = started(host, FormsActivity::class.java)
        val forms = launch<FormsActivity>(formsIntent)
        // Waits until the first page enables next before pressing it.
        AppTestRule.settle(200) { forms.findViewById<View>(R.id.nextButtonACTV).isEnabled }
        // Presses next at most 20 times, skipping the press once the wizard is finishing. A form
        // with more pages leaves it open, and the assert below fails.
        repeat(20) {
            if (!forms.isFinishing) forms.findViewById<View>(R.id.nextButtonACTV).performClick()
            AppTestRule.settle(5)
        }
        assertTrue(forms.isFinishing)
        // Hands the wizard's result back to the host by hand, then waits for the host to finish.
        shadowOf(host).receiveResult(formsIntent, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        AppTestRule.settle(600) { host.isFinishing }
    }

    /** The drafts of the logged-in nurse in the app's Room draft store. */
    fun drafts() = Executors.newSingleThreadExecutor().submit<List<io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity>> {
        // Room rejects queries on the main thread by default, so the read runs on a single-thread
        // executor and get() waits for the list. The handle opens the app's database by name, is
        // closed in finally even if the query fails, and selects drafts by the server user's
        // user_id.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AssessmentRoomDatabase::class.java, "assessment_database").build()
        try {
            db.mediaDao().getAssessments(server.user(AppTestRule.USER).get("user_id").asString)
        } finally {
            db.close()
        }
    }.get()

    companion object {
        // System property key under which usePicture publishes the picture path.
        const val CAMERA_IMAGE = "tordetec.camera.image"
        // Picture size in pixels, and outline scales its coordinates by WIDTH.
        const val WIDTH = 960
        const val HEIGHT = 720
        // Pixels per Data Matrix module along each side.
        const val MODULE = 16
    }
}
