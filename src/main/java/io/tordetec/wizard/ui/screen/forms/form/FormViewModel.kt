/*
 * Runs a form button click through ButtonClickUseCase and publishes the outcome as a one-shot
 * LiveData event. Each callback sets the result, success value or FAIL, then null straight away.
 * Observers must therefore act only on non-null values and ignore the reset. Errors also go to the
 * base class's handleError.
 */
package io.tordetec.wizard.ui.screen.forms.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.usecase.forms.ButtonClickUseCase
import javax.inject.Inject

class FormViewModel @Inject constructor(
    private val buttonClickUseCase: ButtonClickUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Nullable so that null can mean no pending result between clicks.
     */
    private val _buttonClickResultLD = MutableLiveData<ButtonClickResult?>()
    val buttonClickResultLD: LiveData<ButtonClickResult?>
        get() = _buttonClickResultLD

    fun buttonClick(component: Observations.Form.Component.Button, params: ButtonClickParams) {
        val disposable = buttonClickUseCase.execute(ButtonClickUseCase.Params.forClickButton(component, params))
            .subscribe({
                // Emit the result once, then reset so it is not re-delivered
                _buttonClickResultLD.value = it
                _buttonClickResultLD.value = null
            }, {
                // An error is mapped to FAIL, so observers get a ButtonClickResult on both paths.
                _buttonClickResultLD.value = ButtonClickResult.FAIL
                _buttonClickResultLD.value = null
                // Runs after the reset, so the LiveData is already cleared whatever handleError
                // does.
                handleError(it)
            })
        add(disposable)
    }
}
