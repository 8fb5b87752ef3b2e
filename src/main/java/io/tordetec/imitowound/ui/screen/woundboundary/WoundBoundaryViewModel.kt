/*
 * View model for the wound-boundary host. It passes its injected network, background-time and
 * logout dependencies on to AbsViewModel and adds only countPxInCm.
 */
package io.tordetec.imitowound.ui.screen.woundboundary

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class WoundBoundaryViewModel @Inject constructor(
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
     * Zero until onCreate copies the AUTO argument or setCountPxInCm runs. In MANUAL mode it stays
     * zero unless a fragment sets it.
     */
    var countPxInCm: Int = 0
}
