/*
 * Builds and submits a final assessment from a chosen close reason, a note and an optional image,
 * and exposes progress, success and error through LiveData. Close reasons are created locally as
 * three fixed entries and re-emitted with one marked selected when the user picks.
 * createAssessment reads the selected reason and the note from LiveData at call time. So
 * getCloseWoundReasons, onSelectReason and setNote must run before it for their values to be
 * included. Error and photo-path results are emitted then cleared to null, making them one-shot
 * events.
 */
package io.tordetec.imitowound.ui.screen.finalassessment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.wound.CloseWoundReason
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentUseCase
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase
import retrofit2.HttpException
import java.io.File
import javax.inject.Inject

class FinalAssessmentViewModel @Inject constructor(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    private val setAssessmentPhotoPathUseCase: SetAssessmentPhotoPathUseCase,
    private val getObservationJsonUseCase: GetObservationJsonUseCase,
    private val addNewAssessmentUseCase: AddNewAssessmentUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailableManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    private val _closeReasonLD = MutableLiveData<List<CloseWoundReason>>()
    val closeReasonLD: LiveData<List<CloseWoundReason>> = _closeReasonLD
    private val _noteLD = MutableLiveData<String?>()
    val noteLD: LiveData<String?> = _noteLD

    private val _assessmentProgress = MutableLiveData<Boolean>()
    val assessmentProgress: LiveData<Boolean> = _assessmentProgress
    private val _assessmentError = MutableLiveData<Pair<String?, WoundContentUi.Type?>?>()
    val assessmentError: LiveData<Pair<String?, WoundContentUi.Type?>?> = _assessmentError
    private val _assessmentResponse = MutableLiveData<Unit?>()
    val assessmentResponse: LiveData<Unit?> = _assessmentResponse
    private val _assessmentSetPhotoResponse = MutableLiveData<Unit?>()
    val assessmentSetPhotoResponse: LiveData<Unit?> = _assessmentSetPhotoResponse
    /**
     * Starts at 0 until set. createAssessment takes its own count as a parameter and does not read
     * this field.
     */
    var countPxInCm: Int = 0


    /**
     * Uses setValue, so it must be called on the main thread. createAssessment later reads
     * whatever note is current, including null.
     */
    fun setNote(noteText: String?) {
        _noteLD.value = noteText
    }

    /**
     * Fills the list only when it is null or empty, so a selection made through onSelectReason
     * survives repeated calls. The ids are 0, 1 and 2.
     */
    fun getCloseWoundReasons() {
        val reason = closeReasonLD.value
        if (reason.isNullOrEmpty()) {
            _closeReasonLD.value = listOf(
                CloseWoundReason(
                    0,
                    CloseWoundReason.CloseWoundReasonType.WOUND_HEALED
                ),
                CloseWoundReason(
                    1,
                    CloseWoundReason.CloseWoundReasonType.PATIENT_TRANSFERRED
                ),
                CloseWoundReason(
                    2,
                    CloseWoundReason.CloseWoundReasonType.OTHER
                )
            )
        }
    }

    /**
     * Rebuilds the list with each reason's third copy value set to whether its id equals the given
     * id. For example, selecting 1 gives false, true, false. An unknown id leaves every entry
     * false. If no reasons are loaded, the result is an empty list.
     */
    fun onSelectReason(id: Int) {
        val reasons = ArrayList(_closeReasonLD.value ?: listOf())
        val list = ArrayList<CloseWoundReason>()
        for (reason in reasons) {
            list.add(reason.copy(reason.id, reason.type, reason.id == id))
        }
        _closeReasonLD.value = list
    }

    /**
     * On success, emits Unit and then null as a one-shot event. On failure, passes the error to
     * handleError with true and emits a one-shot error pair.
     */
    fun createMediaHashMap(photo: AssessmentPhoto) {
        val params = SetAssessmentPhotoPathUseCase.Params.forSetAssessmentPhotoPath(photo)
        add(setAssessmentPhotoPathUseCase.execute(params)
            .subscribe({
                _assessmentSetPhotoResponse.value = Unit
                _assessmentSetPhotoResponse.value = null
            }, {
                handleError(it, true)
                // A pair with no message and no type signals a failure without details, and null
                // then clears it.
                _assessmentError.value = null to null
                _assessmentError.value = null
            })
        )
    }

    fun createAssessment(
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath: String?,
        type: WoundContentUi.Type
    ) {
        // Passes an empty list and an empty string as fixed values. A null or empty imagePath
        // sends no file. The selected reason is the first one marked isSelected, or null if none
        // is selected or the list was never loaded.
        val params = AddNewAssessmentUseCase.Params.forAddNewAssessment(
            patientId,
            woundId,
            currentAssessmentCounts,
            emptyList(),
            "",
            countPxInCm,
            if (imagePath.isNullOrEmpty()) {
                null
            } else {
                File(imagePath)
            },
            isFinalAssessment = true,
            selectedCloseReason = closeReasonLD.value?.firstOrNull { it.isSelected },
            note = noteLD.value
        )
        // postValue lets both progress updates come from any thread. doFinally clears progress on
        // success, error or disposal.
        add(addNewAssessmentUseCase.execute(params)
            .doOnSubscribe { _assessmentProgress.postValue(true) }
            .doFinally { _assessmentProgress.postValue(false) }
            .subscribe({
                // Records a Crashlytics breadcrumb by type: WOUND and STOMA log different keys,
                // and other types log nothing.
                when (type) {
                    WoundContentUi.Type.WOUND -> FirebaseCrashlytics.getInstance().log("assessment_created")
                    WoundContentUi.Type.STOMA -> FirebaseCrashlytics.getInstance().log("stoma_assessment_created")
                    else -> {}
                }
                // Not reset to null, so observers that attach later still receive the success.
                _assessmentResponse.postValue(Unit)
            }, {
                // Both breadcrumbs are logged for every failure, whatever its cause.
                FirebaseCrashlytics.getInstance().log("blob_upload_failed")
                FirebaseCrashlytics.getInstance().log("assessment_creation_failed1")
                handleError(it, true)
                // For an HTTP error, the message is the raw response text, followed by " --- " and
                // the error body when one exists. Any other error gives a null message. Reading
                // the body consumes it, so it can be read only once.
                val errorMessage = if (it is HttpException) {
                    val body = it.response()?.errorBody()
                    if (body == null) {
                        "${it.response()?.raw()}"
                    } else {
                        "${it.response()?.raw()} --- ${body.string()}"
                    }
                } else {
                    null
                }
                // Emits the message paired with the assessment type, then clears it so the error
                // is shown once.
                _assessmentError.value = errorMessage to type
                _assessmentError.value = null
            })
        )
    }

}
