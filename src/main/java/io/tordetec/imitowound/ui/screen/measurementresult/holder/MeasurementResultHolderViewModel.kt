/*
 * View model for a screen that adds nothing to AbsViewModel beyond handing it the four injected
 * dependencies unchanged. It keeps a private MutableLiveData<Unit> and exposes it only as a
 * read-only LiveData, so observers can watch it but only this class can post to it.
 */
package io.tordetec.imitowound.ui.screen.measurementresult.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class MeasurementResultHolderViewModel @Inject constructor(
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

    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit> get() = _response
}
