/*
 * Patient fields exchanged as JSON and nested under "content" in both the add and edit request
 * bodies.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

import io.tordetec.common.utils.gson.SerializeNull

import java.io.Serializable

/**
 * userId and patientId are val, so changing them needs copy(); the other fields are var and can be
 * reassigned in place.
 */
data class PatientContent(
    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("patient_id")
    val patientId: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializeNull
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null,

    @SerializeNull
    @SerializedName("external_id")
    var externalId: String? = null,

    @SerializeNull
    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("created_by_user_id")
    var createdByUserId: String? = null,

    @SerializedName("last_activity_date")
    var lastActivityDate: String? = null
) : Serializable
