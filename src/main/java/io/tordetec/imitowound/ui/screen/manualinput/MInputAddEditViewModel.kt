/*
 * Holds the manual-input state for a wound or stoma assessment, checks it when the user continues
 * and turns it into MeasurementMetadata, then saves drafts and creates the final assessment
 * through injected RxJava use cases. The UI edits the wound rows, the stoma row and the skip flag.
 * onContinue then either raises the no-measurement dialog or emits computed metadata. The draft id
 * returned by saveAssessmentToDB is kept in shared state: later draft saves reuse it, and
 * createAssessment deletes that draft once the assessment exists. One-shot events are set and then
 * reset to null, so observers must ignore null.
 */
package io.tordetec.imitowound.ui.screen.manualinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.MeasurementArea
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi.Type
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase
import io.tordetec.imitowound.data.usecase.assessment.SaveAssessmentToDBUseCase
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase

import java.io.File

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * The first three constructor parameters and the logout use case go only to AbsViewModel; the rest
 * are kept as fields. Every subscription is handed to add.
 */
class MInputAddEditViewModel @Inject constructor(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    private val setAssessmentPhotoPathUseCase: SetAssessmentPhotoPathUseCase,
    private val getObservationJsonUseCase: GetObservationJsonUseCase,
    private val addNewAssessmentUseCase: AddNewAssessmentUseCase,
    private val getToDoSettingUseCase: GetToDoSettingUseCase,
    private val deleteDraftAssessmentByIdUseCase: DeleteDraftAssessmentByIdUseCase,
    private val saveAssessmentToDBUseCase: SaveAssessmentToDBUseCase,
    logoutUseCase: LogoutUseCase,
) : AbsViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {
    /**
     * Starts with one empty row whose id is 0. Rows are matched by id rather than by position, so
     * ids must stay unique.
     */
    private val _woundAreaMeasurementsLD = MutableLiveData(listOf(MeasurementArea(0)))
    val woundAreaMeasurementsLD: LiveData<List<MeasurementArea>> = _woundAreaMeasurementsLD

    /**
     * Stays null until saveAssessmentToDB succeeds. Both the draft save and the draft delete read
     * it as 0 when it is still null.
     */
    private val _getDraftAssessmentId = MutableLiveData<Long?>()
    val getDraftAssessmentId: LiveData<Long?> = _getDraftAssessmentId

    private val _stomaAreaMeasurementLD = MutableLiveData(MeasurementArea(0))
    val stomaAreaMeasurementLD: LiveData<MeasurementArea> = _stomaAreaMeasurementLD

    /**
     * Carries the metadata built by ellipseFormula for a single emission only, because it is reset
     * to null straight away.
     */
    private val _woundMeasurementMetadataLD = MutableLiveData<ArrayList<MeasurementMetadata>?>()
    val woundMeasurementMetadataLD: LiveData<ArrayList<MeasurementMetadata>?> =
        _woundMeasurementMetadataLD

    private val _stomaMeasurementMetadataLD = MutableLiveData<MeasurementMetadata?>()
    val stomaMeasurementMetadataLD: LiveData<MeasurementMetadata?> = _stomaMeasurementMetadataLD

    private val _noMeasurementDialogLD = MutableLiveData<Unit?>()
    val noMeasurementDialogLD: LiveData<Unit?> = _noMeasurementDialogLD

    private val _toDoSetting = MutableLiveData<ToDoSettingType>()
    val toDoSetting: LiveData<ToDoSettingType> = _toDoSetting

    private val _assessmentResponse = MutableLiveData<Unit>()
    val assessmentResponse: LiveData<Unit> = _assessmentResponse

    private val _assessmentSetPhotoResponse = MutableLiveData<Unit?>()
    val assessmentSetPhotoResponse: LiveData<Unit?> = _assessmentSetPhotoResponse

    private val _getObservationJsonResponse = MutableLiveData<String?>()
    val getObservationJsonResponse: LiveData<String?> = _getObservationJsonResponse

    /**
     * The first value is always true; the second repeats the isSavedObservation argument of the
     * save that produced it.
     */
    private val _onDraftAssessmentSavedLD = MutableLiveData<Pair<Boolean, Boolean>>()
    val onDraftAssessmentSavedLD: LiveData<Pair<Boolean, Boolean>> = _onDraftAssessmentSavedLD

    private val _assessmentProgress = MutableLiveData<Boolean>()
    val assessmentProgress: LiveData<Boolean> = _assessmentProgress

    private val _assessmentError = MutableLiveData<Pair<String?, Type>?>()
    val assessmentError: LiveData<Pair<String?, Type>?> = _assessmentError

    private val _deleteDraftAssessmentResponse = MutableLiveData<Unit?>()
    val deleteDraftAssessmentResponse: LiveData<Unit?> = _deleteDraftAssessmentResponse

    /**
     * Read only by createAssessment, and only for stoma, to decide whether the stoma measurement
     * is sent at all.
     */
    private val _isMeasurementSkippedLD = MutableLiveData(false)
    val isMeasurementSkippedLD: LiveData<Boolean> = _isMeasurementSkippedLD

    fun deleteAssessment(id: Long) {
        val params = DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(id)
        val dis = deleteDraftAssessmentByIdUseCase.execute(params)
            .subscribe({
                // Emitting Unit and then null lets active observers see the event once, while
                // anything that observes later only receives null.
                _deleteDraftAssessmentResponse.value = Unit
                _deleteDraftAssessmentResponse.value = null
            }, {
                handleError(it)
            })
        add(dis)
    }

    fun onRemoveWoundArea(id: Int) {
        // Copies the list so that a new instance is assigned and the LiveData emits. An id that is
        // not present leaves the contents unchanged but still triggers an emission.
        val list = ArrayList(_woundAreaMeasurementsLD.value ?: listOf())
        list.removeAll { it.id == id }
        _woundAreaMeasurementsLD.value = list
    }

    fun getToDoSetting() {
        val params = GetToDoSettingUseCase.Params.forToDoSetting()
        val dis = getToDoSettingUseCase.execute(params)
            .subscribe({
                _toDoSetting.value = it
            }, {
                handleError(it)
            })
        add(dis)
    }

    fun onWoundAreaChange(area: MeasurementArea, id: Int) {
        val list = ArrayList(_woundAreaMeasurementsLD.value ?: listOf())
        // Replaces the matching row in place, so the order of the rows is kept.
        val index = list.indexOfFirst { it.id == id }
        list[index] = area
        _woundAreaMeasurementsLD.value = list
    }

    fun onStomaAreaChange(stomaMeasurement: MeasurementArea) {
        _stomaAreaMeasurementLD.value = stomaMeasurement
    }

    fun setIsSkipMeasurement(isSkip: Boolean) {
        _isMeasurementSkippedLD.value = isSkip
    }

    fun onWoundAddAreaClick() {
        val list = ArrayList(_woundAreaMeasurementsLD.value ?: listOf())
        // The new id is max + 1, not size, so ids stay unique after removals. For example, ids [0,
        // 2] give the new row id 3.
        val maxId = list.maxOf { it.id }
        list.add(MeasurementArea(maxId + 1))
        _woundAreaMeasurementsLD.value = list
    }

    fun createMediaHashMap(photo: AssessmentPhoto) {
        val params = SetAssessmentPhotoPathUseCase.Params.forSetAssessmentPhotoPath(photo)
        val dis = setAssessmentPhotoPathUseCase.execute(params)
            .subscribe({
                _assessmentSetPhotoResponse.value = Unit
                _assessmentSetPhotoResponse.value = null
            }, {
                handleError(it, true)
            })

        add(dis)
    }

    /**
     * The form type passed with the wound type id is always "wound", even when the caller handles
     * a stoma.
     */
    fun getObservationJson(woundTypeId: String?) {
        val params = GetObservationJsonUseCase.Params.forGetObservation(
            woundTypeId,
            "wound"
        )
        val dis = getObservationJsonUseCase.execute(params)
            .subscribe({
                _getObservationJsonResponse.value = it
            }, {
                handleError(it)
            })
        add(dis)
    }

    fun saveAssessmentToDB(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath: String,
        woundType: Type,
        isSavedObservation: Boolean = false,
    ) {
        // Reuses the current draft id, or 0 before any draft exists. The draft always carries an
        // empty measurement list and is flagged as manual input.
        val params = SaveAssessmentToDBUseCase.Params.forSaveAssessmentToDB(
            getDraftAssessmentId.value ?: 0,
            patientId,
            woundId,
            currentAssessmentCounts,
            emptyList(),
            observationJson,
            countPxInCm,
            File(imagePath),
            woundType,
            isManualInput = true
        )

        val dis = saveAssessmentToDBUseCase.execute(params)
            .subscribe({

                // Storing the returned id makes the next save update the same draft and lets
                // createAssessment delete it. A failure is only logged with Timber; no error
                // LiveData is set.
                _getDraftAssessmentId.value = it
                _onDraftAssessmentSavedLD.value = Pair(true, isSavedObservation)

            }, {
                Timber.e(it)
            })

        add(dis)


    }

    fun createAssessment(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath: String,
        type: Type,
    ) {
        // Only a stoma that was not skipped sends measurements, as one MeasurementMetadata built
        // from diameter and height. Wound assessments and skipped stomas send an empty list, so
        // the wound rows are never sent here.
        val params = when (type) {
            Type.STOMA -> {
                if (isMeasurementSkippedLD.value == true) {
                    AddNewAssessmentUseCase.Params.forAddNewAssessment(
                        patientId,
                        woundId,
                        currentAssessmentCounts,
                        emptyList(),
                        observationJson,
                        countPxInCm,
                        File(imagePath),
                        isManualInput = true
                    )
                } else {
                    val measurements = mutableListOf<MeasurementMetadata>()
                    measurements.add(
                        MeasurementMetadata(
                            null,
                            null,
                            _stomaAreaMeasurementLD.value?.diameter?.toDoubleOrNull() ?: 0.0,
                            null,
                            _stomaAreaMeasurementLD.value?.height?.toDoubleOrNull() ?: 0.0
                        )
                    )

                    AddNewAssessmentUseCase.Params.forAddNewAssessment(
                        patientId,
                        woundId,
                        currentAssessmentCounts,
                        measurements,
                        observationJson,
                        countPxInCm,
                        File(imagePath),
                        isManualInput = true
                    )
                }
            }

            Type.WOUND -> {
                AddNewAssessmentUseCase.Params.forAddNewAssessment(
                    patientId,
                    woundId,
                    currentAssessmentCounts,
                    emptyList(),
                    observationJson,
                    countPxInCm,
                    File(imagePath),
                    isManualInput = true
                )
            }
        }

        // The progress flag is posted true on subscribe and false in doFinally, so it clears after
        // both success and error.
        val dis = addNewAssessmentUseCase.execute(params)
            .doOnSubscribe { _assessmentProgress.postValue(true) }
            .doFinally { _assessmentProgress.postValue(false) }
            .subscribe({

                when(type){
                    Type.STOMA->{
                        FirebaseCrashlytics.getInstance().log("stoma_assessment_created")
                    }
                    Type.WOUND->{
                        FirebaseCrashlytics.getInstance().log("assessment_created")
                    }
                }

                // Deletes the draft only after creation succeeds. _assessmentResponse fires only
                // if that delete also succeeds; a failed delete goes to handleError instead.
                val params = DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(
                    getDraftAssessmentId.value ?: 0
                )
                val dis = deleteDraftAssessmentByIdUseCase.execute(params)
                    .subscribe({
                        _assessmentResponse.postValue(Unit)
                    }, {
                        handleError(it)
                    })
                add(dis)
            }, {

                // Logs both markers to Crashlytics before handleError, whatever kind of error
                // occurred.
                FirebaseCrashlytics.getInstance().log("blob_upload_failed")

                FirebaseCrashlytics.getInstance().log("assessment_creation_failed1")
                handleError(it, true)

                var imageErrorMsg: String? = null
                // For an HttpException, the message is the raw response text plus " --- " plus the
                // error body when one exists. For any other error the message stays null.
                if (it is HttpException) {
                    val s = it.response()?.errorBody()?.let { error ->
                        it.response()?.raw().toString() + " --- " + error.string()
                    } ?: kotlin.run {
                        it.response()?.raw().toString()
                    }
                    imageErrorMsg = s
                }

                // The pair is emitted with the assessment type and then reset, so each failure
                // reaches current observers once.
                _assessmentError.value = Pair(
                    imageErrorMsg, type
                )
                _assessmentError.value = null

            })

        add(dis)
    }

    /**
     * Builds one metadata entry per row, including empty rows, whose fields are all null. For
     * length 4 and width 2, area2d is 4 × 2 × 0.785 = 6.28 and area3d is (4 + 2) × 0.785 = 4.71.
     */
    private fun ellipseFormula(areaList: ArrayList<MeasurementArea>) {
        val measurementMetadata = arrayListOf<MeasurementMetadata>()
        areaList.forEach { area ->
            val length = area.length?.toDoubleOrNull()
            val width = area.width?.toDoubleOrNull()
            // 0.785 approximates PI / 4 for the ellipse formulas
            val area2d = if (length != null && width != null) (length * width * 0.785) else null
            // Both computed areas need length and width to parse. Depth is parsed on its own, so a
            // row with only a depth still keeps that depth.
            val area3d = if (length != null && width != null) ((length + width) * 0.785) else null
            val depth = area.depth?.toDoubleOrNull()
            measurementMetadata.add(
                MeasurementMetadata(
                    area2d,
                    area3d,
                    length,
                    width,
                    depth,
                    emptyList(),
                )
            )
        }
        _woundMeasurementMetadataLD.value = measurementMetadata
        _woundMeasurementMetadataLD.value = null
    }

    /**
     * No area is computed for a stoma; diameter and height fill the third and fifth positions.
     * Unlike createAssessment, a value that cannot be parsed stays null here instead of becoming
     * 0.0.
     */
    private fun stomaEllipseFormula(stomaArea: MeasurementArea) {
        _stomaMeasurementMetadataLD.value = MeasurementMetadata(
            null,
            null,
            stomaArea.diameter?.toDoubleOrNull(),
            null,
            stomaArea.height?.toDoubleOrNull()
        )
        _stomaMeasurementMetadataLD.value = null
    }

    /**
     * A null type, or any type other than these two, does nothing.
     */
    fun onContinue(type: Type?) {
        when (type) {
            Type.STOMA ->{
                // When the stoma LiveData is null, nothing is emitted. The dialog appears only
                // when both diameter and height are blank; if either is filled, the metadata is
                // emitted.
                _stomaAreaMeasurementLD.value?.let {
                    if (it.diameter.isNullOrBlank() && it.height.isNullOrBlank()) {
                        _noMeasurementDialogLD.value = Unit
                        _noMeasurementDialogLD.value = null
                        return
                    }
                    stomaEllipseFormula(it)
                }
            }
            Type.WOUND ->{
                val list = ArrayList(_woundAreaMeasurementsLD.value ?: listOf())
                val nullMList = arrayListOf<MeasurementArea>()
                list.forEach {
                    // A row counts as empty only when depth, length and width are all blank. The
                    // dialog appears only when every row is empty, which includes an empty list,
                    // since 0 == 0.
                    if (it.depth.isNullOrBlank() && it.length.isNullOrBlank() && it.width.isNullOrBlank()) {
                        nullMList.add(it)
                    }
                }
                // For example, with two rows where only one has depth "1", 1 ≠ 2, so
                // ellipseFormula runs on both rows, the empty one included.
                if (nullMList.size == list.size) {
                    _noMeasurementDialogLD.value = Unit
                    _noMeasurementDialogLD.value = null
                } else {
                    // ELLIPSE FORMULA MODELS - START
                    ellipseFormula(list)
                    // ELLIPSE FORMULA MODELS - END
                }
            }
            else->{}
        }
    }
}
