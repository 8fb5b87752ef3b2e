/*
 * Sends an edit of one assessment through AssessmentsRepo. The caller builds Params with the
 * edited AssessmentContentUi and the observations as a JSON string. buildUseCaseObservable hands
 * both to editAssessment unchanged and returns its Observable of BaseTinyBackendResponse.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditAssessmentUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo,
) : AbsUseCase<
        BaseTinyBackendResponse,
        EditAssessmentUseCase.Params>() {

    /**
     * Nothing is mapped or checked here, so the repository's Observable reaches the caller as it
     * is, including any error it emits.
     */
    override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
        return assessmentsRepo.editAssessment(
            params.assessmentContentUi,
            params.observationJson,
        )
    }

    class Params private constructor(
        val assessmentContentUi: AssessmentContentUi,
        val observationJson: String,
    ) {
        companion object {
            /**
             * This factory is the only way to build Params, because the constructor is private.
             * observationJson is passed on as a string and is never parsed here.
             */
            fun forEditAssessment(
                assessmentContentUi: AssessmentContentUi,
                observationJson: String,
            ): Params {
                return Params(
                    assessmentContentUi,
                    observationJson,
                )
            }
        }
    }
}
