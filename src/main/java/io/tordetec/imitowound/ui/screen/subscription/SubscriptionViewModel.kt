/*
 * Holds the one-shot error state that SubscriptionActivity observes. showErrorDialog emits a
 * message paired with a non-null status and then resets the pair to nulls at once. isErrorShowedLD
 * starts false, and setErrorIsShowed switches it to true so the dialog is shown only once per view
 * model.
 */
package io.tordetec.imitowound.ui.screen.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    private val _response = MutableLiveData<Unit>()
    val response: LiveData<Unit> = _response

    /* Error */

    private val _showErrorDialogLD = MutableLiveData<Pair<Unit?, String?>>()
    val showErrorDialogLD: LiveData<Pair<Unit?, String?>> = _showErrorDialogLD

    /* Error dialog showed */

    private val _isErrorShowedLD = MutableLiveData(false)
    val isErrorShowedLD : LiveData<Boolean> = _isErrorShowedLD
    /**
     * Once set to true, the flag is never reset here.
     */
    fun setErrorIsShowed() { _isErrorShowedLD.value = true }

    /* Show error dialog */

    fun showErrorDialog(errorMessage: String) {
        // Both values are set one after the other, and LiveData requires the main thread for this.
        // Active observers see the message first, and the null pair is what later observers
        // receive.
        _showErrorDialogLD.value = Pair(Unit, errorMessage)
        _showErrorDialogLD.value = Pair(null, null)
    }
}
