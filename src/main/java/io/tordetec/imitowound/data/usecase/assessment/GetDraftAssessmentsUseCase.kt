/*
 * Gives the draft assessments of one user as an Observable list from
 * AssessmentsRepo.getDraftAssessmentObservable. Params exists only to carry the userId.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.DraftAssessmentUiEntity
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetDraftAssessmentsUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<List<DraftAssessmentUiEntity>, GetDraftAssessmentsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<DraftAssessmentUiEntity>> {
        // The repository's Observable is returned as it is. Whether it emits once or on each
        // change, and what an unknown userId yields, are both decided there.
        return assessmentsRepo.getDraftAssessmentObservable(
            params.userId
        )
    }

    class Params private constructor(
        val userId: String
    ) {
        companion object {
            fun forGetDraftAssessments(
                userId: String
            ): Params {
                return Params(
                    userId
                )
            }
        }
    }
}
