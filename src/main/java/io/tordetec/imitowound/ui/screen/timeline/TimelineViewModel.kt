/*
 * Holds the state for one wound's timeline screen. It loads the wound, its assessments, images,
 * PDF reports, translations and account flags through injected use cases, and exposes each result
 * as read-only LiveData. Most public methods subscribe to one use case, pass the subscription to
 * add from AbsViewModel and send failures to handleError. The wound in _getWoundByIdResponse and
 * the list in _getAssessmentsForWound are shared state that later calls read back, so getWoundById
 * and getAssessments must deliver before those calls can act. Several LiveData work as one-shot
 * events: each is set and then reset to null so the old value is not replayed.
 */
package io.tordetec.imitowound.ui.screen.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.wound.StalledPopup
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.wound.StalledStatus
import io.tordetec.imitowound.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase
import io.tordetec.imitowound.data.usecase.assessment.DeleteAssessmentUseCase
import io.tordetec.imitowound.data.usecase.assessment.DownloadPDFUseCase
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentUseCase
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase
import io.tordetec.imitowound.data.usecase.stoma.PrepareStomaForEditUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

/**
 * Four base dependencies go straight to AbsViewModel and are not kept as fields. The rest are
 * stored privately, and each one backs one or more of the request methods below;
 * isSubscribedUseCase alone backs three.
 */
