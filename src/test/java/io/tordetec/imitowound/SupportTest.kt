/*
 * Walks from the measuring camera to the marker help, its tutorial video and the printable marker
 * PDF in one test. Each step reads the intent the previous screen started and launches it. The
 * share intent is unwrapped from any chooser, and the content URI it carries is checked both to
 * map back to a file in the external cache and to hold the same bytes as the bundled asset.
 */
package io.tordetec.imitowound

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.imitowound.ui.screen.videotutorial.VideoPlayerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The marker help opened from the measuring camera, its tutorial video and the printable markers. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @Test
    fun markerHelpPlaysTheTutorialAndSharesThePrintableMarkers() {
        val app = RuntimeEnvironment.getApplication()
        // The camera needs its Arguments extra under "arguments_key": a patient, a wound id and
        // WoundContentUi.Type.WOUND, with the remaining parameters null, 0 or false.
        val camera = Robolectric.buildActivity(MeasureCameraActivity::class.java,
            Intent(app, MeasureCameraActivity::class.java).putExtra("arguments_key", MeasureCameraActivity.Companion.Arguments(
                PatientContentUi(patientId = "p1", firstName = "Clara"), "w1", WoundContentUi.Type.WOUND, null, 0, null, false
            ))).setup().get()
        // The support button is pressed with the pager on its second page.
        camera.findViewById<ViewPager>(R.id.cameraViewPager).currentItem = 1
        // Runs work posted up to 1.2 s later before the button is tapped.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        camera.findViewById<View>(R.id.supportButtonCL).performClick()
        val supportIntent = shadowOf(camera).nextStartedActivity
        assertEquals(MeasureSupportActivity::class.java.name, supportIntent.component!!.className)

        val support = AppTestRule.launch<MeasureSupportActivity>(supportIntent)
        assertTrue(AppTestRule.texts(support.window.decorView).contains(support.getString(R.string.CALIBRATION_MARKER_MODE)))

        support.findViewById<View>(R.id.watchTutorialBtnCL).performClick()
        val videoIntent = shadowOf(support).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, videoIntent.component!!.className)
        assertEquals("asset:///iwoc-calibi-mode-tutorial.mp4", videoIntent.getStringExtra("extra-url"))
        val video = AppTestRule.launch<VideoPlayerActivity>(videoIntent)
        assertNotNull(video.findViewById<PlayerView>(R.id.videoView).player)

        support.findViewById<View>(R.id.printCalibrationMarkersBtnCL).performClick()
        var share = shadowOf(support).nextStartedActivity
        // Unwraps any number of chooser layers through EXTRA_INTENT; a plain send intent passes
        // through unchanged.
        while (share.action == Intent.ACTION_CHOOSER) share = share.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        val pdf = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("io.tordetec.imitowound.provider", pdf.authority)
        // the shared address names the copy of the bundled English markers in the app's cache
        val copy = File(support.externalCacheDir, pdf.lastPathSegment!!)
        // Resolving the cache file with the same authority must give the same URI, so the URI
        // names exactly that file.
        assertEquals(pdf, FileProvider.getUriForFile(app, "io.tordetec.imitowound.provider", copy))
        // Byte equality with the bundled English asset shows the file is a straight copy of it.
        assertArrayEquals(app.assets.open("Printable-Calibration-Markers-EN.pdf").use { it.readBytes() }, copy.readBytes())
    }
}
