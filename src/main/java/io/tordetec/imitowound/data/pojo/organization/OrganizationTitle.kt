/*
 * Carries optional heading text as a SupervisorOrgnizationObject item that is also Serializable.
 */
package io.tordetec.imitowound.data.pojo.organization

import java.io.Serializable

class OrganizationTitle(
    val titleText: String? = null
) : SupervisorOrgnizationObject, Serializable
