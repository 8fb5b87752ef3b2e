/*
 * Declares the assessment data operations as RxJava Observables, so each result or error reaches
 * the caller through a subscription rather than a return value. Server-style calls emit a
 * BaseChinoResponse or BaseTinyBackendResponse wrapper, and the PDF call emits a java.io.File.
 * Local drafts are keyed by a Long: the Long emitted by getDraftAssessmentId,
 * saveDraftAssessmentToDB and editDraftAssessmentFromDB is the same type taken by
 * getDraftAssessmentByLocalId and deleteDraftAssessmentByLocalId.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.assessment.DraftAssessmentUiEntity
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.CloseWoundReason
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.assessments.AssessmentItem
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.reactivex.Observable
import java.io.File

interface AssessmentsRepo {

    /**
     * offset and limit select one page of the wound's assessments, and the list arrives inside a
     * BaseChinoResponse wrapper.
     */
    fun getAssessmentsOfWound(woundId: String, offset: Int, limit: Int): Observable<BaseChinoResponse<List<AssessmentItem>>>

    /**
     * Besides the assessment id it takes the owning patient, the wound and the current assessment
     * count, and its response payload is Unit.
     */
    fun deleteAssessment(
        assessmentId: String,
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int
    ): Observable<BaseChinoResponse<Unit>>

    /**
     * Takes both the last and the current assessment along with the patient and wound, and emits
     * the resulting File.
     */
    fun downloadPDF(
        patient: PatientContentUi,
        wound: WoundContentUi,
        lastAssessment: AssessmentContentUi,
        currentAssessment: AssessmentContentUi,
        isOnlyLast10Assessments: Boolean
    ): Observable<File>

    /**
     * The image file, close reason and note are nullable here, unlike addNewAssessmentFromDB,
     * which requires an image, takes one Metadata instead of a MeasurementMetadata list, and takes
     * a dateTime string.
     */
    fun addNewAssessment(
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int,
        metadataList: List<MeasurementMetadata>,
        observationJson: String,
        countPxInCm: Int,
        originalImageFile: File?,
        isManualInput: Boolean,
        isFinalAssessment: Boolean,
        selectedCloseReason: CloseWoundReason?,
        note: String?
    ): Observable<BaseTinyBackendResponse>

    fun addNewAssessmentFromDB(
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int,
        metadata: Metadata,
        observationJson: String,
        countPxInCm: Int,
        originalImageFile: File,
        isManualInput: Boolean,
        dateTime: String
    ): Observable<BaseTinyBackendResponse>

    /**
     * Takes the whole existing assessment plus a replacement observation JSON string.
     */
    fun editAssessment(
        assessmentContentUi: AssessmentContentUi,
        observationJson: String
    ): Observable<BaseTinyBackendResponse>

    fun getAssessmentPhoto(): Observable<AssessmentPhoto>

    /**
     * Pairs with getAssessmentPhoto; it emits Unit, so only completion or error signals the
     * outcome.
     */
    fun setAssessmentPhoto(assessmentPhoto: AssessmentPhoto): Observable<Unit>

    fun getDraftAssessmentId(userId: String): Observable<Long>

    /**
     * Unlike addNewAssessment, the image file is required and the wound type is passed explicitly;
     * the emitted Long is the local draft id.
     */
    fun saveDraftAssessmentToDB(
        assessmentId: Long,
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int,
        metadataList: List<MeasurementMetadata>,
        observationJson: String,
        countPxInCm: Int,
        originalImageFile: File,
        woundType: WoundContentUi.Type,
        isManualInput: Boolean
    ): Observable<Long>

    /**
     * Starts from the stored draft entity and replaces only the observation JSON.
     */
    fun editDraftAssessmentFromDB(
        oldDraftAssessmentEntity: DraftAssessmentEntity,
        observationJson: String,
    ): Observable<Long>

    fun getDraftAssessmentObservable(userId: String): Observable<List<DraftAssessmentUiEntity>>

    fun getDraftAssessmentByLocalId(assessmentId: Long): Observable<DraftAssessmentEntity>

    fun deleteDraftAssessmentByLocalId(assessmentId: Long): Observable<Unit>

    /**
     * createdByUserId is nullable, so the emitted Boolean must also cover an assessment with no
     * recorded author.
     */
    fun isAuthorOfAnAssessment(createdByUserId: String?): Observable<Boolean>

    fun checkIsNeedAskPreFillAssessmentInfo(assessment: AssessmentContentUi, woundTypeId: String?): Observable<Boolean>
}
