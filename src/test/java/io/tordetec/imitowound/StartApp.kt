package io.tordetec.imitowound

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The README start, not a job's test (its name keeps it out of a plain `mvn test`): starts the
 * stand-in server, launches the app's launcher activity (from the manifest) under Robolectric,
 * follows it to the screen it settles on and prints that screen: its activity and visible texts.
 * Given -Dtordetec.user and -Dtordetec.password it goes on: "Get started", logs that user in and
 * shows the main screen.
 *
 *     mvn -o test -Dtest=StartApp [-Dtordetec.user=anna.meyer@example.com -Dtordetec.password=WoundCare-1]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = AppTestRule.startServer()
        try {
            println("Stand-in server: ${server.url()}")
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var screen = follow(AppTestRule.launch(launcher))

            val user = System.getProperty("tordetec.user")
            if (!user.isNullOrEmpty()) {
                if (screen is SplashActivity) {
                    screen.findViewById<View>(R.id.getStartedButtonACTV).performClick()
                    screen = follow(screen)
                }
                if (screen is LoginActivity) {
                    screen.findViewById<AppCompatEditText>(R.id.userNameACET).setText(user)
                    screen.findViewById<AppCompatEditText>(R.id.passwordACET).setText(System.getProperty("tordetec.password", ""))
                    screen.findViewById<View>(R.id.loginButtonACTV).performClick()
                    val login = screen
                    AppTestRule.settle(200) { login.isFinishing || AppTestRule.shownDialog(login) != null }
                    screen = follow(screen)
                }
            }
            show(screen)
        } finally {
            server.stop()
        }
    }

    /** Lets [start] run its timers and background work and opens what it starts, until a screen stays. */
    private fun follow(start: Activity): Activity {
        var current = start
        while (true) {
            AppTestRule.settle(40)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            AppTestRule.settle(40)
            val next = shadowOf(current).nextStartedActivity ?: return current
            if (current is MainActivity) {
                // the main screen stays below what it opens (the one-time subscription offer)
                println("MainActivity opened ${next.component!!.shortClassName} over itself (not followed)")
                return current
            }
            println("${current.javaClass.simpleName} opened ${next.component!!.shortClassName}")
            current = AppTestRule.launch(next)
        }
    }

    private fun show(activity: Activity) {
        println("=== Screen: ${activity.javaClass.name}")
        AppTestRule.texts(activity.window.decorView).forEach { println("  $it") }
        (activity as? FragmentActivity)?.let { AppTestRule.shownDialog(it) }?.view?.let { dialog ->
            println("=== Dialog on it:")
            AppTestRule.texts(dialog).forEach { println("  $it") }
        }
    }
}
