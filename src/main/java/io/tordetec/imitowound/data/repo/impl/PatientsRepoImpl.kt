/*
 * Manages patient records by pairing the signed-in user's profile with remote calls. Methods that
 * need a schema id or user id first call myProfileRepo.getMe() and read the value from its nested
 * config, then flatMap into a request on API or TinyBackendAPI. Paged lists come out as a Flow of
 * PagingData built over PatientPagingSource, while the other methods return a single RxJava
 * Observable. Every chain except the paging one subscribes on the io scheduler, so its network
 * work is kept off the caller's thread.
 */
package io.tordetec.imitowound.data.repo.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.paging.PatientPagingSource
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SearchDocumentsBody
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.AddPatientRequestBody
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.pojo.patients.EditPatientRequestBody
import io.tordetec.imitowound.data.pojo.patients.GetPatientResponse
import io.tordetec.imitowound.data.pojo.patients.MyPatientsResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContent
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.RemovePatientFromMyPatientsRequestBody
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own beyond the injected collaborators, so every call fetches the profile
 * again rather than caching schema ids.
 */
class PatientsRepoImpl(
    private val api: API,
    private val tinyBackendAPI: TinyBackendAPI,
    private val myProfileRepo: MyProfileRepo,
    private val dateTimeManager: DateTimeManager,
) : PatientsRepo {
    /**
     * Returns one raw page given by offset and limit, leaving paging arithmetic to the caller.
     */
    override fun getMyPatientsList(
        offset: Int,
        limit: Int,
        andItems: List<Query>?,
        orItems: List<Query>?,
        sortItems: List<SortItem>,
        resultType: String,
        isMyPatients: Boolean
    ): Observable<BaseChinoResponse<MyPatientsResponse>> {
        return myProfileRepo.getMe()
            .flatMap {
                // isMyPatients true selects the user-patient schema, false selects the general
                // patient schema; a null anywhere along the profile chain yields null, which is
                // passed to the API as is.
                val patientSchemaId: String? = if (isMyPatients) {
                    it.user?.attributes?.config?.schemas?.userPatientSchemaId
                } else {
                    it.user?.attributes?.config?.schemas?.patientSchemaId
                }
                // The and and or filter lists go into a single Query, and either may be null.
                val searchDocumentsBody = SearchDocumentsBody(
                    resultType,
                    Query(and = andItems, or = orItems),
                    sortItems
                )
                api.getMyPatients(patientSchemaId, offset, limit, searchDocumentsBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits one Flow rather than a page; this chain adds no subscribeOn, so getMe runs on whatever
     * scheduler the subscriber uses.
     */
    override fun getMyPatientsListPaging(
        coroutineScope: CoroutineScope,
        andItems: List<Query>?,
        orItems: List<Query>?,
        sortItems: List<SortItem>,
        resultType: String,
        isMyPatients: Boolean
    ): Observable<Flow<PagingData<PatientContentUi>>> {
        return myProfileRepo.getMe()
            .flatMap { myProfileResponse ->
                val patientSchemaId: String? = if (isMyPatients) {
                    myProfileResponse.user?.attributes?.config?.schemas?.userPatientSchemaId
                } else {
                    myProfileResponse.user?.attributes?.config?.schemas?.patientSchemaId
                }

                // Unlike getMyPatientsList, a missing schema id fails the Observable here, so no
                // Pager is ever built without one.
                if (patientSchemaId == null) {
                    Observable.error(Exception("patient schemaId in getMyPatientList is NULL !!!!"))
                } else {
                    Observable.just(
                        Pager(PagingConfig(pageSize = 25)) {
                            PatientPagingSource(
                                api,
                                patientSchemaId,
                                dateTimeManager,
                                andItems,
                                orItems,
                                sortItems,
                                resultType
                            )
                        }.flow.cachedIn(coroutineScope)
                    )
                }
            }

    }

    /**
     * Checks membership by searching the user-patient schema for an active document whose
     * patient_id matches, asking for at most one result at offset 0.
     */
    override fun isMyPatient(patientId: String): Observable<Boolean> {
        return myProfileRepo.getMe()
            .flatMap { myProfileResponse ->
                val schemaId =
                    myProfileResponse.user?.attributes?.config?.schemas?.userPatientSchemaId
                // The result type is the literal "NO_CONTENT", and the sort by last_activity_date
                // descending only decides which match would come first.
                val searchDocumentsBody = SearchDocumentsBody(
                    "NO_CONTENT",
                    Query(
                        and = listOf(
                            Query(
                                "_is_active",
                                "eq",
                                "true"
                            ),
                            Query(
                                "patient_id",
                                "eq",
                                patientId
                            ),
                        )
                    ),
                    sort = listOf(
                        SortItem(
                            "last_activity_date",
                            "desc"
                        )
                    )
                )
                api.getMyPatients(schemaId, 0, 1, searchDocumentsBody)
                    .map {
                        // For example, one matching document gives a list of size 1 and true,
                        // while no match gives false.
                        it.data.documents.isNotEmpty()
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes the server response through unchanged, including non-200 result codes.
     */
    override fun getPatient(patientId: String): Observable<BaseChinoResponse<GetPatientResponse>> {
        return api.getPatientById(patientId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unwraps only the content of the fetched document and drops the response envelope.
     */
    override fun getPatientContent(patientId: String): Observable<PatientContent> {
        return api.getPatientById(patientId)
            .map {
                // A missing document or content ends the stream with an error.
                it.data.document?.content!!
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Either id may be null and is then skipped; with both null it emits a single Unit and sends
     * no request.
     */
    override fun deletePatient(patientId: String?, allPatientId: String?): Observable<Unit> {
        // Starting from just(Unit) defers building the requests until subscription.
        return Observable.just(Unit)
            .flatMap {
                val firstRequest = if (patientId != null) {
                    removePatientFromMyPatients(patientId).map {}
                } else {
                    Observable.just(Unit)
                }
                // The second removal starts only after the first has emitted, so a failure of the
                // first means allPatientId is never attempted.
                firstRequest.flatMap {
                    if (allPatientId != null) {
                        removePatientFromMyPatients(allPatientId).map {}
                    } else {
                        Observable.just(Unit)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun addPatientToMyPatients(patientId: String): Observable<Unit> {
        return tinyBackendAPI.addPatientToMyPatients(patientId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a body built from false to the document's endpoint on API, not to TinyBackendAPI, and
     * returns that response unchanged.
     */
    override fun removePatientFromMyPatients(documentId: String): Observable<BaseChinoResponse<AddPatientResponse>> {
        val requestBody = RemovePatientFromMyPatientsRequestBody(false)
        return api.removePatientFromMyPatients(documentId, requestBody)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Builds the create body from the arguments plus the profile's user id as creator, which may
     * be null.
     */
    override fun addNewPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe()
            .flatMap {
                val userId = it.user?.userId
                val addPatientRequestBody = AddPatientRequestBody()
                addPatientRequestBody.content.firstName = fName
                addPatientRequestBody.content.lastName = lName
                // Null or empty gender leaves the body's default in place, and the same holds for
                // an empty externalId below.
                if (gender != null && gender.isNotEmpty()) {
                    addPatientRequestBody.content.gender = gender
                }
                if (externalId.isNotEmpty()) {
                    addPatientRequestBody.content.externalId = externalId
                }
                // dateOfBirth is a timestamp turned into the server date format, or null when
                // absent.
                addPatientRequestBody.content.dateOfBirth =
                    if (dateOfBirth != null) dateTimeManager.convertTimestampToServerDate(dateOfBirth) else null
                // lastActivityDate is always set to the current time in the server date-time
                // format.
                addPatientRequestBody.content.lastActivityDate =
                    dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
                addPatientRequestBody.content.createdByUserId = userId
                tinyBackendAPI.addPatient(addPatientRequestBody)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ): Observable<BaseChinoResponse<AddPatientResponse>> {
        // Fills the body the same way as addNewPatient but sends it to editPatient for the given
        // documentId.
        return myProfileRepo.getMe()
            .flatMap {
                val userId = it.user?.userId
                val addPatientRequestBody = EditPatientRequestBody()
                addPatientRequestBody.content.firstName = fName
                addPatientRequestBody.content.lastName = lName
                if (gender != null && gender.isNotEmpty()) {
                    addPatientRequestBody.content.gender = gender
                }
                // Unlike addNewPatient, externalId is written even when empty, so an empty string
                // is sent as is.
                addPatientRequestBody.content.externalId = externalId
                addPatientRequestBody.content.dateOfBirth =
                    if (dateOfBirth != null) dateTimeManager.convertTimestampToServerDate(dateOfBirth) else null
                addPatientRequestBody.content.lastActivityDate =
                    dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
                addPatientRequestBody.content.createdByUserId = userId
                tinyBackendAPI.editPatient(documentId, addPatientRequestBody)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches the patient, changes only lastActivityDate on the fetched content, and writes that
     * whole content back, so all other fields are resent with their fetched values.
     */
    override fun updatePatientLastActivityDate(patientId: String): Observable<BaseChinoResponse<AddPatientResponse>> {
        return getPatient(patientId)
            .flatMap { getPatientResponse ->
                if (getPatientResponse.resultCode == 200) {
                    val patient = getPatientResponse.data.document
                    val documentId = patient?.documentId
                    // Both the document and its documentId are needed, because the edit call
                    // targets the document by id.
                    if (patient != null && documentId != null) {
                        val patientContent = patient.content
                        if (patientContent != null) {
                            patientContent.lastActivityDate =
                                dateTimeManager.convertTimestampToServerDateTime(System.currentTimeMillis())
                            // patientContent is the fetched object itself, changed in place before
                            // being wrapped in the edit body.
                            tinyBackendAPI.editPatient(documentId, EditPatientRequestBody(patientContent))
                        } else {
                            Observable.error(Exception("Fail get patient content is null"))
                        }
                    } else {
                        Observable.error(Exception("Fail get patient documentId is null"))
                    }
                } else {
                    // Any result code other than 200 becomes an error carrying the server's
                    // message.
                    Observable.error(Exception(getPatientResponse.message))
                }
            }
            .subscribeOn(Schedulers.io())
    }
}