class TimelineViewModel @Inject constructor(
    private val loadImageUseCase: LoadImageUseCase,
    private val getIsSimulateSmallStorageUseCase: GetIsSimulateSmallStorageUseCase,
    private val getAssessmentsForWoundUseCase: GetAssessmentsForWoundUseCase,
    private val parseObservationsUseCase: ParseObservationsUseCase,
    private val getWoundByIdUseCase: GetWoundByIdUseCase,
    private val isAdminUseCase: IsAdminUseCase,
    private val deleteAssessmentUseCase: DeleteAssessmentUseCase,
    private val getZohoInactiveSubscriptionStatusUseCase: GetZohoInactiveSubscriptionStatusUseCase,
    private val isOrganizationFeatureEnabledUseCase: IsOrganizationFeatureEnabledUseCase,
    private val getTranslationsMapUseCase: GetTranslationsMapUseCase,
    private val downloadPDFUseCase: DownloadPDFUseCase,
    private val editAssessmentUseCase: EditAssessmentUseCase,
    private val checkIsNeedAskPreFillAssessmentInfoUseCase: CheckIsNeedAskPreFillAssessmentInfoUseCase,
    private val isAuthorUseCase: IsAuthorUseCase,
    private val verifyIfStalledUseCase: VerifyIfStalledUseCase,
    private val editWoundUseCase: EditWoundUseCase,
    private val checkNeedShowRateUsUseCase: CheckNeedShowRateUsUseCase,
    private val setLastShowRateUsTimeUseCase: SetLastShowRateUsTimeUseCase,
    private val prepareStomaForEditUseCase: PrepareStomaForEditUseCase,
    private val editStomaUseCase: EditStomaUseCase,
    private val deleteWoundUseCase: DeleteWoundUseCase,
    private val isSubscribedUseCase: IsSubscribedUseCase,
    private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,

    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase,
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    // Cleared when a page of assessments arrives successfully in getAssessments.
    private var isDataFetching = false
    // Advanced by ASSESSMENTS_LOAD_COUNT after each successful getAssessments load, so after two
    // loads it holds 200.
    private var startIndex = 0
    // Becomes true once a page comes back with fewer than ASSESSMENTS_LOAD_COUNT items, and is
    // never reset here.
    private var lastLoaded = false

    // Latest loaded page of assessments. downloadPDF and checkIsNeedAskPreFillAssessmentInfo take
    // its last element and return early while it is unset or empty.
    private val _getAssessmentsForWound = MutableLiveData<List<AssessmentContentUi>>()
    val getAssessmentsForWound: LiveData<List<AssessmentContentUi>> get() = _getAssessmentsForWound

    private val _showZohoInactiveSubscriptionResponse = MutableLiveData<Boolean>()
    val showZohoInactiveSubscriptionResponse: LiveData<Boolean> get() = _showZohoInactiveSubscriptionResponse

    // Current wound, read by getAssessments, verifyStalled, changeWoundStalled and
    // checkIsNeedAskPreFillAssessmentInfo. getWoundById, editStoma through getWoundById, and
    // changeWoundStalled replace it.
    private val _getWoundByIdResponse = MutableLiveData<WoundContentUi>()
    val getWoundByIdResponse: LiveData<WoundContentUi> get() = _getWoundByIdResponse

    // Kept separate so that refreshing the assessment count does not overwrite the shared wound in
    // _getWoundByIdResponse.
    private val _getWoundByIdForUpdateAssessmentsCount = MutableLiveData<WoundContentUi>()
    val getWoundByIdForUpdateAssessmentsCount: LiveData<WoundContentUi> get() = _getWoundByIdForUpdateAssessmentsCount

    // Emits Unit on every successful deletion, since only the fact of success matters to
    // observers.
    private val _deleteAssessmentResponse = MutableLiveData<Unit>()
    val deleteAssessmentResponse: LiveData<Unit> get() = _deleteAssessmentResponse

    // True while a deletion is in flight and false once it ends, whether it succeeds, fails or is
    // disposed.
    private val _deleteAssessmentProgress = MutableLiveData<Boolean>()
    val deleteAssessmentProgress: LiveData<Boolean> get() = _deleteAssessmentProgress

    private val _isOrganizationFeatureEnabled = MutableLiveData<Boolean>()
    val isOrganizationFeatureEnabled: LiveData<Boolean> get() = _isOrganizationFeatureEnabled

    private val _showZohoNoSubscriptionLD = MutableLiveData<Unit>()
    val showZohoNoSubscriptionLD: LiveData<Unit> get() = _showZohoNoSubscriptionLD

    private val _isAdminLD = MutableLiveData<Boolean>()
    val isAdminLD: LiveData<Boolean> get() = _isAdminLD

    private val _observationsResponse = MutableLiveData<Observations>()
    val observationsResponse: LiveData<Observations> get() = _observationsResponse

    private val _translationMapResponse = MutableLiveData<Map<String, String>>()
    val translationMapResponse: LiveData<Map<String, String>> get() = _translationMapResponse

    // Thumbnail image results. Full-screen loads use their own stream so the two requests never
    // deliver into each other.
    private val _loadImageResponse = MutableLiveData<File>()
    val loadImageResponse: LiveData<File> get() = _loadImageResponse

    private val _loadImageResponseToViewFullScreen = MutableLiveData<File>()
    val loadImageResponseToViewFullScreen: LiveData<File> get() = _loadImageResponseToViewFullScreen

    // Receives null when the download fails, so observers must handle a null file.
    private val _getDownloadedPDF = MutableLiveData<File>()
    val getDownloadedPDFResponse: LiveData<File> get() = _getDownloadedPDF

    // Carries the observations JSON that was sent for the edit, not data returned by the use case.
    private val _editAssessmentResponse = MutableLiveData<String>()
    val editAssessmentResponse: LiveData<String> get() = _editAssessmentResponse

    private val _isAuthorOfAnAssessmentLD = MutableLiveData<Boolean>()
    val isAuthorOfAnAssessmentLD: LiveData<Boolean> get() = _isAuthorOfAnAssessmentLD

    // One-shot event pairing the ask decision with the last assessment's observations JSON, or an
    // empty string when that JSON is null. It is reset to null after each emission.
    private val _isNeedAskPreFillAssessmentInfoLD = MutableLiveData<Pair<Boolean, String>?>()
    val isNeedAskPreFillAssessmentInfoLD: LiveData<Pair<Boolean, String>?> get() = _isNeedAskPreFillAssessmentInfoLD

    // One-shot event for the stalled popup, reset to null right after it is set.
    private val _stalledShowPopupLD = MutableLiveData<StalledPopup?>()
    val stalledShowPopupLD: LiveData<StalledPopup?> get() = _stalledShowPopupLD

    // One-shot event that is set only when the rate prompt is due and is reset to null straight
    // away.
    private val _showRateUsLD = MutableLiveData<Unit?>()
    val showRateUsLD: LiveData<Unit?> get() = _showRateUsLD

    // One-shot event carrying the prepared stoma pair, reset to null after delivery.
    private val _stomaJsonLD = MutableLiveData<Pair<String, Map<String, String>>?>()
    val stomaJsonLD: LiveData<Pair<String, Map<String, String>>?> get() = _stomaJsonLD

    // True when the wound was deleted, false when deletion failed.
    private val _deleteWoundLD = MutableLiveData<Boolean>()
    val deleteWoundLD: LiveData<Boolean> get() = _deleteWoundLD

    // True means the user is not subscribed and the subscription screen should be shown. The value
    // is reset to null after each emission.
    private val _showSubscriptionForEditWoundResponse = MutableLiveData<Boolean?>()
    val showSubscriptionForEditWoundResponse: LiveData<Boolean?> get() = _showSubscriptionForEditWoundResponse

    private val _showSubscriptionForAddAssessmentResponse = MutableLiveData<Boolean?>()
    val showSubscriptionForAddAssessmentResponse: LiveData<Boolean?> get() = _showSubscriptionForAddAssessmentResponse

    private val _showSubscriptionForEditAssessmentResponse = MutableLiveData<Boolean?>()
    val showSubscriptionForEditAssessmentResponse: LiveData<Boolean?> get() = _showSubscriptionForEditAssessmentResponse

    private val _setIsSubscribedResponse = MutableLiveData<Unit>()
    val setIsSubscribedResponse: LiveData<Unit> get() = _setIsSubscribedResponse

    // Set from the isSupervisor flag of the current user's profile by getSupervisor.
    private val _isUserSupervisor = MutableLiveData<Boolean>()
    val isUserSupervisor: LiveData<Boolean>
        get() = _isUserSupervisor

    // Fetches the current user's profile and posts only its supervisor flag. postValue lets the
    // result arrive from any thread.
    fun getSupervisor() {
        add(
            getMeProfileUseCase.execute(GetMeProfileUseCase.Params.forGetMe())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({ userMe: UserMe -> _isUserSupervisor.postValue(userMe.isSupervisor) }) { e: Throwable ->
                    handleError(
                        e
                    )
                })
    }

    private val _isMyOrganizationSelected = MutableLiveData<Boolean>()
    val isMyOrganizationSelected: LiveData<Boolean> get() = _isMyOrganizationSelected

    fun getIsMyOrganizationSelected() {
        val params = GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
        add(getIsMyOrganizationSelectedUseCase.execute(params).subscribe({
            // Uses setValue, which LiveData only allows on the main thread, so this callback must
            // run there.
            _isMyOrganizationSelected.value = it
        }) { e: Throwable -> handleError(e) })
    }

    private val _isSimulateSmallStorageLD = MutableLiveData<Boolean>()
    val isSimulateSmallStorageLD: LiveData<Boolean> get() = _isSimulateSmallStorageLD

    // Posts the stored small-storage simulation flag so the screen can react to it.
    fun getIsSimulateSmallStorage() {
        val params = GetIsSimulateSmallStorageUseCase.Params.forGetIsSimulateSmallStorage()
        val disposable = getIsSimulateSmallStorageUseCase.execute(params).subscribe({
            _isSimulateSmallStorageLD.postValue(it)
        }) { e: Throwable -> handleError(e) }
        add(disposable)
    }

    // Loads up to ASSESSMENTS_LOAD_COUNT assessments for the current wound, starting at offset 0.
    // When withVerifyStalled is true, it also checks the loaded page for the stalled state.
    fun getAssessments(withVerifyStalled: Boolean = false) {
        // Does nothing until a wound with a non-null id is present. A value posted by getWoundById
        // becomes readable only after the main thread has run the posted update.
        _getWoundByIdResponse.value?.woundId?.let { woundId ->
            val params = GetAssessmentsForWoundUseCase.Params.forGetAssessment(
                woundId,
                0,
                ASSESSMENTS_LOAD_COUNT
            )
            add(
                getAssessmentsForWoundUseCase.execute(params)
                    .doOnSubscribe { }
                    .doFinally { }
                    .subscribe({ patientsResponse ->
                        isDataFetching = false
                        // The paging counters are updated before the list is published, so
                        // observers already see them advanced.
                        startIndex += ASSESSMENTS_LOAD_COUNT
                        // For example, a page of 37 items sets lastLoaded to true, while a page of
                        // exactly 100 leaves it false.
                        if (patientsResponse.data.size < ASSESSMENTS_LOAD_COUNT) {
                            lastLoaded = true
                        }

                        // Starts the stalled check on the same page. It runs on its own, so its
                        // popup may arrive before or after the list.
                        if (withVerifyStalled) {
                            verifyStalled(patientsResponse.data)
                        }

                        // Replaces the stored list with this page instead of adding to it.
                        _getAssessmentsForWound.postValue(patientsResponse.data)
                    }) { e: Throwable ->
                        handleError(e)
                    }
            )
        }
    }

    // Publishes whether the current user is an admin. It uses setValue, so the callback needs the
    // main thread.
    fun isAdmin() {
        val params = IsAdminUseCase.Params.forIsAdmin()
        add(isAdminUseCase.execute(params).subscribe({ isAdmin: Boolean ->
            _isAdminLD.value = isAdmin
        }) { e: Throwable -> handleError(e) })
    }

    // Maps the computed stalled status and the wound's current isStalled flag to a popup. STALLED
    // always shows one: LEAVE_STALLED_MARK if the wound is already marked, ADD_STALLED_MARK if
    // not. NOT_ENOUGH_DATA and NOT_STALLED show a removal popup only when the wound is marked. A
    // null status shows nothing, and so does a missing wound.
    private fun verifyStalled(assessments: List<AssessmentContentUi>) {
        val params = VerifyIfStalledUseCase.Params.forVerifyIfStalled(assessments)
        add(verifyIfStalledUseCase.execute(params).subscribe({ status: StalledStatus? ->
            _getWoundByIdResponse.value?.let { wound: WoundContentUi ->
                when (status) {

                    // isStalled is compared with true, so a null flag counts as not stalled.
                    StalledStatus.STALLED -> {
                        if (wound.isStalled == true) {
                            // setValue delivers to active observers at once. The null that follows
                            // means an observer that was inactive at that moment gets only null,
                            // so the popup is dropped rather than replayed later.
                            _stalledShowPopupLD.value = StalledPopup.LEAVE_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        } else {
                            _stalledShowPopupLD.value = StalledPopup.ADD_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        }
                    }

                    // With too little history, a popup appears only to offer removing an existing
                    // mark. An unmarked wound stays silent.
                    StalledStatus.NOT_ENOUGH_DATA -> {
                        if (wound.isStalled == true) {
                            _stalledShowPopupLD.value =
                                StalledPopup.NOT_SUFFICIENT_HISTORY_REMOVE
                            _stalledShowPopupLD.value = null
                        }
                    }

                    // An unmarked wound that is not stalled needs no popup.
                    StalledStatus.NOT_STALLED -> {
                        if (wound.isStalled == true) {
                            _stalledShowPopupLD.value = StalledPopup.REMOVE_STALLED_MARK
                            _stalledShowPopupLD.value = null
                        }
                    }

                    else -> {}
                }
            }
        }) { e: Throwable -> handleError(e) })
    }

    // Saves the stalled flag by sending a full wound edit built from the current wound's fields.
    // It does nothing when the wound, its woundId or its patientId is null. A null bodyParts list
    // is sent as empty, and a null assessmentCount is sent as 0.
    fun changeWoundStalled(isStalled: Boolean) {
        _getWoundByIdResponse.value?.let { woundContentUi ->
            woundContentUi.woundId?.let { woundId ->
                woundContentUi.patientId?.let { patientId ->
                    val sdfyyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    add(
                        editWoundUseCase.execute(
                            EditWoundUseCase.Params.forEditWound(
                                woundId,
                                patientId,
                                woundContentUi.woundType,
                                woundContentUi.bodyParts ?: listOf(),
                                woundContentUi.extendedProperties?.existsOnAdmission,
                                woundContentUi.extendedProperties?.appearanceDate?.let {
                                    // Turns a yyyy-MM-dd appearance date into epoch milliseconds
                                    // at midnight in the device's default time zone.
                                    // SimpleDateFormat.parse throws ParseException on text that
                                    // does not match, and that would escape this method before the
                                    // edit is sent.
                                    sdfyyyyMMdd.parse(
                                        it
                                    )?.time
                                },
                                woundContentUi.extendedProperties?.recurrent,
                                woundContentUi.extendedProperties?.woundHealingFactor,
                                woundContentUi.notes,
                                woundContentUi.assessmentCount ?: 0,
                                isStalled,
                            ),
                        ).subscribe({
                            // Updates the local copy instead of fetching the wound again, so only
                            // isStalled changes on screen.
                            _getWoundByIdResponse.postValue(
                                woundContentUi.copy(isStalled = isStalled)
                            )
                        }) { e: Throwable ->
                            handleError(e)
                        }
                    )
                }
            }
        }
    }

    // Loads a wound and makes it the shared current wound that the other methods read.
    fun getWoundById(woundId: String) {
        val params = GetWoundByIdUseCase.Params.forGetWoundById(woundId)
        add(
            getWoundByIdUseCase.execute(params)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({ woundResponse ->
                    _getWoundByIdResponse.postValue(woundResponse.data)
                }) { e: Throwable ->
                    handleError(e)
                }
        )
    }

    // Same request as getWoundById, but the result goes to a separate stream and does not touch
    // the current wound.
    fun getWoundByIdToCheckAssessmentsCount(woundId: String) {
        val params = GetWoundByIdUseCase.Params.forGetWoundById(woundId)
        add(
            getWoundByIdUseCase.execute(params)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({ woundResponse ->
                    _getWoundByIdForUpdateAssessmentsCount.postValue(woundResponse.data)
                }) { e: Throwable ->
                    handleError(e)
                }
        )
    }

    // Deletes one assessment. The current assessment count is passed along with the ids, and the
    // progress stream is toggled around the call.
    fun deleteAssessment(
        assessmentId: String,
        patientId: String,
        woundId: String,
        currentAssessmentCounts: Int
    ) {
        val params = DeleteAssessmentUseCase.Params.forDeleteAssessment(
            assessmentId,
            patientId,
            woundId,
            currentAssessmentCounts
        )
        // doOnSubscribe posts true before the request starts, and doFinally posts false after
        // success, error or disposal, so the progress indicator cannot be left on.
        add(
            deleteAssessmentUseCase.execute(params)
                .doOnSubscribe { _deleteAssessmentProgress.postValue(true) }
                .doFinally { _deleteAssessmentProgress.postValue(false) }
                .subscribe({ assessmentResponse ->
                    _deleteAssessmentResponse.postValue(
                        Unit
                    )
                })
                { e: Throwable ->
                    handleError(e)
                }
        )
    }


    // Posts whether the organization feature is enabled for the current account.
    fun isOrganizationFeatureEnabled_2() {

        add(
            isOrganizationFeatureEnabledUseCase.execute(IsOrganizationFeatureEnabledUseCase.Params.forCheckOrganizationFeatureEnabled())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    _isOrganizationFeatureEnabled.postValue(it)

                })
                { e: Throwable ->
                    handleError(e)
                }
        )
    }

    // Parses an observations JSON string into Observations and posts the result.
    fun parseObservations(observationsJson: String) {
        val params = ParseObservationsUseCase.Params.forParseObservations(observationsJson)
        add(parseObservationsUseCase.execute(params)
            .subscribe({
                _observationsResponse.postValue(it)
            }) { e: Throwable ->
                handleError(e)
            })
    }

    // Posts the translation map returned by the use case.
    fun getTranslationMap() {
        val params = GetTranslationsMapUseCase.Params.forGetTranslationMap()
        add(getTranslationsMapUseCase.execute(params)
            .subscribe({
                _translationMapResponse.postValue(it)
            }) { e: Throwable ->
                handleError(e)
            })
    }

    // Requests a PDF report for the wound. The last loaded assessment is always passed, and
    // currentAssessment is passed as well, falling back to that last assessment when it is null.
    fun downloadPDF(
        patient: PatientContentUi,
        woundContentUi: WoundContentUi,
        currentAssessment: AssessmentContentUi?,
        isOnlyLast10Assessments: Boolean
    ) {
        // The elvis returns end the method quietly, with nothing posted, when no assessments are
        // loaded.
        val params = DownloadPDFUseCase.Params.forDownloadPDFReport(
            patient,
            woundContentUi,
            _getAssessmentsForWound.value?.lastOrNull() ?: return,
            currentAssessment ?: _getAssessmentsForWound.value?.lastOrNull() ?: return,
            isOnlyLast10Assessments
        )
        val disposable =
            downloadPDFUseCase.execute(params)
                .subscribe({ file ->
                    _getDownloadedPDF.postValue(file)
                })
                { e: Throwable ->
                    _getDownloadedPDF.postValue(null)
                    // null is posted before handleError, so observers learn of the failure even if
                    // handleError shows nothing.
                    handleError(e)
                }

        add(disposable)
    }

    // Saves the edited observations for an assessment and, on success, publishes the JSON that was
    // sent.
    fun editAssessment(assessmentContentUi: AssessmentContentUi, observationJson: String) {
        val params =
            EditAssessmentUseCase.Params.forEditAssessment(assessmentContentUi, observationJson)
        add(
            editAssessmentUseCase.execute(params)
                .subscribe({ _editAssessmentResponse.postValue(observationJson) })
                { e: Throwable ->
                    handleError(e)
                })
    }

    // Loads an assessment's original image when its id is present. A null id does nothing at all.
    fun getAssessmentImage(
        assessment: AssessmentContentUi,
        patient: PatientContentUi,
        wound: WoundContentUi
    ) {
        assessment.originalImageId?.let {
            // A blank id sends no request. Instead it is recorded as a non-fatal Crashlytics
            // exception that lists the assessment, its date, time and wound ids.
            if (it.isNotBlank())
                add(
                    loadImageUseCase.execute(
                        LoadImageUseCase.Params.forLoadImage(
                            assessment.originalImageId ?: "",
                            patient,
                            wound,
                            assessment
                        )
                    )
                        .subscribe({ file ->
                            _loadImageResponse.postValue(file)
                        })
                        { e: Throwable ->
                            handleError(e)
                        }
                )
            else
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Original Image Id is Blank. Assessment Id: ${assessment.assessmentId}" +
                                ", Date: ${assessment.date}" +
                                ", Time: ${assessment.time}" +
                                ", WoundId: ${assessment.woundId}" +
                                ", originalImageId: ${assessment.originalImageId}"
                    )
                )
        }
    }

    // Same rules as getAssessmentImage, but the file goes to the full-screen stream.
    fun getAssessmentImageToViewFullScreen(
        assessment: AssessmentContentUi,
        patient: PatientContentUi,
        wound: WoundContentUi
    ) {
        assessment.originalImageId?.let {
            if (it.isNotBlank())
                add(
                    loadImageUseCase.execute(
                        LoadImageUseCase.Params.forLoadImage(
                            assessment.originalImageId ?: "",
                            patient,
                            wound,
                            assessment
                        )
                    )
                        .subscribe({ file ->
                            _loadImageResponseToViewFullScreen.postValue(file)
                        })
                        { e: Throwable ->
                            handleError(e)
                        }
                )
            else
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Original Image Id is Blank. Assessment Id: ${assessment.assessmentId}" +
                                ", Date: ${assessment.date}" +
                                ", Time: ${assessment.time}" +
                                ", WoundId: ${assessment.woundId}" +
                                ", originalImageId: ${assessment.originalImageId}"
                    )
                )
        }

    }

    // Asks whether to offer pre-filling a new assessment from the last loaded one, using the wound
    // type id. It returns early unless both the assessment list and the wound are present.
    fun checkIsNeedAskPreFillAssessmentInfo() {
        val lastAssessment = _getAssessmentsForWound.value?.lastOrNull() ?: return
        val wound = _getWoundByIdResponse.value ?: return
        val params = CheckIsNeedAskPreFillAssessmentInfoUseCase.Params
            .forCheckIsNeedAskPreFillAssessmentInfo(
                lastAssessment,
                wound.woundType?.id
            )

        val disposable =
            checkIsNeedAskPreFillAssessmentInfoUseCase.execute(params)
                .subscribe({ isNeedAsk ->
                    _isNeedAskPreFillAssessmentInfoLD.value = Pair(
                        isNeedAsk,
                        lastAssessment.observationsJson ?: ""
                    )
                    // Reset right after the pair is set, so the prompt fires once and is not
                    // replayed to a new observer.
                    _isNeedAskPreFillAssessmentInfoLD.value = null
                })
                { e: Throwable ->
                    handleError(e)
                }

        add(disposable)
    }


    // Publishes whether the current user is the author, judged from the assessment's
    // createdByUserId.
    fun isCreatedByAuthorOfAnAssessment(createdByUserId: String) {
        val params = IsAuthorUseCase.Params.forAuthorOfAnAssessment(createdByUserId)
        add(isAuthorUseCase.execute(params).subscribe({ isAuthor: Boolean ->
            _isAuthorOfAnAssessmentLD.postValue(isAuthor)
        }) { e: Throwable -> handleError(e) })
    }

    // Emits the rate prompt event only when the use case answers true. False emits nothing.
    fun checkNeedShowRateUs() {
        val params = CheckNeedShowRateUsUseCase.Params.forCheckNeedShowRateUs()
        add(checkNeedShowRateUsUseCase.execute(params).subscribe({ isNeedShow: Boolean ->
            if (isNeedShow) {
                _showRateUsLD.value = Unit
                _showRateUsLD.value = null
            }
        }) { e: Throwable -> handleError(e) })
    }

    // Stores the current wall-clock time in milliseconds as the moment the rate prompt was last
    // shown. Success needs no further action.
    fun saveLastShowRateUs() {
        val params = SetLastShowRateUsTimeUseCase.Params
            .forSetLastShowRateUsTime(System.currentTimeMillis())
        add(setLastShowRateUsTimeUseCase.execute(params).subscribe({
        }) { e: Throwable -> handleError(e) })
    }

    // Prepares a stoma wound's content for editing. It does nothing when woundContent is null.
    fun getStomaJson(wound: WoundContentUi) {
        val woundContent = wound.woundContent
        if (woundContent != null) {
            add(
                prepareStomaForEditUseCase.execute(
                    PrepareStomaForEditUseCase.Params.forPrepareStomaForEdit(woundContent)
                ).subscribe({
                    // Set and then reset like the other one-shot events. An inactive observer
                    // misses the pair.
                    _stomaJsonLD.value = it
                    _stomaJsonLD.value = null
                }) { e: Throwable -> handleError(e) })
        }
    }

    // Saves edited stoma JSON. On success, it fetches the wound again so the shared wound reflects
    // the server state.
    fun editStoma(woundId: String, json: String, patientId: String, assessmentCount: Int) {
        add(editStomaUseCase.execute(
            EditStomaUseCase.Params.forEditStoma(
                woundId,
                json,
                patientId,
                assessmentCount
            )
        ).subscribe({
            getWoundById(woundId)
        }) { e: Throwable -> handleError(e) })
    }

    // Deletes the wound and reports the outcome as a boolean: true on success, false on failure.
    fun deleteWound(woundId: String, patientId: String) {
        val params = DeleteWoundUseCase.Params.forDeleteWound(woundId, patientId)
        add(
            deleteWoundUseCase.execute(params)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({ _deleteWoundLD.postValue(true) })
                { e: Throwable ->
                    _deleteWoundLD.postValue(false)
                    handleError(e)
                })
    }

    // Reads the subscription flag and inverts it, so true asks the screen to show the subscription
    // offer before editing the wound.
    fun toShowSubscriptionForEditWound() {
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        add(isSubscribedUseCase.execute(params).subscribe({ isSubscribed: Boolean ->
            _showSubscriptionForEditWoundResponse.value = !isSubscribed
            _showSubscriptionForEditWoundResponse.value = null
        }) { e: Throwable -> handleError(e) })
    }


    // Publishes the inactive subscription status as a plain value. It is not reset to null, so a
    // new observer receives it again.
    fun getZohoInactiveStatus() {
        val params = GetZohoInactiveSubscriptionStatusUseCase
            .Params.forGetZohoInactiveSubscriptionStatus()
        add(getZohoInactiveSubscriptionStatusUseCase.execute(params).subscribe({
            _showZohoInactiveSubscriptionResponse.value = it
        }) { e: Throwable -> handleError(e) })
    }

    // Emits the no-subscription event without calling any use case. Like the others, it is reset
    // to null at once, and setValue means it must be called on the main thread.
    fun showZohoNoSubscription() {
        _showZohoNoSubscriptionLD.value = Unit
        _showZohoNoSubscriptionLD.value = null
    }

    // Same inverted subscription check, delivered to the stream used before adding an assessment.
    fun toShowSubscriptionForAddAssessmentWound() {
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        add(isSubscribedUseCase.execute(params).subscribe({ isSubscribed: Boolean ->
            _showSubscriptionForAddAssessmentResponse.value = !isSubscribed
            _showSubscriptionForAddAssessmentResponse.value = null
        }) { e: Throwable -> handleError(e) })
    }

    // Same inverted subscription check, delivered to the stream used before editing an assessment.
    fun toShowSubscriptionForEditAssessmentWound() {
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        add(isSubscribedUseCase.execute(params).subscribe({ isSubscribed: Boolean ->
            _showSubscriptionForEditAssessmentResponse.value = !isSubscribed
            _showSubscriptionForEditAssessmentResponse.value = null
        }) { e: Throwable -> handleError(e) })
    }

    // Stores the subscription flag and posts Unit on success. Unlike the other methods, failures
    // go to handleError with an extra true argument.
    fun setIsSubscribed(isSubscribed: Boolean) {
        val params = SetIsSubscribedUseCase.Params.forSetIsSubscribed(isSubscribed)
        add(setIsSubscribedUseCase.execute(params).subscribe({
            _setIsSubscribedResponse.postValue(Unit)
        }) { e: Throwable -> handleError(e, true) })
    }

    companion object {
        /**
         * Page size for getAssessments and the threshold below which a page marks the list as
         * fully loaded.
         */
        private const val ASSESSMENTS_LOAD_COUNT = 100
    }
}
