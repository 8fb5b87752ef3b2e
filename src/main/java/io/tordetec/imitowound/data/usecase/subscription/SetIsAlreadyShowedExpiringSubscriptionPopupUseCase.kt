/*
 * Calls IntroducingRepo.setIsAlreadyShowedExpiringSubscriptionPopup() and returns its Unit
 * Observable as the AbsUseCase result. The empty Params type only fills the base class's type
 * parameter.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class SetIsAlreadyShowedExpiringSubscriptionPopupUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) :
    AbsUseCase<Unit, SetIsAlreadyShowedExpiringSubscriptionPopupUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        introducingRepo.setIsAlreadyShowedExpiringSubscriptionPopup()


    /**
     * The private constructor limits creation to forSetIsAlreadyShowedExpiringSubscriptionPopup().
     * No instance holds state, so each one is interchangeable.
     */
    class Params private constructor() {
        companion object {
            fun forSetIsAlreadyShowedExpiringSubscriptionPopup(): Params {
                return Params()
            }


        }
    }
}
