/*
 * Provides the view model type the support activity asks its base class for. It passes its four
 * injected dependencies to AbsViewModel and adds a Unit LiveData that nothing here sets and the
 * activity does not observe.
 */
package io.tordetec.imitowound.ui.screen.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class MeasureSupportViewModel @Inject constructor(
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
     * The mutable holder stays private so only this class can post values, while callers get the
     * read-only response view.
     */
    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit> = _response

}
