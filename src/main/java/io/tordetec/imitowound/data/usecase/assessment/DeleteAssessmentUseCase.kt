/*
 * Deletes one assessment by passing its id, the patient id, the wound id and the current
 * assessment count to AssessmentsRepo.deleteAssessment, and returns that Observable of a
 * BaseChinoResponse with a Unit payload.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAssessmentUseCase @Inject constructor(
		private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<BaseChinoResponse<Unit>, DeleteAssessmentUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<Unit>> {
		return assessmentsRepo.deleteAssessment(params.assessmentId, params.patientId, params.woundId, params.currentAssessmentCounts)
	}

	/**
	 * All four values are required and passed unchanged; this class does not adjust
	 * currentAssessmentCounts for the deletion.
	 */
	class Params private constructor(
		val assessmentId: String, val patientId: String, val woundId: String, val currentAssessmentCounts: Int
	) {
		companion object {
			fun forDeleteAssessment(assessmentId: String, patientId: String, woundId: String, currentAssessmentCounts: Int): Params {
				return Params(assessmentId, patientId, woundId, currentAssessmentCounts)
			}
		}
	}
}
