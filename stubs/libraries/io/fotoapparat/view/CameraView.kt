/*
 * Stand-in for the Fotoapparat camera library (not served here): the preview surface. The
 * stand-in camera draws no preview, so this is a plain container view.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
