/*
 * Shows a help screen for one of three wound measurement modes, picked by the SupportScreenType
 * passed to open. open packs the type into a Serializable Args extra, and args reads it back
 * lazily. onCreate uses it to decide which buttons, notes and images are visible and to fill the
 * texts and the mode picture. initListeners connects the buttons to closing, sharing a bundled
 * PDF, opening web pages in Custom Tabs or playing a bundled tutorial video. Sharing runs through
 * sharePdfAsset, which copies an asset into one fixed cache file with createFileInFilesDir and
 * copyAssetToFile, then offers that file through a FileProvider URI.
 */
package io.tordetec.imitowound.ui.screen.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.videotutorial.VideoPlayerActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import kotlin.reflect.KClass

class MeasureSupportActivity : AbsActivity<MeasureSupportViewModel>() {

    companion object {

        /**
         * Fixed name of the cache copy, so every share writes to this same file whatever language
         * the source asset has.
         */
        private const val CALIBRATION_MARKERS_PDF = "Printable-Calibration-Markers.pdf"
        private const val MIME_TYPE_PDF = "application/pdf"
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Launching through here always puts an Args extra on the intent, which args and onCreate
         * depend on.
         */
        fun open(context: Context, screenType: SupportScreenType) {
            Intent(context, MeasureSupportActivity::class.java).apply {
                putExtra(KEY_ARGS, Args(screenType))
            }.also {
                context.startActivity(it)
            }
        }

        enum class SupportScreenType {
            CALIBRATION_MARKER,
            MANUAL_MEASUREMENT,
            MANUAL_INPUT
        }

        /**
         * Private, so only this class builds and reads the extra; Serializable lets it travel as
         * an Intent extra.
         */
        private data class Args(val screenType: SupportScreenType): Serializable
    }

    override fun provideLayoutId(): Int = R.layout.activity_measurements_support

