/*
 * Pairs a nullable User with a mutable supervisor flag, false by default, and an orgs list every
 * constructor call must supply.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization

data class UserMe(
    val user: User? = null,
    var isSupervisor: Boolean = false,
    var orgs: List<SupervisorOrganization>
)
