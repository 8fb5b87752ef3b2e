/*
 * Gson-mapped point with nullable double pointX and pointY coordinates.
 */
package io.tordetec.common.data.pojo.assessment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointB(

	@SerializedName("pointX") val pointX: Double? = null,

	@SerializedName("pointY") val pointY: Double? = null
):Serializable
