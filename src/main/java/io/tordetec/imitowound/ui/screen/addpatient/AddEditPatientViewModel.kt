/*
 * Sends patient create, edit and delete requests and an admin check through injected use cases,
 * and exposes their outcomes to the screen as LiveData. Each action builds a Params object and
 * subscribes to the use case's stream. Create, edit and delete also toggle a progress flag around
 * the request. On success a result is posted; on failure the error goes to the inherited
 * handleError. Every subscription is passed to the inherited add.
 */
package io.tordetec.imitowound.ui.screen.addpatient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.usecase.patients.AddNewPatientUseCase
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase
import io.tordetec.imitowound.data.usecase.patients.EditPatientUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase
import javax.inject.Inject

// This viewmodel used for add new patient, edit existing patient,
// delete patient and check whether the user is an admin
class AddEditPatientViewModel @Inject constructor(
    private val addNewPatientUseCase: AddNewPatientUseCase,
    private val editPatientUseCase: EditPatientUseCase,
    private val deletePatientUseCase: DeletePatientUseCase,
    private val isAdminUseCase: IsAdminUseCase,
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
     * Private mutable holders back the read-only getters below, so only this class changes the
     * values; Unit holders only signal that an action completed.
     */
    private val _addNewPatientResponse = MutableLiveData<Unit>()
    private val _addNewPatientProgress = MutableLiveData<Boolean>()
    private val _editPatientResponse = MutableLiveData<AddPatientResponse>()
    private val _editPatientProgress = MutableLiveData<Boolean>()
    private val _deletePatientProgress = MutableLiveData<Boolean>()
    private val _deletePatientResponse = MutableLiveData<Unit>()
    private val _isAdminLD = MutableLiveData<Boolean>()


    val addNewPatientResponse: LiveData<Unit>
        get() = _addNewPatientResponse

    val addNewPatientProgress: LiveData<Boolean>
        get() = _addNewPatientProgress
    val editPatientResponse: LiveData<AddPatientResponse>
        get() = _editPatientResponse
    val editPatientProgress: LiveData<Boolean>
        get() = _editPatientProgress
    val deletePatientProgress: LiveData<Boolean>
        get() = _deletePatientProgress
    val deletePatientResponse: LiveData<Unit>
        get() = _deletePatientResponse
    val isAdminLD: LiveData<Boolean>
        get() = _isAdminLD

    fun addNewPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ) {
        // The names and external id are trimmed here, so " A1 " is sent as "A1". Gender and birth
        // date pass through as given, and either may be null.
        val params = AddNewPatientUseCase.Params.forAddNewPatient(
            fName.trim(),
            lName.trim(),
            gender,
            externalId.trim(),
            dateOfBirth
        )
        // postValue is used so emissions off the main thread are allowed. doFinally clears the
        // progress flag after success, error or disposal alike.
        val disposable = addNewPatientUseCase.execute(params)
            .doOnSubscribe {
                _addNewPatientProgress.postValue(true)
            }
            .doFinally {
                _addNewPatientProgress.postValue(false)
            }
            .subscribe({ response ->
                if (!response.id.isNullOrEmpty()) {
                    // Crashlytics breadcrumb, attached to later crash reports.
                    FirebaseCrashlytics.getInstance().log("patient_created")
                    _addNewPatientResponse.postValue(Unit)
                }
            }, {
                FirebaseCrashlytics.getInstance().log("failed_to_create_patient")
                handleError(it)
            }
            )
        add(disposable)
    }

    fun editPatient(
        documentId: String,
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ) {
        // Unlike addNewPatient, the fields are forwarded without trimming.
        val params = EditPatientUseCase.Params.forEditPatient(
            documentId,
            fName,
            lName,
            gender,
            externalId,
            dateOfBirth
        )
        val disposable = editPatientUseCase.execute(params)
            .doOnSubscribe {
                _editPatientProgress.postValue(true)
            }
            .doFinally {
                _editPatientProgress.postValue(false)
            }
            .subscribe({
                // Observers get the response's data field, not the whole response.
                _editPatientResponse.postValue(it.data)
            }, {
                handleError(it)
            })
        add(disposable)
    }

    fun deletePatient(patient: PatientContentUi) {
        // The patient is identified by both its patientId and its allPatientId, taken from the UI
        // model.
        val params = DeletePatientUseCase.Params.forDeletionOfPatient(
            patient.patientId,
            patient.allPatientId
        )
        val disposable = deletePatientUseCase.execute(params)
            .doOnSubscribe {
                _deletePatientProgress.postValue(true)
            }
            .doFinally {
                _deletePatientProgress.postValue(false)
            }
            .subscribe({
                _deletePatientResponse.postValue(Unit)
            }, {
                handleError(it)
            })
        add(disposable)
    }

    fun isAdmin() {
        val params = IsAdminUseCase.Params.forIsAdmin()
        // There is no progress flag here, and value is set directly rather than posted, so the
        // result must arrive on the main thread or the assignment throws.
        val disposable = isAdminUseCase.execute(params).subscribe({
            _isAdminLD.value = it
        }, {
            handleError(it)
        })
        add(disposable)
    }
}
