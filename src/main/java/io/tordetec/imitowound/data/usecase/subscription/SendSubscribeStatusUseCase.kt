/*
 * Sends subscription details for a user through OrganizationRepo.sendSubscriptionStatus and
 * completes with Unit. Callers build a Params, usually with forSendSubscribeStatus, holding a
 * Google subscription flag, an optional type, country code, start and expiry times, and the
 * UserMe. buildUseCaseObservable then copies each field into the repository call by name.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject

class SendSubscribeStatusUseCase @Inject constructor(
    private val organizationRepo: OrganizationRepo
) :
    AbsUseCase<Unit, SendSubscribeStatusUseCase.Params>() {
    /**
     * Named arguments bind each Params field to the repository parameter of the same name, so
     * reordering the Params fields cannot swap values here.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        organizationRepo.sendSubscriptionStatus(
            isGoogleSubscription = params.isGoogleSubscription,
            googleSubscriptionType = params.googleSubscriptionType,
            subscriptionCountyCode = params.subscriptionCountyCode,
            googleSubscriptionDate = params.googleSubscriptionDate,
            googleSubscriptionExpireDate = params.googleSubscriptionExpireDate,
            user = params.user
        )


    /**
     * Unlike the other Params types in this package, the constructor is public. The four nullable
     * fields are var, so they can still be changed after creation, before buildUseCaseObservable
     * reads them.
     */
    class Params(

        val isGoogleSubscription: Boolean,
        var googleSubscriptionType: String?,
        var subscriptionCountyCode: String?,
        var googleSubscriptionDate: Long?,
        var googleSubscriptionExpireDate: Long?,
        val user: UserMe
    ) {
        companion object {
            fun forSendSubscribeStatus(
                isGoogleSubscription: Boolean,
                googleSubscriptionType: String?,
                subscriptionCountyCode: String?,
                googleSubscriptionDate: Long?,
                googleSubscriptionExpireDate: Long?,
                user: UserMe
            ): Params {
                // Arguments are passed by position, so their order must match the constructor's
                // parameter order. Two String? values sit next to each other, and so do two Long?
                // values, so a swap would still compile.
                return Params(
                    isGoogleSubscription,
                    googleSubscriptionType,
                    subscriptionCountyCode,
                    googleSubscriptionDate,
                    googleSubscriptionExpireDate,
                    user
                )
            }


        }
    }
}
