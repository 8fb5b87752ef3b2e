/*
 * Records when the rate-us prompt was last shown. forSetLastShowRateUsTime wraps the Long,
 * buildUseCaseObservable forwards it unchanged to the repository, and the repository's Unit stream
 * becomes the result.
 */
package io.tordetec.imitowound.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SetLastShowRateUsTimeUseCase @Inject constructor(private val repo: MyProfileRepo) :
    AbsUseCase<Unit, SetLastShowRateUsTimeUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return repo.setLastShowRateUsTime(params.lastShowRateUsTime)
    }

    /**
     * The Long is stored as given, with no check on its range or sign.
     */
    class Params private constructor(val lastShowRateUsTime: Long) {

        companion object {
            fun forSetLastShowRateUsTime(lastShowRateUsTime: Long): Params {
                return Params(lastShowRateUsTime)
            }
        }

    }
}
