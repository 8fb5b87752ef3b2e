/*
 * Gson writes this as a single orgName field; the name is non-null.
 */
package io.tordetec.imitowound.data.pojo.organization

import com.google.gson.annotations.SerializedName

data class SupervisorChangeOrganizationBody(
    @SerializedName("orgName")
    val orgName: String
)
