/*
 * Supplies onboarding page content and reads and writes onboarding and subscription flags for the
 * rest of the app through the IntroducingRepo interface. Every method returns a cold Observable
 * built on fromCallable, so no resource lookup or SharedMemory access happens until something
 * subscribes, and each new subscription repeats it. Only getIntroList moves its work to the io
 * scheduler. The other calls run on whatever thread subscribes unless the caller adds its own
 * subscribeOn. SharedMemory holds all stored state, and getIsNeedFirstShowSubscription both reads
 * and clears one of its flags, so its result depends on earlier calls.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.res.Resources
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.introducing.IntroModel
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class IntroducingRepoImpl(private val resources: Resources,
                          private val sharedMemory: SharedMemory) : IntroducingRepo {

    /**
     * Builds three pages in a fixed order, each pairing a title and subtitle string with a
     * drawable id. The strings are resolved at subscription time, so they follow the Resources
     * configuration in effect then.
     */
    override fun getIntroList(): Observable<List<IntroModel>> {
        return Observable.fromCallable {
            listOf(
                IntroModel(
                    resources.getString(R.string.INTRO_PAGE1_TITLE),
                    resources.getString(R.string.INTRO_PAGE1_SUBTITLE),
                    R.drawable.image_intro_1
                ),
                IntroModel(
                    resources.getString(R.string.INTRO_PAGE2_TITLE),
                    resources.getString(R.string.INTRO_PAGE2_SUBTITLE),
                    R.drawable.image_intro_2
                ),
                IntroModel(
                    resources.getString(R.string.INTRO_PAGE3_TITLE),
                    resources.getString(R.string.INTRO_PAGE3_SUBTITLE),
                    R.drawable.image_intro_3
                )
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun isSubscribed(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.isSubscribed()
        }
    }

    override fun setIsSubscribed(isSubscribed: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setIsSubscribed(isSubscribed)

            // Subscribing also turns the organization setting on
            if (isSubscribed) {
                sharedMemory.saveIsOrganizationEnabled(isSubscribed)
            }
        }
    }

    override fun getZohoInactiveSubscriptionStatus(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.getZohoInactiveSubscriptionStatus()
        }
    }

    override fun setZohoInactiveSubscriptionStatus(isZohoInactive: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setZohoInactiveSubscriptionStatus(isZohoInactive)
        }
    }

    override fun isFirstTime(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.isFirstTime()
        }
    }

    override fun setIsFirstTime(isFirstTime: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setIsFirstTime(isFirstTime)
        }
    }

    override fun setFirstInstallTime(firstInstallTime: Long): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveFirstInstallTime(firstInstallTime)
        }
    }

    override fun getFirstInstallTime(): Observable<Long> {
        return Observable.fromCallable {
            sharedMemory.getFirstInstallTime()
        }
    }

    override fun setCurrentVersion(currentVersion: String): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveCurrentVersion(currentVersion)
        }
    }

    override fun getCurrentVersion(): Observable<String> {
        return Observable.fromCallable {
            sharedMemory.getCurrentVersion()
        }
    }

    /**
     * Yields true only when the stored first-show flag is set and the user is not subscribed, then
     * sets the flag to false whatever the outcome. For example, a flag of true with subscribed
     * false gives true once, and a second subscription then gives false.
     */
    override fun getIsNeedFirstShowSubscription(): Observable<Boolean> {
        return isSubscribed().map {
            val result = sharedMemory.isNeedFirstShowSubscription() && !it
            sharedMemory.setIsNeedFirstShowSubscription(false)
            result
        }
    }

    override fun isAlreadySendSubscription(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.isAlreadySendSubscription()
        }
    }

    override fun setIsAlreadySendSubscription() : Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setIsAlreadySendSubscription()
        }
    }

    override fun isAlreadyShowedExpiringSubscriptionPopup(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.isAlreadyShowedExpiringSubscriptionPopup()
        }
    }

    /**
     * Like setIsAlreadySendSubscription, this takes no argument, so the value it stores is decided
     * inside SharedMemory.
     */
    override fun setIsAlreadyShowedExpiringSubscriptionPopup() : Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setIsAlreadyShowedExpiringSubscriptionPopup()
        }
    }
}
