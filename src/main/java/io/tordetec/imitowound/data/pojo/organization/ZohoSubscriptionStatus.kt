/*
 * Pairs one subscription with three nullable flags, where null means unset rather than false.
 */
package io.tordetec.imitowound.data.pojo.organization

data class ZohoSubscriptionStatus(
    val subscription: GetZohoSubscriptionsResponse.Subscriptions? = null,
    val isActive: Boolean? = null,
    val isInactiveZohoOrgStatus: Boolean? = null,
    val isAdminTrialLessWhenTreeDaysLeft: Boolean? = null
)
