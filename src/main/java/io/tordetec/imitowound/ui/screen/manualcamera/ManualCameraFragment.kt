/*
 * Shows a camera preview through Fotoapparat, takes a photo into the app's external cache, and
 * passes the file path and the picture resolution to the host activity through
 * MeasureCameraBridge. The mode stored in the fragment arguments decides which screen opens next.
 * onViewCreated either builds Fotoapparat straight away or asks for the camera permission, in
 * which case onRequestPermissionsResult builds and starts it. onStart and onStop start and stop
 * the camera only while cameraPermissionGranted is true. Tap focus, flash and camera switching
 * each use their own Handler, which drops any pending runnable before posting a new one, so only
 * the last request in a burst takes effect.
 */
package io.tordetec.imitowound.ui.screen.manualcamera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.defaultExposure
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.measurecamera.IMeasureCameraFragment
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraBridge
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

class ManualCameraFragment : AbsFragment<ManualCameraViewModel>(), IMeasureCameraFragment {

    /**
     * Null when the host activity does not implement MeasureCameraBridge; every bridge call uses
     * ?. so it is then silently skipped.
     */
    private val measureCameraBridge: MeasureCameraBridge? by lazy {
        activity as? MeasureCameraBridge
    }
    /**
     * Read once from the fragment arguments; null if the key is missing or holds another type, and
     * then makePhoto saves the file but opens no screen.
     */
    private val args: Arguments? by lazy {
        (arguments?.getSerializable(ARGUMENTS_KEY)) as? Arguments
    }

    private lateinit var fotoapparat: Fotoapparat
    private lateinit var cameraConfiguration: CameraConfiguration
    /**
     * Guards every start and stop call, so fotoapparat is only touched after it has been built for
     * a granted permission.
     */
    private var cameraPermissionGranted = false

    /**
     * Handler() with no argument binds to the Looper of the thread that creates the fragment, so
     * posted runnables run on that thread.
     */
    private val focusHandler = Handler()
    private val switchCameraHandler = Handler()
    private val switchFlashHandler = Handler()

    private var isFlash = false
    /**
     * Toggled by switchCamera to decide which lens to switch to next; it starts false, so the
     * first switch goes to the front lens.
     */
    private var isFrontCamera = false

    override fun provideViewModelClass(): KClass<ManualCameraViewModel> {
        return ManualCameraViewModel::class
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_manual_camera
    }

