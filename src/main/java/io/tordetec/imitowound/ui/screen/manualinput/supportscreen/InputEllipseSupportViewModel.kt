/*
 * Defines a view model with no members of its own; all behaviour comes from AbsViewModel, and
 * TordetecEllipseSupportFragment names it as its view model class.
 */
package io.tordetec.imitowound.ui.screen.manualinput.supportscreen

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

/**
 * The four injected dependencies are passed straight through to AbsViewModel, unchanged and in the
 * same order.
 */
class InputEllipseSupportViewModel @Inject constructor(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailableManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
){
}
