/*
 * Contract for settings, with every call returned as an RxJava Observable: flags for pre-filling
 * assessment info and simulating small storage, and account deletion. The background time is saved
 * as a Long but read back as a BackgroundTime.
 */
package io.tordetec.common.data.repo

import io.tordetec.common.data.pojo.background.BackgroundTime
import io.reactivex.Observable

interface SettingsRepo {

    fun getIsPreFillAssessmentInfo(): Observable<Boolean>

    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Observable<Unit>

    fun getIsSimulateSmallStorage(): Observable<Boolean>

    fun saveIsSimulateSmallStorage(isSmallStorage: Boolean): Observable<Unit>

    fun getBackgroundTime(): Observable<BackgroundTime>

    fun saveBackgroundTime(backgroundTime: Long): Observable<Boolean>

    fun deleteAccount(): Observable<Unit>


}
