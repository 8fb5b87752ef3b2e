/*
 * Backs a settings screen: each public method starts one use-case stream, registers the
 * subscription through add, and publishes the result into a private MutableLiveData that is
 * exposed read-only. Errors are routed to the base class's handleError instead of to any LiveData.
 * Some results are written with value, which LiveData allows only on the main thread, while others
 * use postValue, which can be called from any thread and is delivered later on the main thread.
 * The organization check chains into a one-shot token fetch, and each boolean setting shares one
 * LiveData between its read and its save.
 */
package io.tordetec.imitowound.ui.screen.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.User
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase
import io.tordetec.imitowound.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase
import io.tordetec.imitowound.data.usecase.settings.SaveIsSimulateSmallStorageUseCase
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase
import io.tordetec.imitowound.utils.OrganizationUtils

import javax.inject.Inject

/**
 * Receives its collaborators through constructor injection. The last three parameters are handed
 * to AbsViewModel without being stored here. logoutUseCase is both handed to the base class and
 * kept as a property, because logout uses it directly.
 */
class SettingsViewModel @Inject constructor(
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val saveIsSimulateSmallStorageUseCase: SaveIsSimulateSmallStorageUseCase,
    private val getIsSimulateSmallStorageUseCase: GetIsSimulateSmallStorageUseCase,
    private val isOrganizationEnabledUseCase: IsOrganizationEnabledUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
    private val saveIsPreFillAssessmentInfoUseCase: SaveIsPreFillAssessmentInfoUseCase,
    private val getIsPreFillAssessmentInfoUseCase: GetIsPreFillAssessmentInfoUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val getToDoSettingUseCase: GetToDoSettingUseCase,
    private val isAdminUseCase: IsAdminUseCase,
    private val getSupervisorOrganizationUseCase: GetSupervisorOrganizationUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Every backing field is private and mutable, and a public getter exposes the same object as
     * plain LiveData. Observers can then read results but only this class can write them.
     */
    private val _getMeResponse = MutableLiveData<UserMe>()
    private val _isMyOrganizationSelected = MutableLiveData<Boolean>()
    private val _supervisorOrganization = MutableLiveData<String>()
    /**
     * Holds true while the profile request runs and false once it ends, so a progress indicator
     * can observe it.
     */
    private val _getMeProgress = MutableLiveData<Boolean>()
    private val _logoutResponse = MutableLiveData<Unit>()
    /**
     * Carries a token only for the moment it is set. At other times it holds null, so observers
     * must accept null.
     */
    private val _accessTokenResponse = MutableLiveData<String>()
    private val _isOrganizationEnabledResponse = MutableLiveData<Boolean>()
    private val _setIsSubscribedResponse = MutableLiveData<Unit>()
    private val _isPreFillAssessmentInfoLD = MutableLiveData<Boolean>()
    private val _isSimulateSmallStorageLD = MutableLiveData<Boolean>()
    private val _deleteAccountLD = MutableLiveData<Unit>()
    private val _isAdminLD = MutableLiveData<Boolean>()
    /**
     * Assigned with value rather than postValue, so the setting reaches observers synchronously
     * when the use case emits on the main thread.
     */
    private val _toDoSetting = MutableLiveData<ToDoSettingType>()

    val getMeResponse: LiveData<UserMe>
        get() = _getMeResponse
    val isMyOrganizationSelected: LiveData<Boolean>
        get() = _isMyOrganizationSelected
    val supervisorOrganization: LiveData<String>
        get() = _supervisorOrganization

    val getMeProgressBar: LiveData<Boolean>
        get() = _getMeProgress
    val logoutResponse: LiveData<Unit>
        get() = _logoutResponse

    val accessTokenResponse: LiveData<String>
        get() = _accessTokenResponse

    val isOrganizationEnabledResponse: LiveData<Boolean>
        get() = _isOrganizationEnabledResponse

    val setIsSubscribedResponse: LiveData<Unit>
        get() = _setIsSubscribedResponse
    val isPreFillAssessmentInfoLD: LiveData<Boolean>
        get() = _isPreFillAssessmentInfoLD
    val isSimulateSmallStorageLD: LiveData<Boolean>
        get() = _isSimulateSmallStorageLD
    val deleteAccountLD: LiveData<Unit>
        get() = _deleteAccountLD

    val isAdminLD: LiveData<Boolean>
        get() = _isAdminLD

    val toDoSetting: LiveData<ToDoSettingType>
        get() = _toDoSetting

    /**
     * Loads the to-do setting type once per call. A failure leaves the LiveData unchanged.
     */
    fun fetchToDoSetting() {
        add(getToDoSettingUseCase.execute(GetToDoSettingUseCase.Params.forToDoSetting())
            .subscribe({
                _toDoSetting.value = it
            }) { throwable ->
                handleError(throwable)
            })
    }

    /**
     * Progress is posted true on subscribe and false in doFinally, so the flag clears on success,
     * error or disposal. Because postValue keeps only the latest pending value, a request that
     * finishes before the main thread runs may deliver only false to observers.
     */
    fun getMe() {
        add(getMeProfileUseCase.execute(GetMeProfileUseCase.Params.forGetMe())
            .doOnSubscribe { _getMeProgress.postValue(true) }
            .doFinally { _getMeProgress.postValue(false) }
            .subscribe({
                _getMeResponse.postValue(it)
            }) { throwable ->
                handleError(throwable)
            })
    }

    /**
     * Publishes whether the user's own organization is selected, assigning directly with value as
     * fetchToDoSetting does.
     */
    fun getIsMyOrganizationSelected() {
        add(
            getIsMyOrganizationSelectedUseCase.execute(
                GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
            )
                .subscribe({
                    _isMyOrganizationSelected.value = it
                }) { throwable ->
                    handleError(throwable)
                }
        )
    }

    /**
     * Unlike most methods here, this one passes true as a second argument to handleError.
     */
    fun fetchSupervisorOrganization() {
        add(
            getSupervisorOrganizationUseCase
                .execute(GetSupervisorOrganizationUseCase.Params.forGetSupervisorOrganization())
                .subscribe({
                    _supervisorOrganization.value = it
                }) { throwable ->
                    handleError(throwable, true)
                }
        )
    }

    /**
     * Called only from isOrganizationEnabled, and only when the result is true, so the token is
     * requested after the organization is known to be enabled.
     */
    private fun getAccessToken() {
        add(getAccessTokenUseCase.execute(GetAccessTokenUseCase.Params.forGetToken())
            .doOnSubscribe {
            }
            .doFinally {
            }
            .subscribe({
                // Both assignments run back to back on the same thread. An observer already
                // attached receives the token, but one that attaches later only sees null.
                _accessTokenResponse.value = it
                // Reset right away so observers receive the token only once
                _accessTokenResponse.value = null
            }) { throwable ->
                handleError(throwable)
            })
    }


    /**
     * Runs synchronously and returns the answer directly rather than through LiveData. It
     * delegates to OrganizationUtils, and a null user is passed through unchanged.
     */
    fun isOrganizationSupported(user: User?): Boolean {
        return OrganizationUtils.isOrganizationSupported(user)
    }

    /**
     * Posts Unit only after the logout stream succeeds. The screen should react to logoutResponse
     * rather than assume logout happened when it made the call.
     */
    fun logout() {
        add(
            logoutUseCase.execute(LogoutUseCase.Params.forLogout())
                .subscribe({
                    _logoutResponse.postValue(Unit)
                }) { throwable ->
                    handleError(throwable)
                }
        )
    }

    /**
     * Posts the flag first and then, only for true, starts the token request. On true, observers
     * receive the flag and later a token, while false posts the flag alone and does not request a
     * token.
     */
    fun isOrganizationEnabled() {
        add(
            isOrganizationEnabledUseCase.execute(
                IsOrganizationEnabledUseCase.Params.forIsOrganizationEnabled()
            )
                .subscribe({
                    if (it) {
                        _isOrganizationEnabledResponse.postValue(true)
                        getAccessToken()

                    } else {
                        _isOrganizationEnabledResponse.postValue(false)
                    }
                }) { throwable ->
                    handleError(throwable)
                }
        )
    }

    /**
     * Stores the subscription choice and posts Unit only as an acknowledgement, not the stored
     * value. Errors are passed to handleError with true as a second argument.
     */
    fun setIsSubscribed(isSubscribed: Boolean) {
        add(
            setIsSubscribedUseCase.execute(
                SetIsSubscribedUseCase.Params.forSetIsSubscribed(
                    isSubscribed
                )
            )
                .subscribe({
                    _setIsSubscribedResponse.postValue(Unit)
                }) { throwable ->
                    handleError(throwable, true)
                }
        )
    }

    /**
     * After the save completes, posts the argument that was passed in, not a value read back from
     * storage. If the save fails, the LiveData keeps its previous value, so the screen stays in
     * sync with what was actually stored.
     */
    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean) {
        add(saveIsPreFillAssessmentInfoUseCase
            .execute(
                SaveIsPreFillAssessmentInfoUseCase
                    .Params
                    .forSaveIsPreFillAssessmentInfo(isPreFillAssessmentInfo)
            )
            .subscribe({ _isPreFillAssessmentInfoLD.postValue(isPreFillAssessmentInfo) }, {
                handleError(it)
            })
        )
    }

    /**
     * Works the same way as saveIsPreFillAssessmentInfo. It writes the same LiveData that
     * getIsSimulateSmallStorage fills, so loading and toggling feed a single observer.
     */
    fun saveIsSimulateSmallStorage(isSmallStorage: Boolean) {
        add(saveIsSimulateSmallStorageUseCase
            .execute(
                SaveIsSimulateSmallStorageUseCase
                    .Params
                    .forSaveIsSimulateSmallStorage(isSmallStorage)
            )
            .subscribe({ _isSimulateSmallStorageLD.postValue(isSmallStorage) }, {
                handleError(it)
            })
        )
    }

    /**
     * Loads the stored flag into the same LiveData that saveIsSimulateSmallStorage updates.
     */
    fun getIsSimulateSmallStorage() {
        add(getIsSimulateSmallStorageUseCase
            .execute(
                GetIsSimulateSmallStorageUseCase
                    .Params
                    .forGetIsSimulateSmallStorage()
            )
            .subscribe({ _isSimulateSmallStorageLD.postValue(it) }, {
                handleError(it)
            })
        )
    }

    /**
     * Loads the stored pre-fill flag into the same LiveData that saveIsPreFillAssessmentInfo
     * updates.
     */
    fun getIsPreFillAssessmentInfo() {
        add(getIsPreFillAssessmentInfoUseCase
            .execute(
                GetIsPreFillAssessmentInfoUseCase
                    .Params
                    .forGetIsPreFillAssessmentInfo()
            )
            .subscribe({ _isPreFillAssessmentInfoLD.postValue(it) }, {
                handleError(it)
            })
        )
    }
    /**
     * Posts whatever value the delete stream emits into a Unit LiveData, and the screen uses that
     * emission as its signal that deletion succeeded.
     */
    fun getDeleteAccount(){
        add(deleteAccountUseCase
            .execute(
                DeleteAccountUseCase
                    .Params
                    .forDeleteAccount()
            )
            .subscribe({ _deleteAccountLD.postValue(it) }, {
                handleError(it)
            })
        )
    }
    /**
     * Posts the admin flag that the use case emits, and a failure leaves isAdminLD unchanged.
     */
    fun isAdmin(){
        add(isAdminUseCase
            .execute(IsAdminUseCase.Params.forIsAdmin())
            .subscribe({ _isAdminLD.postValue(it) }, {
                handleError(it)
            })
        )
    }
}
