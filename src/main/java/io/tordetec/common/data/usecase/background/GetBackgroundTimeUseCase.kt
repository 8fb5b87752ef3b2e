/*
 * Use case that returns the stored background time from SettingsRepo. Its Params holds no data and
 * exists only to satisfy the parameter type that AbsUseCase requires.
 */
package io.tordetec.common.data.usecase.background

import io.tordetec.common.data.pojo.background.BackgroundTime
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetBackgroundTimeUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<BackgroundTime, GetBackgroundTimeUseCase.Params>() {

    /**
     * params is ignored, and the result is the repository's Observable unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Observable<BackgroundTime> {
        return settingsRepo.getBackgroundTime()
    }

    class Params {
        companion object {

            fun forGetBackgroundTime(): Params {
                return Params()
            }
        }
    }

}
