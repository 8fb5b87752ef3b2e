/*
 * Backs the my-patients screen: each public method starts one use-case call, and the result goes
 * into a MutableLiveData that the screen reads through a read-only LiveData. Every subscription is
 * passed to the base class's add. getPatientsPaging publishes a fresh paging Flow, and
 * deletePatient and removePatientFromMyPatients call it again after success to reload the list.
 * getMe also runs the Zoho subscription check, which only goes ahead after
 * checkIfAlreadyShowedExpiringSubscriptionPopup has loaded a false flag, so that call must finish
 * first. The setters fill the Google subscription fields, setGoogleSubscriptionDate must come
 * before setGoogleSubscriptionExpireDate, and sendSubscriptionStatus reads the fields when
 * checkIfAlreadySendSubscriptionStatus triggers it.
 */
package io.tordetec.imitowound.ui.screen.mypatients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.Query
import io.tordetec.imitowound.data.pojo.myprofile.SortItem
import io.tordetec.imitowound.data.pojo.myprofile.User
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase
import io.tordetec.imitowound.data.usecase.organizations.ShowOrganizationInfoBoxUseCase
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsPagingUseCase
import io.tordetec.imitowound.data.usecase.patients.RemovePatientFromMyPatientsUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase
import io.tordetec.imitowound.data.usecase.subscription.SendSubscribeStatusUseCase
import io.tordetec.imitowound.data.usecase.subscription.SetIsAlreadySendSubscribeStatusUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * getMeProfileUseCase and getMyProfileUseCase have the same type: getMe uses the second and
 * sendSubscriptionStatus the first. The last four arguments are not kept as fields and only go to
 * AbsViewModel.
 */
