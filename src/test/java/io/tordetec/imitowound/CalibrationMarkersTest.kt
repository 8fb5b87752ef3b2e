/*
 * Drives the login screen into the calibration markers screen and checks both of its exits. The
 * download button must start a view intent whose data is the markers URL string resource. The
 * already-have button must finish the screen.
 */
package io.tordetec.imitowound

import android.content.Intent
import android.view.View
import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From the login screen, the calibration markers page offers the printable markers or closes. */
@RunWith(RobolectricTestRunner::class)
class CalibrationMarkersTest {

    @Test
    fun loginLeadsToTheMarkersPageWhichOpensTheDownloadPageOrCloses() {
        // setup() takes the login screen through its lifecycle to resumed, so its views can be
        // clicked.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.getCalibrationMarkersACTV).performClick()
        // AppTestRule.next returns the intent the login screen started, and that intent is
        // launched as the markers screen.
        val markers = AppTestRule.launch<GetCalibrationMarkersActivity>(AppTestRule.next(login)!!)

        markers.findViewById<View>(R.id.downloadButtonACTV).performClick()
        // The download button opens a page outside the app, so only the intent it started is
        // checked, by its action and its data.
        val page = AppTestRule.next(markers)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(markers.getString(R.string.GET_CALIBRATION_MARKERS_URL), page.dataString)

        markers.findViewById<View>(R.id.alreadyHaveButtonACTV).performClick()
        assertTrue(markers.isFinishing)
    }
}
