/*
 * Fetches the stoma JSON from the repository as a Pair of a String and a String-to-String map. The
 * empty Params are ignored, and the observable is returned unchanged.
 */
package io.tordetec.imitowound.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetStomaJsonUseCase @Inject constructor(
    private val repo: StomaRepo
) : AbsUseCase<Pair<String, Map<String, String>>, GetStomaJsonUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Pair<String, Map<String, String>>> {
        return repo.getStomaJson()
    }

    /**
     * The private constructor means an empty Params can only come from the factory.
     */
    class Params private constructor() {
        companion object {
            fun forGetStomaJson(): Params {
                return Params()
            }
        }
    }
}
