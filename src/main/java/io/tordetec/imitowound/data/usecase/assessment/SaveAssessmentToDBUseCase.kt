/*
 * Saves a draft assessment through AssessmentsRepo.saveDraftAssessmentToDB and emits the Long that
 * call returns. Params gathers the ten values the repository needs: the assessment, patient and
 * wound ids, currentAssessmentCounts, the measurement metadata list, observationJson, countPxInCm,
 * the original image File, woundType and isManualInput. buildUseCaseObservable passes them on in
 * declaration order, with no checks or conversion.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class SaveAssessmentToDBUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Long, SaveAssessmentToDBUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Long> {
        // The arguments are positional, so this order must match saveDraftAssessmentToDB's
        // parameter list. Swapping patientId with woundId, or currentAssessmentCounts with
        // countPxInCm, would still compile but would store the wrong values.
        return assessmentsRepo.saveDraftAssessmentToDB(
            params.assessmentId,
            params.patientId,
            params.woundId,
            params.currentAssessmentCounts,
            params.metadataList,
            params.observationJson,
            params.countPxInCm,
            params.originalImageFile,
            params.woundType,
            params.isManualInput
        )
    }

    /**
     * Every field is non-null, so this use case never hands the repository a null value.
     * metadataList may still be empty, and it is passed on as given.
     */
    class Params private constructor(
        val assessmentId: Long,
        val patientId: String,
        val woundId: String,
        val currentAssessmentCounts: Int,
        val metadataList: List<MeasurementMetadata>,
        val observationJson: String,
        val countPxInCm: Int,
        val originalImageFile: File,
        val woundType: WoundContentUi.Type,
        val isManualInput: Boolean
    ) {
        companion object {
            /**
             * isManualInput defaults to false, so a caller that omits it saves the draft as not
             * manual. Every other value must be supplied.
             */
            fun forSaveAssessmentToDB(
                assessmentId: Long,
                patientId: String,
                woundId: String,
                currentAssessmentCounts: Int,
                metadataList: List<MeasurementMetadata>,
                observationJson: String,
                countPxInCm: Int,
                originalImageFile: File,
                woundType: WoundContentUi.Type,
                isManualInput: Boolean = false
            ): Params {
                return Params(
                    assessmentId,
                    patientId,
                    woundId,
                    currentAssessmentCounts,
                    metadataList,
                    observationJson,
                    countPxInCm,
                    originalImageFile,
                    woundType,
                    isManualInput
                )
            }
        }
    }
}
