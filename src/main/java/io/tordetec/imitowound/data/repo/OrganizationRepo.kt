/*
 * Declares organization and subscription operations as Observables. They cover the supervisor
 * organization name, organization selection flags, the info box state, and Zoho and Google
 * subscription status.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.imitowound.data.pojo.myprofile.User
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.organization.ZohoSubscriptionStatus
import io.reactivex.Observable

interface OrganizationRepo {

    fun getSupervisorOrganization(): Observable<String>

    fun isOrganizationFeatureEnabled(): Observable<Boolean>

    fun setSupervisorOrgnization(organizationName: String): Observable<Unit>

    /**
     * Unlike setSupervisorOrgnization, which emits Unit, this emits a Boolean result.
     */
    fun changeOrganization(organizationName: String): Observable<Boolean>

    fun getIsMyOrgnazationSelected(): Observable<Boolean>

    fun setIsMyOrgnazationSelected(isMyOrganization: Boolean): Observable<Unit>

    fun closeOrganizationInfoBoxStatus(): Observable<Unit>

    /**
     * user is nullable, so the check must accept a missing user.
     */
    fun checkNeedOfShowInfoBox(user: User?): Observable<Boolean>

    fun checkZohoSubscribes(user: UserMe): Observable<ZohoSubscriptionStatus>

    /**
     * Every Google-specific field except the Boolean flag is nullable, so a call without Google
     * subscription details can pass nulls.
     */
    fun sendSubscriptionStatus(
        isGoogleSubscription: Boolean,
        googleSubscriptionType: String?,
        subscriptionCountyCode: String?,
        googleSubscriptionDate: Long?,
        googleSubscriptionExpireDate: Long?,
        user: UserMe
    ): Observable<Unit>

    fun notifyUserTwoSubscriptions(): Observable<Unit>

    fun isOrganizationEnabled(): Observable<Boolean>
}
