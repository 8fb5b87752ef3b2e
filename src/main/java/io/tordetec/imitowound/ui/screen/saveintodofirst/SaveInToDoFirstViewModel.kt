/*
 * Reads and writes the user's to-do saving option through two use cases and publishes it as
 * LiveData for the screen. Every result, from a load or a save, goes into the same LiveData, so
 * the screen only has to observe one value.
 */
package io.tordetec.imitowound.ui.screen.saveintodofirst

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase
import io.tordetec.imitowound.data.usecase.todosettingtype.SetToDoSettingUseCase
import javax.inject.Inject

class SaveInToDoFirstViewModel @Inject constructor(
    private val getToDoSettingUseCase: GetToDoSettingUseCase,
    private val setToDoSettingUseCase: SetToDoSettingUseCase,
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

    private val _saveToDoSetting = MutableLiveData<ToDoSettingType>()
    /**
     * Exposed only as read-only LiveData, so only this ViewModel can change it.
     */
    val saveToDoSetting: LiveData<ToDoSettingType> get() = _saveToDoSetting

    fun getToDoSetting() {
        val subscription = getToDoSettingUseCase.execute(GetToDoSettingUseCase.Params.forToDoSetting())
            .subscribe({
                // Setting value is only allowed on the main thread, so the use case's stream must
                // deliver its result there.
                _saveToDoSetting.value = it
            }, {
                handleError(it)
            })
        // The subscription is handed to the base class's add.
        add(subscription)
    }

    fun setToDoSetting(toDoType: ToDoSettingType) {
        // Tapping the option that is already published sends nothing; before the first load
        // arrives the value is null, so any option is sent.
        if (toDoType != saveToDoSetting.value) {
            val subscription =
                setToDoSettingUseCase.execute(SetToDoSettingUseCase.Params.forToDoSetting(toDoType))
                    .subscribe({
                        _saveToDoSetting.value = it
                    }, {
                        handleError(it)
                    })
            add(subscription)
        }

    }

}
