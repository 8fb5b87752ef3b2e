/*
 * Backs a settings screen that shows two lists of organizations, lets the user select an entry,
 * and saves that choice. getOrganisations loads the current organization name and then the user
 * profile, and publishes a pair of lists into organisationsLD. onSelectOrganisation rewrites that
 * pair so that at most one of the two lists keeps any selection, and saveSelectedOrganization
 * reads the pair back and sends the chosen name. The pair in organisationsLD is the shared state,
 * so selection and saving only have entries to work on after getOrganisations has delivered.
 * Results and errors reach the screen through separate LiveData fields, and every subscription is
 * registered through add.
 */
package io.tordetec.imitowound.ui.screen.supervisor.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.organization.MyOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganization
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrganizationContent
import io.tordetec.imitowound.data.pojo.organization.SupervisorOrgnizationObject
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase
import io.tordetec.imitowound.data.usecase.organizations.SetIsMyOrganizationSelectedUseCase
import io.tordetec.imitowound.data.usecase.organizations.SetSupervisorOrganizationUseCase
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase
import javax.inject.Inject

class SupervisorSettingViewModel @Inject constructor(
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val changeOrganizationUseCase: ChangeOrganizationUseCase,
    private val setIsMyOrganizationSelectedUseCase: SetIsMyOrganizationSelectedUseCase,
    private val setSupervisorOrganizationUseCase: SetSupervisorOrganizationUseCase,
    private val getMeProfileUseCase: GetMeProfileUseCase,
    private val getSupervisorOrganizationUseCase: GetSupervisorOrganizationUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    /**
     * First holds one entry built from the profile's organization attribute and username; second
     * holds the profile's orgs list. Selection lives in each entry's isSelected flag.
     */
    private val _organisationsLD = MutableLiveData<Pair<List<SupervisorOrganization>, List<SupervisorOrganization>>>()
    val organisationsLD: LiveData<Pair<List<SupervisorOrganization>, List<SupervisorOrganization>>>
        get() = _organisationsLD

    private val _getMeResponse = MutableLiveData<UserMe?>()
    val getMeResponse: LiveData<UserMe?>
        get() = _getMeResponse

    private val _logoutResponse = MutableLiveData<Unit>()
    val logoutResponse: LiveData<Unit>
        get() = _logoutResponse

    private val _changeOrganizationResponse = MutableLiveData<Unit?>()
    val changeOrganizationResponse: LiveData<Unit?>
        get() = _changeOrganizationResponse

    /**
     * Set to true when the change request is subscribed and back to false when it ends, on success
     * or failure.
     */
    private val _changeOrganizationProgress = MutableLiveData<Boolean>()
    val changeOrganizationProgress: LiveData<Boolean>
        get() = _changeOrganizationProgress

    private val _changeOrganizationError = MutableLiveData<Unit?>()
    val changeOrganizationError: LiveData<Unit?>
        get() = _changeOrganizationError


    fun getOrganisations() {
        val params = GetSupervisorOrganizationUseCase.Params.forGetSupervisorOrganization()
        // The profile request starts only inside this success callback, so the pair is published
        // only after both requests succeed. A failure in either goes to handleError with false and
        // leaves organisationsLD unchanged.
        val disposables = getSupervisorOrganizationUseCase
            .execute(params)
            .subscribe({ orgName->
                val params = GetMeProfileUseCase.Params.forGetMe()
                val disposables = getMeProfileUseCase
                    .execute(params)
                    .subscribe({me ->
                        val myOrgList = me.orgs.map { organization ->
                            organization.isSelected = organization.name == orgName
                            Unit
                        }
                        // A one-element list with id 0, selected when the profile's organization
                        // attribute equals orgName; a missing attribute or username becomes an
                        // empty string.
                        val supervisorOrgList =
                            listOf(SupervisorOrganization(0, me.user?.attributes?.organization ?: "", me.user?.username ?: "",
                                (me.user?.attributes?.organization ?: "") == orgName))
                        _organisationsLD.value = Pair(supervisorOrgList, me.orgs)

                    }, {t ->
                        handleError(t, false)
                    })
                add(disposables)
            }, {t ->
                handleError(t, false)
            })
        add(disposables)
    }

    /**
     * A failed request posts null, so observers of getMeResponse must treat null as the error
     * case.
     */
    fun getMe() {
        val params = GetMeProfileUseCase.Params.forGetMe()
        val disposables = getMeProfileUseCase
            .execute(params)
            .subscribe({me ->
                _getMeResponse.postValue(me)
            }, {t ->
                _getMeResponse.postValue(null)
            })
        add(disposables)
    }

    /**
     * Only the two content subtypes are handled; any other argument leaves the pair untouched.
     */
    fun onSelectOrganisation(selectedOrg: SupervisorOrgnizationObject) {
        if(selectedOrg is MyOrganizationContent) {
            // Reads the current pair back; if nothing has been published yet, both lists are empty
            // and the result is empty as well.
            val supervisiorOrganizationList = organisationsLD.value?.first ?: emptyList()
            val supervisiorOrgList = ArrayList(supervisiorOrganizationList)

            val myOrganizationList = organisationsLD.value?.second ?: emptyList()
            val myOrgList = ArrayList(myOrganizationList)

            val myOrgSupervisorOrgChangeList: MutableList<SupervisorOrganization> = ArrayList()
            // True when selectedOrg's organizationList has any selected entry; a null list counts
            // as having none.
            val isMyOrgSupervisorOrgSaved = selectedOrg.organizationList?.firstOrNull { org -> org.isSelected } != null

            // Each first-list entry is copied and marked selected only when its id equals the id
            // of the first selected entry in selectedOrg's list. Example: ids 0 and 5 with
            // selected id 5 gives only 5 selected; with no selected entry every copy is false.
            supervisiorOrgList.forEach { oldSupervisorOrg ->
                myOrgSupervisorOrgChangeList.add(oldSupervisorOrg.copy(
                    id = oldSupervisorOrg.id,
                    name = oldSupervisorOrg.name,
                    isSelected = (selectedOrg.organizationList?.firstOrNull { org -> org.isSelected } != null) && (selectedOrg.organizationList?.firstOrNull {org ->  org.isSelected }?.id == oldSupervisorOrg.id))
                )
            }

            // A selection in this list clears the selection in the other one
            if(isMyOrgSupervisorOrgSaved) {
                val supervisorOrgList : MutableList<SupervisorOrganization> = ArrayList()
                myOrgList.forEach { oldMyOrg ->
                    supervisorOrgList.add(oldMyOrg.copy(
                        id = oldMyOrg.id,
                        name = oldMyOrg.name,
                        isSelected = false)
                    )
                }
                // Example: selecting id 0 gives a first list with entry 0 selected and a second
                // list with every flag cleared.
                _organisationsLD.value = Pair(myOrgSupervisorOrgChangeList, supervisorOrgList)
            } else {
                // With no selection, the first list ends up all unselected and the second list is
                // republished as it was.
                _organisationsLD.value = Pair(myOrgSupervisorOrgChangeList, myOrgList)
            }
        }


        // Mirrors the branch above with the roles swapped: the second list takes selectedOrg's
        // selection and the first list is the one cleared.
        if(selectedOrg is SupervisorOrganizationContent) {
            val supervisiorOrganizationList = organisationsLD.value?.first ?: emptyList()
            val supervisiorOrgList = ArrayList(supervisiorOrganizationList)

            val myOrganizationList = organisationsLD.value?.second ?: emptyList()
            val myOrgList = ArrayList(myOrganizationList)

            val myOrgSupervisorOrgChangeList: MutableList<SupervisorOrganization> = ArrayList()
            val isMyOrgSupervisorOrgSaved = selectedOrg.organizationList?.firstOrNull { org -> org.isSelected } != null

            myOrgList.forEach { oldSupervisorOrg ->
                myOrgSupervisorOrgChangeList.add(oldSupervisorOrg.copy(
                    id = oldSupervisorOrg.id,
                    name = oldSupervisorOrg.name,
                    isSelected = (selectedOrg.organizationList?.firstOrNull { org -> org.isSelected } != null) && (selectedOrg.organizationList?.firstOrNull {org ->  org.isSelected }?.id == oldSupervisorOrg.id))
                )
            }

            // A selection in this list clears the selection in the other one
            if(isMyOrgSupervisorOrgSaved) {
                val supervisorOrgList : MutableList<SupervisorOrganization> = ArrayList()
                supervisiorOrgList.forEach { oldMyOrg ->
                    supervisorOrgList.add(oldMyOrg.copy(
                        id = oldMyOrg.id,
                        name = oldMyOrg.name,
                        isSelected = false)
                    )
                }
                // Entries are copied rather than changed in place, so the objects of the previous
                // pair are left as they were.
                _organisationsLD.value = Pair(supervisorOrgList, myOrgSupervisorOrgChangeList)
            } else {
                _organisationsLD.value = Pair(supervisiorOrgList, myOrgSupervisorOrgChangeList)
            }
        }
    }


    /**
     * On success observers get a Unit; a failure is passed to handleError.
     */
    fun logout() {
        val params = LogoutUseCase.Params.forLogout()
        val disposables = logoutUseCase
            .execute(params)
            .subscribe({
                _logoutResponse.postValue(Unit)
            }, {t ->
                handleError(t)
            })
        add(disposables)
    }

    fun saveSelectedOrganization() {
        // Both flags are computed from the pair as it stands when the method is called.
        val isMyOrgSaved = organisationsLD.value?.second?.firstOrNull { organization -> organization.isSelected } != null
        val isSupervisorOrgSaved = organisationsLD.value?.first?.firstOrNull { organization -> organization.isSelected } != null
        var selectedOrganization: String? = null
        // If both lists have a selection, the name from the second list wins.
        if(isMyOrgSaved) {
            selectedOrganization = organisationsLD.value?.second?.firstOrNull { organization -> organization.isSelected }?.name
        } else {
            selectedOrganization = organisationsLD.value?.first?.firstOrNull { organization -> organization.isSelected }?.name
        }
        // With nothing selected in either list, no request is made and no field changes.
        if(selectedOrganization != null) {
            val params = ChangeOrganizationUseCase.Params.forChangeOrganization(selectedOrganization)
                val disposables = changeOrganizationUseCase
                    .execute(params)
                    .doOnSubscribe {
                        _changeOrganizationProgress.postValue(true)
                    }
                    .doFinally {
                        _changeOrganizationProgress.postValue(false)
                    }
                    .subscribe({ response ->
                        if(response) {
                            // Passes whether the first list had a selection, as computed before
                            // the request started.
                            val params = SetIsMyOrganizationSelectedUseCase.Params.forSetIsMyOrganizationSelected(isSupervisorOrgSaved)
                            val disposables = setIsMyOrganizationSelectedUseCase
                                .execute(params)
                                .subscribe({
                                    // setValue delivers Unit to active observers at once, and the
                                    // reset to null keeps a later observer from receiving the same
                                    // event again; observers must ignore null.
                                    _changeOrganizationResponse.value = Unit
                                    _changeOrganizationResponse.value = null
                                }, {t ->
                                    _changeOrganizationError.value = Unit
                                    _changeOrganizationError.value = null
                                })
                            add(disposables)
                        }
                    }, {t ->
                        _changeOrganizationError.value = Unit
                        _changeOrganizationError.value = null
                    })
            add(disposables)
        }
    }
}
