/*
 * Shows a screen that offers a web page for getting calibration markers, opened in a Custom Tab,
 * or a way back for users who already have them. The layout and view model class are supplied to
 * the base activity, and initListeners wires the two buttons. The keyboard and no-internet hooks
 * do nothing on this screen.
 */
package io.tordetec.imitowound.ui.screen.getmarkers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import kotlin.reflect.KClass

class GetCalibrationMarkersActivity : AbsActivity<GetCalibrationMarkersViewModel>() {

    override fun provideLayoutId(): Int = R.layout.activity_get_calibration_markers

    override fun provideViewModelClass(): KClass<GetCalibrationMarkersViewModel> =
        GetCalibrationMarkersViewModel::class

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.downloadButtonACTV).setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            // The URL is read from a string resource on every click and opened with default Custom
            // Tab settings.
            customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.GET_CALIBRATION_MARKERS_URL)))
        }

        findViewById<AppCompatTextView>(R.id.alreadyHaveButtonACTV).setOnClickListener {
            // Finishing returns to the screen that started this one through open.
            finish()
        }
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun showNoInternetError() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The property is read only for its side effect; the value is discarded.
        viewModel
    }

    companion object {

        /**
         * Starts the screen from any Context with no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, GetCalibrationMarkersActivity::class.java))
        }
    }
}
