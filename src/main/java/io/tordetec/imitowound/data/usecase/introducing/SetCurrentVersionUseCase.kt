/*
 * Stores a version string through the repository as a singleton-scoped use case. The caller packs
 * the value with forSetCurrentVersion, and buildUseCaseObservable passes params.currentVersion to
 * setCurrentVersion and returns its Observable<Unit>.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Unit

@Singleton
class SetCurrentVersionUseCase @Inject constructor(
    private val repo: IntroducingRepo
) : AbsUseCase<Unit, SetCurrentVersionUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return repo.setCurrentVersion(params.currentVersion)
    }

    /**
     * The string goes to the repository unchecked, so an empty value is forwarded as given.
     */
    class Params private constructor(val currentVersion: String) {
        companion object {

            fun forSetCurrentVersion(currentVersion: String): Params {
                return Params(currentVersion)
            }
        }
    }
}
