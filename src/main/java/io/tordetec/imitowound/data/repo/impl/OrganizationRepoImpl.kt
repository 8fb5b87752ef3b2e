/*
 * Works out whether the signed-in user can use the organization feature, combining a Zoho
 * subscription lookup, the native subscription flag from IntroducingRepo and values kept in
 * SharedMemory. zohoIsSubscribe fetches a token, then the subscription list, and matches it
 * against the user's organization to build a ZohoSubscriptionStatus. checkZohoSubscribes and
 * sendSubscriptionStatus both build on that lookup. The supervisor organization, the "my
 * organization" choice, the info-box flag and the notification timestamps are read and written
 * through SharedMemory wrapped in Observables. The wrappers with no subscribeOn run on whatever
 * scheduler the caller subscribes on.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.api.ZohoAPI
import io.tordetec.imitowound.data.pojo.myprofile.User
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.organization.SupervisorChangeOrganizationBody
import io.tordetec.imitowound.data.pojo.organization.ZohoSubscriptionStatus
import io.tordetec.imitowound.data.pojo.subscription.SubscriptionStatusBody
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.imitowound.utils.DateTimeUtils
import io.tordetec.imitowound.utils.OrganizationUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Every call reaches the network through zohoAPI or tinyBackendAPI, or local state through
 * sharedMemory; the class holds no state of its own.
 */
