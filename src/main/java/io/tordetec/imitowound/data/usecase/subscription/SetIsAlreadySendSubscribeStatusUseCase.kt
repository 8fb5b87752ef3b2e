/*
 * Calls IntroducingRepo.setIsAlreadySendSubscription() and emits its Unit result through
 * AbsUseCase. The counterpart read goes through isAlreadySendSubscription() in
 * GetIsAlreadySendSubscribeStatusUseCase.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class SetIsAlreadySendSubscribeStatusUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) :
    AbsUseCase<Unit, SetIsAlreadySendSubscribeStatusUseCase.Params>() {
    /**
     * Params is unused, so every execution makes the same setter call with no arguments.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        introducingRepo.setIsAlreadySendSubscription()


    class Params private constructor() {
        companion object {
            fun forSetIsSubscribed(): Params {
                return Params()
            }


        }
    }
}
