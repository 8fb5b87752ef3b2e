/*
 * Serializable unit name plus a unitPerPixel factor; pixel counts times the factor give that unit.
 */
package io.tordetec.common.data.pojo.assessment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Calibration(
	@field:SerializedName("unit")
	val unit: String? = null,
	@field:SerializedName("unitPerPixel")
	val unitPerPixel: Double? = null
): Serializable
