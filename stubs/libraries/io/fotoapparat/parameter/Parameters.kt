/*
 * Stand-in for the Fotoapparat camera library (not served here): the camera settings the
 * selectors choose from (only the values the app's selectors can pick).
 */
package io.fotoapparat.parameter

enum class Flash { Off, Torch }

enum class FocusMode { Fixed, Auto, ContinuousFocusPicture }

enum class AntiBandingMode { Auto, HZ50, HZ60 }

/** A preview frame-rate range in frames per 1000 seconds, as Android's camera reports it. */
data class FpsRange(
    val min: Int,
    val max: Int
)