class MyPatientsViewModel @Inject constructor(
    private val deletePatientUseCase: DeletePatientUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val sendSubscribeStatusUseCase: SendSubscribeStatusUseCase,
    private val setIsAlreadySendSubscribeStatus: SetIsAlreadySendSubscribeStatusUseCase,
    private val getIsAlreadySendSubscribeStatus: GetIsAlreadySendSubscribeStatusUseCase,
    private val getIsAlreadyShowedExpiringSubscriptionPopupUseCase : GetIsAlreadyShowedExpiringSubscriptionPopupUseCase,
    private val removePatientFromMyPatientsUseCase : RemovePatientFromMyPatientsUseCase,
    private val getMyProfileUseCase: GetMeProfileUseCase,
    private val isSubscribedUseCase : IsSubscribedUseCase,
    private val getZohoInactiveSubscriptionStatusUseCase : GetZohoInactiveSubscriptionStatusUseCase,
    private val checkZohoSubscribesUseCase: CheckZohoSubscribesUseCase,
    private val setIsSubscribedUseCase: SetIsSubscribedUseCase,
    private val getIsMyOrganizationSelectedUseCase: GetIsMyOrganizationSelectedUseCase,
    private val isAdminUseCase : IsAdminUseCase,
    private val getMyPatientsPagingUseCase : GetMyPatientsPagingUseCase,
    private val showOrganizationInfoBoxUseCase: ShowOrganizationInfoBoxUseCase,
    private val hideOrganizationInfoBoxUseCase: HideOrganizationInfoBoxUseCase,
    private val getCountryCodeUseCase : GetCountryCodeUseCase,
    private val getSupervisorOrganizationUseCase: GetSupervisorOrganizationUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    // Google subscription state is held only in memory. The public setters write it, and
    // sendSubscriptionStatus reads it when it builds its report.
    private var isGoogleSubscription = false
    private var googleSubscriptionType : String? = null
    // Both values are epoch milliseconds. The start date is loaded into Calendar.timeInMillis, and
    // setGoogleSubscriptionExpireDate derives the expiry from it.
    private var googleSubscriptionDate : Long? = null
    private var googleSubscriptionExpireDate : Long? = null
    // Filled asynchronously by getSubscriptionCountyCode. It stays null until that call succeeds,
    // because a failure is only logged.
    private var subscriptionCountyCode: String? = null
    // Null until checkIfAlreadyShowedExpiringSubscriptionPopup returns, then the stored value. A
    // successful Zoho check sets it to true, which stops later getMe calls from repeating the
    // check.
    private var isAlreadyShowedExpiringSubscriptionPopup: Boolean? = null

    // In-memory guard against sending the subscription status twice from this instance. It is
    // never reset, even when the send fails.
    private var setIsAlreadySendSubscriptionStatus = false

    private val _getUserResponse = MutableLiveData<User>()
    val getUserResponse : LiveData<User> get() = _getUserResponse

    private val _isUserSupervisor = MutableLiveData<Boolean>()
    val isUserSupervisor: LiveData<Boolean> get() = _isUserSupervisor

    private val _showSubscriptionResponse = MutableLiveData<Boolean>()
    val showSubscriptionResponse: LiveData<Boolean> get() = _showSubscriptionResponse

    private val _showZohoInactiveSubscriptionResponse = MutableLiveData<Boolean>()
    val showZohoInactiveSubscriptionResponse: LiveData<Boolean> get() = _showZohoInactiveSubscriptionResponse

    private val _setIsSubscribedResponse = MutableLiveData<Unit>()
    val setIsSubscribedResponse: LiveData<Unit> get() = _setIsSubscribedResponse

    private val _isMyOrganizationSelected = MutableLiveData<Boolean>()
    val isMyOrganizationSelected: LiveData<Boolean> get() = _isMyOrganizationSelected

    private val _supervisorOrganization = MutableLiveData<String>()
    val supervisorOrganization: LiveData<String> get() = _supervisorOrganization

    private val _isAdminLD = MutableLiveData<Boolean>()
    val isAdminLD: LiveData<Boolean> get() = _isAdminLD

    // Event-style streams: each value is set to Unit and then straight to null. Observers active
    // at that moment receive Unit and then null, so they must ignore null. An observer that
    // attaches later receives only the stored null.
    private val _showZohoNoSubscriptionLD = MutableLiveData<Unit>()
    val showZohoNoSubscriptionLD: LiveData<Unit> get() = _showZohoNoSubscriptionLD

    private val _showZohoExpiringSubscriptionLD = MutableLiveData<Unit>()
    val showZohoExpiringSubscriptionLD: LiveData<Unit> get() = _showZohoExpiringSubscriptionLD

    // Every getPatientsPaging call replaces this with a new Flow, so the screen has to collect the
    // newest one.
    private val _getMyPatientFlowLD = MutableLiveData<Flow<PagingData<PatientContentUi>>>()
    val getMyPatientFlowLD: LiveData<Flow<PagingData<PatientContentUi>>> get() = _getMyPatientFlowLD

    private val _showOrgInfoBoxLD = MutableLiveData<Boolean>()
    val showOrgInfoBoxLD: LiveData<Boolean> get() = _showOrgInfoBoxLD

    private fun checkZohoSubscribes(user: UserMe) {
        // Only checked once the stored flag is known to be false
        if (isAlreadyShowedExpiringSubscriptionPopup != false){
            return
        }
        // Reaching here needs a stored flag of exactly false. If getMe returns before the flag has
        // loaded, the value is still null and the check is skipped.
        val params = CheckZohoSubscribesUseCase.Params.forCheckZohoSubscribes(user)
        val disposable = checkZohoSubscribesUseCase.execute(params)
            .subscribe(
                {
                    // Set in memory first so later getMe calls return early.
                    // setIsAlreadyShowedExpiringSubscriptionPopupDialog then persists the flag.
                    isAlreadyShowedExpiringSubscriptionPopup = true
                    setIsAlreadyShowedExpiringSubscriptionPopupDialog()
                    // The comparisons use == true because the fields are nullable, and null counts
                    // as false. If both are true, only the no-subscription event fires.
                    if (it.isInactiveZohoOrgStatus==true){
                        _showZohoNoSubscriptionLD.value = Unit
                        _showZohoNoSubscriptionLD.value = null
                    } else if (it.isAdminTrialLessWhenTreeDaysLeft==true){
                        _showZohoExpiringSubscriptionLD.value = Unit
                        _showZohoExpiringSubscriptionLD.value = null
                    }
                    // Runs after either branch, or after neither, so the inactive status is
                    // refreshed on every successful check.
                    getZohoInactiveStatus()
                },
                {
                    // The flag stays false on failure, so the next getMe call runs the check
                    // again.
                    handleError(it, false)
                }
            )
        add(disposable)
    }

    // Fires the same one-shot no-subscription event directly, without any Zoho check.
    fun showZohoNoSubscription() {
        _showZohoNoSubscriptionLD.value = Unit
        _showZohoNoSubscriptionLD.value = null
    }

    fun getZohoInactiveStatus() {
        val params = GetZohoInactiveSubscriptionStatusUseCase.Params.forGetZohoInactiveSubscriptionStatus()
        val disposable = getZohoInactiveSubscriptionStatusUseCase.execute(params)
            .subscribe(
                {
                    // Stored as a lasting value with no null reset, unlike the event streams
                    // above.
                    _showZohoInactiveSubscriptionResponse.value = it
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    // Only failures are handled here; success needs no further action.
    private fun setIsAlreadyShowedExpiringSubscriptionPopupDialog(){
        val params = SetIsAlreadySendSubscribeStatusUseCase.Params.forSetIsSubscribed()
        val disposable = setIsAlreadySendSubscribeStatus.execute(params)
            .subscribe(
                {
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    fun getPatientsPaging(isMyPatients: Boolean) {
        val queryList: MutableList<Query> = mutableListOf()
        // Keeps only active patients. The value is the string "true", not a boolean.
        queryList.add(Query(field = "_is_active", type = "eq", value = "true"))
        val sortList: MutableList<SortItem> = mutableListOf()
        sortList.add(
            SortItem(field = "last_activity_date", order = "desc")
        )
        // The paging work receives viewModelScope, the coroutine scope that is cancelled when this
        // ViewModel is cleared.
        val params = GetMyPatientsPagingUseCase.Params.forGetMyPatientsPaging(
            coroutineScope = viewModelScope,
            andItems = queryList,
            orItems = null,
            sortItems = sortList,
            resultType = "FULL_CONTENT",
            isMyPatients = isMyPatients
        )
        val disposable = getMyPatientsPagingUseCase.execute(params)
            .subscribe(
                {
                    // Uses postValue because getPatientsPaging is also called from delayed
                    // callbacks. RxJava's delay runs those callbacks on its computation scheduler,
                    // and setValue would throw there.
                    _getMyPatientFlowLD.postValue(it)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun getMe() {
        val params = GetMeProfileUseCase.Params.forGetMe()
        val disposable = getMyProfileUseCase.execute(params)
            .doOnSubscribe {}
            .doFinally {}
            .subscribe(
                {
                    // The supervisor flag and the user are posted, so they reach the main thread
                    // later. The Zoho check in between receives the whole UserMe.
                    _isUserSupervisor.postValue(it.isSupervisor)
                    checkZohoSubscribes(it)
                    _getUserResponse.postValue(it.user)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun getIsMyOrganizationSelected(){
        val params = GetIsMyOrganizationSelectedUseCase.Params.forGetIsMyOrganizationSelected()
        val disposable = getIsMyOrganizationSelectedUseCase.execute(params)
            .subscribe(
                {
                    _isMyOrganizationSelected.postValue(it)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun isAdmin() {
        val params = IsAdminUseCase.Params.forIsAdmin()
        val disposable = isAdminUseCase.execute(params)
            .subscribe(
                {
                    _isAdminLD.value = it
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    // Both ids go on to the use case under their own names.
    fun deletePatient(patient: PatientContentUi, isMyPatients: Boolean) {
        val params = DeletePatientUseCase.Params.forDeletionOfPatient(
            patientId = patient.patientId,
            allPatientId = patient.allPatientId
        )
        // On success the reload waits one second on RxJava's computation scheduler. Then
        // getPatientsPaging rebuilds the list with the same isMyPatients value.
        val disposable = deletePatientUseCase.execute(params)
            .delay(1000, TimeUnit.MILLISECONDS)
            .doOnSubscribe {

            }
            .doFinally {

            }
            .subscribe(
                {
                    getPatientsPaging(isMyPatients)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun removePatientFromMyPatients(patient: PatientContentUi, isMyPatients: Boolean) {
        val id = patient.patientId

        // A null patientId sends no request and reports no error, and the list is not reloaded.
        if (id!=null) {
            val params =
                RemovePatientFromMyPatientsUseCase.Params.forRemovePatientFromMyPatients(documentId = id)
            // Same one-second delayed reload as in deletePatient.
            val disposable = removePatientFromMyPatientsUseCase.execute(params)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    getPatientsPaging(isMyPatients)
                }, {
                    handleError(it)
                })
            add(disposable)
        }
    }

    fun toShowSubscription() {
        val params = IsSubscribedUseCase.Params.forIsSubscribed()
        val disposable = isSubscribedUseCase.execute(params)
            .subscribe(
                {
                    // Inverted: true means the user is not subscribed. The null that follows turns
                    // it into a one-shot event.
                    _showSubscriptionResponse.value = !it
                    _showSubscriptionResponse.value = null
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    private fun sendSubscriptionStatus() {
        val params = GetMeProfileUseCase.Params.forGetMe()
        // The profile is fetched first because the status report includes the profile result.
        val disposable = getMeProfileUseCase.execute(params)
            .subscribe(
                {
                    // The Google fields are read when the profile arrives, not when
                    // sendSubscriptionStatus is called. Setter calls made in between are therefore
                    // included.
                    val isSubscribed = isGoogleSubscription
                    val countyCode = subscriptionCountyCode
                    val type = googleSubscriptionType
                    val subscribedAt = googleSubscriptionDate
                    val expiredAt = googleSubscriptionExpireDate
                    val params = SendSubscribeStatusUseCase.Params.forSendSubscribeStatus(
                        isSubscribed,
                        type,
                        countyCode,
                        subscribedAt,
                        expiredAt,
                        it
                    )
                    // The nested subscription is also passed to add.
                    val disposable = sendSubscribeStatusUseCase.execute(params)
                        .subscribe(
                            {
                                // The stored flag is persisted only after the send succeeds. If
                                // the send fails, the in-memory guard still prevents another
                                // attempt from this instance.
                                setIsAlreadySendSubscriptionStatus()
                            },
                            {
                                handleError(it, false)
                            }
                        )
                    add(disposable)
                }, {
                    handleError(it, false)
                }
            )
        add(disposable)
    }

    fun setIsGoogleSubscription(isSubscribed: Boolean) {
        isGoogleSubscription = isSubscribed
    }

    fun getSubscriptionCountyCode(){
        val params = GetCountryCodeUseCase.Params.forGetCountryCode()
        val disposable = getCountryCodeUseCase.execute(params)
            .subscribe({
                // Stored for the next sendSubscriptionStatus report. It is not published to the
                // screen.
                subscriptionCountyCode = it
            }, {
                Timber.e(it)
            })
        add(disposable)
    }

    // Adds an ISO-8601 period (e.g. P1Y2M3DT4H5M6S) to the subscription date
    fun setGoogleSubscriptionExpireDate(period: String) {
        // Starts from the subscription date. If that date is null, the result is null whatever the
        // period.
        var expireDate = googleSubscriptionDate
        // Matches digits followed by one capital letter. Example: "P1Y2M" gives the tokens "1Y"
        // and "2M"; the leading P and any letter without digits are skipped.
        val pattern = "\\d+[A-Z]".toRegex()

        // Splitting at T is what separates months from minutes: M in the date half adds months,
        // and M in the time half adds minutes.
        if (period.contains('T')) {
            // Example: "P1Y2M3DT4H5M6S" gives time tokens 4H, 5M and 6S from "4H5M6S", and date
            // tokens 1Y, 2M and 3D from "1Y2M3D".
            val timePeriod = pattern.findAll(period.substringAfter('T'))
                .map { it.groupValues.first() }.toList()
            val datePeriod = pattern.findAll(period.substringBefore('T').substringAfter('P'))
                .map { it.groupValues.first() }.toList()

            if (expireDate != null) {
                // Uses the default time zone. Calendar is lenient by default, so fields that
                // overflow roll over: December (month 11) plus 2M becomes February of the next
                // year.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = expireDate

                datePeriod.forEach {
                    if (it.contains('Y')) {
                        // toInt throws NumberFormatException for digits above Int.MAX_VALUE, and
                        // the exception leaves this method uncaught.
                        calendar[Calendar.YEAR] =
                            calendar[Calendar.YEAR] + it.substringBefore('Y').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('M')) {
                        calendar[Calendar.MONTH] =
                            calendar[Calendar.MONTH] + it.substringBefore('M').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('D')) {
                        calendar[Calendar.DAY_OF_YEAR] =
                            calendar[Calendar.DAY_OF_YEAR] + it.substringBefore('D').toInt()
                        expireDate = calendar.timeInMillis
                    }
                }
                // Time tokens are applied after all the date tokens.
                timePeriod.forEach {
                    if (it.contains('H')) {
                        calendar[Calendar.HOUR_OF_DAY] =
                            calendar[Calendar.HOUR_OF_DAY] + it.substringBefore('H').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('M')) {
                        calendar[Calendar.MINUTE] =
                            calendar[Calendar.MINUTE] + it.substringBefore('M').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('S')) {
                        calendar[Calendar.SECOND] =
                            calendar[Calendar.SECOND] + it.substringBefore('S').toInt()
                        expireDate = calendar.timeInMillis
                    }
                }
            }
        } else {
            // With no T, everything after P is the date part, so "P1M" adds one month. A token
            // with another letter, such as 1W, matches the pattern but changes nothing.
            val datePeriod = pattern.findAll(period.substringAfter('P'))
                .map { it.groupValues.first() }.toList()

            if (expireDate != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = expireDate!!
                datePeriod.forEach {
                    if (it.contains('Y')) {
                        calendar[Calendar.YEAR] =
                            calendar[Calendar.YEAR] + it.substringBefore('Y').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('M')) {
                        calendar[Calendar.MONTH] =
                            calendar[Calendar.MONTH] + it.substringBefore('M').toInt()
                        expireDate = calendar.timeInMillis
                    }
                    if (it.contains('D')) {
                        calendar[Calendar.DAY_OF_YEAR] =
                            calendar[Calendar.DAY_OF_YEAR] + it.substringBefore('D').toInt()
                        expireDate = calendar.timeInMillis
                    }
                }
            }
        }

        // Written even when null, which clears any expiry set earlier.
        googleSubscriptionExpireDate = expireDate
    }

    fun getIsGoogleSubscription() : Boolean {
        return isGoogleSubscription
    }

    fun getGoogleSubscriptionType() : String?{
        return googleSubscriptionType
    }

    // Failure goes to handleError with true, and the last organization value is kept.
    fun getSupervisorOrganization_2() {
        val params = GetSupervisorOrganizationUseCase.Params.forGetSupervisorOrganization()
        val disposable = getSupervisorOrganizationUseCase.execute(params)
            .subscribe(
                {
                    _supervisorOrganization.value = it
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    fun setGoogleSubscriptionType(subscriptionName: String){
        googleSubscriptionType = subscriptionName
    }

    // A null date makes a later setGoogleSubscriptionExpireDate leave the expiry null.
    fun setGoogleSubscriptionDate(date: Long?){
        googleSubscriptionDate = date
    }

    fun checkIfAlreadySendSubscriptionStatus(){
        val params = GetIsAlreadySendSubscribeStatusUseCase.Params.forGetIsAlreadySendSubscribeStatus()
        val disposable = getIsAlreadySendSubscribeStatus.execute(params)
            .subscribe(
                {
                    // Both the stored flag and the in-memory guard must be false. The guard is set
                    // before sending, so a second call that arrives while the send is in flight
                    // does not start another one.
                    if (it == false
                        && setIsAlreadySendSubscriptionStatus == false){
                        setIsAlreadySendSubscriptionStatus = true
                        sendSubscriptionStatus()
                    }
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    fun checkIfAlreadyShowedExpiringSubscriptionPopup(){
        val params = GetIsAlreadyShowedExpiringSubscriptionPopupUseCase.Params.forGetIsAlreadySendSubscribeStatus()
        val disposable = getIsAlreadyShowedExpiringSubscriptionPopupUseCase.execute(params)
            .subscribe(
                {
                    // This loaded value gates checkZohoSubscribes, so it must arrive before
                    // getMe's profile does.
                    isAlreadyShowedExpiringSubscriptionPopup = it
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    // Persists the already-sent status through the same use case that
    // checkIfAlreadySendSubscriptionStatus reads back.
    private fun setIsAlreadySendSubscriptionStatus(){
        val params = SetIsAlreadySendSubscribeStatusUseCase.Params.forSetIsSubscribed()
        val disposable = setIsAlreadySendSubscribeStatus.execute(params)
            .subscribe(
                {
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    fun setIsSubscribed(isSubscribed: Boolean) {
        val params = SetIsSubscribedUseCase.Params.forSetIsSubscribed(isSubscribed)
        val disposable = setIsSubscribedUseCase.execute(params)
            .subscribe(
                {
                    // Posted without a null reset, so an observer that attaches again receives
                    // Unit again.
                    _setIsSubscribedResponse.postValue(Unit)
                },
                {
                    handleError(it, true)
                }
            )
        add(disposable)
    }

    // Builds the request from the given User and publishes whether the organization info box
    // should be shown.
    fun organizationInfoBox(user: User){
        val params = ShowOrganizationInfoBoxUseCase.Params.showOrgInfoBox(user)
        val disposable = showOrganizationInfoBoxUseCase.execute(params)
            .subscribe(
                {
                    _showOrgInfoBoxLD.postValue(it)
                },
                {
                    handleError(it)
                }
            )
        add(disposable)
    }

    fun hideOrganizationInfoBox() {
        val params = HideOrganizationInfoBoxUseCase.Params.hideOrgInfoBox()
        // A successful hide leaves showOrgInfoBoxLD unchanged, so its last value stays in place.
        add(hideOrganizationInfoBoxUseCase.execute(params)
            .subscribe({},{ handleError(it)}))
    }

}
