/*
 * Stand-in for the EasyImage picker library (not served here): opens the system picker for images
 * (ACTION_GET_CONTENT for any image type) and turns its activity result into local copies of the picked
 * images in the cache dir (cacheDir/EasyImage), reported as MediaFiles.
 */
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

class EasyImage private constructor(
    private val context: Context,
    private val allowMultiple: Boolean
) {
    class Builder(private val context: Context) {
        private var allowMultiple = false

        fun allowMultiple(allowMultiple: Boolean): Builder = apply { this.allowMultiple = allowMultiple }

        fun build(): EasyImage = EasyImage(context, allowMultiple)
    }

    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        activity.startActivityForResult(intent, REQUEST_PICK_PICTURE_FROM_GALLERY)
    }

    /** Handles only the result of openGallery; other request codes are left alone. */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultIntent: Intent?,
        activity: Activity,
        callbacks: DefaultCallback
    ) {
        // Only the gallery's request code is recognised in this stub. The EasyImage library can
        // also open the camera, a documents picker or a chooser, and turns their results into
        // these same callbacks; this class has no way to open those.
        if (requestCode != REQUEST_PICK_PICTURE_FROM_GALLERY) return
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(MediaSource.GALLERY)
            return
        }
        val uris = pickedUris(resultIntent)
        if (uris.isEmpty()) {
            callbacks.onImagePickerError(IllegalStateException("The picker returned no image"), MediaSource.GALLERY)
            return
        }
        val files = try {
            uris.map { MediaFile(it, copyToCache(activity, it)) }
        } catch (e: IOException) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY)
            return
        }
        callbacks.onMediaFilesPicked(files.toTypedArray(), MediaSource.GALLERY)
    }

    private fun pickedUris(intent: Intent?): List<Uri> {
        val clipData = intent?.clipData
        val uris = if (allowMultiple && clipData != null) {
            (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        } else {
            listOfNotNull(intent?.data)
        }
        return uris
    }

    private fun copyToCache(activity: Activity, uri: Uri): File {
        val resolver = activity.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }
            ?: "jpg"
        val folder = File(context.cacheDir, FOLDER_NAME).apply { mkdirs() }
        val file = File.createTempFile("ei_${System.currentTimeMillis()}", ".$extension", folder)
        val input = resolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private companion object {
        const val REQUEST_PICK_PICTURE_FROM_GALLERY = 34961
        const val FOLDER_NAME = "EasyImage"
    }
}
