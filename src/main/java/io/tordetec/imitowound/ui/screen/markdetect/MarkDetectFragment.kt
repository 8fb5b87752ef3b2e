/*
 * Runs a camera preview that looks for a marker in each frame and, once one is found and the
 * device angle is accepted, takes a photo that is turned into a pixels-per-centimetre scale and
 * handed to the host activity. Frames flow from Fotoapparat into ZxingFrameProcessor, whose two
 * callbacks update the overlay, the hints and the shot button, and pass decoded data to the view
 * model. The photo step is driven by view model responses: makePhoto asks for an angle check,
 * makePhotoResponse captures and saves, and countPxInCmResponse opens the next screen. The camera
 * can only be started after initFotoapparat has run, which needs the camera permission.
 */
package io.tordetec.imitowound.ui.screen.markdetect

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.Result

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.defaultExposure
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.selector.manualJpegQuality
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.measurecamera.IMeasureCameraFragment
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraBridge
import io.tordetec.imitowound.utils.camera.frameprocessor.ZxingFrameProcessor

import kotlinx.android.synthetic.main.fragment_mark_detect.*

import java.io.File

import kotlin.reflect.KClass

/**
 * Acts as the camera half of the measure screen; the host activity drives it through
 * IMeasureCameraFragment and is called back through MeasureCameraBridge.
 */
class MarkDetectFragment : AbsFragment<MarkDetectViewModel>(), IMeasureCameraFragment {
    companion object {
        fun newInstance(): MarkDetectFragment {
            val markDetectFragment = MarkDetectFragment()
            return markDetectFragment
        }

        /**
         * Must match the code checked in onRequestPermissionsResult, or a granted permission is
         * treated as denied.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Milliseconds after the last tap before continuous focus is restored.
         */
        private const val ON_TAP_FOCUS_DURATION = 5000L
        /**
         * Debounce windows in milliseconds for flash and lens changes; only the last request
         * inside a window is applied.
         */
        private const val SWITCH_FLASH_DELAY = 200L
        private const val SWITCH_CAMERA_DELAY = 200L

    }

    lateinit var fotoapparat: Fotoapparat
    private lateinit var cameraConfiguration: CameraConfiguration

    /**
     * Null when the host activity does not implement MeasureCameraBridge, so every bridge call is
     * skipped silently in that case.
     */
    private val measureCameraBridge: MeasureCameraBridge? by lazy { activity as? MeasureCameraBridge }

    private var isFlash = false
    private var isFrontCamera = false
    private var cameraPermissionGranted = false
    private lateinit var frameProcessor: ZxingFrameProcessor

    /**
     * True only while the most recent processed frame contained a marker; makePhoto reads it to
     * decide whether to continue.
     */
    private var isLastSuccessResult = false
    private var isShowParallelAlert = false
    private var isOnPause = false
    /**
     * Each Handler() is bound to the looper of the thread that constructs the fragment, so the
     * delayed actions run on that thread.
     */
    private val focusHandler = Handler()
    private val switchCameraHandler = Handler()
    private val switchFlashHandler = Handler()

    override fun provideLayoutId(): Int = R.layout.fragment_mark_detect

    override fun provideViewModelClass(): KClass<MarkDetectViewModel> {
        return MarkDetectViewModel::class
    }

