/*
 * Adds a new assessment through AssessmentsRepo.addNewAssessment, taking a list of
 * MeasurementMetadata and, optionally, an image file, a close reason and a note. Params are built
 * only through forAddNewAssessment, whose defaults let a caller give just the six required values.
 * buildUseCaseObservable then copies every field, matched by name, into the repo call and returns
 * the repo's Observable.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.CloseWoundReason
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class AddNewAssessmentUseCase @Inject constructor(
		private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<BaseTinyBackendResponse, AddNewAssessmentUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
		return assessmentsRepo.addNewAssessment(
            patientId = params.patientId, woundId = params.woundId, currentAssessmentCounts = params.currentAssessmentCounts,
            metadataList = params.metadataList, observationJson = params.observationJson,
            countPxInCm = params.countPxInCm, originalImageFile = params.originalImageFile,
            isManualInput = params.isManualInput, isFinalAssessment = params.isFinalAssessment,
            selectedCloseReason = params.selectedCloseReason, note = params.note
        )
	}

	/**
	 * originalImageFile, selectedCloseReason and note are nullable and reach the repo as null when
	 * not given; this class neither requires a close reason when isFinalAssessment is true nor
	 * rejects one when it is false.
	 */
	class Params private constructor(
		val patientId: String, val woundId: String, val currentAssessmentCounts: Int, val metadataList: List<MeasurementMetadata>,
		val observationJson: String, val countPxInCm: Int, val originalImageFile: File?, val isManualInput: Boolean,
        val isFinalAssessment: Boolean, val selectedCloseReason: CloseWoundReason?, val note: String?
	) {
		companion object {
			/**
			 * Example: forAddNewAssessment(p, w, 3, list, json, 40) yields Params with a null
			 * image file, isManualInput and isFinalAssessment both false, and a null reason and
			 * note.
			 */
			fun forAddNewAssessment(
                patientId: String, woundId: String, currentAssessmentCounts: Int, metadataList: List<MeasurementMetadata>,
                observationJson: String, countPxInCm: Int, originalImageFile: File? = null, isManualInput: Boolean = false,
                isFinalAssessment: Boolean = false, selectedCloseReason: CloseWoundReason? = null, note: String? = null
            ): Params {
				return Params(
					patientId, woundId, currentAssessmentCounts, metadataList, observationJson, countPxInCm, originalImageFile,
                    isManualInput, isFinalAssessment, selectedCloseReason, note
                )
			}
		}
	}
}
