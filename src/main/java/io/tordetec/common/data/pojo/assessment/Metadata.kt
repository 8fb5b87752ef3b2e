/*
 * Holds annotation items and a calibration, and is stored by Room as a single Gson JSON string.
 */
package io.tordetec.common.data.pojo.assessment

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Metadata(

	@SerializedName("annotationList") val annotationList: MutableList<AnnotationListItem>? = null,

	@SerializedName("calibration") val calibration: Calibration? = null
) : Serializable{
	/**
	 * Room calls these to turn Metadata to and from JSON text when it writes and reads the column.
	 */
	class Converter{
		@TypeConverter
		fun fromMetadata(value: Metadata?): String = Gson().toJson(value)

		@TypeConverter
		fun toMetadata(value: String) = Gson().fromJson(value, Metadata::class.java)
	}
}
