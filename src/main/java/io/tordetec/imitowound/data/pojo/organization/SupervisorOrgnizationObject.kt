/*
 * Marker interface with no members, implemented by the organization title, entry and list types.
 */
package io.tordetec.imitowound.data.pojo.organization

interface SupervisorOrgnizationObject
