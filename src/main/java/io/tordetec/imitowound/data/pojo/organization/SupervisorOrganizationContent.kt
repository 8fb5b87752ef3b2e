/*
 * Same shape as MyOrganizationContent: a nullable organization list typed as
 * SupervisorOrgnizationObject.
 */
package io.tordetec.imitowound.data.pojo.organization

class SupervisorOrganizationContent(
    val organizationList: List<SupervisorOrganization>?
) : SupervisorOrgnizationObject
