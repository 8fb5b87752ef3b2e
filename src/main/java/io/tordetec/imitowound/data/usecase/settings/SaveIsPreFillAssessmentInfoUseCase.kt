/*
 * Writes the pre-fill assessment flag through the settings repository and emits Unit. The only
 * input is the Boolean in Params, and since the injected instance is shared, the use case holds no
 * state beyond the repository.
 */
package io.tordetec.imitowound.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveIsPreFillAssessmentInfoUseCase @Inject constructor(
    private val repo: SettingsRepo
) : AbsUseCase<Unit, SaveIsPreFillAssessmentInfoUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return repo.saveIsPreFillAssessmentInfo(params.isPreFillAssessmentInfo)
    }

    /**
     * The flag is a Boolean value, fixed when the factory runs, so later changes to the caller's
     * variable do not affect a Params already built.
     */
    class Params private constructor(val isPreFillAssessmentInfo: Boolean) {
        companion object {
            fun forSaveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Params {
                return Params(isPreFillAssessmentInfo)
            }
        }
    }
}
