/*
 * Checks the launcher's first-run and later-run paths under Robolectric. launch builds and starts
 * SplashActivity, then settles, runs the main looper three seconds ahead and settles again, so the
 * activity it returns has done its delayed work. The second test calls launch twice and depends on
 * the first tap on "Get started" leaving state that the next SplashActivity reads when it starts.
 */
package io.tordetec.imitowound

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.orhanobut.hawk.Hawk
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The launcher shows the intro on a first run and leads to the login screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * Settling both before and after idling lets work set off by the delayed posts finish too.
     */
    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestRule.settle()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        AppTestRule.settle()
        return activity
    }

    @Test
    fun firstRunShowsTheIntroAndGetStartedOpensLogin() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager2>(R.id.introducingPagerVP2)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rootLayoutCL).visibility)
        assertEquals(3, pager.adapter!!.itemCount)

        activity.findViewById<View>(R.id.getStartedButtonACTV).performClick()
        AppTestRule.settle()
        // nextStartedActivity hands over and removes the intent the splash started; with none
        // started it is null and the !! below fails the test.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterRunGoesStraightToLogin() {
        launch().findViewById<View>(R.id.getStartedButtonACTV).performClick()
        AppTestRule.settle()

        val activity = launch()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
