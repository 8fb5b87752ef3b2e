package io.tordetec.common.data.pojo.measurement

/**
 * One row of the manual input form, holding the texts as typed: length, width and depth for a
 * wound area, diameter and height for a stoma. id tells the rows apart.
 */
data class MeasurementArea(
    val id: Int,
    val length: String? = null,
    val width: String? = null,
    val depth: String? = null,
    val diameter: String? = null,
    val height: String? = null
)
