/*
 * Checks the measuring use cases and the manual input screen against worked numbers.
 * MeasureUseCase turns an outline drawn on a shown photo into centimetre figures of the original
 * photo. GetPxInCmUseCase derives pixels per centimetre from a scanned marker or a ruler distance,
 * and CheckIsAngleBadUseCase judges a marker's four corners. Each use case runs through execute,
 * is read with blockingFirst, and uses one MeasurementRepoImpl backed by SharedMemoryImpl. An
 * MInputActivity built by Robolectric covers the manual input flow through its dialog and result
 * texts. AssessmentListMapper is given a response parsed by Gson to check how stored annotations
 * map to points.
 */
package io.tordetec.imitowound

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import io.tordetec.common.data.pojo.assessment.PointsItem
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata.Point
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.assessments.AssessmentListResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.impl.AssessmentListMapper
import io.tordetec.imitowound.data.repo.impl.MeasurementRepoImpl
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase
import io.tordetec.imitowound.data.usecase.measurement.MeasureUseCase
import io.tordetec.imitowound.storage.shared.SharedMemoryImpl
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The measuring rules (outline to centimetres, the pixel scale, the marker angle, manual input). */
@RunWith(RobolectricTestRunner::class)
class MeasuringRulesTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own repository over a
     * new SharedMemoryImpl object.
     */
    private val repo = MeasurementRepoImpl(SharedMemoryImpl())

    /**
     * Runs MeasureUseCase on one outline and returns its single measurement. The points are
     * wrapped as a list that holds one outline, and single() throws unless the emitted list has
     * exactly one entry. Points are in shown-photo pixels, and pxInCm is pixels per centimetre of
     * the original.
     */
    private fun measure(pxInCm: Int, original: ImageResolution, shown: ImageResolution, vararg outline: Point) =
        MeasureUseCase(repo).execute(MeasureUseCase.Params.forMeasure(pxInCm, original, shown, listOf(outline.toList())), null)
            .blockingFirst().single()

    @Test
    fun outlineDrawnOnAHalfSizePhotoIsMeasuredInCentimetresOfTheOriginal() {
        // a 200 px square on a photo shown at half size: 400 px of the original, 4 cm at 100 px/cm
        val m = measure(100, ImageResolution(960, 720), ImageResolution(480, 360),
            Point(0, 0), Point(200, 0), Point(200, 200), Point(0, 200))
        // The area is 4 cm times 4 cm. The circumference adds four sides of 4 cm, which also gives
        // 16.
        assertEquals(16.0, m.area!!, 1e-9)
        assertEquals(16.0, m.circumference!!, 1e-9)
        // The returned vertices are the drawn points scaled by the same factor of 2 (960 / 480),
        // in original-photo pixels and in the drawn order.
        assertEquals(listOf(Point(0, 0), Point(400, 0), Point(400, 400), Point(0, 400)), m.vertices)
    }

    @Test
    fun lengthIsTheLongestSpanAndWidthTheBreadthAcrossIt() {
        // a rhombus 400 px long and 200 px wide at 100 px/cm
        val m = measure(100, ImageResolution(960, 720), ImageResolution(960, 720),
            Point(0, 100), Point(200, 0), Point(400, 100), Point(200, 200))
        // The longest span joins points 0 and 2, from x 0 to x 400: 400 px / 100 = 4 cm. The width
        // joins points 1 and 3, from y 0 to y 200, which is 2 cm.
        assertEquals(4.0, m.length!!, 1e-9)
        assertEquals(2.0, m.width!!, 1e-9)
        // A rhombus has half the product of its diagonals as area: 400 × 200 / 2 = 40000 px².
        // Divided by 100² px² per cm², that gives 4 cm².
        assertEquals(4.0, m.area!!, 1e-9)
        // The indices are compared as sets, so the order of the two ends of each line does not
        // matter.
        assertEquals(setOf(0, 2), setOf(m.lengthLine!!.pointAIndex, m.lengthLine!!.pointBIndex))
        // For the circumference checked next, each edge is sqrt(200² + 100²) ≈ 223.6 px. Taken as
        // 223 each, the four edges give 892 px, which is 8.92 cm at 100 px/cm.
        assertEquals(setOf(1, 3), setOf(m.widthLine!!.pointAIndex, m.widthLine!!.pointBIndex))
        // four edges of 223.6 px, each counted in whole pixels
        assertEquals(8.92, m.circumference!!, 1e-9)
    }

    @Test
    fun markerSideSeenInThePreviewGivesPixelsPerCentimetreOfThePhoto() {
        // a 200 px marker in a 480 x 360 preview; the photo is 1920 x 1440, four times larger
        val marker = Result("TORDETEC", null, arrayOf(
            ResultPoint(100f, 100f), ResultPoint(100f, 300f), ResultPoint(300f, 300f), ResultPoint(300f, 100f)
        ), null)
        // The preview is 480 wide and the photo 1920, a factor of 4. So the 200 px marker side in
        // the preview spans 800 px of the photo, the pixels-per-centimetre value the test expects.
        val pxInCm = GetPxInCmUseCase(repo).execute(
            GetPxInCmUseCase.Params.forGetPxInCm(ImageResolution(1920, 1440), ImageResolution(480, 360), marker), null
        ).blockingFirst()
        assertEquals(800, pxInCm)
    }

    @Test
    fun rulerDistanceOnTheShownPhotoGivesPixelsPerCentimetreOfTheOriginal() {
        // 300 px for 1.5 cm on a photo shown at half its size
        val pxInCm = GetPxInCmUseCase(repo).execute(
            GetPxInCmUseCase.Params.forGetPxInCm(ImageResolution(1920, 1440), ImageResolution(960, 720), 300, 1.5), null
        ).blockingFirst()
        // 300 px / 1.5 cm = 200 px/cm on the shown photo. The original is 1920 / 960 = 2 times
        // wider, which gives 400 px/cm.
        assertEquals(400, pxInCm)
    }

    @Test
    fun markerSeenSquareIsAcceptedAndSeenAtATiltIsRefused() {
        // Local helper: runs CheckIsAngleBadUseCase on the given corners and returns true when the
        // angle is judged bad.
        fun angle(vararg p: ResultPoint) =
            CheckIsAngleBadUseCase(repo).execute(CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(arrayOf(*p)), null).blockingFirst()
        // A 200 px square aligned to the axes, with every corner at 90 degrees, is not refused.
        // The next set keeps the 200 px bottom edge but shortens the top edge to 160 px (x 120 to
        // 280).
        assertFalse(angle(ResultPoint(100f, 100f), ResultPoint(100f, 300f), ResultPoint(300f, 300f), ResultPoint(300f, 100f)))
        // the far edge looks shorter: a trapezoid with corners of about 84 and 96 degrees
        assertTrue(angle(ResultPoint(120f, 100f), ResultPoint(100f, 300f), ResultPoint(300f, 300f), ResultPoint(280f, 100f)))
    }

    @Test
    fun manualInputWithoutAnyValueAsksAndALengthAloneGoesOnToTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // An empty file in the cache directory gives the screen a photo path that exists. Only the
        // path goes into the arguments.
        val photo = File(app.cacheDir, "photo.measure").apply { writeBytes(ByteArray(0)) }
        // Robolectric builds the activity and takes it through setup(), with the arguments in the
        // intent extra "arguments_key".
        val input = Robolectric.buildActivity(MInputActivity::class.java,
            Intent(app, MInputActivity::class.java).putExtra("arguments_key", MInputActivity.Companion.Arguments(
                PatientContentUi(patientId = "p1"), "w1", WoundContentUi.Type.WOUND, null, 0, null, photo.path, ImageResolution(960, 720)
            ))).setup().get()
        // Waits, up to a limit of 20, until the length field can be found, because the clicks
        // below need it.
        AppTestRule.settle(20) { input.findViewById<EditText>(R.id.lengthInputACET) != null }

        // With no value typed, Continue must not go on to the result; a dialog appears instead.
        input.findViewById<View>(R.id.continueButtonACTV).performClick()
        AppTestRule.settle(5)
        assertNotNull(AppTestRule.shownDialog(input))
        // The dialog is closed so that the later shownDialog check can only find a new one.
        AppTestRule.shownDialog(input)!!.dismiss()
        AppTestRule.settle(5)

        // A length alone is enough to go on. The typed 30 is expected back below as "3.00 cm", a
        // tenth of the typed number.
        input.findViewById<EditText>(R.id.lengthInputACET).setText("30")
        input.findViewById<View>(R.id.continueButtonACTV).performClick()
        AppTestRule.settle(20)
        // No dialog this time means the input was accepted.
        assertNull(AppTestRule.shownDialog(input))
        // with no width there is no area
        val shown = AppTestRule.texts(input.findViewById(R.id.containerFL))
        // The result container's texts must include the length and the not-a-number text for the
        // area. shown.toString() is the failure message and lists what was there.
        assertTrue(shown.toString(), shown.containsAll(listOf("3.00 cm", app.getString(R.string.not_a_number))))
    }

    @Test
    fun aStoredOutlineGetsOnlyItsOwnWidthMarkAndAnAreaWithoutWidthLineStaysAsStored() {
        // One document holds three annotations: two outlines of three points each (only the second
        // has a widthPointB) and an area with one point.
        val response = Gson().fromJson("""{"documents":[{"content":{"metadata":{"annotationList":[
            {"type":"outline","points":[{"pointX":0,"pointY":0},{"pointX":10,"pointY":0},{"pointX":10,"pointY":10}]},
            {"type":"outline","points":[{"pointX":20,"pointY":0},{"pointX":30,"pointY":0},{"pointX":30,"pointY":10}],
             "widthPointB":{"pointX":25.0,"pointY":1.0}},
            {"type":"area","points":[{"pointX":50,"pointY":50}]}]}}}]}""", AssessmentListResponse::class.java)
        // The mapper must give exactly one assessment, because of single(). Destructuring then
        // takes its first three annotations.
        val (first, second, area) = AssessmentListMapper(response).single().content!!.metadata!!.annotationList!!
        // The outline without widthPointB keeps its three points and gets no extra width mark.
        assertEquals(3, first.points!!.size)
        // The second outline's width mark is found at index 1 of its points, with the decimals
        // 25.0 and 1.0 held as the whole numbers 25 and 1.
        assertEquals(PointsItem(25, 1), second.points!![1])
        // The area has no width line, so its points stay exactly as stored.
        assertEquals(listOf(PointsItem(50, 50)), area.points)
    }
}
