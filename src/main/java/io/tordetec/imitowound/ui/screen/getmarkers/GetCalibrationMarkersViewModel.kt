/*
 * Backs the calibration markers screen by passing the shared network, background-time and logout
 * dependencies straight to the base view model. It adds a single Unit response stream, exposed
 * read-only.
 */
package io.tordetec.imitowound.ui.screen.getmarkers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class GetCalibrationMarkersViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase
) {

    /**
     * Kept private and mutable so only this class can post values, while observers get the
     * read-only response view.
     */
    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit>
        get() = _response

}
