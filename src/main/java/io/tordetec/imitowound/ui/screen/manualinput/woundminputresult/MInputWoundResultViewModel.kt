/*
 * Backs the result screen for a manually entered wound assessment. Each public method starts one
 * RxJava use-case call, registers the subscription through add, and publishes the outcome to a
 * private MutableLiveData that the view reads through a read-only LiveData. The draft assessment
 * id is shared state: saveAssessmentToDB sends it and stores the id it gets back, and
 * createAssessment deletes that draft once the final assessment exists. Several one-shot results
 * are set and then reset to null at once, so a late observer finds only null and does not replay
 * the event.
 */
package io.tordetec.imitowound.ui.screen.manualinput.woundminputresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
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
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase

import java.io.File

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Only the first seven dependencies are kept as fields; the last four are handed straight to
 * AbsViewModel.
 */
class MInputWoundResultViewModel @Inject constructor(
    private val addNewAssessmentUseCase: AddNewAssessmentUseCase,
    private val getObservationJsonUseCase: GetObservationJsonUseCase,
    private val setAssessmentPhotoPathUseCase: SetAssessmentPhotoPathUseCase,
    private val deleteDraftAssessmentByIdUseCase: DeleteDraftAssessmentByIdUseCase,
    private val getToDoSettingUseCase: GetToDoSettingUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val saveAssessmentToDBUseCase: SaveAssessmentToDBUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase,
    logoutUseCase) {

    /**
     * Fires only after the assessment has been created and the draft delete that follows it has
     * also succeeded.
     */
    private val _assessmentResponse = MutableLiveData<Unit>()
    val assessmentResponse: LiveData<Unit> = _assessmentResponse


    /**
     * Holds the latest result of getToDoSetting; nothing else writes it.
     */
    private val _toDoSetting : MutableLiveData<ToDoSettingType?> =
        MutableLiveData()
    val toDoSetting: LiveData<ToDoSettingType?> = _toDoSetting

    private val _assessmentSetPhotoResponse : MutableLiveData<Unit?> =
        MutableLiveData()
    val assessmentSetPhotoResponse: LiveData<Unit?> = _assessmentSetPhotoResponse

    /**
     * Set true when the create call is subscribed and false in doFinally, so it resets after
     * success, error or disposal; postValue allows this from any thread.
     */
    private val _assessmentProgress = MutableLiveData<Boolean>()
    val assessmentProgress: LiveData<Boolean> = _assessmentProgress

    /**
     * First is the HTTP error text built in createAssessment, or null for non-HTTP failures;
     * second is the wound type passed in. Reset to null straight after each error.
     */
    private val _assessmentError = MutableLiveData<Pair<String?, WoundContentUi.Type>?>()
    val assessmentError: LiveData<Pair<String?, WoundContentUi.Type>?> = _assessmentError

    private val _getObservationJsonResponse = MutableLiveData<String>()
    val getObservationJsonResponse: LiveData<String> = _getObservationJsonResponse

    /**
     * Null until the first successful saveAssessmentToDB. Readers substitute 0 for null, so a
     * first save sends id 0 and later saves reuse the returned id.
     */
    private val _getDraftAssessmentId : MutableLiveData<Long?> = MutableLiveData()
    val getDraftAssessmentId : LiveData<Long?> = _getDraftAssessmentId

    // Delete Assessment
    private val _deleteDraftAssessmentResponse = MutableLiveData<Unit?>()
    val deleteDraftAssessmentResponse: LiveData<Unit?> = _deleteDraftAssessmentResponse

    // Save Assessment To DB
    private val _onDraftAssessmentSavedLD : MutableLiveData<Pair<Boolean,Boolean>> =
        MutableLiveData()
    val onDraftAssessmentSavedLD: LiveData<Pair<Boolean,Boolean>> = _onDraftAssessmentSavedLD



    fun getToDoSetting(){
        add(getToDoSettingUseCase
                .execute(GetToDoSettingUseCase.Params.forToDoSetting())
                .subscribe({
                _toDoSetting.value = it
        }, {
            handleError(it)
        }))
    }

    /**
     * Observers get the use case's result and then null, so the delete event is not replayed.
     */
    fun deleteAssessment(assessmentId: Long) {
        add(deleteDraftAssessmentByIdUseCase
            .execute(
                DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(assessmentId)
            )
            .subscribe({
                _deleteDraftAssessmentResponse.value = it
                _deleteDraftAssessmentResponse.value = null
            }, {
                handleError(it)
            }))
    }

    /**
     * Save failures are only logged with Timber. They do not reach handleError or any LiveData, so
     * the view gets no signal when a draft save fails.
     */
    fun saveAssessmentToDB(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        metadata: List<MeasurementMetadata>,
        countPxInCm: Int,
        imagePath : String,
        type : WoundContentUi.Type,
        isSavedObservation : Boolean = false
    ){
        add(saveAssessmentToDBUseCase
            .execute(
                SaveAssessmentToDBUseCase.Params.forSaveAssessmentToDB(
                    assessmentId = _getDraftAssessmentId.value ?: 0,
                    patientId = patientId,
                    woundId = woundId,
                    currentAssessmentCounts = currentAssessmentCounts,
                    metadataList = metadata,
                    observationJson = observationJson,
                    countPxInCm = countPxInCm,
                    originalImageFile = File(imagePath),
                    woundType = type,
                    isManualInput =  true
                )
            )
            .subscribe({
                // Storing the returned id makes the next save and the delete in createAssessment
                // target this same draft.
                _getDraftAssessmentId.value = it
                _onDraftAssessmentSavedLD.value = Pair(first = true, second = isSavedObservation)
            }, {
                Timber.e(it)
            })
        )
    }


    /**
     * Every request is sent with type "wound"; only woundTypeId varies.
     */
    fun getObservationJson(woundTypeId: String?) {
        add(getObservationJsonUseCase
            .execute(
                GetObservationJsonUseCase.Params.forGetObservation(
                    woundTypeId = woundTypeId,
                    type = "wound"
                )
            )
            .subscribe({
                _getObservationJsonResponse.value = it
            }, {
                handleError(it)
            }))
    }


    // Set assessment photo path
    fun createMediaHashMap(photo: AssessmentPhoto){
        // Passes the photo to the path use case, emits the result followed by null, and sends
        // failures to handleError with true as the second argument.
        add(setAssessmentPhotoPathUseCase
            .execute(SetAssessmentPhotoPathUseCase.Params.forSetAssessmentPhotoPath(photo))
            .subscribe({
                _assessmentSetPhotoResponse.value = it
                _assessmentSetPhotoResponse.value = null
            }, {
                handleError(it, true)
            }))
    }


    /**
     * The type is not passed to the use case. It only selects the Crashlytics log line and goes
     * into the error pair.
     */
    fun createAssessment(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath : String,
        type : WoundContentUi.Type,
        metadata: List<MeasurementMetadata>
    ) {
        // Unlike saveAssessmentToDB, this call sends no draft id; the draft is removed separately
        // once creation succeeds.
        add(addNewAssessmentUseCase
            .execute(AddNewAssessmentUseCase.Params.forAddNewAssessment(
                patientId = patientId,
                woundId = woundId,
                currentAssessmentCounts = currentAssessmentCounts,
                metadataList = metadata,
                observationJson = observationJson,
                countPxInCm = countPxInCm,
                originalImageFile = File(imagePath),
                isManualInput = true
            ))
            .doOnSubscribe {
                _assessmentProgress.postValue(true)
            }
            .doFinally {
                _assessmentProgress.postValue(false)
            }
            .subscribe({
                // Only WOUND and STOMA leave a log line; any other type logs nothing.
                when (type) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseCrashlytics.getInstance().log("assessment_created")
                    }
                    WoundContentUi.Type.STOMA -> {
                        FirebaseCrashlytics.getInstance().log("stoma_assessment_created")
                    }
                    else -> {}
                }
                // Nested chain that deletes the draft, or id 0 when no draft was saved. If the
                // delete fails, handleError runs and assessmentResponse is never posted, even
                // though the assessment was already created.
                add(deleteDraftAssessmentByIdUseCase
                    .execute(DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(_getDraftAssessmentId.value ?: 0))
                    .subscribe({
                        _assessmentResponse.postValue(it)
                    }, {
                        handleError(it)
                    })
                )

            }, {
                // Both breadcrumbs are logged for every failure, whatever its cause.
                FirebaseCrashlytics.getInstance().log("blob_upload_failed")
                FirebaseCrashlytics.getInstance().log("assessment_creation_failed1")

                handleError(it, true)
                // If the HttpException has an error body, the text is the raw response plus " ---
                // " plus the body text. If it has none, the text is raw.toString(), which is
                // "null" when there is no response. Any other exception gives null.
                val err: String? = if (it is HttpException) {
                    it.response()?.errorBody()?.let { error ->
                        "${it.response()?.raw()} --- ${error.string()}"
                    } ?: it.response()?.raw().toString()
                } else null
                // Unlike the progress value, this uses setValue, so this error callback must run
                // on the main thread.
                _assessmentError.value = Pair(err, type)
                _assessmentError.value = null
            }))
    }

}
