/*
 * Writes the subscribed flag through the repository. The forSetIsSubscribed method wraps the
 * Boolean in Params, and buildUseCaseObservable forwards it to setIsSubscribed and returns its
 * Observable<Unit>.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class SetIsSubscribedUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<Unit, SetIsSubscribedUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        introducingRepo.setIsSubscribed(params.isSubscribed)

    /**
     * The private constructor makes forSetIsSubscribed the only factory, so every instance carries
     * a caller-chosen flag.
     */
    class Params private constructor(val isSubscribed: Boolean) {
        companion object {
            fun forSetIsSubscribed(isSubscribed: Boolean) = Params(isSubscribed)
        }
    }
}
