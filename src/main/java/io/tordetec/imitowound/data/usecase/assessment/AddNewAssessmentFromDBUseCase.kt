/*
 * Adds an assessment built from caller-supplied data with a single Metadata, a required image file
 * and a timestamp string. The constructor is private, so callers get a Params only from
 * forAddNewAssessmentFromDB. buildUseCaseObservable, the AbsUseCase override, passes each field by
 * name to AssessmentsRepo.addNewAssessmentFromDB and returns that Observable unchanged.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

/**
 * The use case adds no logic of its own, so every emission and error comes from the repo's
 * Observable as returned.
 */
class AddNewAssessmentFromDBUseCase @Inject constructor(
		private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<BaseTinyBackendResponse, AddNewAssessmentFromDBUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
		// dateTime is forwarded as is, so the repo gets the timestamp the caller chose, not the
		// time of this call.
		return assessmentsRepo.addNewAssessmentFromDB(
            patientId = params.patientId,
            woundId = params.woundId,
            currentAssessmentCounts = params.currentAssessmentCounts,
            metadata = params.metadata,
            observationJson = params.observationJson,
            countPxInCm = params.countPxInCm,
            originalImageFile = params.originalImageFile,
            isManualInput = params.isManualInput,
            dateTime = params.dateTime
        )
	}

	/**
	 * Fields are read-only and unchecked, so a countPxInCm of 0 or a negative
	 * currentAssessmentCounts reaches the repo as given.
	 */
	class Params private constructor(
		val patientId: String, val woundId: String, val currentAssessmentCounts: Int, val metadata: Metadata,
		val observationJson: String, val countPxInCm: Int, val originalImageFile: File, val isManualInput: Boolean,
		val dateTime: String
	) {
		companion object {
			/**
			 * isManualInput defaults to false, so a caller that omits it sends false to the repo;
			 * dateTime has no default and must always be passed.
			 */
			fun forAddNewAssessmentFromDB(
				patientId: String,
				woundId: String,
				currentAssessmentCounts: Int,
				metadata: Metadata,
				observationJson: String,
				countPxInCm: Int,
				originalImageFile: File,
				isManualInput: Boolean = false,
				dateTime: String
			): Params {
				return Params(
					patientId,
                    woundId,
                    currentAssessmentCounts,
                    metadata,
					observationJson,
                    countPxInCm,
                    originalImageFile,
                    isManualInput,
                    dateTime
                )
			}
		}
	}
}
