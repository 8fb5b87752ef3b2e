/*
 * Declares wound operations: fetch, delete, add and edit a wound, list a patient's wounds by page,
 * resolve wound types, update the assessment count, and compute a StalledStatus from assessments.
 */
package io.tordetec.imitowound.data.repo

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.data.pojo.wound.GetWoundByIdResponse
import io.tordetec.imitowound.data.pojo.wound.StalledStatus
import io.tordetec.imitowound.data.pojo.wound.WoundDocumentItem
import io.tordetec.imitowound.data.pojo.wound.WoundsListResponse
import io.reactivex.Observable

interface WoundRepo {

    fun getWoundById(woundId: String): Observable<BaseChinoResponse<GetWoundByIdResponse>>

    fun deleteWound(woundId: String, patientId: String): Observable<BaseChinoResponse<Unit>>

    /**
     * Everything except patientId and bodyParts is nullable, and bodyParts is a non-null list.
     */
    fun addNewWound(
        patientId: String,
        woundType: String?,
        bodyParts: List<String>,
        existOnAdmission: ExistOnAdmission?,
        appereanceDate: Long?,
        recurrent: Recurrent?,
        woundHealingFactor: List<HealingFactor>?,
        notes: String?
    ): Observable<BaseTinyBackendResponse>

    /**
     * Takes the same fields as addNewWound plus woundId, the assessment count and a nullable
     * stalled flag.
     */
    fun editWound(
        woundId: String,
        patientId: String,
        woundType: String?,
        bodyParts: List<String>,
        existOnAdmission: ExistOnAdmission?,
        appereanceDate: Long?,
        recurrent: Recurrent?,
        woundHealingFactor: List<HealingFactor>?,
        notes: String?,
        assessmentCount: Int,
        isStalled: Boolean?
    ): Observable<BaseChinoResponse<EditWoundResponse>>

    /**
     * andItems is non-null here, unlike the nullable filters in PatientsRepo, and filterType is a
     * plain String.
     */
    fun getWoundsOfPatient(
        offset: Int,
        limit: Int,
        andItems: List<Query>,
        sortItems: List<SortItem>,
        filterType: String
    ): Observable<BaseChinoResponse<WoundsListResponse>>

    /**
     * The document may be null, yet the Observable is typed to a non-null WoundType.
     */
    fun getWoundType(
        document: WoundDocumentItem?,
    ): Observable<WoundType>

    /**
     * Emits one list whose entries may be null, unlike the no-argument overload, whose list holds
     * only non-null WoundType values.
     */
    fun getWoundTypes(
        documents: List<WoundDocumentItem>,
    ): Observable<List<WoundType?>>

    fun getWoundTypes(): Observable<List<WoundType>>

    /**
     * Emits the same EditWoundResponse wrapper as editWound.
     */
    fun updateWoundCount(
        woundId: String,
        newAssessmentCount: Int
    ): Observable<BaseChinoResponse<EditWoundResponse>>

    /**
     * Computes a StalledStatus from a list of assessments rather than from a wound id.
     */
    fun verifyIfStalled(assessments: List<AssessmentContentUi>): Observable<StalledStatus>

}
