/*
 * Declares a view model with no state or logic of its own, so anything it does comes from
 * AbsViewModel.
 */
package io.tordetec.imitowound.ui.screen.measurecamera.empty

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class EmptyCameraViewModel @Inject constructor(
        networkAvailabilityManager: NetworkAvailabilityManager,
        saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
        getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
        logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {
}
