package io.tordetec.imitowound.ui.screen.measurecamera

import android.graphics.Bitmap
import android.view.MotionEvent

/**
 * Either argument of detectMarkerInImage may be null, and implementations must allow for that.
 */
interface IMeasureCameraFragment {
    fun makePhoto()
    fun switchCamera()
    fun switchFlash(isEnabled: Boolean)
    fun onTapEvent(motionEvent: MotionEvent?)
    fun detectMarkerInImage(byteArray: ByteArray?, bitmap: Bitmap?)

}
