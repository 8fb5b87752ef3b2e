/*
 * Adds no behaviour of its own: the @Inject constructor receives four dependencies and forwards
 * them unchanged, in the same order, to AbsViewModel. The fragment refers to this class through
 * provideViewModelClass.
 */
package io.tordetec.imitowound.ui.screen.manualcamera

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class ManualCameraViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
)
