/*
 * Stand-in for the Fotoapparat camera library (not served here): a camera is a device, so this
 * one "sees" a given picture (see CameraImage). It applies the configuration's selectors to the
 * capabilities below, feeds the frame processor frames of the picture while started, and takes
 * the picture as its photo. Both lenses see the same picture.
 */
package io.fotoapparat

import android.content.Context
import android.util.Log
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.camera.CameraParameters
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import kotlin.concurrent.thread

@Suppress("UNUSED_PARAMETER")
class Fotoapparat @JvmOverloads constructor(
    context: Context,
    view: CameraView,
    focusView: FocusView? = null,
    lensPosition: LensPositionSelector = back(),
    cameraConfiguration: CameraConfiguration = CameraConfiguration.default()
) {
    private val context: Context = context.applicationContext ?: context

    @Volatile
    private var lensPosition: LensPositionSelector = lensPosition

    @Volatile
    private var configuration: CameraConfiguration = cameraConfiguration

    @Volatile
    private var previewThread: Thread? = null

    /** Opens the camera: from now on the frame processor gets preview frames. */
    @Synchronized
    fun start() {
        if (previewThread != null) return
        previewThread = thread(name = "Fotoapparat preview", isDaemon = true) { deliverFrames() }
    }

    @Synchronized
    fun stop() {
        previewThread?.interrupt()
        previewThread = null
    }

    /** Takes the picture now; it fails while the camera is stopped or sees no picture. */
    fun takePicture(): PhotoResult = PhotoResult(runCatching {
        check(previewThread != null) { "The camera is not started" }
        CameraImage.jpeg(CameraImage.file(context), currentParameters().jpegQuality)
    })

    fun getCurrentParameters(): PendingResult<CameraParameters> = PendingResult.of { currentParameters() }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
        // Only the flash and focus selectors of the update are taken over here, whereas
        // Fotoapparat applies every selector the update sets.
        configuration = configuration.copy(
            flashMode = newConfiguration.flashMode ?: configuration.flashMode,
            focusMode = newConfiguration.focusMode ?: configuration.focusMode
        )
    }

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        configuration = cameraConfiguration
    }

    private fun currentParameters(): CameraParameters {
        val configuration = configuration
        LENS_POSITIONS.choose(lensPosition, "lens position")
        val resolutions = listOf(CameraImage.size(CameraImage.file(context)))
        return CameraParameters(
            flashMode = FLASH_MODES.choose(configuration.flashMode, "flash mode"),
            focusMode = FOCUS_MODES.choose(configuration.focusMode, "focus mode"),
            jpegQuality = JPEG_QUALITY.chooseIn(configuration.jpegQuality, "JPEG quality"),
            exposureCompensation = EXPOSURE_COMPENSATION.chooseIn(configuration.exposureCompensation, "exposure compensation"),
            previewFpsRange = FPS_RANGES.choose(configuration.previewFpsRange, "preview FPS range"),
            antiBandingMode = ANTI_BANDING_MODES.choose(configuration.antiBandingMode, "anti-banding mode"),
            sensorSensitivity = configuration.sensorSensitivity?.let { SENSOR_SENSITIVITIES.choose(it, "sensor sensitivity") },
            pictureResolution = resolutions.choose(configuration.pictureResolution, "picture resolution"),
            previewResolution = resolutions.choose(configuration.previewResolution, "preview resolution")
        )
    }

    /** Runs on the preview thread until stop(): one frame of the picture per frame period. */
    private fun deliverFrames() {
        var frame: Frame? = null
        var frameSource: Pair<String, Long>? = null
        while (!Thread.currentThread().isInterrupted) {
            val configuration = configuration
            val processor = configuration.frameProcessor
            val file = CameraImage.file(context)
            if (processor != null && file.isFile) {
                val source = file.path to file.lastModified()
                // The frame is decoded again only when the file's path or modification time
                // changes, so in between the processor gets the same Frame object again, unlike a
                // real camera, whose frames each carry a newly captured image.
                if (source != frameSource) {
                    frameSource = source
                    frame = try {
                        CameraImage.frame(file)
                    } catch (e: Exception) {
                        Log.w("Fotoapparat", "No preview frame", e)
                        null
                    }
                }
                frame?.let(processor)
            }
            val fps = configuration.previewFpsRange(FPS_RANGES)?.max ?: FPS_RANGES.first().max
            try {
                Thread.sleep(1_000_000L / fps)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    private fun <T> Iterable<T>.choose(selector: Iterable<T>.() -> T?, name: String): T =
        selector() ?: throw UnsupportedOperationException("The camera offers no $name the configuration accepts")

    private fun IntRange.chooseIn(selector: IntRange.() -> Int?, name: String): Int =
        selector() ?: throw UnsupportedOperationException("The camera offers no $name the configuration accepts")

    private companion object {
        // What the stand-in camera offers; picture and preview sizes are the size of the picture.
        val LENS_POSITIONS = listOf(LensPosition.Back, LensPosition.Front)
        val FLASH_MODES = listOf(Flash.Off, Flash.Torch)
        val FOCUS_MODES = listOf(FocusMode.Fixed, FocusMode.Auto, FocusMode.ContinuousFocusPicture)
        val JPEG_QUALITY = 0..100
        val EXPOSURE_COMPENSATION = -12..12
        val FPS_RANGES = listOf(FpsRange(5000, 10000), FpsRange(10000, 10000))
        val ANTI_BANDING_MODES = listOf(AntiBandingMode.Auto, AntiBandingMode.HZ50, AntiBandingMode.HZ60)
        val SENSOR_SENSITIVITIES = listOf(100, 200, 400, 800)
    }
}
