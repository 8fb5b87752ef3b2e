/*
 * Stand-in for the Fotoapparat camera library (not served here): the outcome of a camera
 * operation. The stand-in runs the operation when it is asked for and hands the outcome to the
 * callback on the main thread; a failed operation gives null (and is logged), as in the library.
 */
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import android.util.Log

class PendingResult<T> private constructor(
    private val value: T?,
    private val error: Exception?
) {
    fun whenAvailable(callback: (T?) -> Unit) {
        if (error != null) Log.w("Fotoapparat", "Camera operation failed", error)
        Handler(Looper.getMainLooper()).post { callback(value) }
    }

    internal companion object {
        fun <T> of(operation: () -> T): PendingResult<T> =
            try {
                PendingResult(operation(), null)
            } catch (e: Exception) {
                PendingResult(null, e)
            }
    }
}
