/*
 * Loads the main screen's data through use cases and exposes each result as LiveData for
 * MainActivity to observe. Creating the view model starts the first-time subscription check. The
 * activity then asks for the to-do count and the translations, and reports a completed
 * subscription through setIsSubscribed. Each request's subscription goes through add, and failures
 * go to handleError, apart from a failed profile load, which is only logged.
 */
package io.tordetec.imitowound.ui.screen.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase

import javax.inject.Inject

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val getPoeditorTranslationsUseCase: GetPoeditorTranslationsUseCase,
    private val getIsNeedFirstShowSubscription: GetIsNeedFirstShowSubscriptionUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val getDraftAssessmentsUseCase: GetDraftAssessmentsUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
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
     * Blocks overlapping translation requests. It is cleared on completion or on error, so a later
     * call can load the translations again.
     */
    private var isAlreadyGettingLocalization = false

    /**
     * Posts true for each translation item received and false when the load fails.
     */
    private val _downloadLocaliseStrings = MutableLiveData<Boolean>()
    val downloadLocaliseStrings: LiveData<Boolean> get() = _downloadLocaliseStrings

    private val _todoCountsLD = MutableLiveData<Int>()
    val todoCountsLD: LiveData<Int> get() = _todoCountsLD

    /**
     * Holds the true or false from the first-time subscription check, then null straight after.
     */
    private val _isNeedFirstShowSubscriptionLD = MutableLiveData<Boolean>()
    val isNeedFirstShowSubscriptionLD: LiveData<Boolean> get() = _isNeedFirstShowSubscriptionLD

    /**
     * Emits Unit once the subscribed flag has been saved; it carries only the signal, no data.
     */
    private val _setIsSubscribedResponse = MutableLiveData<Unit>()
    val setIsSubscribedResponse: LiveData<Unit> get() = _setIsSubscribedResponse


    /**
     * Starts the subscription check as soon as the view model is created, with no call needed from
     * the activity.
     */
    init {
        checkIsNeedFirstShowSubscription()
    }

    fun getLocaliseTranslations() {
        // A second call while a load is running returns without starting another request.
        if (!isAlreadyGettingLocalization) {
            isAlreadyGettingLocalization = true
            add(
                getPoeditorTranslationsUseCase.execute(GetPoeditorTranslationsUseCase.Params.forLoadPoeditor())
                    .subscribe(
                        {
                            _downloadLocaliseStrings.postValue(true)
                        },
                        {
                            isAlreadyGettingLocalization = false
                            _downloadLocaliseStrings.postValue(false)
                            handleError(it)
                        },
                        {
                            isAlreadyGettingLocalization = false
                        }
                    ))
        }
    }

    /**
     * Loads the user profile first, then that user's draft assessments, and the number of drafts
     * becomes the to-do count; a profile without a user id requests no drafts and posts no count.
     */
    fun fetchTodoCounts() {
        add(
            getMeProfileUseCase.execute(GetMeProfileUseCase.Params.forGetMe())
                .subscribe(
                    { response ->
                        response.user?.userId?.let { userId ->
                            add(
                                getDraftAssessmentsUseCase.execute(
                                    GetDraftAssessmentsUseCase.Params.forGetDraftAssessments(
                                        userId
                                    )
                                )
                                    .subscribe(
                                        {
                                            // The count is the list size: two drafts post 2, and
                                            // an empty list posts 0.
                                            _todoCountsLD.postValue(it.size)
                                        },
                                        {
                                            handleError(it)
                                        }
                                    )
                            )
                        }
                    },
                    {
                        // A failed profile load is only logged, and the count keeps its previous
                        // value.
                        Timber.e(it)
                    }
                )
        )
    }

    private fun checkIsNeedFirstShowSubscription() {
        add(
            getIsNeedFirstShowSubscription.execute(GetIsNeedFirstShowSubscriptionUseCase.Params.forGetIsNeedFirstShowSubscription())
                .subscribe(
                    {
                        // Reset right after delivery so the value acts as a one-shot event
                        with(_isNeedFirstShowSubscriptionLD) {
                            // setValue is used twice instead of postValue because two posts in a
                            // row can be merged into the last one, and the observer would then
                            // only see null; this requires the callback to run on the main thread.
                            setValue(it)
                            setValue(null)
                        }
                    },
                    {
                        handleError(it)
                    }

                ))
    }

    /**
     * Saves the subscription flag. On success the Unit signal makes MainActivity relaunch, and on
     * failure handleError is asked to show a toast.
     */
    fun setIsSubscribed(isSubscribed: Boolean) {
        add(
            setIsSubscribedUseCase.execute(SetIsSubscribedUseCase.Params.forSetIsSubscribed(isSubscribed))
                .subscribe(
                    {
                        _setIsSubscribedResponse.postValue(Unit)
                    },
                    {
                        handleError(it, isShowToastNeed = true)
                    }

                ))
    }
}
