/*
 * Writes the first-install time through the repository. The forSetFirstInstallTime method wraps
 * the Long in Params, and buildUseCaseObservable passes it to setFirstInstallTime and returns that
 * Observable<Unit>.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class SetFirstInstallTimeUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Unit, SetFirstInstallTimeUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        introducingRepo.setFirstInstallTime(params.firstInstallTime)

    /**
     * There is no range check, so zero or negative values reach the repository as given.
     */
    class Params private constructor(val firstInstallTime: Long) {
        companion object {
            fun forSetFirstInstallTime(firstInstallTime: Long) =
                Params(firstInstallTime)
        }
    }
}
