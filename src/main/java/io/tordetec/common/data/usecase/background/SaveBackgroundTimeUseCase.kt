/*
 * Use case that stores a background time through SettingsRepo.saveBackgroundTime and passes on the
 * repository's Boolean result. Params wraps the Long value and has a private constructor, so
 * forSaveBackgroundTime is the only way to build it.
 */
package io.tordetec.common.data.usecase.background

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveBackgroundTimeUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Boolean, SaveBackgroundTimeUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return settingsRepo.saveBackgroundTime(params.backgroundTime)
    }

    class Params private constructor(
        val backgroundTime: Long
    ) {
        companion object {

            /**
             * No range check is made, so zero or negative values reach the repository as given.
             */
            fun forSaveBackgroundTime(backgroundTime: Long): Params {
                return Params(
                    backgroundTime = backgroundTime
                )
            }
        }
    }

}
