/*
 * Organization entry where only name has an explicit JSON key. isSelected is mutable and defaults
 * to false, so it can be toggled in place.
 */
package io.tordetec.imitowound.data.pojo.organization

import com.google.gson.annotations.SerializedName

data class SupervisorOrganization(
    val id: Int,
    @SerializedName("name")
    val name: String,
    val email: String,
    var isSelected: Boolean = false
) : SupervisorOrgnizationObject
