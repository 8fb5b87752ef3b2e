/*
 * Runs the splash-screen startup sequence and exposes its outcomes as LiveData. The public
 * checkFirstInstallTime starts a chain of reactive use-case calls, each started from the previous
 * one's success callback: version check, optional version and rate-us reset, first-install
 * timestamp, then an auth check that logs out a signed-in user. Whatever branch is taken, the
 * chain ends by posting to nextResponse. The other public methods are separate one-step requests
 * that store a flag or read the first-time flag and report the result through their own LiveData.
 */
package io.tordetec.imitowound.ui.screen.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.introducing.IntroModel
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetCurrentVersionUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetFirstInstallTimeUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsFirstTimeUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val isAuthUseCase: IsAuthUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getIntroListUseCase: GetIntroListUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
    private val setIsFirstTimeUseCase: SetIsFirstTimeUseCase,
    private val isFirstTimeUseCase: IsFirstTimeUseCase,
    private val getFirstInstallTimeUseCase: GetFirstInstallTimeUseCase,
    private val setFirstInstallTimeUseCase: SetFirstInstallTimeUseCase,
    private val getCurrentVersionUseCase: GetCurrentVersionUseCase,
    private val setCurrentVersionUseCase: SetCurrentVersionUseCase,
    private val setLastShowRateUsTimeUseCase: SetLastShowRateUsTimeUseCase,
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
     * Posted once the startup chain finishes, on success and failure alike, so observers receive
     * no data, only a signal to continue.
     */
    private val _nextResponse: MutableLiveData<Unit> = MutableLiveData()
    val nextResponse: LiveData<Unit>
        get() = _nextResponse

    /**
     * Filled only by getIntroList, which runs only when isFirstTime finds the first-time flag set.
     */
    private val _introListResponse: MutableLiveData<List<IntroModel>> = MutableLiveData()
    val introListResponse: LiveData<List<IntroModel>>
        get() = _introListResponse

    /**
     * Echoes the argument given to setIsSubscribed, and only after the store succeeds; a failed
     * write posts nothing here.
     */
    private val _setIsSubscribedResponse = MutableLiveData<Boolean>()
    val setIsSubscribedResponse: LiveData<Boolean>
        get() = _setIsSubscribedResponse

    private val _setIsFirstTimeResponse = MutableLiveData<Boolean>()
    val setIsFirstTimeResponse: LiveData<Boolean>
        get() = _setIsFirstTimeResponse

    private val _isFirstTimeResponse = MutableLiveData<Boolean>()
    val isFirstTimeResponse: LiveData<Boolean>
        get() = _isFirstTimeResponse


    /**
     * Nothing is read or stored here; the value passes straight from setIsPlayStoreError to
     * observers.
     */
    private val _setPlayStoreErrorResponse = MutableLiveData<Boolean>()
    val setPlayStoreErrorResponse: LiveData<Boolean>
        get() = _setPlayStoreErrorResponse

    /**
     * postValue may be called from any thread; if several posts land before the main thread runs,
     * observers see only the last.
     */
    fun setIsPlayStoreError(isPlayStoreError: Boolean) {
        _setPlayStoreErrorResponse.postValue(isPlayStoreError)
    }

    // A stored version other than "2.0.9" is replaced and resets the rate-us time
    fun checkFirstInstallTime() {
        add(
            getCurrentVersionUseCase.execute(
                GetCurrentVersionUseCase.Params.forGetCurrentVersion()
            )
                .subscribe({
                    // An exact string match, so any other stored value, including none, takes the
                    // reset path; for example "2.0.8" leads to writing "2.0.9", a rate-us time of
                    // -1 and a new install time.
                    if (it == "2.0.9") {
                        handleFirstInstallTime()
                    } else {
                        setCurrentVersion()
                    }
                }, {
                    handleError(it)
                })
        )
    }

    private fun handleFirstInstallTime() {
        add(
            getFirstInstallTimeUseCase.execute(GetFirstInstallTimeUseCase.Params.forGetFirstInstallTime())
                .subscribe({
                    // -1L is treated as "no install time stored", so only then is the current time
                    // written before the auth check.
                    if (it == -1L) {
                        setFirstInstallTime()
                    } else {
                        checkIfAlreadyLoggedIn()
                    }

                }, {
                    handleError(it)
                })
        )
    }

    /**
     * After the version is written, the chain continues through clearLastShowRateUsTime and then
     * setFirstInstallTime, so on this path the install time is overwritten with the current time
     * whether or not one was stored before.
     */
    private fun setCurrentVersion() {
        add(

            setCurrentVersionUseCase.execute(
                SetCurrentVersionUseCase.Params.forSetCurrentVersion("2.0.9")
            )
                .subscribe({
                    clearLastShowRateUsTime()
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Writes -1 as the last rate-us time, the same marker value this class compares against for
     * the install time.
     */
    private fun clearLastShowRateUsTime() {
        add(

            setLastShowRateUsTimeUseCase.execute(
                SetLastShowRateUsTimeUseCase.Params.forSetLastShowRateUsTime(-1)
            )
                .subscribe({
                    setFirstInstallTime()
                }, {
                    handleError(it)
                })
        )
    }
    /**
     * Stores System.currentTimeMillis(), milliseconds since the Unix epoch.
     */
    private fun setFirstInstallTime() {
        add(

            setFirstInstallTimeUseCase.execute(
                SetFirstInstallTimeUseCase.Params.forSetFirstInstallTime(
                    System.currentTimeMillis()
                )
            )
                .subscribe({
                    checkIfAlreadyLoggedIn()
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Last step of the startup chain: both outcomes and the error path end in a post to
     * nextResponse, directly or after logout.
     */
    private fun checkIfAlreadyLoggedIn() {
        add(
            isAuthUseCase.execute(IsAuthUseCase.Params.forIsAuth())
                .subscribe({
                    if (it) {
                        // A user found signed in is logged out before the screen moves on, using
                        // the variant that keeps the last user name.
                        logout()
                    } else {
                        _nextResponse.postValue(Unit)
                    }
                }, {
                    // The error still posts nextResponse so the sequence does not stop here;
                    // handleError is called after the post.
                    _nextResponse.postValue(Unit)
                    handleError(it, false)
                })
        )
    }

    /**
     * Private and reached only from isFirstTime when the flag is true.
     */
    private fun getIntroList() {
        add(
            getIntroListUseCase.execute(GetIntroListUseCase.Params.forGetIntroList())
                .subscribe({
                    _introListResponse.postValue(it)
                }, { handleError(it) })
        )
    }

    /**
     * Success and failure both post nextResponse, so a failed logout does not hold back the next
     * step.
     */
    private fun logout() {
        add(
            logoutUseCase.execute(LogoutUseCase.Params.forLogoutWithSaveLastUserName())
                .subscribe({
                    _nextResponse.postValue(Unit)
                }, {
                    _nextResponse.postValue(Unit)
                    handleError(it, false)
                })
        )
    }

    fun setIsSubscribed(isSubscribed: Boolean) {
        add(
            setIsSubscribedUseCase.execute(SetIsSubscribedUseCase.Params.forSetIsSubscribed(isSubscribed))
                .subscribe({
                    _setIsSubscribedResponse.postValue(isSubscribed)
                }, { handleError(it, true) })
        )
    }

    /**
     * As with setIsSubscribed, the stored value is echoed only after the write succeeds.
     */
    fun setIsFirstTime(isFirstTime: Boolean) {
        add(
            setIsFirstTimeUseCase.execute(SetIsFirstTimeUseCase.Params.forSetIsFirstTime(isFirstTime))
                .subscribe({
                    _setIsFirstTimeResponse.postValue(isFirstTime)
                }, { handleError(it, true) })
        )
    }

    /**
     * A read error is reported as false, so observers treat it the same as a user who is not new.
     */
    fun isFirstTime() {
        add(
            isFirstTimeUseCase.execute(IsFirstTimeUseCase.Params.forIsFirstTime())
                .subscribe({ isFirstTime ->
                    if (isFirstTime) {
                        // The flag is posted before the intro list request starts, and the list
                        // arrives later on introListResponse.
                        _isFirstTimeResponse.postValue(true)
                        getIntroList()
                    } else {
                        _isFirstTimeResponse.postValue(false)
                    }


                }, {
                    _isFirstTimeResponse.postValue(false)
                    handleError(it, false)
                })
        )
    }
}
