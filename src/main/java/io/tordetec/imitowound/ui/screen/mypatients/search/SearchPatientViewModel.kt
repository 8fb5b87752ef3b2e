/*
 * Runs a patient search driven by a text query and a "my patients" toggle, fetching results in
 * pages of 20 as the list is scrolled. A change to either input starts a fresh search from offset
 * zero, and scrolling to the end requests the next page through the same private search method.
 * The shared fields startIndex, lastLoaded and isDataFetching carry paging state between calls,
 * and the previous request is disposed before each new one. First-page and later-page results,
 * progress and emptiness go to separate LiveData streams. Separate one-shot calls load the
 * supervisor flag and the organization-selection flag.
 */
package io.tordetec.imitowound.ui.screen.mypatients.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class SearchPatientViewModel @Inject constructor(
        private val getMyPatientsUseCase: GetMyPatientsUseCase,
        private val getMyProfileUseCase: GetMeProfileUseCase,
        private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
        networkAvailabilityManager: NetworkAvailabilityManager,
        saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
        getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
        logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    companion object {
        /**
         * Used both as the page size requested and as the end test: a page shorter than this marks
         * the last page.
         */
        private const val COUNT_SEARCH_RESULT = 20
    }

    /**
     * Holds the request in flight. It is disposed before each new search, so a slower reply to an
     * older query cannot post results after a newer one.
     */
    var searchObservable: Disposable? = null

    /**
     * Set before a page is requested and cleared on success or error, so repeated scroll callbacks
     * do not start duplicate page loads.
     */
    private var isDataFetching: Boolean = false
    private var lastLoaded: Boolean = false
    /**
     * Offset of the next page. It grows by 20 after each successful reply, giving 0, 20, 40 and so
     * on.
     */
    private var startIndex: Int = 0

    private val _searchQueryLD: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as false, so a first saveIsMyPatient(false) causes no search, while true does.
     */
    private val _isMyPatientsLD: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _searchResponse: MutableLiveData<List<PatientContentUi>> = MutableLiveData()
    private val _searchEmptyResponse: MutableLiveData<Boolean> = MutableLiveData()
    private val _searchProgress: MutableLiveData<Boolean> = MutableLiveData()
    private val _searchPaginationResponse: MutableLiveData<List<PatientContentUi>> = MutableLiveData()
    private val _searchPaginationProgress: MutableLiveData<Boolean> = MutableLiveData()
    private val _isUserSupervisor: MutableLiveData<Boolean> = MutableLiveData()
    private val _isMyOrganizationSelected: MutableLiveData<Boolean> = MutableLiveData()

    val isUserSupervisor: LiveData<Boolean> get() = _isUserSupervisor

    val isMyOrganizationSelected: LiveData<Boolean> get() = _isMyOrganizationSelected

    val searchQueryLD: LiveData<String> get() = _searchQueryLD

    val isMyPatientsLD: LiveData<Boolean> get() = _isMyPatientsLD

    val searchResponse: LiveData<List<PatientContentUi>> get() = _searchResponse

    val searchPaginationResponse: LiveData<List<PatientContentUi>> get() = _searchPaginationResponse

    val searchEmptyResponse: LiveData<Boolean> get() = _searchEmptyResponse

    val searchProgress: LiveData<Boolean> get() = _searchProgress

    val searchPaginationProgress: LiveData<Boolean> get() = _searchPaginationProgress

    /**
     * Every call restarts from the first page, even when the text has not changed.
     */
    fun saveSearchQuery(searchQuery: String) {
        _searchQueryLD.value = searchQuery
        search()
    }

    fun saveIsMyPatient(isMyPatients: Boolean) {
        // A value equal to the current one is ignored, so repeating a toggle value costs no
        // request.
        if (isMyPatients != _isMyPatientsLD.value) {
            _isMyPatientsLD.value = isMyPatients
            search()
        }
    }

    /**
     * Loads the next page only when the last visible position equals the last item position. The
     * flag is set here and again inside search.
     */
    fun pagination(lastItem: Int, lastVisibleItem: Int) {
        if (!isDataFetching && (lastVisibleItem == lastItem)) {
            isDataFetching = true
            search(isPagination = true)
        }
    }

    fun getMe() {
        val getMeParams = GetMeProfileUseCase.Params.forGetMe()

        val getMeDisposable = getMyProfileUseCase.execute(getMeParams)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    // postValue delivers the value on the main thread, so this works from whatever
                    // thread the use case emits on.
                    _isUserSupervisor.postValue(it.isSupervisor)
                }, {
                    handleError(it)
                })
        add(getMeDisposable)
    }

    fun getIsMyOrganizationSelected() {
        val getIsMyOrganizationSelectedParams = GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
        val getIsMyOrganizationSelectedDisposable = getIsMyOrganizationSelectedUseCase.execute(getIsMyOrganizationSelectedParams)
                .subscribe({
                    // setValue must run on the main thread, unlike the postValue calls elsewhere
                    // in this class.
                    _isMyOrganizationSelected.value = it
                }, {
                    handleError(it)
                })
        add(getIsMyOrganizationSelectedDisposable)
    }

    private fun search(isPagination: Boolean = false) {
        val searchQuery = _searchQueryLD.value
        val isNeedToSearch = isNeedToSearch(searchQuery)
        if (isNeedToSearch) {
            // A fresh search resets the offset and the end marker, so the next request starts at 0
            // even after earlier pages were loaded.
            if (!isPagination) {
                startIndex = 0
                lastLoaded = false
            }
            // Once a short page has arrived, later pagination calls build no request until a fresh
            // search resets this flag.
            if (!lastLoaded) {
                isDataFetching = true
                // A null query becomes empty, so every pattern below is then "**".
                val query = searchQuery ?: ""
                // Match the query as typed, upper-case, lower-case and capitalized in each searched field
                val parameters: MutableList<Query> = ArrayList()
                parameters.add(Query("first_name", "like", "*${query}*"))
                parameters.add(Query("last_name", "like", "*${query}*"))
                parameters.add(Query("external_id", "like", "*${query}*"))
                parameters.add(Query("first_name", "like", "*${query.toUpperCase(Locale.getDefault())}*"))
                parameters.add(Query("last_name", "like", "*${query.toUpperCase(Locale.getDefault())}*"))
                parameters.add(Query("external_id", "like", "*${query.toUpperCase(Locale.getDefault())}*"))
                parameters.add(Query("first_name", "like", "*${query.toLowerCase(Locale.getDefault())}*"))
                parameters.add(Query("last_name", "like", "*${query.toLowerCase(Locale.getDefault())}*"))
                parameters.add(Query("external_id", "like", "*${query.toLowerCase(Locale.getDefault())}*"))
                parameters.add(Query("first_name", "like", "*${query.capitalize(Locale.getDefault())}*"))
                parameters.add(Query("last_name", "like", "*${query.capitalize(Locale.getDefault())}*"))
                parameters.add(Query("external_id", "like", "*${query.capitalize(Locale.getDefault())}*"))
                val filter: MutableList<Query> = ArrayList()
                // Only active patients are kept, and the twelve name and id patterns are passed
                // together as one nested group.
                filter.add(Query("_is_active", "eq", "true"))
                filter.add(Query(null, null, null, parameters))
                val sortList: MutableList<SortItem> = ArrayList()
                sortList.add(SortItem("last_activity_date", "desc"))
                // The toggle counts only when it is exactly true, and a null value is sent as
                // false.
                val params = GetMyPatientsUseCase.Params.forGetMyPatients(startIndex, COUNT_SEARCH_RESULT, filter, null, sortList, "FULL_CONTENT", _isMyPatientsLD.value == true)

                searchObservable?.dispose()
                searchObservable = getMyPatientsUseCase.execute(params)
                        .doOnSubscribe {
                            // The progress flag is chosen by page kind, so the first-page and
                            // next-page indicators move independently.
                            if (isPagination) {
                                _searchPaginationProgress.postValue(true)
                            } else {
                                _searchProgress.postValue(true)
                            }
                        }
                        .doFinally {
                            if (isPagination) {
                                _searchPaginationProgress.postValue(false)
                            } else {
                                _searchProgress.postValue(false)
                            }
                        }
                        .subscribe({
                            isDataFetching = false
                            // Advances on every successful reply, before the page size is checked.
                            // For example, after a first page of 20 the next request starts at 20.
                            startIndex += COUNT_SEARCH_RESULT
                            val searchResults: List<PatientContentUi> = it.data as List<PatientContentUi>
                            // For example, 13 results is fewer than 20, so this was the last page.
                            if (searchResults.size < COUNT_SEARCH_RESULT) {
                                lastLoaded = true
                            }
                            // Only a fresh search can report "no results". An empty later page
                            // just ends paging.
                            _searchEmptyResponse.postValue(searchResults.isEmpty() && !isPagination)
                            if (!isPagination) {
                                _searchResponse.postValue(searchResults)
                            } else {
                                _searchPaginationResponse.postValue(searchResults)
                            }
                        }, {
                            // startIndex is left unchanged on failure, so a later scroll to the
                            // end retries the same offset.
                            isDataFetching = false
                            handleError(it)
                        })
            }
            searchObservable?.let { add(it) }
        }
    }

    private fun isNeedToSearch(searchQuery: String?): Boolean {
        return true
    }

}
