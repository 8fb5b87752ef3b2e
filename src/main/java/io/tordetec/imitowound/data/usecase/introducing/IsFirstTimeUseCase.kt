/*
 * Reads the repository's first-time flag as a use case. Its buildUseCaseObservable ignores its
 * Params and returns isFirstTime's Observable<Boolean> unchanged, and SetIsFirstTimeUseCase is the
 * matching write.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsFirstTimeUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Boolean, IsFirstTimeUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        introducingRepo.isFirstTime()

    class Params {
        companion object {
            fun forIsFirstTime() = Params()
        }
    }
}
