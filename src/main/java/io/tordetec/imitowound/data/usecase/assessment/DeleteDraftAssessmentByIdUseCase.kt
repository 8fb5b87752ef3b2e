/*
 * Passes a draft assessment's local id to AssessmentsRepo.deleteDraftAssessmentByLocalId and
 * returns the repository's Observable unchanged as this use case's result; the id reaches it
 * wrapped in Params.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteDraftAssessmentByIdUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Unit, DeleteDraftAssessmentByIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // The id is the local database id of the draft, not the server documentId.
        return assessmentsRepo.deleteDraftAssessmentByLocalId(
            params.assessmentId
        )
    }

    /**
     * The private constructor leaves forDeleteAssessment as the only way to build Params, so each
     * instance carries exactly one id.
     */
    class Params private constructor(
        val assessmentId: Long
    ) {
        companion object {
            fun forDeleteAssessment(
                assessmentId: Long
            ): Params {
                return Params(
                    assessmentId
                )
            }
        }
    }
}
