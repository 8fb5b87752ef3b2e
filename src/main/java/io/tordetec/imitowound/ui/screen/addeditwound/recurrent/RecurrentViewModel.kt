/*
 * Holds the state for the recurrent picker as LiveData. It keeps the full list of Recurrent values
 * and one nullable current choice, which the activity reads when Done is pressed.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.recurrent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class RecurrentViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Starts with every enum value in declaration order and is never changed afterwards.
     */
    private val _recurrentsLD = MutableLiveData(Recurrent.values().toList())
    val recurrentsLD: LiveData<List<Recurrent>> get() = _recurrentsLD

    /**
     * Starts unset, so it reads as null. The activity uses that to decide whether to apply the
     * caller's choice.
     */
    private val _selectedRecurrentLD = MutableLiveData<Recurrent?>()
    val selectedRecurrentLD: LiveData<Recurrent?> get() = _selectedRecurrentLD

    /**
     * Null is a valid value and clears the choice.
     */
    fun setSelectedRecurrent(selectedRecurrent: Recurrent?) {
        _selectedRecurrentLD.value = selectedRecurrent
    }
}
