/*
 * Exposes the Boolean from IntroducingRepo.isAlreadySendSubscription() through the AbsUseCase
 * contract. Params holds no data and has a private constructor, so callers get it from
 * forGetIsAlreadySendSubscribeStatus() before handing it to the base class.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetIsAlreadySendSubscribeStatusUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) :
    AbsUseCase<Boolean, GetIsAlreadySendSubscribeStatusUseCase.Params>() {
    /**
     * The params argument is ignored and the repository Observable is returned unchanged.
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
