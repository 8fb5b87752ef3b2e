/*
 * Drives the login screen: getToken normalizes the username and requests a token, getMe posts the
 * profile, and checkZohoSubscribes posts the final loginResponse. Failures go through handleError
 * from the base class. A supervisor error triggers a logout that signals
 * getSupervisorResponseError. getLastUserName fills its own stream apart from the login chain, and
 * every subscription is handed to add.
 */
package io.tordetec.imitowound.ui.screen.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.ErrorType
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.usecase.auth.GetLastUserNameUseCase
import io.tordetec.imitowound.data.usecase.auth.GetTokenUseCase
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Login runs as a chain: token, then profile, then subscription check. loginProgress stays true
 * from the token request until the check ends or the token request or profile loading fails.
 */
class LoginViewModel @Inject constructor(
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val getTokenUseCase: GetTokenUseCase,
    private val getLastUserNameUseCase: GetLastUserNameUseCase,
    private val checkZohoSubscribesUseCase: CheckZohoSubscribesUseCase,
    private val logoutUseCase: LogoutUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase

) : AbsViewModel(
    networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase
) {

    private val _loginProgress = MutableLiveData<Boolean>()
    val loginProgress: LiveData<Boolean>
        get() = _loginProgress
    private val _loginResponse = MutableLiveData<Boolean>()
    val loginResponse: LiveData<Boolean>
        get() = _loginResponse
    /**
     * Receives null when profile loading fails with an unknown error type.
     */
    private val _getMeResponse = MutableLiveData<UserMe>()
    val getMeResponse: LiveData<UserMe>
        get() = _getMeResponse
    private val _getTokenResponseError = MutableLiveData<Unit>()
    val getTokenResponseError: LiveData<Unit>
        get() = _getTokenResponseError

    private val _getSupervisorResponseError = MutableLiveData<Unit>()
    val getSupervisorResponseError: LiveData<Unit>
        get() = _getSupervisorResponseError

    private val _lastUserNameResponse = MutableLiveData<String>()
    val lastUserNameResponse: LiveData<String>
        get() = _lastUserNameResponse

    fun getToken(grant_type: String, username: String, password: String, client_id: String, client_secret: String) {
        // Stops before any request or progress change when checkInternetAvailable reports false.
        if (!checkInternetAvailable()) return
        val lastString = username.substringAfterLast('@')
        var userName = username
        // Only the part before the last '@' is lowercased when the domain part contains a dot
        if (lastString.contains('.')) userName = username.substringBeforeLast('@').lowercase() + "@" + username.substringAfterLast('@')
        // An empty username skips the request and only posts a token error, leaving loginProgress
        // untouched.
        if (userName.isNotEmpty()) {
            val params = GetTokenUseCase.Params.forGetToken(grant_type, userName, password, client_id, client_secret)
            // Progress turns on when the request is subscribed and stays on through getMe on
            // success.
            val disposable = getTokenUseCase.execute(params).doOnSubscribe {
                _loginProgress.postValue(true)
            }.subscribe({ getMe() }) {
                _loginProgress.postValue(false)
                // A host lookup failure goes to handleError with true and returns early, so
                // getTokenResponseError is not signalled.
                if (it is UnknownHostException) {
                    handleError(it, true)
                    return@subscribe
                }
                // Setting Unit and then null emits a one-shot event, so a later observer does not
                // get the old error. Observers also receive the null. setValue needs the main
                // thread.
                _getTokenResponseError.value = Unit
                _getTokenResponseError.value = null
                handleError(it, false)
            }
            add(disposable)
        } else _getTokenResponseError.postValue(Unit)
    }

    /**
     * On success the profile is posted and the subscription check runs, which ends progress.
     */
    fun getMe() {
        val params = GetMeProfileUseCase.Params.forGetMe()
        val disposable = getMeProfileUseCase.execute(params).subscribe({
            _getMeResponse.postValue(it)
            checkZohoSubscribes(it)
        }) {
            _loginProgress.postValue(false)
            // The ErrorType from handleError picks the follow-up: SUPERVISOR logs out, UNKNOWN
            // posts a null profile and a failed login, SUPERVISOR_IS_NO_CUSTOMER calls getMe
            // again, and any other type only ends progress.
            when (handleError(it, false)) {
                ErrorType.SUPERVISOR ->  supervisorErrorLogout()
                ErrorType.UNKNOWN -> {
                    _getMeResponse.postValue(null)
                    _loginResponse.postValue(false)
                }
                // The repeat runs with loginProgress already false and happens again each time
                // this error type comes back.
                ErrorType.SUPERVISOR_IS_NO_CUSTOMER -> getMe()
                else -> { }
            }
        }
        add(disposable)
    }

    /**
     * Logs out, then signals getSupervisorResponseError as a set-then-clear event, as getToken
     * does, so the success callback must run on the main thread.
     */
    private fun supervisorErrorLogout() {
        val params = LogoutUseCase.Params.forLogout()
        val disposable = logoutUseCase.execute(params).subscribe({
            _getSupervisorResponseError.value = Unit
            _getSupervisorResponseError.value = null
        })
        {
            handleError(it)
        }
        add(disposable)
    }

    /**
     * doFinally clears progress after both success and failure, ending the span that getToken
     * opened. loginResponse carries the outcome.
     */
    private fun checkZohoSubscribes(user: UserMe) {
        val params = CheckZohoSubscribesUseCase.Params.forCheckZohoSubscribes(user)
        val disposable = checkZohoSubscribesUseCase.execute(params)
            .doFinally {
                _loginProgress.postValue(false)
            }.subscribe({
                _loginResponse.postValue(true)

            }) {
                _loginResponse.postValue(false)
                handleError(it, false)
            }
        add(disposable)
    }


    /**
     * Posts the stored last username. Errors go to handleError with its default arguments.
     */
    fun getLastUserName() {
        val params = GetLastUserNameUseCase.Params.forGetLastUserName()
        val disposable = getLastUserNameUseCase.execute(params).subscribe({
            _lastUserNameResponse.postValue(it)
        }) {
            handleError(it)
        }
        add(disposable)
    }
}
