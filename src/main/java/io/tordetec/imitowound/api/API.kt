/*
 * Declares the Retrofit endpoints for a document store: token issue and revocation, the current
 * user, patient, wound and assessment documents, and blob storage. Every method except getBlob
 * returns an RxJava Observable of BaseChinoResponse, so callers unwrap that envelope, while
 * getBlob yields the raw ResponseBody. Relative paths come from the companion constants and
 * resolve against the base URL of whatever Retrofit instance builds the interface. Several
 * constants share one template, so the HTTP verb, the schema or document id and the body type
 * alone decide which resource a call touches.
 */
package io.tordetec.imitowound.api

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.imitowound.data.pojo.assessments.AssessmentListResponse
import io.tordetec.imitowound.data.pojo.assessments.SearchAssessmentsForWoundRequestBody
import io.tordetec.imitowound.data.pojo.image.CommitBlobRequest
import io.tordetec.imitowound.data.pojo.image.CommitBlobResponse
import io.tordetec.imitowound.data.pojo.image.CreateBlobRequest
import io.tordetec.imitowound.data.pojo.image.CreateBlobResponse
import io.tordetec.imitowound.data.pojo.myprofile.SearchDocumentsBody
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.pojo.patients.EditPatientRequestBody
import io.tordetec.imitowound.data.pojo.patients.GetPatientResponse
import io.tordetec.imitowound.data.pojo.patients.MyPatientsResponse
import io.tordetec.imitowound.data.pojo.patients.RemovePatientFromMyPatientsRequestBody
import io.tordetec.imitowound.data.pojo.wound.EditWoundRequestBody
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.data.pojo.wound.GetWoundByIdResponse
import io.tordetec.imitowound.data.pojo.wound.SearchWoundListRequestBody
import io.tordetec.imitowound.data.pojo.wound.WoundsListResponse
import io.reactivex.Observable

