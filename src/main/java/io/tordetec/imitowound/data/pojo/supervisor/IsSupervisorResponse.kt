/*
 * Maps a reply whose "supervisor" flag fills isSupervisor, alongside the organizations listed
 * under "orgs".
 */
package io.tordetec.imitowound.data.pojo.supervisor

import com.google.gson.annotations.SerializedName
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization

/**
 * Gson fills these fields by JSON key without checking Kotlin nullability.
 */
data class IsSupervisorResponse(
        @SerializedName("supervisor")
        val isSupervisor: Boolean,
        @SerializedName("orgs")
        val orgs: List<SupervisorOrganization>
)
