/*
 * Exposes the repository's flag for whether the subscription needs showing first as a use case.
 * Its buildUseCaseObservable ignores its Params and returns the repository's Observable<Boolean>
 * unchanged.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetIsNeedFirstShowSubscriptionUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Boolean, GetIsNeedFirstShowSubscriptionUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        introducingRepo.getIsNeedFirstShowSubscription()

    /**
     * Carries no data and serves only to satisfy the AbsUseCase type parameter.
     */
    class Params {
        companion object {
            fun forGetIsNeedFirstShowSubscription() = Params()
        }
    }
}
