/*
 * Writes the first-time flag through the repository. The forSetIsFirstTime method wraps the
 * Boolean in Params, and buildUseCaseObservable forwards it to setIsFirstTime and returns its
 * Observable<Unit>.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class SetIsFirstTimeUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Unit, SetIsFirstTimeUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        introducingRepo.setIsFirstTime(params.isFirstTime)

    /**
     * The private constructor makes forSetIsFirstTime the only factory, so every instance carries
     * a caller-chosen flag.
     */
    class Params private constructor(val isFirstTime: Boolean) {
        companion object {
            fun forSetIsFirstTime(isFirstTime: Boolean) = Params(isFirstTime)
        }
    }
}