import kotlin.Unit

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface API {

    /**
     * Sends the credentials as a form-encoded body; Retrofit omits any field whose value is null,
     * so a grant that needs no username or password can leave them out.
     */
    @FormUrlEncoded
    @POST(GET_TOKEN)
    fun getToken(@Field("grant_type")grant_type: String?=null,
                 @Field("username")username: String?=null,
                 @Field("password") password: String?=null,
                 @Field("client_id") client_id: String?=null,
                 @Field("client_secret") client_secret: String?=null): Observable<BaseChinoResponse<AuthResponse>>

    /**
     * Posts the token with the client id and secret as form fields; the Unit type argument means
     * no payload is read from the envelope.
     */
    @FormUrlEncoded
    @POST(LOGOUT)
    fun logout(@Field("token")token: String?=null,
               @Field("client_id") clientId: String?=null,
               @Field("client_secret") clientSecret: String?=null): Observable<BaseChinoResponse<Unit>>

    @GET(GET_ME)
    fun getMe(): Observable<BaseChinoResponse<UserMe>>

    @DELETE(DELETE_PATIENT)
    fun deletePatient(@Path("document_id")documentId: String?=null): Observable<BaseChinoResponse<Unit>>

    @DELETE(DELETE_ASSESSMENT)
    fun deleteAssessment(@Path("document_id")documentId: String?=null): Observable<BaseChinoResponse<Unit>>

    @DELETE(DELETE_WOUND)
    fun deleteWound(@Path("document_id")documentId: String?=null): Observable<BaseChinoResponse<Unit>>

    @POST(GET_MY_PATIENTS)
    fun getMyPatients(@Path("schema_id")schemaId: String?=null,
                      @Query("offset")offset: Int?=null,
                      @Query("limit")limit: Int?=null,
                      @Body searchPatientRequestBody: SearchDocumentsBody?=null): Observable<BaseChinoResponse<MyPatientsResponse>>

    @GET(GET_PATIENT)
    fun getPatientById(@Path("document_id")documentId: String?=null): Observable<BaseChinoResponse<GetPatientResponse>>

    /**
     * Posts to the same search path as getMyPatients; only the schema id and the request body type
     * separate assessment results from patient results.
     */
    @POST(GET_ASSESSMENTS_OF_WOUND)
    fun getAssessmentsOfWound(@Path("schema_id")schemaId: String?=null,
                              @Query("offset")offset: Int?=null,
                              @Query("limit")limit: Int?=null,
                              @Body searchAssessmentsForWoundRequestBody: SearchAssessmentsForWoundRequestBody?=null)
            : Observable<BaseChinoResponse<AssessmentListResponse>>

    /**
     * PUT on the same path that getPatientById reads and removePatientFromMyPatients PATCHes.
     */
    @PUT(EDIT_PATIENT)
    fun editPatient(@Path("document_id")documentId: String?=null,
                    @Body editPatientRequestBody: EditPatientRequestBody): Observable<BaseChinoResponse<AddPatientResponse>>

    @PUT(EDIT_WOUND)
    fun editWound(@Path("document_id")documentId: String?=null,
                  @Body editWoundRequestBody: EditWoundRequestBody): Observable<BaseChinoResponse<EditWoundResponse>>

    /**
     * Same search endpoint again, with the wound list filter body.
     */
    @POST(GET_WOUNDS_OF_PATIENT)
    fun getWoundsOfPatient(@Path("schema_id")schemaId: String?=null,
                           @Query("offset")offset: Int?=null,
                           @Query("limit")limit: Int?=null,
                           @Body searchWoundsRequestBody: SearchWoundListRequestBody?=null): Observable<BaseChinoResponse<WoundsListResponse>>

    @GET(GET_WOUND)
    fun getWoundById(@Path("document_id")documentId: String?=null): Observable<BaseChinoResponse<GetWoundByIdResponse>>

    /**
     * Both parameters are non-null here, so a missing id fails at compile time rather than when
     * the request is built.
     */
    @PATCH(REMOVE_PATIENT_FROM_MY_PATIENT)
    fun removePatientFromMyPatients(@Path("document_id")documentId: String,
                                    @Body removePatientFromMyPatientsRequestBody: RemovePatientFromMyPatientsRequestBody): Observable<BaseChinoResponse<AddPatientResponse>>

    //region blob's api
    @POST(CREATE_BLOBS)
    fun createBlob(@Body createBlobRequest: CreateBlobRequest): Observable<BaseChinoResponse<CreateBlobResponse>>

    @POST(COMMIT_BLOBS)
    fun commitBlob(@Body commitBlobRequest: CommitBlobRequest): Observable<BaseChinoResponse<CommitBlobResponse>>

    /**
     * Sends one chunk of bytes to the upload named by upload_id; length and offset travel as
     * headers, each Int written as its decimal string, so a second 1048576-byte chunk sends offset
     * 1048576.
     */
    @PUT(UPLOAD_BLOBS)
    fun uploadBlob(
            @Path("upload_id") uploadId: String,
            @Header("length") length: Int,
            @Header("offset") offset: Int,
            @Body body: RequestBody
    ): Observable<BaseChinoResponse<CreateBlobResponse>>

    @DELETE(DELETE_BLOBS)
    fun deleteBlob(@Path("blob_id") blobId: String): Observable<BaseChinoResponse<Unit>>

    /**
     * Returns the blob's bytes as a bare ResponseBody with no envelope; the caller must read and
     * close it.
     */
    @GET(GET_BLOBS)
    fun getBlob(@Path("blob_id") blobId: String):
            Observable<ResponseBody>
    //endregion

    companion object{
        // Paths without a leading slash are appended to the base URL's own path.
        const val GET_TOKEN = "auth/token/"
        const val LOGOUT = "auth/revoke_token/"
        const val GET_ME = "users/me"
        const val DELETE_PATIENT = "documents/{document_id}?force=true"
        const val DELETE_ASSESSMENT = "documents/{document_id}?force=true"
        const val DELETE_WOUND = "documents/{document_id}?force=true"
        const val GET_MY_PATIENTS = "search/documents/{schema_id}"
        const val GET_PATIENT = "documents/{document_id}"
        const val GET_ASSESSMENTS_OF_WOUND = "search/documents/{schema_id}"
        const val EDIT_PATIENT = "documents/{document_id}"
        const val EDIT_WOUND = "documents/{document_id}"
        const val GET_WOUNDS_OF_PATIENT = "search/documents/{schema_id}"
        const val GET_WOUND = "documents/{document_id}"
        const val REMOVE_PATIENT_FROM_MY_PATIENT = "documents/{document_id}"

        //region blob's url
        const val CREATE_BLOBS = "blobs"
        const val COMMIT_BLOBS = "blobs/commit"
        const val UPLOAD_BLOBS = "blobs/{upload_id}"
        const val GET_BLOBS = "blobs/{blob_id}"
        const val DELETE_BLOBS = "blobs/{blob_id}"
        //endregion
    }

}
