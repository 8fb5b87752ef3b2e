/*
 * Models a wound or stoma record that Gson maps using the JSON keys named in SerializedName, and
 * that Java serialization can write as a whole. The type field picks the branch in getSecondInfo.
 * getGeneralInfo, getBodyPart and getWoundType read woundType and bodyParts, pass woundType's
 * value to Resources.getString as a resource id, and use resource strings in place of missing
 * fields.
 */
package io.tordetec.common.data.pojo.wound

import android.content.res.Resources

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.tordetec.common.R
import io.tordetec.common.utils.gson.SerializeNull

import java.io.Serializable

data class WoundContentUi(
    @SerializedName("wound_id")
    var woundId: String? =null,
    @SerializedName("patient_id")
    var patientId: String? =null,
    @SerializedName("name")
    var name: String? =null,
    @SerializedName("wound_type")
    @SerializeNull
    var woundType: WoundType? =null,
    @SerializedName("body_part")
    var bodyParts: List<String>? = mutableListOf(),
    @SerializedName("notes")
    @SerializeNull
    var notes: String? =null,
    @SerializedName("created_by_user_id")
    var createdByUserId: String? =null,
    @SerializedName("stalled")
    val isStalled: Boolean? =null,
    @SerializedName("assessments_count")
    var assessmentCount: Int? =null,
    @SerializedName("extended_properties")
    val extendedProperties: ExtendedProperties? =null,
    @SerializedName("type")
    val type: Type,
    @SerializedName("woundContent")
    val woundContent: WoundContent?

) : WoundObject, Serializable {

    enum class Type(val value:String){
        WOUND("wound"),
        STOMA("stoma");

        companion object {
            // Unknown or missing values fall back to WOUND
            fun getByValue(value: String?): Type {
                // Matching is exact and case-sensitive, so "stoma" gives STOMA but "Stoma" gives
                // WOUND.
                return values().firstOrNull {
                    it.value==value
                }?: WOUND
            }

        }
        /**
         * Uses Gson's default enum handling, which writes the constant name rather than value, so
         * STOMA becomes the JSON string "STOMA", not "stoma", and toType reads that same
         * quoted-name form back.
         */
        class Converter {
            fun fromType(value: Type?): String {
                return Gson().toJson(value)
            }

            fun toType(value: String): Type {
                return Gson().fromJson(value, Type::class.java)
            }
        }
    }

    fun getGeneralInfo(resources: Resources): String{
        // Example: a set woundType with bodyParts ["Left heel", "Sacrum"] gives "<type text>, Left
        // heel", while a null woundType with an empty list leaves only the NO_BODY_REGION text;
        // only the first body part is ever shown.
        return "${if(woundType==null) "" else resources.getString(woundType!!.value)}${if(woundType == null) "" else ", "}${if(this.bodyParts.isNullOrEmpty()) resources.getString(R.string.NO_BODY_REGION) else this.bodyParts?.get(0)?:""}"
    }

    fun getSecondInfo(resources: Resources): String{
        // The WOUND branch never yields null, so the not_a_number fallback applies only to a STOMA
        // whose stomaPosition is null.
        return (when(type){
            WoundContentUi.Type.WOUND ->{
                getBodyPart(resources)
            }
            WoundContentUi.Type.STOMA ->{
               extendedProperties?.stomaPosition
            }
        })?:resources.getString(R.string.not_a_number)

    }

    fun getBodyPart(resources: Resources):String{
        // Same rule as the tail of getGeneralInfo: the first entry, or the NO_BODY_REGION text
        // when the list is null or empty.
        return  if(this.bodyParts.isNullOrEmpty()) resources.getString(R.string.NO_BODY_REGION) else this.bodyParts?.get(0)?:""
    }

    fun getWoundType(resources: Resources):String{
        return woundType?.value?.let { resources.getString(it) }?:resources.getString(R.string.NO_WOUND_TYPE)
    }

    /**
     * Must be Serializable because it is a field of the Serializable outer class; indication is
     * filled from the MRSAPositive key.
     */
    data class ExtendedProperties(
        @SerializedName("woundHealingFactor")
        val woundHealingFactor: List<HealingFactor>? = null,
        @SerializedName("existsOnAdmission")
        val existsOnAdmission: ExistOnAdmission? = null,
        @SerializedName("recurrent")
        val recurrent: Recurrent? = null,
        @SerializedName("stomaSystem")
        val stomaSystem: String? = null,
        @SerializedName("stomaPosition")
        val stomaPosition: String? = null,
        @SerializedName("stomaShape")
        val stomaShape: List<String>? = null,
        @SerializedName("MRSAPositive")
        val indication: String? = null,
        @SerializedName("appearanceDate")
        val appearanceDate: String? = null,
        @SerializedName("replacementInterval")
        val replacementInterval: String? = null,
        @SerializedName("status")
        val status: List<String>? = null
    ):Serializable

}
