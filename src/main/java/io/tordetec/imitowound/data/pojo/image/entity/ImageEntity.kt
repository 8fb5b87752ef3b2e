/*
 * Image record holding an id, an optional path and a downloaded flag, false by default.
 */
package io.tordetec.imitowound.data.pojo.image.entity

data class ImageEntity(
    val id: String,

    val path: String? = null,

    val wasDownloaded: Boolean = false
)
