/*
 * Stand-in for the Fotoapparat camera library (not served here): the tap-to-focus overlay. The
 * stand-in camera has nothing to focus, so this is a plain container view.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
