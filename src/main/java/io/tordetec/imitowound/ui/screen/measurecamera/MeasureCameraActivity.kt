/*
 * Runs the wound-measuring camera screen. A tab strip picks a capture mode: ruler, calibration
 * marker or manual input, or a single final-assessment tab. Each pick swaps a camera fragment into
 * cameraFL, and the activity drives that fragment through IMeasureCameraFragment for shots, flash,
 * camera switching and taps. A gallery image goes through EasyImage to the view model, and its
 * LiveData results then pass through a ZXing frame processor, an angle check and a
 * pixels-per-centimetre count before a boundary or manual-input screen opens for result. The
 * isMakingPhoto flag blocks repeated shots until a photo flow ends, and an OK result from any
 * downstream screen finishes this activity with OK too.
 */
package io.tordetec.imitowound.ui.screen.measurecamera

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity
import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment
import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity
import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment
import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity.Companion.SupportScreenType
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.imitowound.utils.camera.frameprocessor.ZxingFrameProcessor
import java.io.Serializable
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.activity_measure_camera.*
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class MeasureCameraActivity :
    AbsActivity<MeasureCameraViewModel>(), MeasureCameraBridge {

    override fun provideLayoutId(): Int? = R.layout.activity_measure_camera
    override fun provideViewModelClass(): KClass<MeasureCameraViewModel> =
        MeasureCameraViewModel::class

    /**
     * Null when the intent lacks the extra; then every args?.let navigation does nothing, and both
     * the == true and the == false checks fail, so the screen shows a single final-assessment tab
     * while hiding the support button and the final-assessment views.
     */
    private val args: Arguments? by lazy { intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments }

    /**
     * Set by changeFragment, and null whenever the installed fragment does not implement
     * IMeasureCameraFragment; button clicks are then silently ignored.
     */
    private var currentFragment: IMeasureCameraFragment? = null
    /**
     * Set to true by a shot click; cleared when a downstream request returns or when the bridge
     * calls enableMakingPhotos(false).
     */
    private var isMakingPhoto = false

    /**
     * Created with the thread's looper during activity construction; used only to debounce
     * fragment swaps on tab changes.
     */
    private val cameraChangeHandler = Handler()

    /**
     * Built on first use; single-selection mode, and the callback below reads only the first
     * picked file anyway.
     */
    private val easyImage: EasyImage by lazy {
        EasyImage.Builder(this)
                .allowMultiple(false)
                .build()
    }

    /**
     * Assigned in setupFrameProcessor, which onCreate calls before registering the observer that
     * uses it; reading it earlier would throw.
     */
    private lateinit var frameProcessor: ZxingFrameProcessor

    override fun initListeners() {
        cancelButtonACTV.setOnClickListener { finish() }

        finalAssessmentSkipButtonACTV.setOnClickListener { openFinalAssessmentScreen() }

        // The help page and the analytics "mode" follow the pager index; any index above 2 does
        // nothing. In final assessment this button is GONE.
        supportButtonCL.setOnClickListener {
            when (cameraViewPager.currentItem) {
                0 -> {
                    MeasureSupportActivity.open(
                        this,
                        SupportScreenType.MANUAL_MEASUREMENT
                    )

                    val bundle = Bundle().apply {
                        putString("mode", "rulerMeasurement")
                    }

                    FirebaseAnalytics.getInstance(this)
                        .logEvent("capture_help_clicked", bundle)
                }
                1 -> {
                    MeasureSupportActivity.open(
                        this,
                        SupportScreenType.CALIBRATION_MARKER
                    )

                    val bundle = Bundle().apply {
                        putString("mode", "markerMeasurement")
                    }

                    FirebaseAnalytics.getInstance(this)
                        .logEvent("capture_help_clicked", bundle)
                }
                2 -> {
                    MeasureSupportActivity.open(
                        this,
                        SupportScreenType.MANUAL_INPUT
                    )

                    val bundle = Bundle().apply {
                        putString("mode", "manualInput")
                    }

                    FirebaseAnalytics.getInstance(this)
                        .logEvent("capture_help_clicked", bundle)
                }
            }
        }

        shotButtonACIV.setOnClickListener {
            // Guards against a second makePhoto while a capture is still in progress.
            if (!isMakingPhoto) {
                isMakingPhoto = true
                currentFragment?.makePhoto()
            }
        }
        flashButtonACIV.setOnClickListener {
            // The button's selected state is the only place the flash state is kept; it is toggled
            // first, so the fragment receives the new value.
            flashButtonACIV.isSelected = !flashButtonACIV.isSelected
            currentFragment?.switchFlash(flashButtonACIV.isSelected)
        }
        changeCameraButtonACIV.setOnClickListener {
            currentFragment?.switchCamera()
        }
        galleryButtonACIV.setOnClickListener {
            easyImage.openGallery(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays disabled until changeFragment has installed a fragment.
        shotButtonACIV.setEnabled(false)

        supportButtonCL.visibility = if (args?.isFinalAssessment == false) View.VISIBLE else View.GONE

        finalAssessmentTakePhotoCL.visibility = if (args?.isFinalAssessment == true) View.VISIBLE else View.GONE
        finalAssessmentSkipButtonACTV.visibility = if (args?.isFinalAssessment == true) View.VISIBLE else View.GONE

        cameraViewPager.setOnTapListener {
            if (cameraViewPager != null) {
                currentFragment?.onTapEvent(it)
            }
        }

        // Fragment 0 is installed directly here; later tab selections reach changeFragment only
        // through the delayed CameraChangeListener.
        setUpPatientUi()
        changeFragment(0)
        setupTabs()
        setupFrameProcessor()

        viewModel?.apply {
            // The pair holds raw image data and its resolution; the processor reports success or
            // failure through the callbacks set in setupFrameProcessor.
            localImageProcessedResponse.observe(this@MeasureCameraActivity) {
                frameProcessor.rawProcess(it.first, it.second.width, it.second.height)
            }
            isBadAngleResponse.observe(this@MeasureCameraActivity) {
                // A bad angle offers manual calibration instead; otherwise getPxInCm is requested,
                // and its answer arrives through countPxInCmResponse.
                if (it.first) {
                    openNotFoundLocalImageDialog()
                } else {
                    getPxInCm()
                }
            }
            countPxInCmResponse.observe(this@MeasureCameraActivity) {
                // The triple's order is the reverse of the parameters: third is the photo path,
                // second the resolution and first the pixel-per-cm count.
                openAutoDrawBoundaryScreen(it.third, it.second, it.first)
            }
            infoForManualModeResponse.observe(this@MeasureCameraActivity) {
                // Without a URL nothing opens; a missing resolution becomes 0 x 0.
                it.first?.let { url ->
                    openManualDrawBoundaryScreen(
                        url,
                        ImageResolution(it.second?.width ?: 0, it.second?.height ?: 0)
                    )
                }
            }


            bounceHelpButton.observe(this@MeasureCameraActivity) {
                // Any non-null value triggers the bounce; the value itself is not inspected.
                if(it == null) return@observe

                bounce(supportButtonCL)
            }
        }
    }

    /**
     * Moves the view vertically from +10 px to -10 px for 350 ms and plays it reversed, forward
     * again, for three passes (about 1050 ms). Posting waits until the view has been laid out.
     */
    private fun bounce(
        view: ConstraintLayout,
     onAnimationEnd: (() -> Unit)? = null
    ) {
        view.post {
            val animX = TranslateAnimation(0f, 0f, 10f, -10f)
            animX.duration = 350
            animX.repeatMode = Animation.REVERSE
            animX.repeatCount = 2
            animX.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    onAnimationEnd?.invoke()
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
            view.startAnimation(animX)
        }
    }

    /**
     * Cancelable; the positive button requests manual-mode info, which comes back through
     * infoForManualModeResponse and opens the manual boundary screen.
     */
    private fun openNotFoundLocalImageDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.MARKER_NOT_DETECTED_DESCRIPTION)
                .setCancelable(true)
                .setPositiveButton(R.string.USE_MANUAL_CALIBRATION) { _, _ ->
                    viewModel?.getInfoForManualMode()
                }
                .setNeutralButton(R.string.CANCEL) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    private fun setupFrameProcessor() {
        // The first callback receives a decode result and forwards it with the resolution; the
        // second handles a failure with the same not-found dialog.
        frameProcessor = ZxingFrameProcessor({ result, imageResolution ->
            viewModel?.setDecodedInfo(imageResolution, result)
        }, {
            openNotFoundLocalImageDialog()
        })
    }

    private fun setUpPatientUi() {
        // Nothing is filled in when args is null.
        args?.patientSelected?.let {
            patientNameACTV.text = it.getFullName()
            patientInfoACTV.text = it.getPatientInfo(this)
        }
    }

    private fun setupTabs() {
        // Every tab is a placeholder fragment; the pager only supplies the selected index, while
        // changeFragment places the real camera fragment in cameraFL.
        val pageTypes = FragmentPagerItems.with(this)

        if (args?.isFinalAssessment == false) {
            pageTypes.add(getString(R.string.RULER), EmptyCameraFragment::class.java)
            pageTypes.add(getString(R.string.MEASUREMENT), EmptyCameraFragment::class.java)
            pageTypes.add(getString(R.string.MANUAL), EmptyCameraFragment::class.java)
        } else {
            pageTypes.add(getString(R.string.FINAL_ASSESSMENT), EmptyCameraFragment::class.java)
        }

        val pagerItems = pageTypes.create()
        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pagerItems)

        cameraViewPager.setAdapter(adapter)
        viewPagerTab.setViewPager(cameraViewPager)
        viewPagerTab.setOnPageChangeListener(CameraChangeListener())
        // INVISIBLE rather than GONE, so the tab strip keeps its layout space in final assessment.
        viewPagerTab.visibility = if (args?.isFinalAssessment != true) View.VISIBLE else View.INVISIBLE
    }

    private fun changeFragment(position: Int) {
        // Maps tab position to fragment: 0 ruler (or final assessment), 1 calibration marker, 2
        // manual input, and any other position falls back to ruler. If anything throws, the stack
        // trace is printed and the shot button stays disabled, because enabling it is the last
        // step.
        try {
            val fragment = when (position) {
                0 -> {
                    // In final assessment only position 0 exists, so that branch leaves the help
                    // text and the bounce unchanged.
                    if (args?.isFinalAssessment == false) {
                        supportButtonACTV.text = getString(R.string.HELP_RULER_BUTTON)
                        viewModel?.runSupportButtonBounce(false)

                        ManualCameraFragment.newInstance()
                    } else {
                        ManualCameraFragment.newFinalAssessmentInstance()
                    }
                }
                1 -> {
                    supportButtonACTV.text = getString(R.string.HELP_CALIBRATION_MARKER_BUTTON)
                    // Position 1 asks for the help button to bounce, 0 asks for it not to, and
                    // position 2 leaves the request as it was.
                    viewModel?.runSupportButtonBounce(true)

                    MarkDetectFragment.newInstance()
                }
                2 -> {
                    supportButtonACTV.text = getString(R.string.HELP_MANUAL_INPUT_BUTTON)

                    ManualCameraFragment.newManualInputInstance()
                }
                else -> {
                    supportButtonACTV.text = getString(R.string.HELP_RULER_BUTTON)
                    viewModel?.runSupportButtonBounce(false)

                    ManualCameraFragment.newInstance()
                }
            }

            // A fragment that does not implement the interface is still shown but receives no
            // button or tap events.
            currentFragment = fragment as? IMeasureCameraFragment

            if (fragment != null)
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.cameraFL, fragment)
                    .commit()

            shotButtonACIV.setEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openAutoDrawBoundaryScreen(
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int
    ) {
        // All four open methods copy the launch arguments into the next screen and do nothing when
        // args is null. Each uses its own request code, which onActivityResult checks.
        args?.let {
            WoundBoundaryActivity.openAutoWithResult(
                    this,
                    DRAW_BOUNDARY_REQUEST_CODE,
                    it.patientSelected,
                    it.woundId,
                    it.type,
                    it.woundType,
                    it.currentAssessmentCounts,
                    it.preFillObservationJson,
                    photoPath,
                    pictureSize,
                    countPxInCm
            )
        }
    }

    override fun openManualDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution) {
        args?.let {
            WoundBoundaryActivity.openManualWithResult(
                    this,
                    DRAW_BOUNDARY_REQUEST_CODE,
                    it.patientSelected,
                    it.woundId,
                    it.type,
                    it.woundType,
                    it.currentAssessmentCounts,
                    it.preFillObservationJson,
                    photoPath,
                    pictureSize
            )
        }
    }

    override fun openManualInputScreen(photoPath: String, pictureSize: ImageResolution) {
        args?.let {
            MInputActivity.openManualInputWithResult(
                    this,
                    MANUAL_INPUT_REQUEST_CODE,
                    it.patientSelected,
                    it.woundId,
                    it.type,
                    it.woundType,
                    it.currentAssessmentCounts,
                    it.preFillObservationJson,
                    photoPath,
                    pictureSize
            )
        }
    }

    /**
     * The skip button calls this with no arguments, so no photo or resolution is passed on.
     */
    override fun openFinalAssessmentScreen(photoPath: String?, pictureSize: ImageResolution?) {
        args?.let {
            FinalAssessmentActivity.openManualInputWithResult(
                this,
                FINAL_ASSESSMENT_REQUEST_CODE,
                it.patientSelected,
                it.woundId,
                it.type,
                it.woundType,
                it.currentAssessmentCounts,
                it.preFillObservationJson,
                photoPath,
                pictureSize
            )
        }
    }

    override fun enableMakingPhotos(enable: Boolean) {
        // Stores the value directly, so true blocks shot clicks and false allows them again.
        isMakingPhoto = enable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK result from a downstream screen is passed back to the caller and ends this screen;
        // any other OK result goes to EasyImage as a possible gallery pick.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                DRAW_BOUNDARY_REQUEST_CODE, MANUAL_INPUT_REQUEST_CODE, FINAL_ASSESSMENT_REQUEST_CODE -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    easyImage.handleActivityResult(
                            requestCode,
                            resultCode,
                            data,
                            this,
                            object : DefaultCallback() {
                                override fun onImagePickerError(
                                    error: Throwable,
                                    source: MediaSource
                                ) {

                                }

                                override fun onMediaFilesPicked(
                                        imageFiles: Array<out MediaFile>,
                                        source: MediaSource
                                ) {
                                    // Only the first picked file is processed; an empty array does
                                    // nothing.
                                    imageFiles.firstOrNull()?.let {
                                        viewModel?.processLocalImage(it)
                                    }
                                }

                                override fun onCanceled(source: MediaSource) {

                                }
                            }
                    )
                }
            }
        }

        // Runs whatever the result code is, so returning with Back from a downstream screen also
        // allows shots again.
        when (requestCode) {
            DRAW_BOUNDARY_REQUEST_CODE, MANUAL_INPUT_REQUEST_CODE, FINAL_ASSESSMENT_REQUEST_CODE -> {
                isMakingPhoto = false
            }
        }
    }

    override fun showNoInternetError() {

    }

    override fun enableShotButton(isEnabled: Boolean) {
        shotButtonACIV.setEnabled(isEnabled)
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    inner class CameraChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Each selection cancels any pending swap and schedules a new one after the delay.
            // Swiping from 0 to 1 to 2 within 1.1 s installs only fragment 2, and the shot button
            // stays disabled until it is in place.
            shotButtonACIV.setEnabled(false)

            cameraChangeHandler.removeCallbacksAndMessages(null)

            cameraChangeHandler.postDelayed(
                    {
                        changeFragment(position)
                    }, DELAY_CHANGE_FRAGMENT
            )
        }
    }

    companion object {
        /**
         * Debounce delay in milliseconds between a tab selection and the fragment swap.
         */
        private const val DELAY_CHANGE_FRAGMENT = 1_100L

        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Gallery results reach EasyImage only because their request codes differ from these
         * three.
         */
        private const val DRAW_BOUNDARY_REQUEST_CODE = 1
        private const val MANUAL_INPUT_REQUEST_CODE = 2
        private const val FINAL_ASSESSMENT_REQUEST_CODE = 3

        /**
         * Packs the launch data into one Serializable Arguments extra. Starting from the fragment
         * sends this screen's OK result to that fragment's onActivityResult.
         */
        fun openWithResult(
                fragment: Fragment,
                requestCode: Int,
                patient: PatientContentUi,
                woundId: String,
                type: WoundContentUi.Type,
                woundType: WoundType?,
                currentAssessmentCounts: Int,
                preFillObservationJson: String? = null,
                isFinalAssessment: Boolean
        ) {
            val intent =
                    Intent(fragment.context, MeasureCameraActivity::class.java).apply {
                        putExtra(
                                ARGUMENTS_KEY,
                                Arguments(
                                        patient,
                                        woundId,
                                        type,
                                        woundType,
                                        currentAssessmentCounts,
                                        preFillObservationJson,
                                        isFinalAssessment
                                )
                        )
                    }

            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Written as one Serializable extra, so every property's runtime type must also be
         * Serializable or putting the extra fails at runtime.
         */
        data class Arguments(
                val patientSelected: PatientContentUi,
                val woundId: String,
                val type: WoundContentUi.Type,
                val woundType: WoundType?,
                val currentAssessmentCounts: Int,
                val preFillObservationJson: String? = null,
                val isFinalAssessment: Boolean
        ) : Serializable
    }
}
