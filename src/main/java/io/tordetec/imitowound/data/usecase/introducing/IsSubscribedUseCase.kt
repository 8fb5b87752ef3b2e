/*
 * Reads the repository's subscribed flag as a use case. Its buildUseCaseObservable ignores its
 * Params and returns isSubscribed's Observable<Boolean> unchanged, and SetIsSubscribedUseCase is
 * the matching write.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsSubscribedUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Boolean, IsSubscribedUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        introducingRepo.isSubscribed()

    class Params {
        companion object {
            fun forIsSubscribed() = Params()
        }
    }
}
