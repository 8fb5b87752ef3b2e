/*
 * Looks up one stored draft assessment through AssessmentsRepo.getDraftAssessmentByLocalId, using
 * a Long id, and returns that Observable of DraftAssessmentEntity unchanged.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetDraftAssessmentByIdUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<DraftAssessmentEntity, GetDraftAssessmentByIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<DraftAssessmentEntity> {
        // Nothing here checks that a draft with this id exists. What is emitted for an unknown id
        // is up to the repository.
        return assessmentsRepo.getDraftAssessmentByLocalId(
            params.assessmentId
        )
    }

    class Params private constructor(
        val assessmentId: Long
    ) {
        companion object {
            /**
             * This factory is required because the constructor is private. The Long is passed to
             * the repository as its local id.
             */
            fun forGetDraftAssessmentById(
                assessmentId: Long
            ): Params {
                return Params(
                    assessmentId
                )
            }
        }
    }
}
