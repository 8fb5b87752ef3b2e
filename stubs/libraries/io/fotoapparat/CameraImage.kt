/*
 * Stand-in for the Fotoapparat camera library (not served here): the picture the stand-in camera
 * sees. It is the image file (JPEG or PNG) named by the Java system property
 * `tordetec.camera.image`, or else `camera.jpg` in the app's files dir.
 */
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

internal object CameraImage {
    const val PROPERTY = "tordetec.camera.image"
    const val DEFAULT_FILE_NAME = "camera.jpg"

    fun file(context: Context): File =
        System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.let { File(it) }
            ?: File(context.filesDir, DEFAULT_FILE_NAME)

    fun size(file: File): Resolution {
        val bytes = file.readBytes()
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) throw IOException("No camera image in $file")
        return Resolution(options.outWidth, options.outHeight)
    }

    /** The picture as a camera delivers it: a JPEG file as it is, any other image encoded as JPEG. */
    fun jpeg(file: File, quality: Int): ByteArray {
        val bytes = file.readBytes()
        if (bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) return bytes
        val output = ByteArrayOutputStream()
        decode(bytes, file).compress(Bitmap.CompressFormat.JPEG, quality, output)
        return output.toByteArray()
    }

    /** A preview frame of the picture: its luminance in NV21, with a neutral colour plane. */
    fun frame(file: File): Frame {
        val bitmap = decode(file.readBytes(), file)
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val nv21 = ByteArray(width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2))
        for (i in pixels.indices) {
            val color = pixels[i]
            val red = color shr 16 and 0xFF
            val green = color shr 8 and 0xFF
            val blue = color and 0xFF
            nv21[i] = ((299 * red + 587 * green + 114 * blue) / 1000).toByte()
        }
        nv21.fill(128.toByte(), width * height, nv21.size)
        return Frame(Resolution(width, height), nv21, 0)
    }

    private fun decode(bytes: ByteArray, file: File): Bitmap =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Cannot decode the camera image $file")
}
