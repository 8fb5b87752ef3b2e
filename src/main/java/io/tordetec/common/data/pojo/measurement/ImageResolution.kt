package io.tordetec.common.data.pojo.measurement

import io.fotoapparat.parameter.Resolution
import java.io.Serializable

/**
 * A picture size in pixels. Serializable because it travels in fragment and activity arguments.
 */
data class ImageResolution(
    val width: Int,
    val height: Int
) : Serializable {

    constructor(resolution: Resolution) : this(resolution.width, resolution.height)
}
