/*
 * Holds stored flags and values behind getter and setter pairs, each as an Observable, with
 * setters emitting Unit.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.imitowound.data.pojo.introducing.IntroModel
import io.reactivex.Observable

interface IntroducingRepo {

    fun isFirstTime(): Observable<Boolean>

    fun setIsFirstTime(isFirstTime: Boolean): Observable<Unit>

    fun getIntroList(): Observable<List<IntroModel>>

    fun getCurrentVersion(): Observable<String>

    fun setCurrentVersion(currentVersion: String): Observable<Unit>

    fun getFirstInstallTime(): Observable<Long>

    fun setFirstInstallTime(firstInstallTime: Long): Observable<Unit>

    /**
     * This getter has no matching setter in this interface.
     */
    fun getIsNeedFirstShowSubscription(): Observable<Boolean>

    /**
     * Unlike the other setters, this one and setIsAlreadyShowedExpiringSubscriptionPopup take no
     * argument.
     */
    fun setIsAlreadySendSubscription(): Observable<Unit>

    fun isAlreadySendSubscription(): Observable<Boolean>

    fun setIsAlreadyShowedExpiringSubscriptionPopup(): Observable<Unit>

    fun isAlreadyShowedExpiringSubscriptionPopup(): Observable<Boolean>

    fun setZohoInactiveSubscriptionStatus(isZohoInactive: Boolean): Observable<Unit>

    fun getZohoInactiveSubscriptionStatus(): Observable<Boolean>

    fun setIsSubscribed(isSubscribed: Boolean): Observable<Unit>

    fun isSubscribed(): Observable<Boolean>

}
