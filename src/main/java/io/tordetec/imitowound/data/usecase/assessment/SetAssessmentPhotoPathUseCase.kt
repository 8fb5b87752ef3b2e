/*
 * Wraps the assessments repository's photo-save call as a use case: callers build Params through
 * its factory, and the base class runs the observable it returns.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable

import javax.inject.Inject

class SetAssessmentPhotoPathUseCase
@Inject constructor(
        private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Unit, SetAssessmentPhotoPathUseCase.Params>() {

    override fun buildUseCaseObservable(params: SetAssessmentPhotoPathUseCase.Params): Observable<Unit> {
        // The whole AssessmentPhoto object, not a bare path, goes through unchanged, and this
        // repository observable is returned with no mapping or error handling added.
        return assessmentsRepo.setAssessmentPhoto(params.photo)
    }

    class Params private constructor(val photo: AssessmentPhoto) {
        companion object {
            fun forSetAssessmentPhotoPath(photoPath: AssessmentPhoto): SetAssessmentPhotoPathUseCase.Params {
                return SetAssessmentPhotoPathUseCase.Params(photoPath)
            }
        }
    }
}
