/*
 * Serves the signed-in user's profile and rate-us timing from local storage, and falls back to the
 * network when the cached profile is missing or stale. getMe reads the cached user, may fetch the
 * user from the main API and supervisor data from the second backend, then writes the merged
 * result back to local storage. isAdmin builds on getMe. checkNeedShowRateUs combines the
 * subscription state with the stored times.
 */
package io.tordetec.imitowound.data.repo.impl

import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.imitowound.utils.rateus.RateUsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyProfileRepoImpl(private val api: API,
                        private val sharedMemory: SharedMemory,
                        private val introducingRepo: IntroducingRepo,
                        private val tinyBackEndAPI: TinyBackendAPI
) : MyProfileRepo {

    /**
     * Nothing is saved until the Observable is subscribed, and no scheduler is set, so the write
     * runs on the subscriber's thread.
     */
    override fun setLastShowRateUsTime(lastShowRateUs: Long): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveLastShowRateUsTime(lastShowRateUs)
        }
    }

    override fun getLastShowRateUsTime(): Observable<Long> {
        return Observable.fromCallable {
            sharedMemory.getLastShowRateUsTime()
        }
    }

    /**
     * Emits the cached user when it is usable; otherwise emits the freshly fetched user after
     * saving it.
     */
    override fun getMe(): Observable<UserMe> {
        return Observable.fromCallable {
            val cacheUserMe = sharedMemory.getMe()
            Pair(cacheUserMe, cacheUserMe == null)
        }.flatMap {
            val cacheUserMe = it.first
            // The stored supervisor organization name, compared against the org names in the
            // reload check and when orgs are rebuilt below.
            val supervisorOrganization = sharedMemory.getSupervisorOrganization()
            // Reload when nothing is cached or a supervisor's selected organization is not among the cached ones
            if (cacheUserMe == null || (cacheUserMe.isSupervisor && !cacheUserMe.orgs.any { org -> org.name == supervisorOrganization && org.isSelected })) {
                api.getMe()
                        .flatMap { user ->
                            if (cacheUserMe == null) {
                                // Saving the basic profile before the supervisor request means it
                                // stays cached even if that second request fails.
                                sharedMemory.saveMe(user.data)
                                return@flatMap tinyBackEndAPI.isSupervisor()
                                        .map {
                                            val userMe = user.data
                                            userMe.isSupervisor = it.isSupervisor
                                            // Each org's list position becomes its index. Only a
                                            // name equal to the stored name is selected: orgs
                                            // ["A","B"] with stored "B" give (0,"A",false) and
                                            // (1,"B",true).
                                            userMe.orgs = it.orgs.mapIndexed { index, organization ->
                                                SupervisorOrganization(
                                                        index,
                                                        organization.name,
                                                        "",
                                                        organization.name == supervisorOrganization)
                                            }
                                            sharedMemory.saveMe(userMe)
                                            userMe
                                        }
                            } else {
                                // With a cached user, the new API data replaces it, but the cached
                                // supervisor flag and orgs are carried over.
                                return@flatMap Observable.fromCallable {
                                    val userMe = user.data
                                    userMe.isSupervisor = cacheUserMe.isSupervisor
                                    userMe.orgs = cacheUserMe.orgs
                                    sharedMemory.saveMe(userMe)
                                    userMe
                                }
                            }
                        }
            } else {
                Observable.just(cacheUserMe)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun isAuth(): Observable<Boolean> {
        return Observable.fromCallable {
            // Authenticated means a cached profile exists and holds a non-null user.
            sharedMemory.getMe()?.user != null
        }.subscribeOn(Schedulers.io())
    }

    override fun checkNeedShowRateUs(): Observable<Boolean> {
        return introducingRepo.isSubscribed().map {
            // The stored first-install time, the subscription flag and the last rate-us time are
            // passed in that order.
            RateUsManager.checkNeedShowRateUs(sharedMemory.getFirstInstallTime(), it, sharedMemory.getLastShowRateUsTime())
        }.subscribeOn(Schedulers.io())
    }

    override fun isAdmin(): Observable<Boolean> {
        // Goes through getMe, so this may trigger network calls. A missing user or missing
        // attributes counts as not admin.
        return getMe().map {
            it.user?.attributes?.isAdmin ?: false
        }.subscribeOn(Schedulers.io())
    }
}
