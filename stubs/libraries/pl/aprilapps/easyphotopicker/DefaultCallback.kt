/*
 * Stand-in for the EasyImage picker library (not served here): what EasyImage.handleActivityResult
 * reports back.
 */
package pl.aprilapps.easyphotopicker

abstract class DefaultCallback {
    open fun onImagePickerError(error: Throwable, source: MediaSource) {}

    abstract fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource)

    open fun onCanceled(source: MediaSource) {}
}
