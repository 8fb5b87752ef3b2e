/*
 * Wraps a nullable organization list as a SupervisorOrgnizationObject item.
 */
package io.tordetec.imitowound.data.pojo.organization

class MyOrganizationContent(
    val organizationList: List<SupervisorOrganization>?
) : SupervisorOrgnizationObject
