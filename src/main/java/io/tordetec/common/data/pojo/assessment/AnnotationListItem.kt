/*
 * Gson-mapped record of one annotation: its measured area, circumference, length, width and depth,
 * the points outlining it, endpoint pairs for width and length, plus prefix, note and close reason
 * text. Every field is nullable with a null default, so a missing JSON key leaves its field null.
 * The record and its nested pair type are Serializable, so they can be passed through Java
 * serialization.
 */
package io.tordetec.common.data.pojo.assessment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * points is the only var, so it alone can be replaced after parsing.
 */
data class AnnotationListItem(

	@field:SerializedName("area")
	val area: Double? = null,

	@field:SerializedName("circumference")
	val circumference: Double? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("points")
	var points: List<PointsItem>? = null,

	@field:SerializedName("widthPointA")
	val widthPointA: PointTypeDouble? = null,

	@field:SerializedName("widthPointB")
	val widthPointB: PointTypeDouble? = null,

	@field:SerializedName("lengthPointA")
	val lengthPointA: PointTypeDouble? = null,

	@field:SerializedName("lengthPointB")
	val lengthPointB: PointTypeDouble? = null,

	@field:SerializedName("prefix")
	val prefix: String? = null,

	@field:SerializedName("note")
	val note: String? = null,
	@field:SerializedName("closeReason")
	val closeReason: String? = null,

	@field:SerializedName("length")
	val length: Double? = null,

	@field:SerializedName("width")
	val width: Double? = null,

	@field:SerializedName("pointA")
	val pointA: PointA?  = null,

	@field:SerializedName("pointB")
	val pointB: PointB?  = null,

	@field:SerializedName("depth")
	val depth: Double? = null

) : Serializable {

	/**
	 * Nullable x and y doubles for the width and length endpoints.
	 */
	data class PointTypeDouble(
		@field:SerializedName("pointX")
		val pointX: Double? = null,

		@field:SerializedName("pointY")
		val pointY: Double? = null
	): Serializable
}
