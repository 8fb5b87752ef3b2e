/*
 * Stand-in for the Fotoapparat camera library (not served here): the size of a picture or a
 * preview frame in pixels.
 */
package io.fotoapparat.parameter

data class Resolution(
    val width: Int,
    val height: Int
) {
    /** Number of pixels; the resolution selectors compare by it. */
    val area: Int
        get() = width * height
}