class OrganizationRepoImpl (
    private val context: Context,
    private val resources: Resources,
    private val myProfileRepo: MyProfileRepo,
    private val zohoAPI: ZohoAPI,
    private val introducingRepo: IntroducingRepo,
    private val sharedMemory: SharedMemory,
    private val tinyBackendAPI: TinyBackendAPI,
) : OrganizationRepo {

    override fun isOrganizationFeatureEnabled(): Observable<Boolean> {
        // Each emission of the profile produces one support check on the io scheduler, so a
        // profile stream that emits repeatedly yields repeated booleans.
        return myProfileRepo.getMe().flatMap {
            Observable.fromCallable {
                OrganizationUtils.isOrganizationSupported(it.user)
            }.subscribeOn(Schedulers.io())
        }
    }

    override fun changeOrganization(organizationName: String): Observable<Boolean> {
        return tinyBackendAPI.changeOrganization(SupervisorChangeOrganizationBody(organizationName))
            .flatMap {
                // A null result is turned into onError instead of a value. A false result passes
                // through unchanged. Only true persists the organization name, so local state
                // follows the backend only on success.
                if(it.result != null){
                    if (it.result == true) {
                        sharedMemory.saveSupervisorOrganization(organizationName)
                    }
                    Observable.just(it.result)
                } else{
                    Observable.error(Exception("Result is null"))
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun setSupervisorOrgnization(organizationName: String): Observable<Unit> {
        // Unlike changeOrganization, this writes the name locally without asking the backend
        // first.
        return Observable.fromCallable {
            sharedMemory.saveSupervisorOrganization(organizationName)
        }
    }

    override fun setIsMyOrgnazationSelected(isMyOrganization: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveIsMyOrganizationSelected(isMyOrganization)
        }
    }

    override fun getIsMyOrgnazationSelected(): Observable<Boolean> {
        return Observable.fromCallable {
           sharedMemory.getIsMyOrganizationSelected()
        }
    }

    override fun getSupervisorOrganization(): Observable<String> {
        return Observable.fromCallable { sharedMemory.getSupervisorOrganization() }
    }

    override fun checkZohoSubscribes(user: UserMe): Observable<ZohoSubscriptionStatus> {
        // Runs in order: the Zoho lookup, then the native flag, then the stored enabled flag, then
        // a possible two-subscriptions notification. After that it stores the Zoho inactive flag,
        // and then the active flag only when it is true.
        return zohoIsSubscribe(user).flatMap { statusSub ->
            if(statusSub.subscription == null) {
                // When no Zoho subscription matched the organization, the timestamp is reset to
                // now, which restarts the one-week wait checked below.
                sharedMemory.savePrivateAuthTimestamp(System.currentTimeMillis())
            }
            val isZohoReallySubscribe = statusSub.subscription != null
            introducingRepo.isSubscribed().flatMap { isSubscribeNative ->
                if (isZohoReallySubscribe) {
                    FirebaseAnalytics
                        .getInstance(context)
                        .logEvent("subscribed_by_zoho",null)
                }
                // The organization feature counts as enabled when either source reports a
                // subscription.
                sharedMemory.saveIsOrganizationEnabled(isSubscribeNative || isZohoReallySubscribe)
                myProfileRepo.getMe().flatMap { userMe ->
                    val wasAlreadyNotified =
                        userMe?.user?.username?.let { sharedMemory.checkWasAlreadyNotified(it) }
                    // A missing profile or username gives null, which counts as not yet notified.
                    // Both subscriptions must be active for the notification to be considered.
                    if (wasAlreadyNotified != true && isSubscribeNative && isZohoReallySubscribe) {
                        // A timestamp of 0 notifies at once. Otherwise it waits at least WEEK; for
                        // example, a stamp saved three days ago gives 259,200,000 < 604,800,000
                        // ms, so nothing is sent.
                        if (sharedMemory.getPrivateAuthTimestamp() == 0L){
                            notifyUserTwoSubscriptions()
                        } else if (System.currentTimeMillis() - sharedMemory.getPrivateAuthTimestamp() >= WEEK){
                            notifyUserTwoSubscriptions()
                        } else {
                            Observable.just(Unit)
                        }
                    } else {
                        Observable.just(Unit)
                    }
                }.map { statusSub }
            }
        }.flatMap { statusSub ->
            introducingRepo.setZohoInactiveSubscriptionStatus(
                statusSub.isInactiveZohoOrgStatus ?: false
            ).flatMap {
                // Only a true isActive is written through setIsSubscribed; false or null leaves
                // the native flag as it was. The inactive flag above defaults to false when null.
                if (statusSub.isActive == true) {
                    introducingRepo.setIsSubscribed(statusSub.isActive!!).map { statusSub }
                } else {
                    Observable.just(statusSub)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun isOrganizationEnabled(): Observable<Boolean> {
        return Observable.fromCallable {
            sharedMemory.getIsOrganizationEnabled()
        }
    }

    override fun notifyUserTwoSubscriptions(): Observable<Unit> {
        // Sends the device language code, then reloads the profile to mark its username as
        // notified. Without a user or username nothing is recorded, yet Unit is still emitted.
        return tinyBackendAPI.notifyUserTwoSubscriptions(resources.getString(R.string.LANGUAGE_CODE))
            .flatMap {
                myProfileRepo.getMe()
            }.flatMap { myProfileUser ->
                myProfileUser?.user?.let { user ->
                    user.username?.let {
                        sharedMemory.setNotifiedTwoSubscriptions(it)
                    }
                }
                Observable.just(Unit)
            }.subscribeOn(Schedulers.io())
    }

    override fun checkNeedOfShowInfoBox(user: User?): Observable<Boolean> {
        return Observable.fromCallable {
            // True only while the organization is supported and the info box has not been
            // dismissed. closeOrganizationInfoBoxStatus sets the flag that turns this false.
            OrganizationUtils.isOrganizationSupported(user) && !sharedMemory.getOrgInfoBoxShowStatus()
        }.subscribeOn(Schedulers.io())
    }

    override fun closeOrganizationInfoBoxStatus(): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.setOrgInfoBoxShowStatus(true)
        }.subscribeOn(Schedulers.io())
    }

    override fun sendSubscriptionStatus(
        isGoogleSubscription: Boolean,
        googleSubscriptionType: String?,
        subscriptionCountyCode: String?,
        googleSubscriptionDate: Long?,
        googleSubscriptionExpireDate: Long?,
        user: UserMe
    ): Observable<Unit> {
        // The status sent starts as ZOHO or NONE from the Zoho lookup. A Google subscription
        // overrides it with ACTIVE, or with NONE when its type is null. For example, an active
        // Zoho subscription plus a Google one with no type reports "None".
        return zohoIsSubscribe(user).flatMap { zohoResult ->
            //zohoResult holds the subscription status on platform ZOHO

            //if active on Zoho isActive = Zoho, otherwise None
            var isActive = if (zohoResult.isActive ==true) ZOHO else NONE


            //check is subscription from google active
            if (isGoogleSubscription) {
                isActive = ACTIVE
                val subscriptionStatus = googleSubscriptionType

                //if the google subscription has no type, report no subscription
                if(subscriptionStatus == null && isActive == ACTIVE){
                    isActive = NONE
                }

                // The model and "Android <release>" string are sent so the backend can tell
                // devices apart.
                val model = Build.MODEL
                val osVersion = "$ANDROID ${Build.VERSION.RELEASE}"
                // The two nulls fill body fields that this call leaves unset; the dates and the
                // country code are passed through exactly as the caller gave them.
                tinyBackendAPI.sendSubscriptionStatus(
                    SubscriptionStatusBody(
                        isActive,
                        subscriptionCountyCode,
                        googleSubscriptionExpireDate,
                        null,
                        null,
                        googleSubscriptionDate,
                        subscriptionStatus,
                        model,
                        osVersion,
                    )
                )

            } else {

                //if you have not subscription from google(payment) set status null and check active=zoho or not
                val subscriptionStatus: String? = null

                if(subscriptionStatus == null && isActive == ACTIVE){
                    isActive = NONE
                }

                val model = Build.MODEL
                val osVersion = "$ANDROID ${Build.VERSION.RELEASE}"
                tinyBackendAPI.sendSubscriptionStatus(
                    SubscriptionStatusBody(
                        isActive,
                        subscriptionCountyCode,
                        googleSubscriptionExpireDate,
                        null,
                        null,
                        googleSubscriptionDate,
                        subscriptionStatus,
                        deviceModel = model,
                        osVersion,
                    )
                )
            }
        }
    }

    private fun zohoIsSubscribe(user: UserMe): Observable<ZohoSubscriptionStatus> {
        // Two requests in sequence: a token, then the subscription list authorized with the
        // "Zoho-oauthtoken" prefix. A null token ends the chain with an error.
        return zohoAPI.getZohoToken().flatMap {
            if (it.accessToken != null) {
                zohoAPI.getZohoSubscriptions(
                    token = "Zoho-oauthtoken ${it.accessToken}"
                )
            } else {
                Observable.error(Exception("token is null"))
            }
        }.map {
            val organization = user.user?.attributes?.organization
            // Takes the first subscription whose customerName equals the user's organization. A
            // user with no organization matches nothing.
            val currentSubscription = it.subscriptions?.firstOrNull { subscription ->
                subscription.customerName == organization && organization != null
            }
            // Inactive requires a matched subscription whose status is in the locking list.
            val inactiveOrgStatus =
                currentSubscription != null && knownlockingStatuses.contains(
                    currentSubscription.status
                )
            // A null status is in neither list, so with no match both activeOrgStatus and
            // inactiveOrgStatus are false.
            val activeOrgStatus =
                knownUnlockingStatuses.contains(
                    currentSubscription?.status
                )
            // a trial that ends within three days is flagged as soon inactive
            var willBeInactiveIn3Days = false
            if (activeOrgStatus) {
                val currentTermEndsAt = currentSubscription?.currentTermEndsAt
                var currentTermEndsAtTime = currentTermEndsAt?.let { termEndsAt ->
                    DateTimeUtils.convertServerPatientDateToLong(termEndsAt)
                }

                if (currentTermEndsAtTime != null) {
                    // Only the first unlocking status, "trial", can trigger the flag. A term
                    // ending in two days gives 172,800,000 < 259,200,000 ms, so it is true; a date
                    // already past gives a negative gap and is also true.
                    willBeInactiveIn3Days = (currentSubscription?.status == knownUnlockingStatuses.first()
                            && currentTermEndsAtTime - System.currentTimeMillis() < THREE_DAYS)
                }


            }
            return@map ZohoSubscriptionStatus(
                subscription = currentSubscription,
                isActive = activeOrgStatus,
                isInactiveZohoOrgStatus = inactiveOrgStatus,
                isAdminTrialLessWhenTreeDaysLeft = willBeInactiveIn3Days
            )
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * Order matters: first() is used as the trial status in the three-day check.
         */
        private val knownUnlockingStatuses =
            listOf("trial", "live", "dunning", "non_renewing")
        private val knownlockingStatuses =
            listOf("unpaid", "trial_expired", "cancelled", "expired", "future")
        /**
         * 604,800,000 ms, the minimum gap between the stored timestamp and a two-subscriptions
         * notification.
         */
        private const val WEEK = 1000 * 60 * 60 * 24 * 7L
        /**
         * 259,200,000 ms, the window before term end that marks a trial as ending soon.
         */
        private const val THREE_DAYS = 1000 * 60 * 60 * 24 * 3L
        /**
         * NONE, ACTIVE and ZOHO are the status strings sent to the backend; ANDROID prefixes the
         * reported OS version.
         */
        private const val NONE = "None"
        private const val ANDROID = "Android"
        private const val ACTIVE = "Active"
        private const val ZOHO = "Zoho"
    }
}
