package io.tordetec.imitowound.utils.camera.frameprocessor

import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.PlanarYUVLuminanceSource
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.util.FrameProcessor

/**
 * Looks for a calibration marker (a 2D code: Data Matrix, QR or Aztec) in camera preview frames or
 * in a picture's luminance bytes. A marker found with its four corner points goes to onDetect
 * together with the frame size; otherwise onNoResult is called. The callbacks run on the main
 * thread. While disabled, preview frames are skipped.
 */
class ZxingFrameProcessor(
    private val onDetect: (Result, Resolution) -> Unit,
    private val onNoResult: () -> Unit
) : FrameProcessor {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(
                    BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.AZTEC
                ),
                DecodeHintType.TRY_HARDER to true
            )
        )
    }

    @Volatile
    private var isEnabled = true

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun invoke(frame: Frame) {
        if (!isEnabled) return
        process(frame.image, frame.size.width, frame.size.height)
    }

    /**
     * data holds at least width * height luminance bytes (an NV21 frame or a grey picture).
     */
    fun rawProcess(data: ByteArray, width: Int, height: Int) {
        process(data, width, height)
    }

    private fun process(data: ByteArray, width: Int, height: Int) {
        val result = decode(data, width, height)
        postToMain {
            if (result != null) onDetect(result, Resolution(width, height)) else onNoResult()
        }
    }

    @Synchronized
    private fun decode(data: ByteArray, width: Int, height: Int): Result? {
        if (width <= 0 || height <= 0 || data.size < width * height) return null
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                .takeIf { (it.resultPoints?.count { point -> point != null } ?: 0) >= MARKER_CORNERS }
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    private fun postToMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    companion object {
        private const val MARKER_CORNERS = 4
    }
}
