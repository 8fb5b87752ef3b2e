/*
 * Holds the healing-factor picker state as LiveData. It keeps the full list of every HealingFactor
 * value, the factors currently chosen and an optional free-text "other" factor. The screen
 * observes these, and the two setters replace each value whole.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.healingfactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class HealingFactorViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Starts with every enum value in declaration order, so observers get the full list at once
     * and it never changes.
     */
    private val _healingFactorsLD = MutableLiveData(HealingFactor.values().toList())
    val healingFactorsLD: LiveData<List<HealingFactor>> get() = _healingFactorsLD

    /**
     * Starts with no value, so it reads as null until setSelectedFactors is first called.
     */
    private val _selectedFactorsLD = MutableLiveData<List<HealingFactor>?>()
    val selectedFactorsLD: LiveData<List<HealingFactor>?> get() = _selectedFactorsLD

    private val _otherFactorLD = MutableLiveData<String?>()
    val otherFactorLD: LiveData<String?> get() = _otherFactorLD

    /**
     * Replaces the whole selection rather than merging it. Calling it off the main thread would
     * throw, because it assigns value directly.
     */
    fun setSelectedFactors(selectedFactors: List<HealingFactor>) {
        _selectedFactorsLD.value = selectedFactors
    }

    /**
     * Null is stored as given and clears any earlier text.
     */
    fun setOtherFactor(otherFactor: String?) {
        _otherFactorLD.value = otherFactor
    }
}
