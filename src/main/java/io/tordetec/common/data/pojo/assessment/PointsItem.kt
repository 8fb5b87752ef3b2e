/*
 * Gson-mapped point with nullable integer pointX and pointY coordinates.
 */
package io.tordetec.common.data.pojo.assessment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointsItem(

	@SerializedName("pointX") val pointX: Int? = null,

	@SerializedName("pointY") val pointY: Int? = null
):Serializable