    override fun initListeners() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before the shot button is enabled or permission is checked when the fragment is
        // not attached.
        if (context == null) return
        measureCameraBridge?.enableShotButton(true)
        cameraPermissionGranted = ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // Without the permission, Fotoapparat is built only later, in onRequestPermissionsResult.
        if (!cameraPermissionGranted) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        } else {
            initFotoapparat(context!!)
        }
    }

    override fun onTapEvent(motionEvent: MotionEvent?) {
        // The tap goes to FocusView first. A runnable then restores the picture focus mode 5000 ms
        // later; because each tap removes the pending runnable, that reset happens 5000 ms after
        // the last tap.
        if (requireView().findViewById<FocusView>(R.id.focusViewFV) != null && motionEvent != null) {
            requireView().findViewById<FocusView>(R.id.focusViewFV).onTouchEvent(motionEvent)
            focusHandler.removeCallbacksAndMessages(null)
            focusHandler.postDelayed({
                // A tap can come before the permission is granted, when fotoapparat is not yet
                // built.
                if (!::fotoapparat.isInitialized) return@postDelayed
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                        .focusMode(
                            firstAvailable(
                                continuousFocusPicture(),
                                autoFocus(),
                                fixed()
                            )
                        ).build()
                )
            }, ON_TAP_FOCUS_DURATION)
        }
    }

    private fun initFotoapparat(context: Context) {
        // Each firstAvailable selector picks the first option the current camera supports. For
        // example, on a device without continuous picture focus, autoFocus is used. JPEG quality
        // is fixed at 50.
        cameraConfiguration = CameraConfiguration(
            pictureResolution = highestResolution(),
            previewResolution = highestResolution(),
            previewFpsRange = highestFps(),
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed()
            ),
            flashMode = firstAvailable(
                off(),
                torch()
            ),
            antiBandingMode = firstAvailable(
                auto(),
                hz50(),
                hz60(),
                auto()
            ),
            sensorSensitivity = lowestSensorSensitivity(),
            jpegQuality = manualJpegQuality(50),
            exposureCompensation = defaultExposure()
        )
        // Needs the inflated view, because requireView throws outside the view's lifetime; this is
        // why it is called only from onViewCreated and the permission result.
        fotoapparat = Fotoapparat(
            context,
            requireView().findViewById<CameraView>(R.id.fotoapparatCV),
            requireView().findViewById<FocusView>(R.id.focusViewFV),
            cameraConfiguration = cameraConfiguration
        )
    }

    override fun makePhoto() {
        val context = context
        if (context != null && ::fotoapparat.isInitialized) {
            val localPhotoDir = File(context.getExternalCacheDir(), "localPhoto")
            if (!localPhotoDir.exists()) {
                localPhotoDir.mkdir()
            }
            // The photo file sits directly in the external cache directory and is named by the
            // current time in milliseconds plus ".measure".
            val photoFile =
                File(context.getExternalCacheDir(), System.currentTimeMillis().toString() + ".measure")
            // saveToFile's whenAvailable runs after the picture is written. Only then are the
            // current camera parameters fetched, so the resolution reported is the one the picture
            // was actually taken at.
            fotoapparat
                .takePicture()
                .saveToFile(photoFile)
                .whenAvailable {
                    fotoapparat.getCurrentParameters().whenAvailable {
                        // If the parameters or their picture resolution are null, no screen opens
                        // and the saved file is left in the cache.
                        it?.pictureResolution?.let { imageResolution ->
                            when(args?.modeType){
                                Type.RULER -> {
                                    FirebaseCrashlytics.getInstance().log("captured_photo_with_ruler")
                                    FirebaseAnalytics.getInstance(context).logEvent("captured_photo_with_ruler", null)
                                    measureCameraBridge?.openManualDrawBoundaryScreen(
                                        photoFile.path,
                                        ImageResolution(imageResolution)
                                    )
                                }
                                Type.MANUAL_INPUT -> {
                                    measureCameraBridge?.openManualInputScreen(
                                        photoFile.path,
                                        ImageResolution(imageResolution)
                                    )
                                    FirebaseCrashlytics.getInstance().log("captured_photo_manual_input")
                                }
                                Type.FINAL_ASSESSMENT -> {
                                    measureCameraBridge?.openFinalAssessmentScreen(
                                        photoFile.path,
                                        ImageResolution(imageResolution)
                                    )
                                }
                                // No mode in the arguments: the photo is kept but nothing happens
                                // next.
                                null -> {}
                            }
                        }
                    }
                }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant counts only for this request code and a non-empty result array; an interrupted
        // request delivers empty arrays, which leaves the flag false.
        cameraPermissionGranted =
            requestCode == PERMISSION_REQUEST_CODE && grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // onStart has already run while the flag was false, so the camera must be started here
        // right after it is built.
        if (cameraPermissionGranted) {
            if (context != null) {
                initFotoapparat(context!!)
            }
            fotoapparat.start()
        }
    }

    /**
     * When the permission was already granted, onViewCreated has built fotoapparat before onStart
     * runs.
     */
    override fun onStart() {
        super.onStart()
        if (cameraPermissionGranted) {
            fotoapparat.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (cameraPermissionGranted) {
            fotoapparat.stop()
        }
    }

    override fun detectMarkerInImage(byteArray: ByteArray, bitmap: Bitmap) {
        // Markers not used
    }

    /**
     * Calls within 200 ms of each other collapse into one, so only the last requested state is
     * applied to the torch.
     */
    override fun switchFlash(isEnabled: Boolean) {
        switchFlashHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.postDelayed({
            if (!::fotoapparat.isInitialized) return@postDelayed
            if (isEnabled) {
                isFlash = true
                fotoapparat.updateConfiguration(UpdateConfiguration.builder()
                    .flash(torch()).build())
            } else {
                isFlash = false
                fotoapparat.updateConfiguration(UpdateConfiguration.builder()
                    .flash(off()).build())
            }
        }, SWITCH_FLASH_DELAY)
    }

    /**
     * Reuses the same cameraConfiguration, so its selectors are evaluated again against the newly
     * chosen lens.
     */
    override fun switchCamera() {
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.postDelayed({
            if (!::fotoapparat.isInitialized) return@postDelayed
            if (isFrontCamera) {
                isFrontCamera = false
                fotoapparat.switchTo(back(), cameraConfiguration)
            } else {
                isFrontCamera = true
                fotoapparat.switchTo(front(), cameraConfiguration)
            }
        }, SWITCH_CAMERA_DELAY)
    }

    override fun showNoInternetError() {
        // No internet behavior not implemented
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Time in milliseconds after the last tap before focus returns to the configured picture
         * focus mode.
         */
        private const val ON_TAP_FOCUS_DURATION: Long = 5000
        /**
         * Debounce window in milliseconds for repeated camera switch requests.
         */
        private const val SWITCH_CAMERA_DELAY: Long = 200
        private const val SWITCH_FLASH_DELAY: Long = 200
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Creates the ruler mode; the three factories differ only in the Type they put into the
         * Bundle.
         */
        fun newInstance(): ManualCameraFragment {
            val result = ManualCameraFragment()
            val bundle = Bundle()
            val arguments = Arguments(Type.RULER)
            bundle.putSerializable(ARGUMENTS_KEY, arguments)
            result.arguments = bundle
            return result
        }

        fun newManualInputInstance(): ManualCameraFragment {
            val result = ManualCameraFragment()
            val bundle = Bundle()
            val arguments = Arguments(Type.MANUAL_INPUT)
            bundle.putSerializable(ARGUMENTS_KEY, arguments)
            result.arguments = bundle
            return result
        }

        fun newFinalAssessmentInstance(): ManualCameraFragment {
            val result = ManualCameraFragment()
            val bundle = Bundle()
            val arguments = Arguments(Type.FINAL_ASSESSMENT)
            bundle.putSerializable(ARGUMENTS_KEY, arguments)
            result.arguments = bundle
            return result
        }

        /**
         * Serializable so that putSerializable can store it in the argument Bundle and args can
         * read it back.
         */
        data class Arguments(
            val modeType: Type
        ) : Serializable
    }

    /**
     * After a capture, makePhoto uses this value to choose which bridge screen receives the photo.
     */
    enum class Type {
        RULER, MANUAL_INPUT, FINAL_ASSESSMENT
    }
}
