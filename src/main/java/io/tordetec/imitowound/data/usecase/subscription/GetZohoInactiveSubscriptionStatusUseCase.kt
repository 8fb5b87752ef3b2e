/*
 * Delivers the Boolean from IntroducingRepo.getZohoInactiveSubscriptionStatus() as an AbsUseCase
 * result. The Params argument carries nothing and is ignored.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetZohoInactiveSubscriptionStatusUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Boolean, GetZohoInactiveSubscriptionStatusUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        introducingRepo.getZohoInactiveSubscriptionStatus()

    /**
     * The private constructor means forGetZohoInactiveSubscriptionStatus() is the only way to
     * build an instance, and the instance holds no state.
     */
    class Params private constructor() {
        companion object {
            fun forGetZohoInactiveSubscriptionStatus(): Params {
                return Params()
            }
        }
    }
}
