/*
 * Adds a single pixels-per-centimetre field to the shared base view model. The base view model
 * receives injected network, background-time and logout dependencies.
 */
package io.tordetec.imitowound.ui.screen.manualinput

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class MInputViewModel @Inject constructor(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailableManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    /**
     * Stays 0 until setCountPxInCm stores a value, so a fragment opened before that call gets 0.
     */
    var countPxInCm = 0
}
