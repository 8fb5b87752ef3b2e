/*
 * Loads the wound-type list through GetWoundTypesUseCase and exposes it to the screen as read-only
 * LiveData. fetchWoundTypes subscribes to the use case. A success posts the list, and a failure
 * goes to the base class's handleError. The subscription is handed to add in the base class.
 */
package io.tordetec.imitowound.ui.screen.woundtype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase
import javax.inject.Inject

class WoundTypeViewModel @Inject constructor(
        private val getWoundTypesUseCase: GetWoundTypesUseCase,
        networkAvailabilityManager: NetworkAvailabilityManager,
        saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
        getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
        logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Only this class writes the list; observers get the read-only view returned by
     * getWoundTypeList.
     */
    private val _getWoundsTypeList = MutableLiveData<List<WoundType>>()
    fun getWoundTypeList(): LiveData<List<WoundType>> = _getWoundsTypeList

    fun fetchWoundTypes() {
        val disposable = getWoundTypesUseCase.execute(GetWoundTypesUseCase.Params.forWoundTypeList())
        .doOnSubscribe { }
        .doFinally {  }
        .subscribe(
                {
                    // postValue may be called from any thread. If several values are posted before
                    // the main thread runs, observers see only the last one.
                    _getWoundsTypeList.postValue(it)
                },
                {
                    handleError(it)
                }
        )
        add(disposable)
    }
}
