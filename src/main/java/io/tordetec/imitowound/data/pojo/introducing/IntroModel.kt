/*
 * Groups a title and a description with an image given as an Int.
 */
package io.tordetec.imitowound.data.pojo.introducing

data class IntroModel(
    val title: String,
    val description: String,
    val image: Int
)
