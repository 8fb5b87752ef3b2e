/*
 * Emits the Boolean produced by IntroducingRepo.isAlreadySendSubscription(), wrapped as an
 * AbsUseCase with an empty Params type. Params can only be created through its companion factory
 * because the constructor is private.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetIsAlreadyShowedExpiringSubscriptionPopupUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) :
    AbsUseCase<Boolean, GetIsAlreadyShowedExpiringSubscriptionPopupUseCase.Params>() {
    /**
     * No value from params is used, so any Params instance gives the same repository call.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        introducingRepo.isAlreadySendSubscription()


    class Params private constructor() {
        companion object {
            fun forGetIsAlreadySendSubscribeStatus(): Params {
                return Params()
            }


        }
    }
}
