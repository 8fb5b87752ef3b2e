package io.tordetec.imitowound

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.WeakHashMap

/** Test helpers: the stand-in server, the main looper, and the app's own login screen. */
object AppTestRule {
    const val USER = "anna.meyer@example.com"
    const val PASSWORD = "WoundCare-1"

    /** Starts the stand-in server on a free loopback port and points the app at it. */
    fun startServer(): StubServer {
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's folders
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        val server = StubServer(0).start()
        System.setProperty("tordetec.server.url", server.url())
        return server
    }

    /** Idles the main looper while background (Rx io) work posts its results, until [done] holds. */
    fun settle(rounds: Int = 40, done: () -> Boolean = { false }) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the credentials into LoginActivity and taps log in; returns the login screen. */
    fun logIn(user: String = USER, password: String = PASSWORD): LoginActivity {
        val login = kept(Robolectric.buildActivity(LoginActivity::class.java).setup())
        settle(5)
        login.findViewById<AppCompatEditText>(R.id.userNameACET).setText(user)
        login.findViewById<AppCompatEditText>(R.id.passwordACET).setText(password)
        login.findViewById<View>(R.id.loginButtonACTV).performClick()
        settle(200) { login.isFinishing || shownDialog(login) != null }
        return login
    }

    /** The intent [activity] started last. */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Starts the activity [intent] names, as the system would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return kept(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Turns the device while [activity] shows: the system recreates it. Returns the new instance. */
    fun <T : Activity> turn(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        val controller = controllers.remove(activity) as ActivityController<T>
        return kept(controller.recreate()).also { settle(5) }
    }

    private val controllers = WeakHashMap<Activity, ActivityController<*>>()

    private fun <T : Activity> kept(controller: ActivityController<T>): T = controller.get().also { controllers[it] = controller }

    /** Taps [view] as a finger does: a press and a release, which a disabled view takes without clicking. */
    fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun shownDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** All texts shown in [view]'s tree. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