    override fun provideViewModelClass(): KClass<MeasureSupportViewModel> = MeasureSupportViewModel::class

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.closeButtonACTV).setOnClickListener { finish() }
        findViewById<ConstraintLayout>(R.id.printCalibrationMarkersBtnCL).setOnClickListener {
            // assets.list("") lists the root asset folder; a null result also leads to the English
            // file.
            val assetsList = assets.list("")
            // For example, a LANGUAGE_CODE of "de" gives Printable-Calibration-Markers-DE.pdf,
            // which is then checked against the asset list.
            val fileName = "Printable-Calibration-Markers-${getString(R.string.LANGUAGE_CODE).uppercase()}.pdf"
            // Use the localized PDF if it is bundled, otherwise fall back to English
            if (assetsList?.let { fileName in assetsList  } == true) {
                val lang = getString(R.string.LANGUAGE_CODE).uppercase()
                sharePdfAsset("Printable-Calibration-Markers-${getString(R.string.LANGUAGE_CODE).uppercase()}.pdf")
            } else {
                sharePdfAsset("Printable-Calibration-Markers-EN.pdf")
            }
        }
        findViewById<ConstraintLayout>(R.id.buyCalibrationMarkersBtnCL).setOnClickListener {
            val intent = CustomTabsIntent.Builder().build()
            // Opens the purchase page in a Custom Tab on top of this activity.
            intent.launchUrl(this, Uri.parse(getString(R.string.TUTORIAL_BUY_CALIBRATION_MARKER_URL)))
        }
        findViewById<ConstraintLayout>(R.id.watchTutorialBtnCL).setOnClickListener {
            // MANUAL_INPUT and a missing extra both give an empty link, and onCreate hides this
            // button for MANUAL_INPUT. The null branch is needed because args is nullable, so the
            // when must cover it to be exhaustive.
            val videoLink = when(args?.screenType) {
                SupportScreenType.CALIBRATION_MARKER -> Uri.parse("asset:///iwoc-calibi-mode-tutorial.mp4")
                SupportScreenType.MANUAL_MEASUREMENT -> Uri.parse("asset:///iwoc-manual-mode-tutorial.mp4")
                SupportScreenType.MANUAL_INPUT -> Uri.parse("")
                null -> Uri.parse("")
            }.toString()
            VideoPlayerActivity.start(this, videoLink)
        }
        findViewById<ConstraintLayout>(R.id.howToCalculateLinkCl).setOnClickListener {
            // MANUAL_MEASUREMENT and null fall to the empty branch; onCreate hides this link for
            // MANUAL_MEASUREMENT.
            when(args?.screenType) {
                SupportScreenType.CALIBRATION_MARKER -> {
                    val intent = CustomTabsIntent.Builder().build()
                    intent.launchUrl(this, Uri.parse(getString(R.string.TUTORIAL_CALIBRATION_MARKER_CALCULATION_METHOD_URL)))
                }
                SupportScreenType.MANUAL_INPUT -> {
                    val intent = CustomTabsIntent.Builder().build()
                    intent.launchUrl(this, Uri.parse(getString(R.string.TUTORIAL_MANUAL_MODE_CALCULATION_METOD_URL)))
                }
                else -> {}
            }
        }
    }

    /**
     * Deletes any earlier copy and then creates an empty file, so the copy always starts from zero
     * bytes. A failed delete or create is raised as an IOException, which sharePdfAsset catches.
     */
    @Throws(IOException::class)
    private fun createFileInFilesDir(): File {
        val file = File(externalCacheDir, CALIBRATION_MARKERS_PDF)
        if (file.exists()) {
            val deleted = file.delete()
            if (!deleted) throw IOException()
        }
        if (!file.createNewFile()) throw IOException()
        return file
    }

    @Throws(IOException::class)
    private fun copyAssetToFile(assetName: String, file: File) {
        // Copies in 1024-byte chunks, so a 2500-byte asset is written as 1024, 1024 and 452 bytes.
        // The loop ends when read returns -1 at end of stream, and use closes both streams even if
        // a write throws.
        val buffer = ByteArray(1024)
        assets.open(assetName).use { inputStream: InputStream ->
            FileOutputStream(file).use { outputStream ->
                var read = inputStream.read(buffer)
                while (read > 0) {
                    outputStream.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            }
        }
    }

    private fun sharePdfAsset(assetName: String) {
        try {
            val file = createFileInFilesDir()
            copyAssetToFile(assetName, file)

            // The authority has to match a FileProvider declared in the manifest whose paths
            // include the external cache directory, or getUriForFile fails.
            val uri = FileProvider.getUriForFile(this, "io.tordetec.imitowound.provider", file)
            // The read-grant flag lets the app picked in the chooser open the content URI without
            // any file permission of its own.
            ShareCompat.IntentBuilder.from(this)
                .setStream(uri)
                .setType(MIME_TYPE_PDF)
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .also { startActivity(it) }
        } catch (io: IOException) {
            // A copy failure only prints the trace, and the user sees neither a share sheet nor a
            // message.
            io.printStackTrace()
        }
    }

    /**
     * Keyboard and connectivity hooks from the base class do nothing on this screen.
     */
    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    override fun showNoInternetError() {

    }

    /**
     * Read once on first use; as? gives null when the extra is missing or of another type, and
     * onCreate then skips all of its view setup.
     */
    private val args: Args? by lazy {
        intent?.getSerializableExtra(KEY_ARGS) as? Args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Visibility by type: CALIBRATION_MARKER shows print, buy, tutorial video, calculation
        // link, note and link label; MANUAL_MEASUREMENT shows only the tutorial video;
        // MANUAL_INPUT shows the manual calculation text, ellipse image, calculation link and
        // note.
        if (args != null) {
            findViewById<ConstraintLayout>(R.id.printCalibrationMarkersBtnCL).visibility = if (args!!.screenType == SupportScreenType.CALIBRATION_MARKER) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<ConstraintLayout>(R.id.buyCalibrationMarkersBtnCL).visibility = if (args!!.screenType == SupportScreenType.CALIBRATION_MARKER) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<ConstraintLayout>(R.id.watchTutorialBtnCL).visibility = if (
                args!!.screenType == SupportScreenType.CALIBRATION_MARKER ||
                args!!.screenType == SupportScreenType.MANUAL_MEASUREMENT
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<AppCompatTextView>(R.id.howCalculateManualACTV).visibility = if (args!!.screenType == SupportScreenType.MANUAL_INPUT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<AppCompatImageView>(R.id.ellipseImageACIV).visibility = if (args!!.screenType == SupportScreenType.MANUAL_INPUT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<ConstraintLayout>(R.id.howToCalculateLinkCl).visibility = if (args!!.screenType == SupportScreenType.CALIBRATION_MARKER || args!!.screenType == SupportScreenType.MANUAL_INPUT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionNoteACTV).visibility = if (args!!.screenType == SupportScreenType.CALIBRATION_MARKER || args!!.screenType == SupportScreenType.MANUAL_INPUT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<AppCompatTextView>(R.id.linkLabelACTV).visibility = if (args!!.screenType == SupportScreenType.CALIBRATION_MARKER) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Each branch sets the title, image caption, usage text and calculation text.
            // MANUAL_MEASUREMENT leaves the note and linkACTV texts untouched, and the note is
            // hidden for that type.
            when(args!!.screenType) {
                SupportScreenType.CALIBRATION_MARKER -> {
                    findViewById<AppCompatTextView>(R.id.measurementModeNameACTV).text = getString(R.string.CALIBRATION_MARKER_MODE)
                    findViewById<AppCompatTextView>(R.id.modeImageDescriptionACTV).text = getString(R.string.TUTORIAL_place_a_calibration_marker_next_to_the_wound)
                    findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionACTV).text = getString(R.string.TUTORIAL_if_you_want_to_measure_planar_wounds_contactless)
                    findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionNoteACTV).text = getString(R.string.TUTORIAL_note_if_you_want_to_document_wounds)
                    findViewById<AppCompatTextView>(R.id.howCalculateDescriptionACTV).text = getString(R.string.TUTORIAL_the_app_recognises_the_calibration_marker_as_a_reference_size)
                    // The underline tags make the text look like a link; FROM_HTML_MODE_LEGACY
                    // turns them into spans.
                    findViewById<AppCompatTextView>(R.id.linkACTV).text = HtmlCompat.fromHtml("<u>${getString(R.string.TUTORIAL_reliability_of_this_method)}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    Glide.with(this).load(R.drawable.tutorial_calibration_image).into(findViewById<AppCompatImageView>(R.id.modeImageACIV))
                }
                SupportScreenType.MANUAL_MEASUREMENT -> {
                    findViewById<AppCompatTextView>(R.id.measurementModeNameACTV).text = getString(R.string.RULER_MODE)
                    findViewById<AppCompatTextView>(R.id.modeImageDescriptionACTV).text = getString(R.string.TUTORIAL_place_ruler_next_to_wound)
                    findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionACTV).text = getString(R.string.TUTORIAL_if_you_dont_have_our_calibration_marker)
                    findViewById<AppCompatTextView>(R.id.howCalculateDescriptionACTV).text = getString(R.string.TUTORIAL_the_app_uses_a_set_distance_on_the_ruler_as_a_reference_size)
                    Glide.with(this).load(R.drawable.tutorial_rulers_image).into(findViewById<AppCompatImageView>(R.id.modeImageACIV))
                }
                SupportScreenType.MANUAL_INPUT -> {
                    findViewById<AppCompatTextView>(R.id.measurementModeNameACTV).text = getString(R.string.MANUAL_MODE)
                    findViewById<AppCompatTextView>(R.id.modeImageDescriptionACTV).text = getString(R.string.TUTORIAL_take_a_photo_of_the_wound_and_enter_ther_width_and_length_manually)
                    findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionACTV).text = getString(R.string.TUTORIAL_if_you_want_to_document_wounds_on_a_curved_body_area)
                    findViewById<AppCompatTextView>(R.id.whenShouldUseDescriptionNoteACTV).text = getString(R.string.TUTORIAL_note_for_planar_wounds_our_calibration_marker_mode)
                    findViewById<AppCompatTextView>(R.id.howCalculateDescriptionACTV).text = getString(R.string.TUTORIAL_because_wounds_usually_dont_have_a_rectangular_shape)
                    findViewById<AppCompatTextView>(R.id.linkACTV).text = HtmlCompat.fromHtml("<u>${getString(R.string.TUTORIAL_read_more_about_it)}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    Glide.with(this).load(R.drawable.tutorial_manual_image).into(findViewById<AppCompatImageView>(R.id.modeImageACIV))
                }
            }
            // Loaded for every type, although the view is visible only for MANUAL_INPUT.
            Glide.with(this).load(R.drawable.help_ellipse_formula).into(findViewById<AppCompatImageView>(R.id.ellipseImageACIV))
        }

        viewModel.apply {

        }
    }
}
