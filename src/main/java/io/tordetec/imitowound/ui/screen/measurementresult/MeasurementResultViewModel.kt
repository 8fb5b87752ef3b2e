/*
 * Backs the measurement result screen by running use cases that compute the image scale, load the
 * wound observation form JSON, read the to-do setting, store a photo path, save or delete a draft
 * assessment and upload a finished one. Each call subscribes to the Rx stream a use case returns,
 * hands the subscription to add() from AbsViewModel, and publishes the outcome through a LiveData
 * pair. The id of the last saved draft is shared state: saveAssessmentToDB stores it, and later
 * saves and the post-upload cleanup in createAssessment read it. setMetadata must run before
 * createAssessment, which reads the metadata field.
 */
package io.tordetec.imitowound.ui.screen.measurementresult

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.ImageResolution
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
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase

import java.io.File

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

@SuppressLint("CheckResult")
class MeasurementResultViewModel @Inject constructor(
    private val getScaleUseCase: GetScaleUseCase,
    private val addNewAssessmentUseCase: AddNewAssessmentUseCase,
    private val getObservationJsonUseCase: GetObservationJsonUseCase,
    private val setAssessmentPhotoPathUseCase: SetAssessmentPhotoPathUseCase,
    private val getToDoSettingUseCase: GetToDoSettingUseCase,
    private val deleteDraftAssessmentByIdUseCase: DeleteDraftAssessmentByIdUseCase,
    private val saveAssessmentToDBUseCase: SaveAssessmentToDBUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Set only by setMetadata and read only by createAssessment; reading it before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var metadata: List<MeasurementMetadata>

    private val _depthResponse = MutableLiveData<Int>()
    val depthResponse: LiveData<Int>
        get() = _depthResponse

    private val _toDoSetting = MutableLiveData<ToDoSettingType>()
    val toDoSetting: LiveData<ToDoSettingType>
        get() = _toDoSetting

    private val _scaleResponse = MutableLiveData<Double>()
    val scaleResponse: LiveData<Double>
        get() = _scaleResponse

    private val _assessmentResponse = MutableLiveData<Unit>()
    val assessmentResponse: LiveData<Unit>
        get() = _assessmentResponse

    private val _deleteDraftAssessmentResponse = MutableLiveData<Unit?>()
    val deleteDraftAssessmentResponse: LiveData<Unit?>
        get() = _deleteDraftAssessmentResponse

    private val _assessmentSetPhotoResponse = MutableLiveData<Unit?>()
    val assessmentSetPhotoResponse: LiveData<Unit?>
        get() = _assessmentSetPhotoResponse

    private val _assessmentProgress = MutableLiveData<Boolean>()
    val assessmentProgress: LiveData<Boolean>
        get() = _assessmentProgress

    private val _assessmentError = MutableLiveData<Pair<String?, Type>?>()
    val assessmentError: LiveData<Pair<String?, Type>?>
        get() = _assessmentError

    /**
     * The Boolean in the pair is always false for the values this class posts.
     */
    private val _getObservationJsonResponse = MutableLiveData<Pair<String, Boolean>?>()
    val getObservationJsonResponse: LiveData<Pair<String, Boolean>?>
        get() = _getObservationJsonResponse

    private val _depthListLD = MutableLiveData<List<Double>>()
    val depthListLD: LiveData<List<Double>>
        get() = _depthListLD

    /**
     * Posted only on a successful draft save: the first value is always true and the second is the
     * isSavedObservation flag passed to that save.
     */
    private val _onDraftAssessmentSavedLD = MutableLiveData<Pair<Boolean, Boolean>>()
    val onDraftAssessmentSavedLD: LiveData<Pair<Boolean, Boolean>>
        get() = _onDraftAssessmentSavedLD

    /**
     * Holds the id returned by the last successful draft save; it stays null until then, and
     * readers treat null as 0.
     */
    private val _getDraftAssessmentId = MutableLiveData<Long>()
    val getDraftAssessmentId: LiveData<Long>
        get() = _getDraftAssessmentId

    fun setMetadata(measurementMetadata: List<MeasurementMetadata>) {
        this.metadata = measurementMetadata
    }

    /**
     * Passes the previous draft id, or 0 before any save, together with the given metadata rather
     * than the metadata field. A failed save is only logged, so observers get no event for it.
     */
    fun saveAssessmentToDB(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        metadata: List<MeasurementMetadata>,
        countPxInCm: Int,
        imagePath: String,
        type: Type,
        isSavedObservation: Boolean = false
    ) {
        add(
            saveAssessmentToDBUseCase.execute(
                SaveAssessmentToDBUseCase.Params.forSaveAssessmentToDB(
                    getDraftAssessmentId.value ?: 0,
                    patientId,
                    woundId,
                    currentAssessmentCounts,
                    metadata,
                    observationJson,
                    countPxInCm,
                    File(imagePath),
                    type
                )
            ).subscribe({
                // These use setValue, which LiveData allows only on the main thread, unlike the
                // postValue calls elsewhere in this class.
                _getDraftAssessmentId.value = (it)
                _onDraftAssessmentSavedLD.value = Pair(true, isSavedObservation)
            }, {
                Timber.e(it)
            })
        )
    }

    /**
     * Converts the two resolutions into a scale factor inside the use case; the result is posted,
     * so it may arrive from a background thread.
     */
    fun getScale(pictureOriginalSize: ImageResolution, pictureCurrentSize: ImageResolution) {
        add(
            getScaleUseCase.execute(
                GetScaleUseCase.Params.forGetScale(
                    pictureOriginalSize,
                    pictureCurrentSize
                )
            ).subscribe({
                _scaleResponse.postValue(it)
            }, {
                handleError(it)
            })
        )
    }

    /**
     * The form kind is fixed to "wound", and only the wound type id comes from the caller; a null
     * id is passed through unchanged.
     */
    fun getObservationJson(woundTypeId: String?) {
        add(
            getObservationJsonUseCase.execute(
                GetObservationJsonUseCase.Params.forGetObservation(
                    woundTypeId,
                    "wound"
                )
            ).subscribe({
                _getObservationJsonResponse.postValue(Pair(it, false))
            }, {
                handleError(it)
            })
        )
    }

    /**
     * Failures go to handleError without the extra flag that the photo and upload paths pass.
     */
    fun getToDoSetting() {
        add(
            getToDoSettingUseCase.execute(GetToDoSettingUseCase.Params.forToDoSetting()).subscribe(
                { todoSettingType ->
                    _toDoSetting.value = (todoSettingType)
                }, { throwable ->
                    handleError(throwable)
                })
        )
    }

    /**
     * Despite the name, this builds no map here; it forwards the photo to the path use case and
     * emits a one-shot signal when that completes.
     */
    fun createMediaHashMap(
        photo: AssessmentPhoto
    ) {
        add(
            setAssessmentPhotoPathUseCase.execute(
                SetAssessmentPhotoPathUseCase.Params.forSetAssessmentPhotoPath(
                    photo
                )
            ).subscribe({
                // One-shot event: emit, then reset so it is not redelivered
                _assessmentSetPhotoResponse.value = (Unit)
                _assessmentSetPhotoResponse.value = null
            }, {
                handleError(it, true)
            })
        )
    }

    /**
     * Emits Unit and then null at once, so an observer that attaches later does not see the delete
     * again.
     */
    fun deleteAssessment(id: Long) {
        add(
            deleteDraftAssessmentByIdUseCase.execute(
                DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(
                    id
                )
            ).subscribe({
                _deleteDraftAssessmentResponse.value = (Unit)
                _deleteDraftAssessmentResponse.value = null
            }, {
                handleError(it)
            })
        )
    }

    /**
     * The type is not sent to the use case; it only picks the Crashlytics message and tags any
     * error. Progress turns true on subscribe and false in doFinally, which covers success, error
     * and disposal. It turns false once the upload ends, before the draft delete that follows it
     * finishes. The follow-up delete uses the stored draft id, or 0 if no draft was saved.
     */
    fun createAssessment(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath: String,
        type: Type
    ) {
        add(
            addNewAssessmentUseCase.execute(
                AddNewAssessmentUseCase.Params.forAddNewAssessment(
                    patientId = patientId,
                    woundId = woundId,
                    currentAssessmentCounts = currentAssessmentCounts,
                    metadataList = metadata,
                    observationJson = observationJson,
                    countPxInCm = countPxInCm,
                    originalImageFile = File(imagePath)
                )
            ).doOnSubscribe { _assessmentProgress.postValue(true) }
                .doFinally { _assessmentProgress.postValue(false) }
                .subscribe({
                    // Any type other than WOUND or STOMA creates the assessment without a
                    // breadcrumb.
                    when (type) {
                        Type.WOUND -> {
                            FirebaseCrashlytics.getInstance().log("assessment_created")
                        }
                        Type.STOMA -> {
                            FirebaseCrashlytics.getInstance()
                                .log("stoma_assessment_created")
                        }
                        else -> {
                        }
                    }
                    // The assessment is uploaded, so its local draft is no longer needed
                    add(
                        deleteDraftAssessmentByIdUseCase.execute(
                            DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(
                                getDraftAssessmentId.value ?: 0
                            )
                        ).subscribe({
                            // Posted once the draft delete finishes. If the delete fails, the
                            // error is logged and assessmentResponse is still posted, since the
                            // upload went through.
                            _assessmentResponse.postValue(it)
                        }, {
                            Timber.e(it)
                            _assessmentResponse.postValue(Unit)
                        })
                    )
                }, {
                    // Both breadcrumbs are written before handleError, so they appear in a crash
                    // report recorded during that handling.
                    FirebaseCrashlytics.getInstance().log("blob_upload_failed")
                    FirebaseCrashlytics.getInstance()
                        .log("assessment_creation_failed1")
                    handleError(it, true)
                    // Raw HTTP response, followed by the error body when there is one
                    val errorBody =
                        (if (it is HttpException) {
                            (it).response()?.errorBody()?.let { errorBody ->
                                 (it).response()?.raw()
                                    .toString() + " --- " + errorBody.string()
                            } ?: run {
                                (it).response()?.raw().toString()
                            }
                        } else {
                            // Errors that are not HttpException carry no body, so observers get
                            // Pair(null, type). For an HTTP failure with a body, the first value
                            // is the raw response text, then " --- ", then the body string.
                            null
                        })
                    // Set and then cleared at once, the same one-shot pattern used for the delete
                    // and photo events, so a resubscribing observer is not shown the error again.
                    _assessmentError.value = Pair(
                        errorBody,
                        type
                    )
                    _assessmentError.value = null
                })
        )
    }

    fun setDepthList(depthList: List<Double>) {
        // Copies the list into a new ArrayList, so later changes to the caller's list do not alter
        // the value observers already hold.
        _depthListLD.value = (ArrayList(depthList))
    }

}
