/*
 * Backs the to-do screen that lists a user's draft assessments and turns a chosen draft into a
 * saved assessment. Each public method starts an RxJava chain through an injected use case, hands
 * the resulting subscription to the base class's add, and publishes results through private
 * MutableLiveData fields that are exposed as read-only LiveData. The selected draft in
 * _currentSelectedAssessmentLD is shared state: onDraftAssessmentClick or setSelectedAssessment
 * fill it, and updateAssessment and createAssessment read it, so one of the first two must run
 * before the others. Several event fields are set and then reset to null at once, so only
 * observers active at that moment see the event.
 */
package io.tordetec.imitowound.ui.screen.todo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.assessment.DraftAssessmentUiEntity
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentFromDBUseCase
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentFromDBUseCase
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase

import java.io.File

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * All collaborators arrive by constructor injection; the last three parameters are only forwarded
 * to AbsViewModel, while logoutUseCase is both kept as a field and forwarded.
 */
class ToDosViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val getAssessmentsForWoundUseCase: GetAssessmentsForWoundUseCase,
    private val deleteDraftAssessmentByIdUseCase: DeleteDraftAssessmentByIdUseCase,
    private val getDraftAssessmentByIdUseCase: GetDraftAssessmentByIdUseCase,
    private val getZohoInactiveSubscriptionStatusUseCase: GetZohoInactiveSubscriptionStatusUseCase,
    private val addNewAssessmentFromDBUseCase: AddNewAssessmentFromDBUseCase,
    private val getDraftAssessmentsUseCase: GetDraftAssessmentsUseCase,
    private val isAdminUseCase: IsAdminUseCase,
    private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
    private val setAssessmentPhotoPathUseCase: SetAssessmentPhotoPathUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val editAssessmentFromDBUseCase: EditAssessmentFromDBUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    ) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {
    /**
     * Holds the drafts sorted with the highest id first, and is replaced as a whole on each
     * successful getDraftAssessments call.
     */
    private val _draftAssessmentsResponse = MutableLiveData<List<DraftAssessmentUiEntity>>()
    private val _showZohoInactiveSubscriptionResponse = MutableLiveData<Boolean>()
    private val _showZohoNoSubscriptionLD = MutableLiveData<Unit>()
    private val _isAdminLD = MutableLiveData<Boolean>()
    private val _isUserSupervisor = MutableLiveData<Boolean>()
    private val _isMyOrganizationSelected = MutableLiveData<Boolean>()
    /**
     * One progress flag shared by updateAssessment, deleteAssessment and createAssessment, so it
     * does not tell observers which of them is running.
     */
    private val _assessmentProgress = MutableLiveData<Boolean>()
    private val _onDraftAssessmentClickProgress = MutableLiveData<Boolean>()
    private val _assessmentResponse = MutableLiveData<Unit>()
    private val _onDraftAssessmentClickLD = MutableLiveData<Unit>()
    /**
     * The selected draft; null means none, which makes updateAssessment do nothing and makes
     * createAssessment delete draft id 0L.
     */
    private val _currentSelectedAssessmentLD = MutableLiveData<DraftAssessmentEntity>()
    /**
     * Filled only in onDraftAssessmentClick, from the size of the list the assessments query
     * returns.
     */
    private val _assessmentCountLD = MutableLiveData<Int>()
    /**
     * Pairs the HTTP error text, which is null for non-HTTP failures, with the type of the
     * assessment that failed; it is reset to null right after each emission.
     */
    private val _assessmentError = MutableLiveData<Pair<String?, WoundContentUi.Type>>()

    companion object {
        // Passed as the third argument of the assessments-for-wound query in
        // onDraftAssessmentClick, so the published count comes from one request made with this
        // value.
        private const val ASSESSMENTS_LOAD_COUNT = 100
    }

    /**
     * Uses postValue, so the success callback may run on any thread; failures go to the base
     * class's handleError.
     */
    fun getIsMyOrganizationSelected() {
        add(
            getIsMyOrganizationSelectedUseCase.execute(
                GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
            ).subscribe(
                { response ->
                    _isMyOrganizationSelected.postValue(response)
                },
                {
                    handleError(it)
                }
            )
        )
    }

    /**
     * Unlike getIsMyOrganizationSelected, this writes with value, which LiveData accepts only on
     * the main thread, so the use case must deliver its result there.
     */
    fun isAdmin() {
        add(
            isAdminUseCase.execute(IsAdminUseCase.Params.forIsAdmin())
                .subscribe(
                    { response ->
                        _isAdminLD.value = response
                    },
                    {
                        handleError(it)
                    }
                )
        )
    }

    /**
     * Loads the profile and publishes only its isSupervisor flag; the rest of the response is
     * dropped.
     */
    fun getMe() {
        add(
            getMeProfileUseCase.execute(GetMeProfileUseCase.Params.forGetMe())
                .doOnSubscribe {
                }.doFinally {
                }.subscribe(
                    { response ->
                        _isUserSupervisor.postValue(response.isSupervisor)
                    },
                    {
                        handleError(it)
                    }
                )
        )
    }

    /**
     * With the selection cleared, a later createAssessment deletes draft id 0L and
     * updateAssessment does nothing.
     */
    fun removeSelectionFromCurrentAssessment() {
        _currentSelectedAssessmentLD.value = null
    }

    /**
     * Lets the screen pick a draft directly, without the photo-path and count steps that
     * onDraftAssessmentClick performs.
     */
    fun setSelectedAssessment(draftAssessment: DraftAssessmentEntity) {
        _currentSelectedAssessmentLD.value = draftAssessment
    }

    /**
     * Fires once per successful createAssessment, and only after the source draft has been
     * deleted.
     */
    val assessmentResponse: LiveData<Unit>
        get() = _assessmentResponse

    val draftAssessmentsResponse: LiveData<List<DraftAssessmentUiEntity>>
        get() = _draftAssessmentsResponse

    val showZohoInactiveSubscriptionResponse: LiveData<Boolean>
        get() = _showZohoInactiveSubscriptionResponse

    val showZohoNoSubscriptionLD: LiveData<Unit>
        get() = _showZohoNoSubscriptionLD

    val isAdminLD: LiveData<Boolean>
        get() = _isAdminLD

    val isUserSupervisor: LiveData<Boolean>
        get() = _isUserSupervisor

    val isMyOrganizationSelected: LiveData<Boolean>
        get() = _isMyOrganizationSelected

    /**
     * Runs two requests in sequence: the profile first, then the drafts for its user id. If the
     * profile has no user or no userId, nothing is posted and no error is reported. Example:
     * drafts with ids 3, 7 and 5 are posted in the order 7, 5, 3.
     */
    fun getDraftAssessments() {
        add(
            getMeProfileUseCase.execute(GetMeProfileUseCase.Params.forGetMe())
                .subscribe(
                    { me ->
                        me.user?.userId?.let { userId ->
                            Timber.d("userId $userId")
                            // The inner subscription is created inside the outer success callback
                            // and is passed to add on its own.
                            add(
                                getDraftAssessmentsUseCase.execute(
                                    GetDraftAssessmentsUseCase.Params.forGetDraftAssessments(
                                        userId
                                    )
                                ).subscribe(
                                    {
                                        Timber.d("draft assessments received")
                                        _draftAssessmentsResponse.postValue(ArrayList(it.sortedByDescending { it.id }))
                                    },
                                    {
                                        handleError(it)
                                        Timber.e(it)
                                    }
                                )
                            )

                        }
                    },
                    {
                        // A failed profile request is only logged; unlike a failed drafts request,
                        // it never reaches handleError.
                        Timber.e(it)
                    }
                )
        )
    }

    val assessmentProgress: LiveData<Boolean>
        get() = _assessmentProgress

    val onDraftAssessmentClickProgress: LiveData<Boolean>
        get() = _onDraftAssessmentClickProgress

    /**
     * Writes with value, so, as in isAdmin, the result must arrive on the main thread.
     */
    fun getZohoInactiveStatus() {
        add(
            getZohoInactiveSubscriptionStatusUseCase.execute(
                GetZohoInactiveSubscriptionStatusUseCase.Params.forGetZohoInactiveSubscriptionStatus()
            ).subscribe(
                {
                    _showZohoInactiveSubscriptionResponse.value = it
                },
                {
                    handleError(it)
                }
            )
        )
    }

    /**
     * Chains four steps, each started inside the success callback of the one before: load the
     * draft entity by id, store the draft's photo path, query the wound's assessments, then
     * publish. The entity from the first step, not the UI object passed in, is what ends up in
     * _currentSelectedAssessmentLD. A draft without a woundId queries with the empty string.
     */
    fun onDraftAssessmentClick(draftAssessment: DraftAssessmentUiEntity) {
        // Progress is shown before the draft lookup; it is cleared in the final success callback
        // or when the assessments query fails.
        _onDraftAssessmentClickProgress.value = true
        add(
            getDraftAssessmentByIdUseCase.execute(
                GetDraftAssessmentByIdUseCase.Params.forGetDraftAssessmentById(
                    draftAssessment.id
                )
            ).subscribe(
                { entity ->
                    (draftAssessment.content.woundId ?: "").let { id ->
                        GetAssessmentsForWoundUseCase.Params.forGetAssessment(
                            id,
                            0,
                            ASSESSMENTS_LOAD_COUNT
                        ).let { params ->
                            val photo = AssessmentPhoto(
                                draftAssessment.content.imagePath,
                                null,
                                draftAssessment.type,
                                null
                            )
                            // The photo is built from the draft's imagePath and type, with its
                            // other two fields null, and must be stored before the assessments
                            // query is subscribed.
                            add(
                                setAssessmentPhotoPathUseCase.execute(SetAssessmentPhotoPathUseCase.Params.forSetAssessmentPhotoPath(photo))
                                    .subscribe(
                                        {
                                            add(
                                                getAssessmentsForWoundUseCase.execute(params)
                                                    .doOnSubscribe {
                                                    }
                                                    .doFinally {
                                                    }
                                                    .subscribe({ response ->
                                                        _onDraftAssessmentClickProgress.value =
                                                            false
                                                        // The selection and the count are set before the
                                                        // click event fires, so an observer of
                                                        // onDraftAssessmentClickLD finds both already
                                                        // filled.
                                                        _currentSelectedAssessmentLD.value = entity
                                                        // Example: if the query returns 4 assessments,
                                                        // assessmentCountLD becomes 4.
                                                        _assessmentCountLD.value =
                                                            response.data.size
                                                        // One-shot event: active observers see Unit, and
                                                        // because of the immediate reset, an observer that
                                                        // attaches later gets null and must ignore it.
                                                        _onDraftAssessmentClickLD.value = Unit
                                                        _onDraftAssessmentClickLD.value = null
                                                    }, {
                                                        _onDraftAssessmentClickProgress.value =
                                                            false
                                                        handleError(it, true)
                                                        Timber.e(it)
                                                    })
                                            )
                                        },
                                        {
                                            handleError(it, true)
                                            Timber.e(it)
                                        }
                                    )
                            )
                        }

                    }
                },
                {
                    handleError(it)
                }
            )
        )
    }

    /**
     * Acts only when a draft is selected; with none, it returns without touching progress. On
     * success the selection is cleared, so a second call without reselecting does nothing.
     */
    fun updateAssessment(observationJson: String) {
        currentSelectedAssessmentLD.value?.let { assessment ->
            _assessmentProgress.value = true
            add(
                editAssessmentFromDBUseCase.execute(
                    EditAssessmentFromDBUseCase.Params.forEditAssessmentFromDB(assessment, observationJson)
                ).subscribe(
                    {
                        _assessmentProgress.value = false
                        _currentSelectedAssessmentLD.value = null
                    },
                    {
                        _assessmentProgress.value = false
                        handleError(it)
                        Timber.e(it)
                    }
                )
            )
        }
    }

    /**
     * Deletes by the given id, whatever the current selection is; the context is used only to get
     * the analytics instance that logs the success event.
     */
    fun deleteAssessment(id: Long, context: Context) {
        _assessmentProgress.value = true
        add(
            deleteDraftAssessmentByIdUseCase.execute(
                DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(id)
            ).subscribe(
                {
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("user_deleted_assessment_from_todo", null)

                    _assessmentProgress.value = false
                },
                {
                    handleError(it)
                }
            )
        )
    }

    val onDraftAssessmentClickLD: LiveData<Unit>
        get() = _onDraftAssessmentClickLD

    val currentSelectedAssessmentLD: LiveData<DraftAssessmentEntity>
        get() = _currentSelectedAssessmentLD

    val assessmentCountLD: LiveData<Int>
        get() = _assessmentCountLD

    /**
     * Uses the same set-then-null pattern as the click event, so observers must treat null as no
     * event.
     */
    fun showZohoNoSubscription() {
        _showZohoNoSubscriptionLD.value = Unit
        _showZohoNoSubscriptionLD.value = null
    }

    /**
     * Saves a new assessment from the given fields and then deletes the draft it came from, taking
     * that draft's id from the current selection rather than from an argument. Progress stays on
     * until the draft deletion succeeds, after which assessmentResponse is posted once.
     */
    fun createAssessment(
        patientId: String,
        woundId: String,
        observationJson: String,
        currentAssessmentCounts: Int,
        countPxInCm: Int,
        imagePath: String,
        type: WoundContentUi.Type,
        metadata: Metadata,
        dateTime: String,
    ) {
        _assessmentProgress.value = true
        // The arguments follow the factory's order, which differs from this method's parameter
        // order: the count and metadata come before observationJson, and imagePath is wrapped in a
        // File.
        add(
            addNewAssessmentFromDBUseCase.execute(
                AddNewAssessmentFromDBUseCase.Params.forAddNewAssessmentFromDB(
                    patientId,
                    woundId,
                    currentAssessmentCounts,
                    metadata,
                    observationJson,
                    countPxInCm,
                    File(imagePath),
                    true,
                    dateTime
                )
            ).subscribe(
                {
                    // Logs a type-specific breadcrumb for WOUND and STOMA; any other type logs
                    // nothing but still goes on to the draft deletion.
                    when(type) {
                        WoundContentUi.Type.WOUND -> {
                            FirebaseCrashlytics.getInstance().log("assessment_created")
                        }
                        WoundContentUi.Type.STOMA -> {
                            FirebaseCrashlytics.getInstance().log("stoma_assessment_created")
                        }
                        else -> {}
                    }
                    // The selection is read at this point, after the save; if it was cleared in
                    // the meantime, id 0L is deleted.
                    add(
                        deleteDraftAssessmentByIdUseCase.execute(
                            DeleteDraftAssessmentByIdUseCase.Params.forDeleteAssessment(
                                currentSelectedAssessmentLD.value?.id ?: 0L
                            )
                        ).subscribe(
                            {
                                _assessmentProgress.value = false
                                _assessmentResponse.postValue(Unit)
                            },
                            {
                                handleError(it)
                            }
                        )
                    )
                },
                {
                    // Both breadcrumbs are logged for every failure, whatever its cause.
                    FirebaseCrashlytics.getInstance().log("blob_upload_failed")
                    FirebaseCrashlytics.getInstance().log("assessment_creation_failed1")
                    handleError(it, true)
                    // For an HttpException, the text is the raw response's toString, followed by "
                    // --- " and the error body when one exists; any other failure yields null.
                    // Calling string on the error body consumes it, so the body can be read only
                    // once.
                    val bodyText = if (it is HttpException) {
                        if (it.response()?.errorBody() == null) {
                            it.response()?.raw().toString()
                        } else {
                            it.response()?.raw().toString() + " --- " +
                                it.response()?.errorBody()?.string()
                        }
                    } else {
                        null
                    }
                    // Emits the error and then resets the field to null, the same one-shot pattern
                    // the other event fields use.
                    _assessmentError.value = Pair(bodyText, type)
                    _assessmentError.value = null
                }
            )
        )
    }

    /**
     * Null values are resets, not errors, so observers should skip them.
     */
    val assessmentError: LiveData<Pair<String?, WoundContentUi.Type>>
        get() = _assessmentError
}
