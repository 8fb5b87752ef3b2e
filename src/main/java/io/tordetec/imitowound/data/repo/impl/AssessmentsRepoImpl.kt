/*
 * Implements the assessments repository with RxJava Observables: it reads, creates, edits and
 * deletes wound assessments, downloads PDF reports, and keeps draft assessments in a Room
 * database. Most remote operations first call myProfileRepo.getMe() to get the assessment schema
 * id and the current user, then chain further calls with flatMap and run on the io scheduler.
 * Creating an assessment always follows the same order: post the content, update the patient's
 * last activity date, update the wound's assessment count, then upload the original image. Drafts
 * are stored locally with their annotations already built. Listing them joins each draft with its
 * wound and patient through process-wide caches in the companion object.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.Context
import android.content.res.Resources
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.assessment.AnnotationListItem
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.assessment.DraftAssessmentUiEntity
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.assessment.PointsItem
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.CloseWoundReason
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AddNewAssessmentRequest
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContent
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.assessments.AssessmentItem
import io.tordetec.imitowound.data.pojo.assessments.SearchAssessmentsForWoundRequestBody
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientDocumentsItem
import io.tordetec.imitowound.data.pojo.wound.StomaPosition
import io.tordetec.imitowound.data.pojo.wound.WoundDocumentItem
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.tordetec.imitowound.data.repo.ImageRepo
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.TimeZone
import okhttp3.ResponseBody

/**
 * Holds state only in photo and in the shared companion caches; all other work goes to the
 * injected APIs, repositories and the Room database.
 */
