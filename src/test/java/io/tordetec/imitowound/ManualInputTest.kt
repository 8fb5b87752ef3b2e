/*
 * Drives the manual-input branch of the measuring chain. MeasureFlow logs in, adds a patient and a
 * wound on the stub server, and supplies a blank camera picture, and the camera's tab 2 leads to
 * MInputActivity. After the sizes are typed, the forms are finished through the to-do dialog and
 * the stored assessment document is read back from the server. The wound test also reopens the
 * timeline to check length and width. The stoma test checks that a height alone is stored as depth
 * with zero length.
 */
package io.tordetec.imitowound

import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity
import io.tordetec.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Entering a wound's measurements by hand, through to the stored assessment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualInputTest {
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
        // The picture path is a JVM-wide system property, and clearing it keeps it from reaching
        // the next test.
        System.clearProperty(MeasureFlow.CAMERA_IMAGE)
        server.stop()
    }

    @Test
    fun enteredLengthAndWidthGiveTheEllipseAreaStoredOnTheServer() {
        // A white picture without a marker is enough, because the sizes are typed in.
        flow.usePicture(withMarker = false)
        val camera = flow.openCamera(tab = 2)
        camera.findViewById<View>(R.id.shotButtonACIV).performClick()

        val input = flow.launch<MInputActivity>(flow.started(camera, MInputActivity::class.java))
        // Waits until the input form has inflated its fields.
        AppTestRule.settle(100) { input.findViewById<EditText>(R.id.lengthInputACET) != null }
        // millimetres, as the form asks
        input.findViewById<EditText>(R.id.lengthInputACET).setText("40")
        input.findViewById<EditText>(R.id.widthInputACET).setText("20")
        input.findViewById<EditText>(R.id.depthInputACET).setText("5")
        AppTestRule.settle(5)
        input.findViewById<View>(R.id.continueButtonACTV).performClick()

        // 40 x 20 mm as an ellipse: 40 * 20 * pi / 4 = 628 mm²
        val shown = { AppTestRule.texts(input.findViewById(R.id.containerFL)) }
        // Waits until the result screen shows the area, then checks all four values: length and
        // width in cm with two decimals, depth in mm with one.
        AppTestRule.settle(200) { "6.28 cm²" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("6.28 cm²", "4.00 cm", "2.00 cm", "5.0 mm")))

        input.findViewById<View>(R.id.continueButtonACTV).performClick()
        flow.finishFormsFromDialog(input)

        assertTrue(input.isFinishing)
        // single() requires exactly one document under the assessment schema.
        val stored = server.documents(flow.schema("assessment_schema_id")).single().getAsJsonObject("content")
        val annotation = stored.getAsJsonObject("metadata").getAsJsonArray("annotationList").single().asJsonObject
        assertEquals("manual_input", annotation.get("type").asString)
        assertEquals(628.0, annotation.get("area").asDouble, 0.01)
        // The stored length is the typed 40 in millimetres, not the 4.00 cm shown on screen.
        assertEquals(40.0, annotation.get("length").asDouble, 0.0)
        assertEquals(5.0, annotation.get("depth").asDouble, 0.0)
        // One blob, for the photo taken with the camera.
        assertEquals(1, server.blobs().size)

        val main = flow.openTimeline()
        // The timeline shows length and width as the stored millimetre values, 40.0 and 20.0.
        assertEquals("40.0", main.findViewById<TextView>(R.id.lengthValueTv).text.toString())
        assertEquals("20.0", main.findViewById<TextView>(R.id.widthValueTv).text.toString())
    }

    @Test
    fun aStomaWithOnlyItsHeightEnteredIsStoredWithoutADiameter() {
        flow.usePicture(withMarker = false)
        val camera = flow.openCamera(tab = 2, type = WoundContentUi.Type.STOMA)
        camera.findViewById<View>(R.id.shotButtonACIV).performClick()

        val input = flow.launch<MInputActivity>(flow.started(camera, MInputActivity::class.java))
        AppTestRule.settle(100) { input.findViewById<EditText>(R.id.heightInputACET) != null }
        // Only the height is typed for the stoma.
        input.findViewById<EditText>(R.id.heightInputACET).setText("15")
        AppTestRule.settle(5)
        input.findViewById<View>(R.id.continueButtonACTV).performClick()
        flow.finishFormsFromDialog(input)

        assertTrue(input.isFinishing)
        val stored = server.documents(flow.schema("assessment_schema_id")).single().getAsJsonObject("content")
        val annotation = stored.getAsJsonObject("metadata").getAsJsonArray("annotationList").single().asJsonObject
        // The typed height is stored in the depth field, and length stays 0.
        assertEquals(15.0, annotation.get("depth").asDouble, 0.0)
        assertEquals(0.0, annotation.get("length").asDouble, 0.0)
    }
}
