/*
 * Shows the patient list screen, with paged patient data fed from the view model into a
 * PatientsAdapter, and switches the header, search hint, add button and banners between a plain
 * member and a supervisor who toggles between their own organisation and all patients. It also
 * starts a BillingProcessor to detect auto-renewing Google Play subscriptions and pass them to the
 * view model. onResume asks the view model to reload its status values, and the LiveData observers
 * registered in onViewCreated react to each emission. Observers created inside other observers are
 * removed before being registered again, so repeated emissions do not stack duplicates. Results
 * from the subscription and search screens come back through onActivityResult.
 */
package io.tordetec.imitowound.ui.screen.mypatients

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.adapters.PatientsAdapter
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.main.MainBridge
import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity
import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity.Companion.SupervisorScreenType
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_my_patients.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class MyPatientsFragment : AbsFragment<MyPatientsViewModel>() {
    /**
     * Assigned only in onViewCreated when the view model is non-null, which is why onDestroy
     * checks isInitialized before releasing it.
     */
    lateinit var billingProcessor: BillingProcessor

    /**
     * The cast runs on first use, which is a patient tap or a search result, and throws
     * ClassCastException if the host activity does not implement MainBridge.
     */
    private val mainBridge by lazy { activity as MainBridge }

    /**
     * The two observers below are kept as fields because both watch isMyOrganizationSelected, so
     * each must be removed on its own; removeObservers(viewLifecycleOwner) would drop the other
     * one too.
     */
    private var myOrgHeaderObserver: Observer<Boolean>? = null
    private var myOrgPagingObserver: Observer<Boolean>? = null
    /**
     * These jobs are kept so that a new paging flow cancels the collectors of the previous one
     * before new ones start.
     */
    private var patientsSubmitJob: Job? = null
    private var patientsLoadStateJob: Job? = null

    /**
     * The admin flag is read once, when the adapter is first accessed in the getMyPatientFlowLD
     * observer, so later changes to isAdminLD do not reach it. The three callbacks open a patient,
     * hide a patient and delete a patient.
     */
    private val patientsAdapter by lazy {
        PatientsAdapter(
            viewModel?.isAdminLD?.value == true,
            { patient ->
                mainBridge.openWoundListFragment(patient)
            },
            { patient, position ->
                viewModel?.let { viewModel ->
                    (viewModel.isUserSupervisor.value ?: false).let { isSupervisor ->
                        (viewModel.isMyOrganizationSelected.value ?: false).let { isMyOrg ->
                            if (isSupervisor) {
                                // A supervisor may hide patients only while their own organisation
                                // is selected; in the all-patients view the action does nothing.
                                if (isMyOrg) {
                                    TordetecBottomDialog.getHidePatientDialog {
                                        viewModel.removePatientFromMyPatients(patient, true)
                                    }.let { dialog -> dialog.show(parentFragmentManager, dialog.tag) }
                                }
                            } else if (viewModel.showZohoInactiveSubscriptionResponse.value == true) {
                                // A non-supervisor gets the no-subscription prompt instead of the
                                // hide dialog while the inactive-subscription flag is true.
                                viewModel.showZohoNoSubscription()
                            } else {
                                TordetecBottomDialog.getHidePatientDialog {
                                    viewModel.removePatientFromMyPatients(patient, true)
                                }.let { dialog -> dialog.show(parentFragmentManager, dialog.tag) }
                            }
                        }
                    }
                }
            },
            { patient, position ->
                viewModel?.let { viewModel ->
                    val isSuperVisor = viewModel.isUserSupervisor.value ?: false
                    val isMyOrgSelected = viewModel.isMyOrganizationSelected.value ?: false
                    // Delete follows the same gating as hide: a supervisor only in the
                    // own-organisation view, a non-supervisor only when the inactive-subscription
                    // flag is not true.
                    if (isSuperVisor) {
                        if (isMyOrgSelected) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage(getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_PATIENT))
                                .setCancelable(true)
                                .setPositiveButton(R.string.DELETE_PATIENT) { dialog, id ->
                                    viewModel.deletePatient(patient, true)
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.CANCEL) { dialog, id ->
                                    dialog.dismiss()
                                }
                            builder.create().show()
                        }
                    } else if (viewModel.showZohoInactiveSubscriptionResponse.value == true) {
                        viewModel.showZohoNoSubscription()
                    } else {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_PATIENT))
                            .setCancelable(true)
                            .setPositiveButton(R.string.DELETE_PATIENT) { dialog, id ->
                                viewModel.deletePatient(patient, true)
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.CANCEL) { dialog, id ->
                                dialog.dismiss()
                            }
                        builder.create().show()
                    }
                }
            }
        )
    }

    override fun provideViewModelClass(): KClass<MyPatientsViewModel> = MyPatientsViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_my_patients

    /**
     * Listeners are bound to the synthetic view references from fragment_my_patients.
     */
    override fun initListeners() {
        addPatientBtn.setOnClickListener {
            viewModel?.let { viewModel ->
                if (viewModel.isUserSupervisor.value == true) {
                    // Supervisors go straight to the add screen, with no subscription check.
                    AddEditPatientActivity.openForAdding(this, ADD_NEW_PATIENT_REQUEST_CODE)
                } else if (viewModel.showZohoInactiveSubscriptionResponse.value == true) {
                    viewModel.showZohoNoSubscription()
                } else  {
                    // The view model's answer comes back through showSubscriptionResponse, whose
                    // observer opens either the subscription screen or the add screen.
                    viewModel.toShowSubscription()
                }
            }
        }
        closeIv.setOnClickListener {
            // The banner is hidden locally at once, and the view model is told as well so that it
            // can track the closed state.
            organisationInfoRl.visibility = View.GONE
            viewModel?.hideOrganizationInfoBox()
        }
        searchInputACTV.setOnClickListener {
            // The chosen patient returns through onActivityResult under
            // REQUEST_CODE_SEARCH_PATIENT.
            SearchPatientActivity.openForResult(this, REQUEST_CODE_SEARCH_PATIENT)
        }
        supervisorInfoRl.setOnClickListener {
            context?.let {
                SupervisorSettingActivity.open(
                    it,
                    SupervisorScreenType.CHANGE_SETTING
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let {viewModel ->
            viewModel.getSubscriptionCountyCode()
            // The handler closes over the non-null viewModel captured by the let, so its callbacks
            // never need a null check.
            billingProcessor =
                BillingProcessor(context, getString(R.string.license_key),
                    object : BillingProcessor.IBillingHandler {
                        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                        }

                        override fun onPurchaseHistoryRestored() {
                        }

                        override fun onBillingError(errorCode: Int, error: Throwable?) {
                            // Only error code 3 is handled and it clears the Google subscription
                            // flag; all other errors are ignored.
                            if (errorCode == 3) {
                                viewModel.setIsGoogleSubscription(false)
                            }
                        }

                        override fun onBillingInitialized() {
                            // The flag read here may already have been set by the purchase checks
                            // below, since initialize() returns before this callback runs.
                            if (viewModel.getIsGoogleSubscription()) {
                                billingProcessor.getSubscriptionListingDetailsAsync(viewModel.getGoogleSubscriptionType(),
                                    object : BillingProcessor.ISkuDetailsResponseListener {
                                        override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                                            // Only the first listing is used. A null or empty
                                            // list, or onSkuDetailsError, skips
                                            // checkIfAlreadySendSubscriptionStatus entirely.
                                            products?.getOrNull(0)?.let {
                                                viewModel.setGoogleSubscriptionExpireDate(
                                                    it.subscriptionPeriod)
                                                viewModel.checkIfAlreadySendSubscriptionStatus()
                                            }
                                        }
                                        override fun onSkuDetailsError(error: String?) {
                                        }
                                    })
                            } else {
                                viewModel.checkIfAlreadySendSubscriptionStatus()
                            }
                        }
                    })
            viewModel.checkIfAlreadyShowedExpiringSubscriptionPopup()
            // The listener is attached in the constructor above, so initialize() must come after
            // it for onBillingInitialized to reach the view model.
            billingProcessor.initialize()
            val puschaseOld = billingProcessor.getSubscriptionPurchaseInfo(context?.getString(R.string.subscription_id_old))
            val purchaseOldAutoRenew = puschaseOld?.purchaseData?.autoRenewing == true
            val purchaseOldSubscriptionId =
                billingProcessor.isSubscribed(context?.getString(R.string.subscription_id_old))

            val puschaseNew = billingProcessor.getSubscriptionPurchaseInfo(context?.getString(R.string.subscription_id))
            val purchaseNewAutoRenew = puschaseNew?.purchaseData?.autoRenewing == true
            val purchaseNewSubscriptionId =
                billingProcessor.isSubscribed(context?.getString(R.string.subscription_id))
            
            // A subscription counts only if it is both active and auto-renewing. For example, if
            // only the old id is subscribed with autoRenewing true, the condition passes through
            // its second half and the product id and time below both come from the old id.
            if ((purchaseNewSubscriptionId && purchaseNewAutoRenew) || (purchaseOldSubscriptionId && purchaseOldAutoRenew)) {
                context?.let { ctx ->
                    val productId =
                        if (purchaseNewSubscriptionId) ctx.getString(R.string.subscription_id) else ctx.getString(
                            R.string.subscription_id_old
                        )
                    // The purchase time is chosen by the new id's auto-renew flag instead. It is
                    // taken in epoch milliseconds from the purchase Date, or is null when there is
                    // no purchase data.
                    val purchaseTime =
                        if (purchaseNewAutoRenew) billingProcessor.getSubscriptionPurchaseInfo(
                            ctx.getString(R.string.subscription_id)
                        )?.purchaseData?.purchaseTime?.time
                        else billingProcessor.getSubscriptionPurchaseInfo(
                            ctx.getString(R.string.subscription_id_old)
                        )?.purchaseData?.purchaseTime?.time
                    viewModel.setGoogleSubscriptionDate(purchaseTime)
                    viewModel.setGoogleSubscriptionType(productId)
                    // This sets the flag that onBillingInitialized reads to decide whether to
                    // fetch listing details.
                    viewModel.setIsGoogleSubscription(true)
                }
            }
            // Each user emission replaces the organisation observer, so only one observer is
            // active and it holds the latest user.
            viewModel.getUserResponse.observe(viewLifecycleOwner) { user ->
                viewModel.supervisorOrganization.removeObservers(viewLifecycleOwner)
                viewModel.supervisorOrganization.observe(viewLifecycleOwner) { org ->
                    org.let { organization ->
                        if (viewModel.isUserSupervisor.value == false) {
                            myPatientsHeaderTv.text = getString(R.string.MY_PATIENTS)
                            searchInputACTV.text = getString(R.string.SEARCH_PLACEHOLDER)
                            supervisorInfoRl.visibility = View.GONE
                            addPatientBtn.visibility = View.VISIBLE
                            // organizationInfoBox(user) drives showOrgInfoBoxLD. A true value
                            // shows the banner, and a false value leaves its current visibility
                            // unchanged.
                            viewModel.organizationInfoBox(user)
                            viewModel.showOrgInfoBoxLD.removeObservers(viewLifecycleOwner)
                            viewModel.showOrgInfoBoxLD.observe(viewLifecycleOwner) { show ->
                                if (show) {
                                    organisationInfoRl.visibility = View.VISIBLE
                                    orgTitleTv.text = String.format(
                                        getString(R.string.YOU_ARE_MEMBER_ORG),
                                        (user.attributes?.organization ?: "")
                                    )
                                    orgTextTv.text =
                                        getString(R.string.ALL_MEMBERS_ORGANISATION_ACCESS)
                                }
                            }
                        } else if (viewModel.isUserSupervisor.value == true) {
                            // The previous header observer is removed first so that toggles do not
                            // run several stale observers holding older user values.
                            myOrgHeaderObserver?.let { viewModel.isMyOrganizationSelected.removeObserver(it) }
                            myOrgHeaderObserver = Observer<Boolean> { show ->
                                addPatientBtn.visibility = if (show) View.VISIBLE else View.GONE
                                myPatientsHeaderTv.text =
                                    if (show) getString(R.string.MY_PATIENTS) else getString(R.string.ALL_PATIENTS)
                                searchInputACTV.text =
                                    if (show) getString(R.string.SEARCH_PLACEHOLDER) else getString(R.string.SEARCH)
                                // The two banners are exclusive: the own-organisation view shows
                                // the organisation banner, and the all-patients view shows the
                                // supervisor banner.
                                organisationInfoRl.visibility = if (show) View.VISIBLE else View.GONE
                                supervisorInfoRl.visibility = if (show) View.GONE else View.VISIBLE
                                if (show) {
                                    organisationInfoRl.visibility = View.VISIBLE
                                    orgTitleTv.text = String.format(
                                        getString(R.string.YOU_ARE_MEMBER_ORG),
                                        (user.attributes?.organization ?: "")
                                    )
                                    orgTextTv.text =
                                        getString(R.string.ALL_MEMBERS_ORGANISATION_ACCESS)
                                } else {
                                    supervisorTitleTv.text =
                                        String.format(
                                            getString(R.string.YOU_ARE_SUPERVISING),
                                            organization
                                        )
                                }
                            }.also { viewModel.isMyOrganizationSelected.observe(viewLifecycleOwner, it) }
                        }
                        myPatientsHeaderTv.visibility = View.VISIBLE
                        searchInputACTV.visibility = View.VISIBLE
                    }
                }
            }
            viewModel.showZohoExpiringSubscriptionLD.observe(viewLifecycleOwner) {
                // Null emissions are ignored. The expiring-trial dialog reaches only
                // non-supervisor admins.
                if (it == null) return@observe
                val isAdmin = viewModel.isAdminLD.value
                if (viewModel.isUserSupervisor.value != true) {
                    if (isAdmin == true) {
                        TordetecDialog.getZohoTrialExpireWithinThreeDays {
                        }.let { dialog ->
                            dialog.show(
                                parentFragmentManager,
                                dialog.tag
                            )
                        }
                    }
                }
            }
            // Supervisors never see these dialogs. Among other users, admins and non-admins get
            // different inactive-subscription dialogs.
            viewModel.showZohoNoSubscriptionLD.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                val isAdmin =  viewModel.isAdminLD.value
                if (viewModel.isUserSupervisor.value != true) {
                    if (isAdmin == true) {
                        TordetecDialog.getZohoAdminInactiveSubscription {
                        }.let { dialog ->
                            dialog.show(
                                parentFragmentManager,
                                dialog.tag
                            )
                        }
                    } else {
                        TordetecDialog.getZohoInactiveSubscription {
                        }.let { dialog ->
                            dialog.show(
                                parentFragmentManager,
                                dialog.tag
                            )
                        }
                    }
                }
            }
            // Paging starts only after three values have arrived in order: admin, then supervisor,
            // then the non-null my-organisation choice. Each outer emission rebuilds the inner
            // observers.
            viewModel.isAdminLD.observe(viewLifecycleOwner) {
                viewModel.isUserSupervisor.removeObservers(viewLifecycleOwner)
                viewModel.isUserSupervisor.observe(viewLifecycleOwner) {isUserSuperVisor ->
                    if (isUserSuperVisor == null) return@observe
                    myOrgPagingObserver?.let { viewModel.isMyOrganizationSelected.removeObserver(it) }
                    myOrgPagingObserver = Observer<Boolean> {isMyOrgSelected ->
                        if (isMyOrgSelected == null) return@Observer
                        // The requested scope is false only for a supervisor viewing all patients;
                        // for example, a supervisor with my-org selected, or any non-supervisor,
                        // requests true.
                        if (isUserSuperVisor) {
                            if (!isMyOrgSelected) {
                                viewModel.getPatientsPaging(false)
                            } else {
                                viewModel.getPatientsPaging(true)
                            }
                        } else {
                            viewModel.getPatientsPaging(true)
                        }
                    }.also { viewModel.isMyOrganizationSelected.observe(viewLifecycleOwner, it) }
                }

            }
            viewModel.getMyPatientFlowLD.observe(viewLifecycleOwner) { myPatientsFlow ->
                if (patientsRv.adapter == null) {
                    patientsRv.adapter = patientsAdapter
                }
                // Cancelling before relaunching stops an older flow from submitting pages after a
                // newer one. launchWhenCreated is tied to the fragment lifecycle, not to the view
                // lifecycle.
                patientsSubmitJob?.cancel()
                patientsSubmitJob = lifecycleScope.launchWhenCreated {
                    myPatientsFlow.collectLatest {
                        patientsAdapter.submitData(it)
                    }
                }
                patientsLoadStateJob?.cancel()
                patientsLoadStateJob = lifecycleScope.launchWhenCreated {
                    patientsAdapter.loadStateFlow.collectLatest { loadStates ->
                        val isListEmpty =
                            loadStates.refresh is LoadState.NotLoading && patientsAdapter.itemCount == 0
                        //show empty list
                        emptyPatientsListLl?.isVisible = isListEmpty
                    }
                }
            }
            viewModel.showSubscriptionResponse.observe(viewLifecycleOwner) {
                it?.let { show ->
                    if (show) {
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("subscription_screen_opened_my_patients", null)
                        }
                        SubscriptionActivity.openWithResult(this, REQUEST_CODE_SUBSCRIPTION)
                    } else {
                        AddEditPatientActivity.openForAdding(this, ADD_NEW_PATIENT_REQUEST_CODE)
                    }
                }
            }
            // Any emission, whatever its value, reopens MainActivity.
            viewModel.setIsSubscribedResponse.observe(viewLifecycleOwner) {
                context?.let {
                    MainActivity.open(
                        it
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning from the add, search or subscription screens refreshes
     * all the status values that the observers depend on.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.apply {
            getZohoInactiveStatus()
            getMe()
            getSupervisorOrganization_2()
            getIsMyOrganizationSelected()
            isAdmin()
        }
    }

    override fun onDestroy() {
        if (this::billingProcessor.isInitialized) {
            billingProcessor.release()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. The add-patient request code has no branch here, so its
        // result is handled only by the reload in onResume.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SUBSCRIPTION -> {
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("subscribed_from_my_patients", null)
                    }
                    // This marks the subscription in the view model; the setIsSubscribedResponse
                    // observer then reopens MainActivity.
                    viewModel?.setIsSubscribed(true)
                }
                REQUEST_CODE_SEARCH_PATIENT -> {
                    data?.let {
                        mainBridge.openWoundListFragment(
                            SearchPatientActivity.getPatient(it)
                        )
                    }
                }
            }
        }
    }

    /**
     * Intentionally a no-op: the base class hook for a missing connection does nothing on this
     * screen.
     */
    override fun showNoInternetError() {

    }

    companion object {
        fun newInstance() = MyPatientsFragment()
        /**
         * The three request codes are distinct, and onActivityResult routes results by them.
         */
        private const val ADD_NEW_PATIENT_REQUEST_CODE = 1
        private const val REQUEST_CODE_SUBSCRIPTION = 0
        private const val REQUEST_CODE_SEARCH_PATIENT = 2
    }
}
