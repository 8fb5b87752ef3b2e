/*
 * Publishes a scale value for a full-screen measurement picture, taken from its original and
 * current resolutions. getScale packs both sizes into GetScaleUseCase parameters and runs the use
 * case. It posts the result into a private MutableLiveData that observers see read-only as
 * scaleResponse. Errors go to the base handleError, and the subscription is registered with the
 * base class through add.
 */
package io.tordetec.imitowound.ui.screen.measurementfullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.measurement.GetScaleUseCase
import javax.inject.Inject

class MeasurementFullScreenViewModel @Inject constructor(
        private val getScaleUseCase: GetScaleUseCase,
        networkAvailableManager: NetworkAvailabilityManager,
        saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
        getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
        logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    private val _scaleResponse = MutableLiveData<Double>()

    val scaleResponse: LiveData<Double>
        get() {
            return _scaleResponse

        }

    fun getScale(
            pictureOriginalSize: ImageResolution,
            pictureCurrentSize: ImageResolution
    ) {
        val params = GetScaleUseCase.Params.forGetScale(pictureOriginalSize, pictureCurrentSize)
        val disposable = getScaleUseCase
                .execute(params)
                .subscribe({
                    // postValue rather than setting the value directly, so a result delivered off
                    // the main thread still reaches observers.
                    _scaleResponse.postValue(it)
                }, {
                    handleError(it)
                })
        add(disposable)
    }
}
