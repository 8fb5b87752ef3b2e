/*
 * Emits the Boolean that AssessmentsRepo.isAuthorOfAnAssessment returns for an assessment's
 * createdByUserId.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsAuthorUseCase @Inject constructor(
    private val repo: AssessmentsRepo
) : AbsUseCase<Boolean, IsAuthorUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.isAuthorOfAnAssessment(params.createdByUserId)
    }

    /**
     * createdByUserId defaults to null both here and in forAuthorOfAnAssessment, so callers may
     * leave it out. The null is then passed to the repository, which decides the result for it.
     */
    class Params private constructor(
        val createdByUserId: String? = null
    ) {
        companion object {
            fun forAuthorOfAnAssessment(
                createdByUserId: String? = null
            ): Params {
                return Params(createdByUserId)
            }
        }
    }
}
