/*
 * Backs a patient's wound list screen: it loads the patient's wounds from the server in pages of
 * PAGINATION_LIMIT and runs one-off checks (admin, supervisor, organization, subscription, patient
 * ownership), publishing each result through its own LiveData. Each request is a use-case stream
 * registered with add() from AbsViewModel, and errors go to handleError. getWoundList and refresh
 * share the paging fields; a generation counter lets a reset discard pages requested before it.
 * Many event LiveData are set to a value and then straight to null, so the value fires once and
 * later observers see null.
 */
package io.tordetec.imitowound.ui.screen.woundlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.patients.AddPatientToMyPatientsUseCase
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase
import javax.inject.Inject

class WoundListViewModel @Inject constructor(
    private val isMyPatientUseCase: IsMyPatientUseCase,
    private val addPatientToMyPatientsUseCase: AddPatientToMyPatientsUseCase,
    private val getWoundListUseCase: GetWoundListUseCase,
    private val getStomaJsonUseCase: GetStomaJsonUseCase,
    private val isAdminUseCase: IsAdminUseCase,
    private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
    private val getZohoInactiveSubscriptionStatusUseCase: GetZohoInactiveSubscriptionStatusUseCase,
    private val createStomaUseCase: CreateStomaUseCase,
    private val isSubscribedUseCase: IsSubscribedUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) :
    AbsViewModel(
        networkAvailabilityManager,
        saveBackgroundTimeUseCase,
        getBackgroundTimeUseCase,
        logoutUseCase
    ) {

    /**
     * True while a page request is in flight, so repeated scroll callbacks don't start a second
     * request for the same offset.
     */
    private var isDataFetching: Boolean = false
    /**
     * Set once a page comes back shorter than PAGINATION_LIMIT, meaning there is nothing more to
     * load until the next refresh.
     */
    private var lastLoaded: Boolean = false
    /**
     * Offset of the next page, advanced by the number of items actually received rather than by
     * the limit.
     */
    private var startIndex = 0
    /**
     * Bumped on every refresh. Each request captures the value at send time, and a response whose
     * captured value no longer matches is ignored.
     */
    private var requestGeneration = 0

    companion object {
        private const val PAGINATION_LIMIT = 50
    }

    /**
     * Once the add-to-my-patients prompt has been emitted, checkIfIsMyPatient stops querying for
     * the rest of this view model's life.
     */
    private var isShowedAddToMyPatient = false

    private val _addToMyPatientLD = MutableLiveData<Unit>()
    val addToMyPatientLD: LiveData<Unit> = _addToMyPatientLD

    private val _addedToMyPatientLD = MutableLiveData<Unit>()
    val addedToMyPatientLD: LiveData<Unit> = _addedToMyPatientLD

    private val _getWoundsList = MutableLiveData<List<WoundContentUi>>()
    val getWoundsList: LiveData<List<WoundContentUi>> = _getWoundsList

    private val _showZohoInactiveSubscriptionResponse = MutableLiveData<Boolean>()
    val showZohoInactiveSubscriptionResponse: LiveData<Boolean> = _showZohoInactiveSubscriptionResponse

    private val _refreshAdapter: MutableLiveData<Unit> = MutableLiveData()
    val refreshAdapter: LiveData<Unit> = _refreshAdapter


    private val _isMyOrganizationSelected: MutableLiveData<Boolean> = MutableLiveData()
    val isMyOrganizationSelected: LiveData<Boolean> = _isMyOrganizationSelected

    private val _showSubscriptionResponse = MutableLiveData<Boolean>()
    val showSubscriptionResponse: LiveData<Boolean> = _showSubscriptionResponse


    private val _showSubscriptionEditPatientResponse = MutableLiveData<Boolean>()
    val showSubscriptionEditPatientResponse: LiveData<Boolean> = _showSubscriptionEditPatientResponse

    private val _showZohoNoSubscriptionLD = MutableLiveData<Unit>()
    val showZohoNoSubscriptionLD: LiveData<Unit> = _showZohoNoSubscriptionLD

    private val _setIsSubscribedResponse = MutableLiveData<Unit>()
    val setIsSubscribedResponse: LiveData<Unit> = _setIsSubscribedResponse


    private val _isWoundCreatedLD = MutableLiveData<Boolean>()
    val isWoundCreatedLD: LiveData<Boolean> = _isWoundCreatedLD

    private val _stomaJsonLD = MutableLiveData<kotlin.Pair<String, Map<String, String>>>()
    val stomaJsonLD: LiveData<Pair<String, Map<String, String>>> = _stomaJsonLD

    private val _isUserSupervisor = MutableLiveData<Boolean>()
    val isUserSupervisor: LiveData<Boolean> = _isUserSupervisor


    private val _isAdminLD = MutableLiveData<Boolean>()
    val isAdminLD: LiveData<Boolean> = _isAdminLD



    /**
     * Resets paging so the next request starts at offset 0, and posts refreshAdapter so the screen
     * can clear its rows. Clearing isDataFetching lets the first page go out even while an older
     * request is still running. That older result is then dropped by the generation check.
     */
    private fun refresh() {
        startIndex = 0
        requestGeneration++
        isDataFetching = false
        lastLoaded = false
        _refreshAdapter.postValue(Unit)
    }


    fun isAdmin() {
        val params = IsAdminUseCase.Params.forIsAdmin()
        add(isAdminUseCase.execute(params)
            .subscribe ({
                // setValue must run on the main thread, so this relies on the use case delivering
                // there; getSupervisor posts instead.
                _isAdminLD.value = it
            },::handleError))
    }

    fun getSupervisor() {
        val params = GetMeProfileUseCase.Params.forGetMe()
        add(
            getMeProfileUseCase.execute(params)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe(
                    {
                        _isUserSupervisor.postValue(it.isSupervisor)
                    },
                    ::handleError
                )
        )
    }

    fun getIsMyOrganizationSelected() {
        val params = GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
        add(getIsMyOrganizationSelectedUseCase.execute(params)
            .subscribe({
                _isMyOrganizationSelected.value = it
            }, ::handleError)
        )
    }

    /**
     * Does nothing if the prompt was already shown or the patient has no original id.
     */
    fun checkIfIsMyPatient(patient: PatientContentUi) {
        if (!isShowedAddToMyPatient) {

            patient.getOriginalPatientId()?.let {
                val params = IsMyPatientUseCase.Params.forIsMyPatient(it)
                add(isMyPatientUseCase.execute(params)
                    .subscribe({
                        // The prompt is raised only when the server reports the patient is not
                        // among the user's patients.
                        if (!it) {
                            isShowedAddToMyPatient = true
                            _addToMyPatientLD.value = Unit
                            _addToMyPatientLD.value = null
                        }
                    }, ::handleError)
                )
            }
        }
    }

    /**
     * A patient without an original id is silently skipped. On success a one-shot event tells the
     * screen the patient was added.
     */
    fun addPatientToMyPatients(patient: PatientContentUi) {
        patient.getOriginalPatientId()?.let { patientId ->
            val params = AddPatientToMyPatientsUseCase.Params.forAddPatientToMyPatients(patientId)
            add(addPatientToMyPatientsUseCase.execute(params)
                .subscribe({
                    _addedToMyPatientLD.value = Unit
                    _addedToMyPatientLD.value = null
                }, ::handleError)
            )
        }
    }

    /**
     * lastItem and lastVisibleItem come from the list's scroll position. Both zero, which are the
     * defaults, means a fresh load and resets paging first. A page is requested only when the last
     * visible row is the last row.
     */
    fun getWoundList(
        lastItem: Int = 0,
        lastVisibleItem: Int = 0,
        patientId: String
    ) {


        if (lastItem == 0 && lastVisibleItem == 0) {
            refresh()
        }

        // Example with 120 wounds: the first call gets 50 (startIndex 50), the next gets 50 (100),
        // and the third gets 20, which sets startIndex to 120 and lastLoaded true. Later scrolls
        // to the bottom then do nothing.
        if (!isDataFetching && lastVisibleItem == lastItem && !lastLoaded) {
            isDataFetching = true
            val generation = requestGeneration
            val conditions: ArrayList<Query> = ArrayList()
            val sort: ArrayList<SortItem> = ArrayList()

            // Only active wounds of this patient are requested, with both conditions joined by
            // "and", newest inserted first.
            conditions.add(Query("patient_id", "eq", patientId))
            conditions.add(Query("_is_active", "eq", "true"))
            sort.add(SortItem("_insert_date", "desc"))

            val params = GetWoundListUseCase.Params.forGetWoundList(
                offset = startIndex,
                limit = PAGINATION_LIMIT,
                andItems = conditions,
                sortItems = sort,
                filterType = "and"
            )
            add(
                getWoundListUseCase.execute(params)
                    .doOnSubscribe { }
                    .doFinally { }
                    .subscribe({

                        // A page from before the last refresh is discarded without touching
                        // isDataFetching, which now belongs to the newer request.
                        if (generation != requestGeneration) return@subscribe
                        isDataFetching = false
                        startIndex += it.data.size
                        lastLoaded = it.data.size < PAGINATION_LIMIT
                        _getWoundsList.postValue(it.data)

                    }, {
                        // A stale failure must not clear the flag of a newer in-flight request.
                        // The error is reported either way.
                        if (generation == requestGeneration) isDataFetching = false
                        handleError(it)
                    })
            )

        }
    }


    /**
     * Records whether the pending item is a wound; toShowSubscription stores the same flag before
     * its check.
     */
    fun setWoundCreated(isWound: Boolean) {

        _isWoundCreatedLD.value = isWound

    }


    fun toShowSubscription(isWound: Boolean) {
        _isWoundCreatedLD.value = isWound
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        add(isSubscribedUseCase.execute(params)
            .subscribe({
                // Emits true when the user is NOT subscribed, then null so it fires once.
                _showSubscriptionResponse.value =!it
                _showSubscriptionResponse.value =null
            }, ::handleError)
        )

    }

    fun getZohoInactiveStatus() {
        val params = GetZohoInactiveSubscriptionStatusUseCase.Params.forGetZohoInactiveSubscriptionStatus()
        add(getZohoInactiveSubscriptionStatusUseCase.execute(params)
            .subscribe({
                _showZohoInactiveSubscriptionResponse.value = it
            }, ::handleError)
        )
    }

    /**
     * Pure UI event with no request: fires once and resets to null.
     */
    fun showZohoNoSubscription() {
        _showZohoNoSubscriptionLD.value = Unit
        _showZohoNoSubscriptionLD.value = null
    }


    /**
     * Same inverted subscription check as toShowSubscription, but it reports on its own LiveData
     * and leaves the wound flag untouched.
     */
    fun toShowSubscriptionForEditPatient() {
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        add(isSubscribedUseCase.execute(params)
            .subscribe({
                _showSubscriptionEditPatientResponse.value =!it
                _showSubscriptionEditPatientResponse.value =null
            }, ::handleError)
        )

    }

    fun setIsSubscribed(isSubscribed: Boolean) {
        val params = SetIsSubscribedUseCase.Params.forSetIsSubscribed(isSubscribed)
        add(setIsSubscribedUseCase.execute(params)
            .subscribe({
                // Posted rather than set, so it can be delivered from any thread. The error path
                // passes true as handleError's second argument, unlike the other calls.
                _setIsSubscribedResponse.postValue(Unit)
            }, {
                handleError(it, true)
            })
        )

    }


    /**
     * Emits the pair once, then null.
     */
    fun getStomaJson() {
        val params = GetStomaJsonUseCase.Params.forGetStomaJson()
        add(getStomaJsonUseCase.execute(params)
            .subscribe({
                _stomaJsonLD.value = it
                _stomaJsonLD.value = null
            }, ::handleError)
        )
    }

    /**
     * On success the list is reloaded from the first page, because the call relies on the zero
     * defaults, which trigger refresh. A "stoma_created" breadcrumb is then logged to Crashlytics.
     */
    fun createStoma(json: String, patientId: String) {
        val params = CreateStomaUseCase.Params.forCreateStoma(json, patientId)
        add(createStomaUseCase.execute(params)
                .subscribe({
                    getWoundList(
                        patientId = patientId
                    )
                    FirebaseCrashlytics.getInstance().log("stoma_created")
                }, ::handleError)
        )
    }
}
