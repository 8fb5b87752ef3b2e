/*
 * Declares profile queries such as admin and auth state, the current UserMe, and the timing of the
 * rate-us prompt.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.reactivex.Observable

interface MyProfileRepo {

    fun isAdmin(): Observable<Boolean>

    fun getMe(): Observable<UserMe>

    fun isAuth(): Observable<Boolean>

    /**
     * The time is passed as a Long and read back through getLastShowRateUsTime.
     */
    fun setLastShowRateUsTime(lastShowRateUs: Long): Observable<Unit>

    fun getLastShowRateUsTime(): Observable<Long>

    fun checkNeedShowRateUs(): Observable<Boolean>

}
