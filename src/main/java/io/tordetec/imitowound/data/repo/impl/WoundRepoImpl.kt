/*
 * Implements the wound repository on top of two backends, returning RxJava Observables. Most
 * network calls first fetch the current user through myProfileRepo.getMe() to read the wound
 * schema id, then build a request body from nullable form inputs. Create, edit and delete succeed
 * only after a follow-up call to patientsRepo.updatePatientLastActivityDate, whose failure fails
 * the whole chain. The remaining methods map stored wound-type strings to labelled WoundType
 * entries and decide whether a wound is stalled by comparing its latest area with an assessment
 * more than four weeks older.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.res.Resources
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundContent
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.imitowound.data.pojo.wound.EditWoundRequestBody
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.data.pojo.wound.GetWoundByIdResponse
import io.tordetec.imitowound.data.pojo.wound.SearchWoundListRequestBody
import io.tordetec.imitowound.data.pojo.wound.StalledStatus
import io.tordetec.imitowound.data.pojo.wound.WoundDocumentItem
import io.tordetec.imitowound.data.pojo.wound.WoundsListResponse
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.data.repo.WoundRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Resources is used only to resolve type labels when matching. tinyBackendAPI is used only for
 * creating wounds, and api handles search, read, edit and delete.
 */
class WoundRepoImpl(
    private val resources: Resources,
    private val api: API,
    private val tinyBackendAPI: TinyBackendAPI,
    private val myProfileRepo: MyProfileRepo,
    private val patientsRepo: PatientsRepo
) : WoundRepo {
    companion object {
        /**
         * Sent as the version field of ExtendedProperties in every wound this class creates or
         * edits.
         */
        private const val WOUND_SCHEMA_VERSION = "1.0"

        /**
         * Each entry pairs the id stored on the server with a string resource for its label.
         * Matching in getWoundType accepts either the id or the localized label.
         */
        val woundTypes: List<WoundType> = listOf(
            WoundType("ASEPTIC", R.string.ASEPTIC),
            WoundType("CHEMICAL", R.string.CHEMICAL),
            WoundType("BEDSORE_OR_PRESSURE_ULCER", R.string.BEDSORE_OR_PRESSURE_ULCER),
            WoundType("DIABETIC_FOOT", R.string.DIABETIC_FOOT),
            WoundType("FROSTBITE", R.string.FROSTBITE),
            WoundType("CONTAMINATED", R.string.CONTAMINATED),
            WoundType("MALIGNANT", R.string.MALIGNANT),
            WoundType("MECHANICAL_OR_TRAUMATIC", R.string.MECHANICAL_OR_TRAUMATIC),
            WoundType("DRUG_CAUSED", R.string.DRUG_CAUSED),
            WoundType("POSTOPERATIVE", R.string.POSTOPERATIVE),
            WoundType("ARTERIAL_LEG_ULCER", R.string.ARTERIAL_LEG_ULCER),
            WoundType("MIXED_LEG_ULCER", R.string.MIXED_LEG_ULCER),
            WoundType("VENOUS_LEG_ULCER", R.string.VENOUS_LEG_ULCER),
            WoundType("VASCULITIC_OR_IMMUNOLOGICAL", R.string.VASCULITIC_OR_IMMUNOLOGICAL),
            WoundType("BURN", R.string.BURN),
            WoundType("WOUND_HEALING_DISORDER", R.string.WOUND_HEALING_DISORDER),
            WoundType("OTHER", R.string.OTHER)
        )

        /**
         * Consulted only when no wound type matches, and then against the stomaType held in the
         * extended properties.
         */
        val stomaTypes: List<WoundType> = listOf(
            WoundType("ASCENDOSTOMA", R.string.ASCENDOSTOMA),
            WoundType("TRANSVERSOSTOMA", R.string.TRANSVERSOSTOMA),
            WoundType("SIGMOIDOSTOMY", R.string.SIGMOIDOSTOMY),
            WoundType("DESCENDOSTOMA", R.string.DESCENDOSTOMA),
            WoundType("CECOSTOMY_COECAL_FISTULA", R.string.CECOSTOMY_COECAL_FISTULA),
            WoundType("JEJUNOSTOMY", R.string.JEJUNOSTOMY),
            WoundType("ILEOSTOMY", R.string.ILEOSTOMY),
            WoundType("ILEAL_CONDUIT", R.string.ILEAL_CONDUIT),
            WoundType("COLON_CONDUIT", R.string.COLON_CONDUIT),
            WoundType("MAINZ_POUCH", R.string.MAINZ_POUCH),
            WoundType("TUUC", R.string.TUUC),
            WoundType("URETERO_CUTANEOUS_FISTULA", R.string.URETERO_CUTANEOUS_FISTULA)
        )
    }

    override fun getWoundsOfPatient(
        offset: Int,
        limit: Int,
        andItems: List<Query>,
        sortItems: List<SortItem>,
        filterType: String,
    ): Observable<BaseChinoResponse<WoundsListResponse>> {
        // The schema id is null if any link of the user chain is null, and it is passed on to the
        // search unchanged.
        return myProfileRepo.getMe()
            .flatMap { response ->
                val woundSchemaId = response.user?.attributes?.config?.schemas?.woundSchemaId
                // A fresh body is filled here, so its filter and sort lists hold exactly the
                // caller's items in the given order.
                val requestWound = SearchWoundListRequestBody().apply {
                    this.filterType = filterType
                    filter.addAll(andItems)
                    sort.addAll(sortItems)
                }
                api.getWoundsOfPatient(woundSchemaId, offset, limit, requestWound)
            }.subscribeOn(Schedulers.io())
    }

    override fun getWoundById(woundId: String): Observable<BaseChinoResponse<GetWoundByIdResponse>> {
        return api.getWoundById(woundId).subscribeOn(Schedulers.io())
    }

    override fun addNewWound(
        patientId: String,
        woundType: String?,
        bodyParts: List<String>,
        existOnAdmission: ExistOnAdmission?,
        appereanceDate: Long?,
        recurrent: Recurrent?,
        woundHealingFactor: List<HealingFactor>?,
        notes: String?
    ): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe()
                .flatMap { response ->
                    val woundSchemaId = response.user?.attributes?.config?.schemas?.woundSchemaId
                    // Empty strings are collapsed to null, so a blank field is sent as absent
                    // rather than as "". For example, notes "" becomes null.
                    val trueWoundType = if (woundType.isNullOrEmpty()) null else woundType
                    val trueNotes = if (notes.isNullOrEmpty()) null else notes
                    val trueExistOnAdmission = existOnAdmission?.value
                    val trueAppearenceDate = appereanceDate?.let {
                        // SimpleDateFormat uses the device's default time zone. For example, 0L
                        // gives "1970-01-01" in a UTC zone but "1969-12-31" in any zone behind
                        // UTC.
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(it))
                    }
                    val trueRecurrent = recurrent?.value
                    val healingFactors = woundHealingFactor?.map { it.value }
                    val extendedProperties = WoundContent.ExtendedProperties(
                        WoundContent.ExtendedProperties.Properties(
                            healingFactors,
                            trueExistOnAdmission,
                            trueRecurrent,
                            appearanceDate = trueAppearenceDate
                        ), WOUND_SCHEMA_VERSION
                    )
                    // A created wound always gets the name "New Wound", an assessment count of 0
                    // and the current user's id as creator. The stalled flag is left at the
                    // constructor default.
                    val request =
                        AddNewWoundRequestBody(
                            WoundContent(
                                patientId,
                                "New Wound",
                                trueWoundType,
                                bodyParts,
                                trueNotes,
                                response.user?.userId,
                                assessmentCount = 0,
                                extendedProperties = extendedProperties
                            )
                        )
                    // Unlike editWound, the request goes out even when the schema id is null.
                    tinyBackendAPI.addNewWound(woundSchemaId, request)
                }
                .flatMap { response ->
                    if (response.id.isNullOrEmpty()) {
                        // The backend signals failure with an empty id. The activity update is
                        // then skipped and its errorMessage becomes the error.
                        Observable.error(Exception(response.errorMessage))
                    } else {
                        // Mapping back to the create response means subscribers receive the new
                        // wound's result, not the activity update's.
                        patientsRepo.updatePatientLastActivityDate(patientId).map { response }
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    override fun editWound(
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
    ): Observable<BaseChinoResponse<EditWoundResponse>> {
        return myProfileRepo.getMe()
                .flatMap { response ->
                    val woundSchemaId = response.user?.attributes?.config?.schemas?.woundSchemaId
                    // Uses the same normalisation as addNewWound. The whole content is rebuilt
                    // from the arguments, so the name is reset to "New Wound", and the stalled
                    // flag and assessment count are whatever the caller passes.
                    val trueWoundType = if (woundType.isNullOrEmpty()) null else woundType
                    val trueNotes = if (notes.isNullOrEmpty()) null else notes
                    val trueExistOnAdmission = existOnAdmission?.value
                    val trueAppearenceDate = appereanceDate?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(it))
                    }
                    val trueRecurrent = recurrent?.value
                    val healingFactors = woundHealingFactor?.map { it.value }
                    val extendedProperties = WoundContent.ExtendedProperties(
                        WoundContent.ExtendedProperties.Properties(
                            healingFactors,
                            trueExistOnAdmission,
                            trueRecurrent,
                            appearanceDate = trueAppearenceDate
                        ), WOUND_SCHEMA_VERSION
                    )
                    val request =
                        EditWoundRequestBody(
                            WoundContent(
                                patientId,
                                "New Wound",
                                trueWoundType,
                                bodyParts,
                                trueNotes,
                                response.user?.userId,
                                isStalled,
                                assessmentCount,
                                extendedProperties = extendedProperties
                            )
                        )
                    // Without a schema id no request is sent and the chain errors immediately,
                    // even though the edit itself only needs woundId.
                    woundSchemaId?.let {
                        api.editWound(woundId, request)
                    } ?: run {
                        Observable.error(Exception("Scheme id is null"))
                    }
                }
                .flatMap { response ->
                    if (response.resultCode != 200) {
                        Observable.error(Exception(response.message))
                    } else {
                        patientsRepo.updatePatientLastActivityDate(patientId).map { response }
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    override fun deleteWound(woundId: String, patientId: String):
            Observable<BaseChinoResponse<Unit>> {
        // Applies the same 200 check and then refreshes the patient's last activity, emitting the
        // delete response.
        return api.deleteWound(woundId)
            .flatMap { response ->
                if (response.resultCode != 200) {
                    Observable.error(Exception(response.message))
                } else {
                    patientsRepo.updatePatientLastActivityDate(patientId).map { response }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updateWoundCount(
        woundId: String,
        newAssessmentCount: Int
    ): Observable<BaseChinoResponse<EditWoundResponse>> {
        // Performs a read-modify-write: fetch the wound, patch its count and send the whole
        // content back. A null result code counts as failure. Each missing level (document,
        // documentId, content) yields its own error. This chain neither updates the patient's
        // activity date nor sets a scheduler.
        return api.getWoundById(woundId).flatMap {
            if (it.resultCode == null || it.resultCode != 200) {
                Observable.error(Exception(it.message))
            } else {
                it.data.document?.let { woundDocument ->
                    val documentId = woundDocument.documentId
                    documentId?.let { id ->
                        val content = woundDocument.content
                        content?.let { wCount ->
                            wCount.assessmentCount = newAssessmentCount
                            // A stored wound without a name gets the default name, matching what
                            // addNewWound writes.
                            wCount.name = wCount.name ?: "New Wound"
                            api.editWound(id, EditWoundRequestBody(wCount))
                        } ?: run {
                            Observable.error(Exception("Fail get wound content is null"))
                        }
                    } ?: run {
                        Observable.error(Exception("Fail get wound documentId is null"))
                    }
                } ?: run {
                    Observable.error(Exception("Fail get wound Document is null"))
                }
            }
        }
    }

    override fun getWoundTypes(): Observable<List<WoundType>> {
        // Emits the static list. The scheduler only moves this trivial work off the caller's
        // thread.
        return Observable.fromCallable { woundTypes }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs on the subscriber's thread, since no scheduler is set.
     */
    override fun getWoundType(document: WoundDocumentItem?): Observable<WoundType> {
        return Observable.fromCallable {
            val woundType = document?.content?.woundType
            val stomaType = document?.content?.extendedProperties?.properties?.stomaType

            // The stored value may be either the id or a translated label, so both are compared.
            // If nothing matches, the fallback WoundType("", -1) is emitted, because RxJava 2
            // treats a null from fromCallable as an error. Null type strings never match, since
            // ids are non-null and getString never returns null.
            woundTypes.find { it.id == woundType || resources.getString(it.value) == woundType }
                ?: stomaTypes.find { it.id == stomaType || resources.getString(it.value) == stomaType }
                ?: WoundType("", -1)
        }
    }

    /**
     * Returns one element per document in the same order. Unmatched documents yield null inside
     * the list, which is allowed because the emitted list itself is non-null.
     */
    override fun getWoundTypes(documents: List<WoundDocumentItem>): Observable<List<WoundType?>> {
        return Observable.fromCallable {
            documents.map {
                val woundType = it.content?.woundType
                val stomaType = it.content?.extendedProperties?.properties?.stomaType
                woundTypes.find { it.id == woundType || resources.getString(it.value) == woundType }
                    ?: stomaTypes.find { it.id == stomaType || resources.getString(it.value) == stomaType }
            }
        }
    }

    /**
     * Treats the last element as the newest assessment, so the caller's list must be ordered
     * oldest first.
     */
    override fun verifyIfStalled(assessments: List<AssessmentContentUi>): Observable<StalledStatus> {
        return Observable.fromCallable {
            // With zero or one assessment there is nothing to compare against.
            if (assessments.size <= 1) {
                return@fromCallable StalledStatus.NOT_ENOUGH_DATA
            }

            var comparableAssessment: AssessmentContentUi? = null

            // Walking backwards and keeping only the first hit selects the latest assessment that
            // is more than 28 days older than the last one. For example, with days 0, 10, 35 and
            // 40, the walk checks 40, 35 and 10, and day 10 (30 days back) is kept while day 0 is
            // ignored.
            assessments.reversed().forEach { curAssess ->
                val lastAssessTimestamp = assessments.last().timestamp ?: 0

                // A missing timestamp counts as 0, so such an entry appears far older than the
                // last one and can be chosen.
                val timeDiffMillis = lastAssessTimestamp - (curAssess.timestamp ?: 0)
                // 2419200_000 is exactly 4 weeks in millis
                if (timeDiffMillis > 2419200000L && comparableAssessment == null) {
                    comparableAssessment = curAssess
                }
            }

            comparableAssessment?.let { compAssess ->
                val areaLastAssess = assessments.last().calculateTotalArea()
                val areaComparableAssess = compAssess. calculateTotalArea()
                // The wound is not stalled only if its area shrank by more than 40%. For example,
                // with a comparable area of 10, a last area of 5 is below 6 and gives NOT_STALLED,
                // while 7 gives STALLED.
                if (areaLastAssess < areaComparableAssess * 0.6) {
                    StalledStatus.NOT_STALLED
                } else StalledStatus.STALLED
            } ?: run {
                // Reached when no assessment lies more than four weeks before the last one.
                StalledStatus.NOT_ENOUGH_DATA
            }
        }.subscribeOn(Schedulers.io())
    }
}
