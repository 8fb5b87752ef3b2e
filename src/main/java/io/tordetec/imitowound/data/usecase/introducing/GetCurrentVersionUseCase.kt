/*
 * Exposes the repository's current-version lookup as a singleton-scoped use case. Its
 * buildUseCaseObservable ignores the empty Params and returns the repository's Observable<String>
 * unchanged.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCurrentVersionUseCase @Inject constructor(
    private val repo: IntroducingRepo
) : AbsUseCase<String, GetCurrentVersionUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return repo.getCurrentVersion()
    }

    /**
     * The private constructor leaves forGetCurrentVersion as the only way to obtain Params.
     */
    class Params private constructor() {
        companion object {

            fun forGetCurrentVersion(): Params {
                return Params()
            }
        }
    }
}
