/*
 * Stand-in for the Fotoapparat camera library (not served here): one preview frame handed to the
 * frame processor.
 */
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    /** Size of the frame in pixels. */
    val size: Resolution,
    /** The frame in NV21: size.width * size.height luminance bytes, then the interleaved V/U plane. */
    val image: ByteArray,
    /** Clockwise rotation of the image in degrees relative to the user. */
    val rotation: Int
)
