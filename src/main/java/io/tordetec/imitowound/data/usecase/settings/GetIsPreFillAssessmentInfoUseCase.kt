/*
 * Reads the pre-fill assessment flag from the settings repository as an observable Boolean. Params
 * hold nothing and are ignored, and with @Singleton the injector reuses one instance within its
 * scoped component.
 */
package io.tordetec.imitowound.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetIsPreFillAssessmentInfoUseCase @Inject constructor(
    private val repo: SettingsRepo
) : AbsUseCase<Boolean, GetIsPreFillAssessmentInfoUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.getIsPreFillAssessmentInfo()
    }

    /**
     * The private constructor means an empty Params can only come from the factory.
     */
    class Params private constructor() {
        companion object {
            fun forGetIsPreFillAssessmentInfo(): Params {
                return Params()
            }
        }
    }
}
