/*
 * Declares the backend calls the app makes through Retrofit, which builds an implementation from
 * the annotations on each method. Every call returns an RxJava Observable, so the request runs
 * when a caller subscribes, and the result or error arrives through that stream. Paths in the
 * companion object are joined to the client's base URL. A path with a leading slash resolves from
 * the host root instead of under the base path. Bodies and responses go through whatever
 * converters the Retrofit instance was built with.
 */
package io.tordetec.imitowound.api

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.BaseTinySupervisorBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AddNewAssessmentRequest
import io.tordetec.imitowound.data.pojo.organization.SupervisorChangeOrganizationBody
import io.tordetec.imitowound.data.pojo.patients.AddPatientRequestBody
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.pojo.patients.EditPatientRequestBody
import io.tordetec.imitowound.data.pojo.subscription.SubscriptionStatusBody
import io.tordetec.imitowound.data.pojo.supervisor.IsSupervisorResponse
import io.tordetec.imitowound.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TinyBackendAPI {

    /**
     * ADDING NEW PATIENT
     */
    @POST(ADD_NEW_PATIENT)
    fun addPatient(@Body addPatientRequestBody: AddPatientRequestBody): Observable<BaseTinyBackendResponse>

    /**
     * patientId fills {patientId} in the path. Retrofit throws on a null path value, so callers
     * must pass an id even though the default is null.
     */
    @PUT(EDIT_PATIENT)
    fun editPatient(@Path("patientId") patientId: String? = null, @Body editPatientRequestBody: EditPatientRequestBody): Observable<BaseChinoResponse<AddPatientResponse>>

    /**
     * Posts to the same path as addNewAssessment, so the two calls differ only in the type of body
     * they send.
     */
    @POST(ADD_NEW_WOUND)
    fun addNewWound(@Path("schema_id") schemaId: String? = null, @Body addNewWoundRequestBody: AddNewWoundRequestBody): Observable<BaseTinyBackendResponse>

    @POST(ADD_NEW_ASSESSMENT)
    fun addNewAssessment(@Path("schema_id") schemaId: String? = null, @Body addNewWoundRequestBody: AddNewAssessmentRequest): Observable<BaseTinyBackendResponse>

    /**
     * Addresses one existing document, so schemaId and documentId must both be set for the path to
     * be built.
     */
    @PUT(EDIT_ASSESSMENT)
    fun editAssessment(@Path("schema_id") schemaId: String? = null, @Path("documentId") documentId: String? = null, @Body addNewWoundRequestBody: AddNewAssessmentRequest): Observable<BaseTinyBackendResponse>

    /**
     * A POST with no body; the result comes back as IsSupervisorResponse.
     */
    @POST(GET_SUPERVISOR_STATUS)
    fun isSupervisor(): Observable<IsSupervisorResponse>

    @POST(ADD_TO_ORG_AS_SUPERVISOR)
    fun changeOrganization(@Body supervisorChangeOrganizationBody: SupervisorChangeOrganizationBody): Observable<BaseTinySupervisorBackendResponse>

    /**
     * Returns Unit, so callers act only on completion or error.
     */
    @DELETE(DELETE_ACCOUNT)
    fun deleteAccount(): Observable<Unit>

    /**
     * Also returns Unit; patientId must be non-null to fill the path.
     */
    @POST(MAKE_PATIENT_AS_MY)
    fun addPatientToMyPatients(@Path("patientId") patientId: String): Observable<Unit>

    @POST(SEND_EMAIL_TWO_SUBSCRIPTIONS)
    fun notifyUserTwoSubscriptions(@Query("lang") lang: String): Observable<Unit>

    /**
     * The parameter named lang is sent as wound_type. When it is null, Retrofit leaves the query
     * out and the request goes to the bare schema path.
     */
    @GET(GET_OBSERVATION_JSON)
    fun getFormsJson(@Query("wound_type") lang: String? = null): Observable<Observations>

    @GET(GET_OBSERVATION_STOMA_JSON)
    fun getFormsStomaJson(): Observable<Observations>

    @POST(SEND_SUBSCRIPTION_STATUS)
    fun sendSubscriptionStatus(@Body subscriptionStatusBody: SubscriptionStatusBody)
            : Observable<Unit>

    /**
     * Returns the raw ResponseBody so the PDF bytes can be saved without conversion. The offset is
     * sent as a decimal header, so -60 is sent as "-60". Both ids fill path placeholders and must
     * be non-null.
     */
    @POST(GET_PDF_ASSESSMENT)
    fun downloadPDFAssessment(@Header("X-Timezone-Offset") offset: Int,
                              @Path("woundId") woundId: String?,
                              @Path("assessmentId") assessmentId: String?,
                              @Query("lang") lang: String): Observable<ResponseBody>

    /**
     * Like downloadPDFAssessment, but keyed only by woundId, with the same timezone header and
     * lang query.
     */
    @POST(GET_PDF_LAST_10_ASSESSMENT)
    fun downloadPDFLast10Assessment(@Header("X-Timezone-Offset") offset: Int,
                                    @Path("woundId") woundId: String?,
                                    @Query("lang") lang: String): Observable<ResponseBody>

    companion object {
        const val ADD_NEW_PATIENT = "patient"
        const val EDIT_PATIENT = "patient/{patientId}"
        const val ADD_NEW_WOUND = "schemas/{schema_id}/documents"
        const val ADD_NEW_ASSESSMENT = "schemas/{schema_id}/documents"
        const val EDIT_ASSESSMENT = "schemas/{schema_id}/documents/{documentId}"
        const val GET_SUPERVISOR_STATUS = "/supervision/assert"
        const val ADD_TO_ORG_AS_SUPERVISOR = "/supervision/join"
        const val DELETE_ACCOUNT = "/my-account"
        const val MAKE_PATIENT_AS_MY = "my-patients/{patientId}"
        const val SEND_EMAIL_TWO_SUBSCRIPTIONS = "/email/2accounts"
        const val GET_OBSERVATION_JSON = "/forms/schema"
        const val GET_OBSERVATION_STOMA_JSON = "/forms/schema/stoma"
        const val SEND_SUBSCRIPTION_STATUS = "subscription/status"
        const val GET_PDF_ASSESSMENT = "/wound/{woundId}/assessment/{assessmentId}/pdf/content/"
        const val GET_PDF_LAST_10_ASSESSMENT =  "/pdf/content/{woundId}"

    }


}
