/*
 * Camera screen actions a fragment provides: shooting, camera and flash switching, taps and marker
 * detection.
 */
package io.tordetec.imitowound.ui.screen.measurecamera

import android.graphics.Bitmap
import android.view.MotionEvent

interface IMeasureCameraFragment {
    fun makePhoto()
    fun switchCamera()
    fun switchFlash(isEnabled: Boolean)
    fun onTapEvent(motionEvent: MotionEvent?)
    fun detectMarkerInImage(byteArray: ByteArray, bitmap: Bitmap)

}
