/*
 * Holds the picker's state: the fixed list of every ExistOnAdmission constant and the current,
 * possibly null, selection. The activity observes both through read-only LiveData and changes the
 * selection only through setSelectedExistOnAdmission.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.existonadmission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class ExistOnAdmissionViewModel @Inject constructor(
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
     * Filled once at construction with all enum constants in declaration order and never changed
     * afterwards.
     */
    private val _existOnAdmissionsLD = MutableLiveData(ExistOnAdmission.values().toList())
    val existOnAdmissionsLD: LiveData<List<ExistOnAdmission>>
        get() = _existOnAdmissionsLD

    /**
     * Starts unset, so observers receive nothing until the first set; null can also be set,
     * meaning no choice.
     */
    private val _selectedExistOnAdmissionLD = MutableLiveData<ExistOnAdmission?>()
    val selectedExistOnAdmissionLD: LiveData<ExistOnAdmission?>
        get() = _selectedExistOnAdmissionLD

    fun setSelectedExistOnAdmission(selectedExistOnAdmission: ExistOnAdmission?) {
        // Assigning value directly means this must be called on the main thread.
        _selectedExistOnAdmissionLD.value = selectedExistOnAdmission
    }
}
