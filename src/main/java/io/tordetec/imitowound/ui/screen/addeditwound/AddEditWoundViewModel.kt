/*
 * Holds the add/edit wound form as one LiveData field per input and sends it to the backend
 * through three use cases. The UI calls the change methods as the user fills the form. Each writes
 * only when the value differs. addWound and editWound then read whatever the fields hold at that
 * moment into use case params, so inputs never set go out as null. Both share one progress flag
 * that is raised while their Rx call runs. Results are posted to response LiveData, and each
 * subscription is handed to add from the base class.
 */
package io.tordetec.imitowound.ui.screen.addeditwound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase

import javax.inject.Inject

class AddEditWoundViewModel @Inject constructor(
    private val addWoundUseCase: AddWoundUseCase,
    private val editWoundUseCase: EditWoundUseCase,
    private val deleteWoundUseCase: DeleteWoundUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    private val _woundTypeSelectedLD = MutableLiveData<WoundType>()
    val woundTypeSelectedLD: LiveData<WoundType>
        get() = _woundTypeSelectedLD

    /**
     * Holds a single body part, but the add and edit calls wrap it into a list for the params.
     */
    private val _bodyPartSelectedLD = MutableLiveData<String>()
    val bodyPartSelectedLD: LiveData<String>
        get() = _bodyPartSelectedLD

    private val _existOnAdmissionLD = MutableLiveData<ExistOnAdmission>()
    val existOnAdmissionLD: LiveData<ExistOnAdmission>
        get() = _existOnAdmissionLD

    private val _apparitionDateLD = MutableLiveData<Long>()
    val apparitionDateLD: LiveData<Long>
        get() = _apparitionDateLD

    private val _recurrentLD = MutableLiveData<Recurrent>()
    val recurrentLD: LiveData<Recurrent>
        get() = _recurrentLD

    private val _selectedFactorsLD = MutableLiveData<List<HealingFactor>>()
    val selectedFactorsLD: LiveData<List<HealingFactor>>
        get() = _selectedFactorsLD

    private val _noteLD = MutableLiveData<String>()
    val noteLD: LiveData<String>
        get() = _noteLD

    private val _addNewWoundResponse = MutableLiveData<BaseTinyBackendResponse>()
    val addNewWoundResponse: LiveData<BaseTinyBackendResponse>
        get() = _addNewWoundResponse

    private val _editWoundResponse = MutableLiveData<EditWoundResponse>()
    val editWoundResponse: LiveData<EditWoundResponse>
        get() = _editWoundResponse

    /**
     * Shared by addWound and editWound, so overlapping calls can turn it off while the other is
     * still running.
     */
    private val _addEditWoundProgress = MutableLiveData<Boolean>()
    val addEditWoundProgress: LiveData<Boolean>
        get() = _addEditWoundProgress

    /**
     * True when the delete call succeeds and false when it errors; the response content itself is
     * not inspected.
     */
    private val _deleteWoundResponse = MutableLiveData<Boolean>()
    val deleteWoundResponse: LiveData<Boolean>
        get() = _deleteWoundResponse

    /**
     * LiveData notifies observers on every assignment even when the value is equal, so the guard
     * here and in the other change methods avoids redundant re-emissions.
     */
    fun changeBodyPartSelected(bodyPart: String) {
        if (_bodyPartSelectedLD.value != bodyPart) {
            _bodyPartSelectedLD.value = bodyPart
        }
    }

    fun changeWoundTypeSelected(woundType: WoundType) {
        if (_woundTypeSelectedLD.value != woundType) {
            _woundTypeSelectedLD.value = woundType
        }
    }

    /**
     * Null is accepted to clear the choice; if the field is already null, passing null writes
     * nothing.
     */
    fun changeExistOnAdmission(existOnAdmission: ExistOnAdmission?) {
        if (_existOnAdmissionLD.value != existOnAdmission) {
            _existOnAdmissionLD.value = existOnAdmission
        }
    }

    /**
     * Writes on the first call, and afterwards only on change: with 1000 stored, passing 1000
     * again is skipped, while 2000 is written.
     */
    fun changeApparitionDate(apparitionDate: Long) {
        if (_apparitionDateLD.value == null || _apparitionDateLD.value != apparitionDate) {
            _apparitionDateLD.value = apparitionDate
        }
    }

    /**
     * List comparison is element by element, so a new list with the same factors in the same order
     * is skipped, but a reordered one is written.
     */
    fun changeSelectedFactors(selectedFactors: List<HealingFactor>) {
        if (_selectedFactorsLD.value != selectedFactors) {
            _selectedFactorsLD.value = selectedFactors
        }
    }

    fun changeRecurrent(recurrent: Recurrent?) {
        if (_recurrentLD.value != recurrent) {
            _recurrentLD.value = recurrent
        }
    }

    fun changeNote(note: String) {
        if (_noteLD.value != note) {
            _noteLD.value = note
        }
    }

    fun addWound(patientId: String) {
        // listOfNotNull gives an empty list when no body part is chosen, and a one-element list
        // otherwise.
        val params = AddWoundUseCase.Params.forAddNewWound(
            patientId,
            _woundTypeSelectedLD.value,
            listOfNotNull(_bodyPartSelectedLD.value),
            _existOnAdmissionLD.value,
            _apparitionDateLD.value,
            _recurrentLD.value,
            selectedFactorsLD.value,
            _noteLD.value
        )
        // doOnSubscribe raises progress when the call starts, and doFinally lowers it after
        // success, error or disposal. postValue is used because these callbacks may run off the
        // main thread.
        val disposable = addWoundUseCase.execute(params)
            .doOnSubscribe {
                _addEditWoundProgress.postValue(true)
            }
            .doFinally {
                _addEditWoundProgress.postValue(false)
            }
            .subscribe({ response ->
                if (response.id?.isNotEmpty() == true) {
                    // Logged only for a non-empty id; a response with a null or empty id is still
                    // posted below.
                    FirebaseCrashlytics.getInstance().log("wound_created")
                }
                _addNewWoundResponse.postValue(response)
            }, {
                FirebaseCrashlytics.getInstance().log("failed_to_create_wound")
                // The base class's handleError receives the failure, and addNewWoundResponse is
                // not updated in that case.
                handleError(it)
            })
        add(disposable)
    }

    /**
     * assessmentCount and isStalled come from the caller rather than from form state, while the
     * other fields are read from the LiveData just as in addWound.
     */
    fun editWound(woundId: String, patientId: String, assessmentCount: Int, isStalled: Boolean?) {
        val params = EditWoundUseCase.Params.forEditWound(
            woundId,
            patientId,
            _woundTypeSelectedLD.value,
            listOfNotNull(_bodyPartSelectedLD.value),
            _existOnAdmissionLD.value,
            _apparitionDateLD.value,
            _recurrentLD.value,
            selectedFactorsLD.value,
            _noteLD.value,
            assessmentCount,
            isStalled
        )
        // On success only response.data is posted, not the whole response object.
        val disposable = editWoundUseCase.execute(params)
            .doOnSubscribe {
                _addEditWoundProgress.postValue(true)
            }
            .doFinally {
                _addEditWoundProgress.postValue(false)
            }
            .subscribe({ response ->
                _editWoundResponse.postValue(response.data)
            }, {
                handleError(it)
            })
        add(disposable)
    }

    fun deleteWound(woundId: String, patientId: String) {
        val params = DeleteWoundUseCase.Params.forDeleteWound(woundId, patientId)
        val disposable = deleteWoundUseCase.execute(params)
            .doOnSubscribe {

            }.doFinally {

            }.subscribe({ response ->
                _deleteWoundResponse.postValue(true)
            }, {
                // False is posted before handleError so observers learn of the failure even if
                // error handling throws.
                _deleteWoundResponse.postValue(false)
                handleError(it)
            })
        add(disposable)
    }
}
