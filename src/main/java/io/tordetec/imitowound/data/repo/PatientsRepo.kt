/*
 * Declares patient operations. They fetch and edit patient documents, manage membership of the
 * my-patients list, and list patients either by offset and limit or as a paged Flow.
 */
package io.tordetec.imitowound.data.repo

import androidx.paging.PagingData
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.pojo.patients.GetPatientResponse
import io.tordetec.imitowound.data.pojo.patients.MyPatientsResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContent
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface PatientsRepo {

    fun getPatientContent(patientId: String): Observable<PatientContent>

    fun getPatient(patientId: String): Observable<BaseChinoResponse<GetPatientResponse>>

    fun addPatientToMyPatients(patientId: String): Observable<Unit>

    /**
     * Takes a documentId rather than the patientId that addPatientToMyPatients uses.
     */
    fun removePatientFromMyPatients(documentId: String): Observable<BaseChinoResponse<AddPatientResponse>>

    fun updatePatientLastActivityDate(patientId: String): Observable<BaseChinoResponse<AddPatientResponse>>

    fun isMyPatient(patientId: String): Observable<Boolean>

    /**
     * Both ids are nullable.
     */
    fun deletePatient(patientId: String?, allPatientId: String?): Observable<Unit>

    /**
     * Emits a Kotlin Flow of PagingData inside an Observable, so the caller gets the Flow from Rx
     * and then collects pages with coroutines in the supplied CoroutineScope. The and/or filters
     * may be null, while the sort list may not.
     */
    fun getMyPatientsListPaging(
        coroutineScope: CoroutineScope,
        andItems: List<Query>?,
        orItems: List<Query>?,
        sortItems: List<SortItem>,
        resultType: String,
        isMyPatients: Boolean
    ): Observable<Flow<PagingData<PatientContentUi>>>

    /**
     * Takes the same filters as getMyPatientsListPaging but pages by explicit offset and limit,
     * with a BaseChinoResponse for each page.
     */
    fun getMyPatientsList(
        offset: Int,
        limit: Int,
        andItems: List<Query>?,
        orItems: List<Query>?,
        sortItems: List<SortItem>,
        resultType: String,
        isMyPatients: Boolean,
    ): Observable<BaseChinoResponse<MyPatientsResponse>>

    /**
     * Gender and date of birth are nullable; the date of birth is a Long.
     */
    fun addNewPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseTinyBackendResponse>

    /**
     * Takes the same fields as addNewPatient plus the documentId to edit, and emits a different
     * response type.
     */
    fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseChinoResponse<AddPatientResponse>>

}
