/*
 * Fetches an AssessmentPhoto from AssessmentsRepo. Params carries no data and is there only to
 * fill the AbsUseCase type parameters.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentPhotoPathUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<AssessmentPhoto, GetAssessmentPhotoPathUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<AssessmentPhoto> {
        // params is ignored because getAssessmentPhoto takes no arguments, so the Params value has
        // no effect on what is emitted.
        return assessmentsRepo.getAssessmentPhoto()
    }

    class Params private constructor(){
        companion object {
            fun forGetAssessmentPhotoPath(
            ): Params {
                return Params()
            }
        }
    }
}
