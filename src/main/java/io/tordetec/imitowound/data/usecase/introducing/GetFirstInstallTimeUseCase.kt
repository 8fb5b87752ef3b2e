/*
 * Exposes the repository's first-install time as a use case. Its buildUseCaseObservable ignores
 * its Params and returns the repository's Observable<Long> unchanged.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetFirstInstallTimeUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Long, GetFirstInstallTimeUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Long> =
        introducingRepo.getFirstInstallTime()

    /**
     * Holds no data, and unlike most Params here its constructor is public.
     */
    class Params {
        companion object {
            fun forGetFirstInstallTime() = Params()
        }
    }
}