    override fun initListeners() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let {
            // When the first value of the response is true, the angle is bad: the shot button is
            // disabled and the warning is shown; otherwise the warning is hidden.
            it.isBadAngleResponse.observe(viewLifecycleOwner, {
                overlayVV.setResult(it.third, it.second, it.first)
                measureCameraBridge?.enableShotButton(!it.first)
                badAngleMessageLayoutLL.visibility = if (it.first) View.VISIBLE else View.GONE
            })

            // Fires after the angle check passes. Detection is stopped before capture so later
            // frames cannot change the decoded state while the photo is being saved.
            it.makePhotoResponse.observe(viewLifecycleOwner, {
                context?.let { context ->

                    viewModel?.setStopDetection(true)
                    frameProcessor.setEnabled(false)
                    val file = File(context.externalCacheDir, "localPhoto")
                    if (!file.exists()) file.mkdir()
                    // The timestamp keeps each capture in its own file inside the external cache.
                    val photo = File(context.externalCacheDir, "${System.currentTimeMillis()}.measure")

                    fotoapparat
                        .takePicture()
                        .saveToFile(photo)
                        .whenAvailable {
                            // Parameters are read only after the file is written. If they or their
                            // pictureResolution are null, nothing reaches the view model, and
                            // detection stays off until onResume re-enables it.
                            fotoapparat.getCurrentParameters().whenAvailable {
                                it?.pictureResolution?.let {
                                    viewModel?.getPxInCm(
                                        ImageResolution(it),
                                        photo.path
                                    )
                                }
                            }
                        }
                }
            })

            it.showParallelAlertResponse.observe(viewLifecycleOwner, {
                // Keeps alerts from stacking; the flag is cleared when the alert is dismissed.
                if (isShowParallelAlert.not()) {
                    context?.let { context ->
                        val builder =
                            AlertDialog.Builder(context)
                        builder.setMessage(R.string.PLEASE_DECREASE_THE_TILT_OF_DEVICE)
                            .setCancelable(true)
                            .setOnDismissListener { isShowParallelAlert = false }
                            .setNegativeButton(R.string.ok) { dialog, id ->
                                dialog.cancel()
                                isShowParallelAlert = false
                            }
                        builder.create().show()
                        isShowParallelAlert = true
                    }
                }
            })

            it.countPxInCmResponse.observe(viewLifecycleOwner, {
                // toInt drops any fraction, so a value of 37.9 becomes 37 px per cm.
                val pxPerCm: Int = it.first.toInt()
                FirebaseCrashlytics.getInstance().log("captured_photo_with_marker")
                context?.let { context ->
                    FirebaseAnalytics.getInstance(context).logEvent("captured_photo_with_marker",null)
                }

                measureCameraBridge?.openAutoDrawBoundaryScreen(it.third, it.second, pxPerCm)
            })
        }