class AssessmentsRepoImpl(
    private val resources: Resources,
    private val context: Context,
    private val api: API,
    private val tinyBackendAPI: TinyBackendAPI,
    private val authRepo: AuthRepo,
    private val myProfileRepo: MyProfileRepo,
    private val patientsRepo: PatientsRepo,
    private val woundRepo: WoundRepo,
    private val imageRepo: ImageRepo,
    private val dateTimeManager: DateTimeManager,
    private val settingsRepo: SettingsRepo,
    private val assessmentDB: AssessmentRoomDatabase,
    private val formsRepo: FormsRepo
) : AssessmentsRepo {

    companion object {
        /**
         * Subfolder of the external cache dir where writeResponseBodyToDisk saves reports.
         */
        const val DOWNLOADED_PDF_FOLDER_NAME = "pdf-reports"
        /**
         * Values for the search filter built in getAssessmentsOfWound: the queries are combined
         * with and, and each one tests a field for equality.
         */
        const val FILTER_TYPE_AND = "and"
        const val TYPE_EQ = "eq"
        const val WOUND_ID = "wound_id"
        const val IS_ACTIVE = "_is_active"
        /**
         * Annotation type tags written into Metadata.annotationList; addNewAssessment and
         * saveDraftAssessmentToDB choose one tag per call: manual input, final assessment or
         * outline.
         */
        const val ANNOTATION_OUTLINE_TYPE = "outline"
        const val ANNOTATION_MANUAL_INPUT_TYPE = "manual_input"
        const val ANNOTATION_FINAL_ASSESSMENT_TYPE = "FINAL"
        const val ANNOTATION_AREA_TYPE = "area"
        const val ANNOTATION_LINE_TYPE = "line"
        const val ANNOTATION_LENGTH_PREFIX = "length"
        const val ANNOTATION_WIDTH_PREFIX = "width"

        /**
         * These maps live in the companion object, so every instance shares them. Only
         * getPatientCache and getWoundCache fill them, keyed by id, and nothing in this class
         * removes an entry, so a document fetched once is reused for the life of the process.
         */
        private val patientCache: HashMap<String, PatientDocumentsItem> = HashMap()
        private val woundCache: HashMap<String, WoundDocumentItem> = HashMap()
    }

    /**
     * Last photo passed to setAssessmentPhoto; held only in memory on this instance and null until
     * the first set.
     */
    private var photo: AssessmentPhoto? = null

    override fun getAssessmentsOfWound(
        woundId: String,
        offset: Int,
        limit: Int
    ): Observable<BaseChinoResponse<List<AssessmentItem>>> {
        // The search needs the schema id from the profile's config, so getMe must emit before the
        // request body is built.
        return myProfileRepo.getMe().flatMap {
            val assessmentSchemaId = it.user?.attributes?.config?.schemas?.assessmentSchemaId
            val body = SearchAssessmentsForWoundRequestBody()
            // Both filters must match. For example, wound id W and active flag "true" return only
            // the active assessments of W. Offset and limit go straight to the API for paging.
            body.filterType = FILTER_TYPE_AND
            body.filter.add(Query(WOUND_ID, TYPE_EQ, woundId))
            body.filter.add(Query(IS_ACTIVE, TYPE_EQ, "true"))
            api.getAssessmentsOfWound(assessmentSchemaId, offset, limit, body)
                .map { response ->
                    response.changeDataType<List<AssessmentItem>> {
                        AssessmentListMapper(it)
                    }
                }
                .subscribeOn(Schedulers.io())
        }
    }

    override fun setAssessmentPhoto(assessmentPhoto: AssessmentPhoto): Observable<Unit> {
        // fromCallable is lazy: the photo is stored only when the returned Observable is
        // subscribed, so if the caller never subscribes, the old value stays.
        return Observable.fromCallable {
            photo = assessmentPhoto
        }
    }

    override fun getAssessmentPhoto(): Observable<AssessmentPhoto> {
        // Reads the field at subscription time, so it emits whatever was set last, not the value
        // at the time this Observable was created.
        return Observable.fromCallable {
            photo
        }
    }

    /**
     * Posts a new assessment and then runs the follow-up steps in order: patient last activity
     * date, wound count, image upload. Both update steps fall back to the add response on error,
     * so only the create call, a missing id or the image upload can fail the whole chain. Exactly
     * one kind of annotation is built per call, checked in this order: manual input, final
     * assessment, outline.
     */
    override fun addNewAssessment(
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
    ): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe().flatMap {

            val assessmentSchemaId = it.user?.attributes?.config?.schemas?.assessmentSchemaId
            val createdUserId = it.user?.userId
            val createdByFullName = it.user?.getFullName()

            // Annotation list for the request metadata; its content depends on which flag wins
            // below.
            val absAnnotations = ArrayList<AnnotationListItem>()
            // Manual input gives one annotation per metadata entry. It carries only the measured
            // values and no points, and depth is copied unchanged.
            if (isManualInput) {
                metadataList.map { metadataEntity ->
                    absAnnotations.add(
                        AnnotationListItem(
                            type = ANNOTATION_MANUAL_INPUT_TYPE,
                            length = metadataEntity.length,
                            width = metadataEntity.width,
                            area = metadataEntity.area,
                            circumference = metadataEntity.circumference,
                            depth = metadataEntity.depth
                        )
                    )
                }
            } else if (isFinalAssessment) {
                // A final assessment ignores metadataList entirely. It sends one annotation with
                // the close reason's value and the note, and either may be null.
                absAnnotations.add(
                    AnnotationListItem(
                        type = ANNOTATION_FINAL_ASSESSMENT_TYPE,
                        closeReason = selectedCloseReason?.type?._value,
                        note = note
                    )
                )
            } else {
                // Outline annotations need vertices, both line objects, their point indices and
                // every referenced x/y. Any null throws inside flatMap and ends the stream with an
                // error. Depth here is divided by 10 before it goes into depth, for example 25
                // becomes 2.5, while manual input passes depth unchanged.
                metadataList.map { metadataEntity ->
                    absAnnotations.add(
                        AnnotationListItem(
                            type = ANNOTATION_OUTLINE_TYPE,
                            points = metadataEntity.vertices?.map {
                                // Each vertex becomes a point. The four line endpoints below are
                                // looked up in the same vertices list by the width and length line
                                // indices. For example, a widthLine pointAIndex of 2 picks
                                // vertices[2], and an index past the end of the list throws
                                // IndexOutOfBoundsException.
                                PointsItem(it.x, it.y)
                            },
                            widthPointA = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointAIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointAIndex!!].y!!.toDouble()
                            ),
                            widthPointB = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointBIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointBIndex!!].y!!.toDouble()
                            ),
                            lengthPointA = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointAIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointAIndex!!].y!!.toDouble()
                            ),
                            lengthPointB = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointBIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointBIndex!!].y!!.toDouble()
                            ),

                            length = metadataEntity.length,
                            width = metadataEntity.width,
                            area = metadataEntity.area,
                            circumference = metadataEntity.circumference,
                            depth = metadataEntity.depth?.let { depth ->
                                depth / 10.0
                            }
                        )
                    )
                }
            }

            // The creation time is taken when getMe emits, not when addNewAssessment is called,
            // and is formatted for the server.
            val timestamp = dateTimeManager.convertTimestampToServerDateTime(
                System.currentTimeMillis()
            )

            // createdUserId and createdByFullName stay null in the content when the profile has no
            // user.
            val body = AddNewAssessmentRequest(
                content = AssessmentContent(
                    null,
                    timestamp,
                    Metadata(
                        annotationList = absAnnotations.toMutableList()
                    ),
                    null,
                    woundId,
                    null,
                    null,
                    null,
                    null,
                    createdUserId,
                    createdByFullName,
                    observationJson
                )
            )
            tinyBackendAPI.addNewAssessment(assessmentSchemaId, body)
        }.flatMap { addResponse ->
            if (!addResponse.id.isNullOrEmpty()) {
                // Each finished step writes a Crashlytics log line and an Analytics event with the
                // same name.
                FirebaseCrashlytics.getInstance().log("create_assessment_api_success")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("create_assessment_api_success", null)
                // onErrorResumeNext replaces any failure of this update with the add response, so
                // the new assessment is still reported even if the patient date was not updated.
                patientsRepo.updatePatientLastActivityDate(patientId).map {
                    addResponse
                }.onErrorResumeNext(Observable.just(addResponse))
            } else {
                FirebaseCrashlytics.getInstance().log("create_assessment_api_fail")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("create_assessment_api_fail", null)
                Observable.error(Exception(addResponse.errorMessage))
            }

        }.flatMap { addResponse ->
            FirebaseCrashlytics.getInstance().log("update_patient_last_activ_date_success")
            // This success event is logged on every path that reaches this point, including when
            // the patient update failed and its error was replaced above.
            FirebaseAnalytics.getInstance(context)
                .logEvent("update_patient_last_activ_date_success", null)
            // The caller supplies the current count and the new value is that plus one, so 3
            // becomes 4. The count is not read back from the server, and an error here is again
            // swallowed.
            woundRepo.updateWoundCount(woundId, currentAssessmentCounts + 1).map {
                addResponse
            }.onErrorResumeNext(Observable.just(addResponse))
        }.flatMap { addResponse ->
            val documentId = addResponse.id
            if (documentId != null) {
                FirebaseCrashlytics.getInstance().log("update_wound_count_api_success")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("update_wound_count_api_success", null)
                // Without an image file, the chain ends with the add response. With one, the
                // upload decides the result, and an upload failure fails the Observable even
                // though the assessment already exists.
                if (originalImageFile != null) {
                    // The image is attached to the new document under the field name
                    // original_image_id.
                    return@flatMap imageRepo.uploadImageForDocument(
                        documentId,
                        "original_image_id",
                        originalImageFile
                    ).map {
                        FirebaseCrashlytics.getInstance().log("upload_image_success")
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("upload_image_success", null)
                        addResponse
                    }
                }
                return@flatMap Observable.just(addResponse)
            }
            // Reached when the id is null. The assessment has already
            // been created on the server by this point.
            Observable.error(
                Exception(
                    "Fail add new assessment (documentId is null)"
                )
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same create-and-update sequence as addNewAssessment, but for a stored draft. The Metadata is
     * sent as already built, dateTime is the draft's own time rather than now, and the image
     * upload always runs because originalImageFile cannot be null.
     */
    override fun addNewAssessmentFromDB(
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int,
        metadata: Metadata,
        observationJson: String,
        countPxInCm: Int,
        originalImageFile: File,
        isManualInput: Boolean,
        dateTime: String
    ): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe().flatMap {

            val assessmentSchemaId = it.user?.attributes?.config?.schemas?.assessmentSchemaId
            val createdUserId = it.user?.userId
            val createdByFullName = it.user?.getFullName()

            val body = AddNewAssessmentRequest(
                content = AssessmentContent(
                    null,
                    dateTime,
                    metadata,
                    null,
                    woundId,
                    null,
                    null,
                    null,
                    null,
                    createdUserId,
                    createdByFullName,
                    observationJson
                )
            )
            tinyBackendAPI.addNewAssessment(assessmentSchemaId, body)
        }.flatMap { addResponse ->
            if (!addResponse.id.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().log("create_assessment_api_success")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("create_assessment_api_success", null)
                patientsRepo.updatePatientLastActivityDate(patientId).map {
                    addResponse
                }.onErrorResumeNext(Observable.just(addResponse))
            } else {
                FirebaseCrashlytics.getInstance().log("create_assessment_api_fail")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("create_assessment_api_fail", null)
                Observable.error(Exception(addResponse.errorMessage))
            }

        }.flatMap { addResponse ->
            FirebaseCrashlytics.getInstance().log("update_patient_last_activ_date_success")
            FirebaseAnalytics.getInstance(context)
                .logEvent("update_patient_last_activ_date_success", null)
            woundRepo.updateWoundCount(woundId, currentAssessmentCounts + 1).map {
                addResponse
            }.onErrorResumeNext(Observable.just(addResponse))
        }.flatMap { addResponse ->
            addResponse.id?.let {
                FirebaseCrashlytics.getInstance().log("update_wound_count_api_success")
                FirebaseAnalytics.getInstance(context)
                    .logEvent("update_wound_count_api_success", null)
                imageRepo.uploadImageForDocument(
                    it,
                    "original_image_id",
                    originalImageFile
                ).map {
                    FirebaseCrashlytics.getInstance().log("upload_image_success")
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("upload_image_success", null)
                    addResponse
                }
            } ?: kotlin.run {
                Observable.error(
                    Exception(
                        "Fail add new content (documentId is null)"
                    )
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Replaces an assessment's content on the server with new observations. apply changes the
     * content object from assessmentContentUi in place, so the caller's object also ends up with
     * the new observationsJson and a null originalImageId.
     */
    override fun editAssessment(
        assessmentContentUi: AssessmentContentUi,
        observationJson: String
    ): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe().flatMap {
            var response: Observable<BaseTinyBackendResponse>? = null
            val assessmentSchemaId = it.user?.attributes?.config?.schemas?.assessmentSchemaId
            val body = assessmentContentUi.assessmentContent?.apply {
                this.observationsJson = observationJson
                this.originalImageId = null
            }?.let { assessmentContent ->
                AddNewAssessmentRequest(
                    assessmentContent
                )
            }

            body?.let {
                response = tinyBackendAPI.editAssessment(
                    assessmentSchemaId,
                    assessmentContentUi.assessmentId,
                    it
                )
            }

            response
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes on the server, then updates the patient's last activity and the wound count in turn.
     * Only a resultCode of 200 continues; any other code fails with the response message. Unlike
     * the create path, errors from the two updates are not swallowed and fail the result. The
     * count sent is the caller's count minus one, so 5 becomes 4.
     */
    override fun deleteAssessment(
        assessmentId: String,
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int
    ): Observable<BaseChinoResponse<Unit>> {
        return api.deleteAssessment(assessmentId).flatMap { deleteResponse ->
            if (deleteResponse.resultCode == 200) {
                return@flatMap patientsRepo.updatePatientLastActivityDate(patientId).map {
                    deleteResponse
                }
            } else {
                Observable.error(Exception(deleteResponse.message))
            }
        }.flatMap { deleteResponse ->
            woundRepo.updateWoundCount(woundId, currentAssessmentCounts - 1).map {
                deleteResponse
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Fetches a PDF report from the backend and saves it under the external cache. With
     * isOnlyLast10Assessments, the report covers the wound's last ten assessments and the file is
     * named after lastAssessment; otherwise it covers currentAssessment and is named after that.
     * Each request carries the device's UTC offset and a supported language code.
     */
    override fun downloadPDF(
        patient: PatientContentUi,
        wound: WoundContentUi,
        lastAssessment: AssessmentContentUi,
        currentAssessment: AssessmentContentUi,
        isOnlyLast10Assessments: Boolean
    ): Observable<File> {
        return Observable.fromCallable {
            // Supported report languages; any other app language code, such as "it", falls back to
            // "en".
            val availableLanguages = listOf("en", "fr", "de", "pt", "es", "uk")
            val languageCode = context.getString(R.string.LANGUAGE_CODE)
            if (availableLanguages.contains(languageCode)) languageCode
            else "en"
        }.flatMap { languageCode ->
            val timeZoneOffset =
                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
            // timeZoneOffset above is the default zone's current offset in seconds, including
            // daylight saving: UTC+2 gives 7200000 ms divided by 1000, which is 7200.
            var responseBody: Observable<ResponseBody>? = null
            if (isOnlyLast10Assessments) {
                responseBody = tinyBackendAPI.downloadPDFLast10Assessment(
                    timeZoneOffset,
                    wound.woundId,
                    languageCode
                )
            } else {
                responseBody = tinyBackendAPI.downloadPDFAssessment(
                    offset = timeZoneOffset,
                    woundId = wound.woundId,
                    assessmentId = currentAssessment.assessmentId,
                    languageCode
                )
            }
            // The body is written to disk on the same io thread, and the saved File is emitted.
            responseBody.flatMap {
                writeResponseBodyToDisk(
                    it,
                    patient,
                    wound,
                    if (isOnlyLast10Assessments) {
                        lastAssessment
                    } else {
                        currentAssessment
                    }
                )
            }.flatMap { file ->
                Observable.just(file)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Builds a readable file name from the patient, the wound type and the assessment time, copies
     * the response body into pdf-reports under the external cache dir, and emits that file. mkdir
     * creates only one folder level, so the external cache dir itself must already exist.
     */
    private fun writeResponseBodyToDisk(
        body: ResponseBody,
        patient: PatientContentUi,
        wound: WoundContentUi,
        assessment: AssessmentContentUi
    ): Observable<File> {
        return Observable.fromCallable {
            val externalCacheDir = context.externalCacheDir
            val pdfReportsFolder = File(externalCacheDir, DOWNLOADED_PDF_FOLDER_NAME)
            if (!pdfReportsFolder.exists()) {
                pdfReportsFolder.mkdir()
            }
            // Name prefix rules: both names give "First Last ", only a last name gives "Last ",
            // and any other case uses the first name alone, such as "Ann ".
            val fileNameFirstPart =
                if (!patient.firstName.isNullOrEmpty() && !patient.lastName.isNullOrEmpty()) "${patient.firstName} ${patient.lastName} "
                else if (patient.firstName.isNullOrEmpty() && !patient.lastName.isNullOrEmpty()) "${patient.lastName} "
                else "${patient.firstName} "
            // Full pattern: the prefix, then "- ", then the localized wound type (or
            // NO_WOUND_TYPE), then the assessment's date and its time from dateTimeManager, each
            // after " - ".
            return@fromCallable "$fileNameFirstPart- ${
                context.getString(wound.woundType?.value ?: R.string.NO_WOUND_TYPE)
            }" +
                    " - ${assessment.timestamp?.let { dateTimeManager.convertTimestampToDayMonthYearDate(it) }}" +
                    " - ${assessment.timestamp?.let { dateTimeManager.convertTimestampToTime(it) }}"
        }.map {
            // Underscores are removed first and only then do slashes become underscores, so a
            // separator as in a/b survives as a_b. In the reverse order it would be removed.
            // Slashes must go because they would split the path into folders.
            it.replace("_", "").replace("/", "_")
        }.flatMap { fileName ->
            try {
                val pdfFile = File(
                    context.externalCacheDir,
                    "$DOWNLOADED_PDF_FOLDER_NAME/$fileName.pdf"
                )
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                // A report with the same name is replaced: the old file is deleted and recreated
                // empty before writing.
                if (pdfFile.exists()) {
                    pdfFile.delete()
                    pdfFile.createNewFile()
                }
                try {
                    // Copy loop: reads up to 4096 bytes at a time and writes exactly the number of
                    // bytes read; read returns -1 at the end of the stream.
                    val fileReader = ByteArray(4096)
                    body.contentLength()
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(pdfFile)
                    while (true) {
                        val read = inputStream!!.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream!!.write(fileReader, 0, read)
                    }
                    // Flushed before the file is emitted, so the caller reads the complete
                    // content.
                    outputStream!!.flush()
                    return@flatMap Observable.just(pdfFile)
                } catch (e: IOException) {
                    return@flatMap Observable.error(e)
                } finally {
                    // Both streams are closed whether the copy succeeded or threw; this runs after
                    // the return value has been chosen.
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                return@flatMap Observable.error(e)
            }
        }
    }

    /**
     * Emits true only when all three hold: the pre-fill setting is on, the assessment has
     * non-empty observationsJson, and formsRepo reports that JSON as new for the wound form with
     * the given type id. In every other case it emits false without calling formsRepo.
     */
    override fun checkIsNeedAskPreFillAssessmentInfo(
        assessment: AssessmentContentUi,
        woundTypeId: String?
    ): Observable<Boolean> {
        return settingsRepo.getIsPreFillAssessmentInfo().flatMap {
            if (it) {
                if (!assessment.observationsJson.isNullOrEmpty()) {
                    formsRepo.checkIsNewObservationsJson(
                        assessment.observationsJson ?: "",
                        woundTypeId,
                        "wound"
                    )
                } else Observable.just(false)
            } else Observable.just(false)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Compares the current user's id with the assessment creator's id. Two nulls are equal in
     * Kotlin, so a profile without a user id matches an assessment that has no creator id.
     */
    override fun isAuthorOfAnAssessment(createdByUserId: String?): Observable<Boolean> {
        return myProfileRepo.getMe().map {
            it.user?.userId == createdByUserId
        }
    }

    /**
     * Looks up the draft first; an unknown id does nothing and still completes with Unit.
     */
    override fun deleteDraftAssessmentByLocalId(assessmentId: Long): Observable<Unit> {
        return Observable.fromCallable {
            val assessment = assessmentDB.mediaDao().getAssessmentById(assessmentId)
            assessment?.let {
                assessmentDB.mediaDao().deleteAssessment(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Each list the DAO emits for userId becomes a list of UI rows. For each draft, the wound is
     * loaded and its stoma position localized, then the patient is loaded; zipObservable returns
     * all rows as one list in the same order. Wound and patient come from the shared caches, so
     * only the first lookup of each id calls the API. A draft with a null wound or patient id is
     * looked up with an empty id.
     */
    override fun getDraftAssessmentObservable(userId: String): Observable<List<DraftAssessmentUiEntity>> {
        return assessmentDB.mediaDao().getAssessmentListObservable(userId).map { it }.flatMap {
            it.map { entity ->
                getWoundCache(entity.woundId ?: "").flatMap { woundResponse ->
                    var position: String? = woundResponse.content?.extendedProperties?.properties?.stomaPosition
                    if (position != null) {
                        // StomaPosition converts an atypical position. Any other value is treated
                        // as the name of a string resource and shown in the current locale, so it
                        // must match an existing resource name; otherwise getIdentifier returns 0
                        // and getString throws.
                        position = if (StomaPosition.isAtypical(context, position)) {
                            StomaPosition.getValueFromAtypical(position)
                        } else {
                            context.getString(
                                context.resources.getIdentifier(
                                    position,
                                    "string",
                                    context.packageName
                                )
                            )
                        }
                    }
                    getPatientCache(entity.patientId ?: "").map { patiendResponse ->
                        DraftAssessmentUiEntity(
                            id = entity.id,
                            firstName = patiendResponse.content?.firstName ?: "",
                            lastName = patiendResponse.content?.lastName ?: "",
                            bodyParts = woundResponse.content?.bodyParts,
                            content = entity,
                            woundType = WoundRepoImpl.woundTypes.find { item ->
                                item.id == woundResponse.content?.woundType
                                    || resources.getString(item.value) == woundResponse.content?.woundType
                            } ?: WoundRepoImpl.stomaTypes.find { item ->
                                item.id == woundResponse.content?.extendedProperties?.properties?.stomaType
                                    || resources.getString(item.value) == woundResponse.content?.extendedProperties?.properties?.stomaType
                            } ?: WoundType("", -1),
                            dateTime = entity.datetime?.let {
                                dateTimeManager.convertServerDateTimeToChangeableDate(
                                    it
                                )
                            },
                            stomaPosition = position,
                            type = if (woundResponse.content?.extendedProperties?.properties?.stomaType == null) {
                                WoundContentUi.Type.WOUND
                            } else {
                                WoundContentUi.Type.STOMA
                            }
                        )
                    }
                }
            }.zipObservable()
        }.subscribeOn(Schedulers.io())
    }

    // Next free local id: one above the highest stored draft id, or 0 when there are none
    override fun getDraftAssessmentId(userId: String): Observable<Long> {
        return Observable.fromCallable {
            // For example, stored ids 0, 3 and 7 give 8; gaps in the ids are not reused.
            assessmentDB.mediaDao().getAssessmentList(userId).maxByOrNull { it.id }?.id?.plus(1)
                ?: 0L
        }.subscribeOn(Schedulers.io())
    }

    override fun getDraftAssessmentByLocalId(assessmentId: Long): Observable<DraftAssessmentEntity> {
        return Observable.fromCallable {
            assessmentDB.mediaDao().getAssessmentById(assessmentId)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Combines a list of Observables into one list in input order, emitting once every source has
     * emitted. Observable.zip over no sources completes without emitting, so the empty case emits
     * an empty list explicitly; without it, a user with no drafts would never get a list.
     */
    fun <T : Any> List<Observable<T>>.zipObservable(): Observable<List<T>> {
        if (isEmpty())
            return Observable.just(emptyList())
        return Observable.zip(this) {
            // zip passes the results as an Array of Any; the cast to List<T> is unchecked but
            // holds because every source emits T.
            @Suppress("UNCHECKED_CAST")
            it.toList() as List<T>
        }
    }

    /**
     * Builds the same manual-input or outline annotations as addNewAssessment, without a
     * final-assessment branch, and stores them with the draft instead of sending them. The image
     * is kept as its absolute path rather than uploaded. The emitted Long is whatever
     * insertAssessment returns for this entity keyed by assessmentId.
     */
    override fun saveDraftAssessmentToDB(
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
    ): Observable<Long> {
        return myProfileRepo.getMe().map {

            val createdUserId = it.user?.userId
            val createdByFullName = it.user?.getFullName()

            val absAnnotations = ArrayList<AnnotationListItem>()
            if (isManualInput) {
                metadataList.map { metadataEntity ->
                    absAnnotations.add(
                        AnnotationListItem(
                            type = ANNOTATION_MANUAL_INPUT_TYPE,
                            length = metadataEntity.length,
                            width = metadataEntity.width,
                            area = metadataEntity.area,
                            circumference = metadataEntity.circumference,
                            depth = metadataEntity.depth
                        )
                    )
                }
            } else {
                // Same outline rules as in addNewAssessment: every line index and coordinate must
                // be present, and depth is divided by 10, so 25 becomes 2.5.
                metadataList.map { metadataEntity ->
                    absAnnotations.add(
                        AnnotationListItem(
                            type = ANNOTATION_OUTLINE_TYPE,
                            points = metadataEntity.vertices?.map {
                                PointsItem(it.x, it.y)
                            },
                            widthPointA = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointAIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointAIndex!!].y!!.toDouble()
                            ),
                            widthPointB = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointBIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.widthLine?.pointBIndex!!].y!!.toDouble()
                            ),
                            lengthPointA = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointAIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointAIndex!!].y!!.toDouble()
                            ),
                            lengthPointB = AnnotationListItem.PointTypeDouble(
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointBIndex!!].x!!.toDouble(),
                                metadataEntity.vertices!![metadataEntity.lengthLine?.pointBIndex!!].y!!.toDouble()
                            ),

                            length = metadataEntity.length,
                            width = metadataEntity.width,
                            area = metadataEntity.area,
                            circumference = metadataEntity.circumference,
                            depth = metadataEntity.depth?.let { depth ->
                                depth / 10.0
                            }
                        )
                    )
                }
            }

            // The draft time is the moment of saving, in server format. addNewAssessmentFromDB
            // takes a dateTime string, so this time can be sent as is later.
            val timestamp = dateTimeManager.convertTimestampToServerDateTime(
                System.currentTimeMillis()
            )

            return@map assessmentDB.mediaDao().insertAssessment(
                DraftAssessmentEntity(
                    assessmentId,
                    createdUserId,
                    patientId,
                    null,
                    timestamp,
                    Metadata(
                        annotationList = absAnnotations.toMutableList()
                    ),
                    null,
                    woundId,
                    null,
                    null,
                    null,
                    null,
                    createdUserId,
                    createdByFullName,
                    observationJson,
                    originalImageFile.absolutePath,
                    woundType
                )
            )
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Saves the draft again with only observationsJson changed. The id, metadata and image path
     * are copied from the old entity, and the write goes through insertAssessment with the same
     * id.
     */
    override fun editDraftAssessmentFromDB(
        oldDraftAssessmentEntity: DraftAssessmentEntity,
        observationJson: String
    ): Observable<Long> {
        return Observable.fromCallable {
            assessmentDB.mediaDao().insertAssessment(
                oldDraftAssessmentEntity.copy(
                    id = oldDraftAssessmentEntity.id,
                    observationsJson = observationJson
                )
            )
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Cache-first patient lookup: a hit emits the stored document without a request. A miss
     * fetches the document and stores it only when the response contains one, so a response
     * without a document leads to a new fetch on every call.
     */
    fun getPatientCache(patientId: String): Observable<PatientDocumentsItem> = if (patientCache[patientId] == null) {
        api.getPatientById(patientId).map {
            it.data.document?.let { document -> patientCache[patientId] = document }
            it.data.document
        }
    } else {
        Observable.just(patientCache[patientId])
    }

    /**
     * Same rule as getPatientCache, applied to wound documents in woundCache.
     */
    fun getWoundCache(woundId: String): Observable<WoundDocumentItem> = if (woundCache[woundId] == null) {
        api.getWoundById(woundId).map {
            it.data.document?.let { document -> woundCache[woundId] = document }
            it.data.document
        }
    } else {
        Observable.just(woundCache[woundId])
    }
}