        context?.let {
            // Without the permission, the camera is built later in onRequestPermissionsResult;
            // with it, it is built now and started in onStart.
            cameraPermissionGranted = ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            if (!cameraPermissionGranted) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            } else {
                initFotoapparat(it)
            }
        }
    }

    override fun onTapEvent(motionEvent: MotionEvent?) {
        // Each tap cancels any pending restore, so the 5000 ms count starts again from the latest
        // tap.
        if (focusViewFV != null && motionEvent != null) {
            focusViewFV.onTouchEvent(motionEvent)
            focusHandler.removeCallbacksAndMessages(null)
            focusHandler.postDelayed({
                if (::fotoapparat.isInitialized) fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                        .focusMode(
                            firstAvailable(
                                continuousFocusPicture(),
                                autoFocus(),
                                fixed()
                            )
                        )
                        .build()
                )
            }, ON_TAP_FOCUS_DURATION)

        }
    }

    override fun showNoInternetError() {

    }

    private fun initFotoapparat(context: Context) {

        // Number of frames without a marker tolerated before the marker is treated as lost
        var lostMarkerCount: Int = 3

        // Runs for each frame in which the processor finds a marker; it resets the miss counter so
        // the looking hint stays hidden.
        val onDetectListener: ((Result, Resolution) -> Unit) = { result, resolution ->

            isLastSuccessResult = true
            // Share the decoded info with the view model
            viewModel?.setDecodedInfo(resolution,result)
            // Hide the Looking Marker Layout
            lookingMarkerLayoutCL.visibility = View.GONE
            lostMarkerCount = 0
        }

        // The counter climbs to 3 on misses. After a detection, misses one to three only increment
        // it, and the fourth consecutive miss clears the overlay, disables the shot button and
        // shows the looking hint. Because the counter starts at 3, the first miss before any
        // detection shows the hint at once.
        val onNoResultListener = {
            isLastSuccessResult = false
            // Show the Looking Marker layout once the marker has been lost for several frames
            if (activity != null) {
                if (lostMarkerCount < 3) {
                    lostMarkerCount++
                } else {
                    overlayVV?.setResult(null, null)
                    measureCameraBridge?.enableShotButton(false)
                    lookingMarkerLayoutCL?.visibility = View.VISIBLE
                    badAngleMessageLayoutLL.visibility = View.GONE
                }
            }
        }

        // Kept in a field so that onPause, onResume and the capture path can switch processing on
        // and off.
        frameProcessor = ZxingFrameProcessor(onDetectListener, onNoResultListener)

        val pictureResolution = highestResolution()
        val previewResolution = highestResolution()
        val fpsRange = highestFps()
        val focusMode =
            firstAvailable(continuousFocusPicture(), autoFocus(), fixed())
        // Off is preferred; torch is chosen only when the camera has no off mode.
        val flashMode = firstAvailable(off(), torch())
        val antiBandingMode = firstAvailable(auto(), hz50(), hz60(), auto())
        val sensorSensitivity = lowestSensorSensitivity()
        // JPEG quality of 50 on a 0 to 100 scale, applied to the saved photo.
        val jpegQuality = manualJpegQuality(50)
        val exposureCompensation = defaultExposure()
        // The local copy shadows the field and holds the same processor instance.
        val frameProcessor = this.frameProcessor

        cameraConfiguration = CameraConfiguration(
            flashMode,
            focusMode,
            jpegQuality,
            exposureCompensation,
            frameProcessor,
            fpsRange,
            antiBandingMode,
            sensorSensitivity,
            pictureResolution,
            previewResolution
        )
        // The instance is only built here; start is called from onStart or from
        // onRequestPermissionsResult.
        fotoapparat = Fotoapparat(
            context,
            fotoapparatCV,
            focusViewFV,
            cameraConfiguration = cameraConfiguration
        )

    }

    override fun makePhoto() {
        // A capture is requested only while a marker is in view. Otherwise the user gets a toast
        // and the bridge is told to disable photo taking.
        if (isLastSuccessResult) {
            viewModel?.makePhotoCheckBadAngle()
        } else {
            Toast.makeText(context, R.string.LOOKING_FOR_MARKER_STATUS, Toast.LENGTH_LONG)
                .show()
            measureCameraBridge?.enableMakingPhotos(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Denied if the request code differs or grantResults is empty, which happens when the
        // request is interrupted.
        cameraPermissionGranted = (requestCode == PERMISSION_REQUEST_CODE &&
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        if (cameraPermissionGranted) {
            context?.let {
                initFotoapparat(it)
            }
            // onStart has already run with the flag false by this point, so the camera has to be
            // started here.
            fotoapparat.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag also guards the lateinit field, which exists only once the permission has been
        // granted.
        if (cameraPermissionGranted) fotoapparat.start()
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // Undoes the stop set by the capture path and by onPause, so detection resumes when the
        // user comes back.
        if (::frameProcessor.isInitialized) frameProcessor.setEnabled(true)
        viewModel?.setStopDetection(false)
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Frame analysis stops here, but the camera keeps running until onStop.
        if (::frameProcessor.isInitialized) frameProcessor.setEnabled(false)
    }

    override fun onStop() {
        super.onStop()
        if (cameraPermissionGranted) fotoapparat.stop()
    }

    override fun switchFlash(isEnabled: Boolean) {
        // Rapid toggles within 200 ms collapse into one update that uses the last requested state.
        switchFlashHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.postDelayed({
            // The action runs later, so it checks again that the camera exists before changing the
            // flash.
            if (!::fotoapparat.isInitialized) return@postDelayed
            if (isEnabled) {
                isFlash = true
                fotoapparat.updateConfiguration(UpdateConfiguration.builder().flash(torch()).build())
            } else {
                isFlash = false
                fotoapparat.updateConfiguration(UpdateConfiguration.builder().flash(off()).build())
            }
        }, SWITCH_FLASH_DELAY)


    }

    override fun switchCamera() {
        // The lens flag flips only when the delayed action runs, so two calls within 200 ms cause
        // a single switch.
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.postDelayed({
            if (!::fotoapparat.isInitialized) return@postDelayed
            if (isFrontCamera) {
                isFrontCamera = false
                val lensPosition = back()
                // Passing the same configuration keeps the frame processor and the other settings
                // attached to the new lens.
                fotoapparat.switchTo(
                    lensPosition = lensPosition,
                    cameraConfiguration = cameraConfiguration
                )
            } else {
                isFrontCamera = true
                val lensPosition = front()
                fotoapparat.switchTo(
                    lensPosition = lensPosition,
                    cameraConfiguration = cameraConfiguration
                )
            }
        }, SWITCH_CAMERA_DELAY)

    }

    /**
     * Feeds an existing image to the same processor, using the bitmap's width and height as frame
     * size, so the detect and no-result callbacks fire as they do for live frames. frameProcessor
     * must already be initialized.
     */
    override fun detectMarkerInImage(byteArray: ByteArray, bitmap: Bitmap) {
        frameProcessor.rawProcess(byteArray, bitmap.width, bitmap.height)
    }

}
