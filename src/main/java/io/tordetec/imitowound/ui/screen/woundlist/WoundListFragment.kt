/*
 * Shows the wound list of one patient, who is passed in as a Serializable Args bundle, and lets
 * the user add wounds or stomas, edit the patient or add them to their own patients. onViewCreated
 * registers observers on the view model's LiveData. Those observers set view visibility, fill
 * WoundsAdapter, pick dialogs and start other activities. Click handlers and the speed-dial menu
 * ask the view model for supervisor and subscription decisions, and the answers come back through
 * those observers. Results from the started activities return through onActivityResult, matched by
 * the request codes in the companion.
 */
package io.tordetec.imitowound.ui.screen.woundlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundObject
import io.tordetec.common.data.pojo.wound.WoundTitle
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientGender
import io.tordetec.imitowound.ui.adapters.WoundsAdapter
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.main.MainBridge
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.utils.extentions.addItem
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_wound_list.*
import java.io.Serializable
import kotlin.reflect.KClass

class WoundListFragment : AbsFragment<WoundListViewModel>() {

    /**
     * Holds the add-to-my-patients bottom sheet that is showing now, so it can be dismissed before
     * a new one is shown or once addedToMyPatientLD reports success. It is null when no sheet is
     * showing.
     */
    private var addToMyPatientDialog: TordetecBottomDialog? = null

    /**
     * Kept so the previous observer can be removed from isUserSupervisor each time
     * addToMyPatientLD emits. Without this, observers would pile up and each later supervisor
     * change would open another sheet.
     */
    private var addToMyPatientSupervisorObserver: Observer<Boolean>? = null

    /**
     * Kept for the same reason as the supervisor observer, but for isMyOrganizationSelected. It is
     * replaced every time the supervisor observer runs.
     */
    private var addToMyPatientMyOrgObserver: Observer<Boolean>? = null

    /**
     * The cast runs on first use, so the host activity must implement MainBridge, or that first
     * call throws ClassCastException.
     */
    private val mainBridge: MainBridge by lazy { activity as MainBridge }

    /**
     * The cast of a missing argument throws, so the fragment must be created through newInstance,
     * which is the only place KEY_ARGS is set here.
     */
    private val args: Args by lazy { arguments?.getSerializable(KEY_ARGS) as Args }

    companion object {

        /**
         * Wraps the patient in Args under KEY_ARGS, so the args delegate can read it back after
         * the fragment is recreated.
         */
        fun newInstance(patient: PatientContentUi): WoundListFragment {
            val woundListFragment = WoundListFragment()
            val args = Bundle()
            args.putSerializable(KEY_ARGS, Args(patient))

            woundListFragment.arguments = args
            return woundListFragment
        }

        data class Args(val patient: PatientContentUi) : Serializable

        /**
         * The four request codes are told apart in onActivityResult. The code 3 is the one passed
         * to AddEditWoundActivity.openAddMode, so a successful wound add reloads the list.
         */
        private const val REQUEST_CODE_SUBSCRIPTION = 0
        private const val EDIT_PATIENT_REQUEST_CODE = 2
        private const val ADD_PATIENT_REQUEST_CODE = 3
        private const val REQUEST_CODE_CREATE_STOMA = 4

        private const val KEY_ARGS = "KEY_ARGS"
        /**
         * Matched as a substring of a wound's extended status, so any status containing this text
         * counts as closed.
         */
        private const val CLOSED = "CLOSED"
    }

    /**
     * A tapped row is cast to WoundContentUi and opened in the timeline together with this
     * fragment's patient.
     */
    private val woundsAdapter = WoundsAdapter {
        mainBridge.openTimelineFragment(it as WoundContentUi, args.patient)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_wound_list
    }

    override fun provideViewModelClass(): KClass<WoundListViewModel> {
        return WoundListViewModel::class
    }

    /**
     * Passing true always takes the two-item branch of initializeActionMenu, with both stoma and
     * wound actions.
     */
    override fun initListeners() {
        initializeActionMenu(true)

        // Supervisors edit the patient at once. Other users get the inactive-subscription dialog
        // when that flag is set. Otherwise the view model is asked whether a subscription is
        // needed, and the answer arrives in showSubscriptionEditPatientResponse.
        doneButtonACTV.setOnClickListener {
            viewModel?.let {
                if (it.isUserSupervisor.value == true) {
                    AddEditPatientActivity.openForEditing(this, args.patient, EDIT_PATIENT_REQUEST_CODE)
                } else {
                    if (it.showZohoInactiveSubscriptionResponse.value == true) {
                        it.showZohoNoSubscription()
                    } else {
                        it.toShowSubscriptionForEditPatient()
                    }
                }
            }
        }

        backButtonACTV.setOnClickListener {
            mainBridge.openMyPatientsFragment()
        }

        // Pagination hook: on every scroll with more than one row, the index of the last row and
        // the last visible row go to the view model. For example, 12 rows with row 9 visible sends
        // (11, 9). Title rows are counted, because they are part of the adapter list.
        woundsListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = woundsListRv.layoutManager as LinearLayoutManager
                val pos = layoutManager.itemCount - 1
                val numItems = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                if (numItems > 1) {
                    getWoundList(pos, lastVisible)
                }
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flags are fetched and then combined below. A supervisor outside their own
        // organization loses the add menu, and the done button turns INVISIBLE so it keeps its
        // layout space. Users who are not supervisors always see both controls.
        viewModel?.let { viewModel ->
            viewModel.getSupervisor()
            viewModel.getIsMyOrganizationSelected()
            viewModel.isUserSupervisor.observe(viewLifecycleOwner, Observer { isSupervisor ->
                viewModel.isMyOrganizationSelected.observe(viewLifecycleOwner, Observer { isMyOrg ->
                    if (isSupervisor) {
                        addActionMenuSDV.visibility = if (isMyOrg) View.VISIBLE else View.GONE
                        doneButtonACTV.visibility = if (isMyOrg) View.VISIBLE else View.INVISIBLE
                    } else {
                        addActionMenuSDV.visibility = View.VISIBLE
                        doneButtonACTV.visibility = View.VISIBLE
                    }
                })
            })

            // Builds the adapter list as a general title, then every wound, then a closed title
            // and the closed wounds if there are any. For example, wounds [a, b, c] with b closed
            // gives [title, a, b, c, closedTitle, b], so a closed wound is listed in both
            // sections.
            viewModel.getWoundsList.observe(viewLifecycleOwner, Observer { wounds ->
                if (wounds.size > 0) {
                    nonEmptyWoundListCl.visibility = View.VISIBLE
                    emptyPlacholderLL.visibility = View.GONE
                    headerCl.visibility = View.VISIBLE
                    val title = WoundTitle()
                    val titleClosed = WoundTitle(getString(R.string.CLOSED_WOUNDS))
                    val closedList = wounds.filter {
                        it.extendedProperties?.status?.contains(CLOSED) ?: false
                    }
                    val adapterList: MutableList<WoundObject> = ArrayList()
                    if (wounds.isNotEmpty()) {
                        adapterList.add(title)
                        adapterList.addAll(wounds)
                    }
                    if (closedList.isNotEmpty()) {
                        adapterList.add(titleClosed)
                        adapterList.addAll(closedList)
                    }
                    woundsAdapter.setData(adapterList)
                    // The non-empty header hides patientInfoLayoutCL, while the empty branch below
                    // shows it again together with the placeholder.
                    setupPatientNonEmptyList()
                } else {
                    setupPatientForEmptyWoundList()
                    nonEmptyWoundListCl.visibility = View.GONE
                    emptyPlacholderLL.visibility = View.VISIBLE
                    patientInfoLayoutCL.visibility = View.VISIBLE
                }
            })

            // Redraws the current rows without building a new list.
            viewModel.refreshAdapter.observe(viewLifecycleOwner, Observer {
                woundsAdapter.refresh()
            })

            // True sends the user to the subscription screen and false opens patient editing. A
            // null value is ignored.
            viewModel.showSubscriptionEditPatientResponse.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it) {
                        openSubscriptionScreen()
                    } else {
                        AddEditPatientActivity.openForEditing(this, args.patient, EDIT_PATIENT_REQUEST_CODE)
                    }
                }
            })

            // A null value is skipped. Admins see the admin variant of the inactive-subscription
            // dialog, and everyone else sees the general one.
            viewModel.showZohoNoSubscriptionLD.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer

                if (viewModel.isAdminLD.value == true) {
                    TordetecDialog.getZohoAdminInactiveSubscription {}.apply {
                        show(this@WoundListFragment.parentFragmentManager, tag)
                    }
                } else {
                    TordetecDialog.getZohoInactiveSubscription {}.apply {
                        show(this@WoundListFragment.parentFragmentManager, tag)
                    }
                }
            })

            // This is the answer to toShowSubscription from onAddWound. If no subscription is
            // needed, isWoundCreatedLD picks the branch: true opens add-wound, while anything else
            // fetches the stoma form, which then arrives in stomaJsonLD.
            viewModel.showSubscriptionResponse.observe(viewLifecycleOwner, Observer { needSubscription ->
                needSubscription?.let {
                    if (needSubscription) {
                        openSubscriptionScreen()
                    } else if (viewModel.isWoundCreatedLD.value == true) {
                        AddEditWoundActivity.openAddMode(this, ADD_PATIENT_REQUEST_CODE, args.patient)
                    } else {
                        viewModel?.getStomaJson()
                    }
                }
            })

            // Opens the stoma form with the pair's two values and REQUEST_CODE_CREATE_STOMA, so
            // the filled form comes back in onActivityResult.
            viewModel.stomaJsonLD.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer

                FormsActivity.openForResult(
                    this, it.first, it.second, false, true,
                    null, true, null, null, REQUEST_CODE_CREATE_STOMA, false
                )
            })

            // After the subscription flag is saved, MainActivity is reopened. Nothing happens if
            // the fragment has no context.
            viewModel.setIsSubscribedResponse.observe(viewLifecycleOwner, Observer {
                context?.let {
                    MainActivity.open(it)
                }
            })

            // Chains two observers so that the sheet depends on both flags. Old observers are
            // removed first, and any open sheet is dismissed before a new one is shown, so at most
            // one sheet is tracked. The sheet appears for users who are not supervisors, and for
            // supervisors only while their own organization is selected.
            viewModel.addToMyPatientLD.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer

                addToMyPatientSupervisorObserver?.let { old -> viewModel.isUserSupervisor.removeObserver(old) }
                addToMyPatientMyOrgObserver?.let { old -> viewModel.isMyOrganizationSelected.removeObserver(old) }
                val onSupervisor = Observer<Boolean> { isSupervisor ->
                    addToMyPatientMyOrgObserver?.let { old -> viewModel.isMyOrganizationSelected.removeObserver(old) }
                    val onMyOrg = Observer<Boolean> { isMyOrg ->
                        addToMyPatientDialog?.dismiss()
                        addToMyPatientDialog = null
                        if (isSupervisor) {
                            if (isMyOrg) {
                                TordetecBottomDialog.getAddPatientToMyPatientsListDialog {
                                    viewModel?.addPatientToMyPatients(args.patient)
                                }.apply {
                                    show(this@WoundListFragment.parentFragmentManager, tag)
                                    addToMyPatientDialog = this
                                }
                            }
                        } else {
                            TordetecBottomDialog.getAddPatientToMyPatientsListDialog {
                                viewModel?.addPatientToMyPatients(args.patient)
                            }.apply {
                                show(this@WoundListFragment.parentFragmentManager, tag)
                                addToMyPatientDialog = this
                            }
                        }
                    }
                    addToMyPatientMyOrgObserver = onMyOrg
                    viewModel.isMyOrganizationSelected.observe(viewLifecycleOwner, onMyOrg)
                }
                addToMyPatientSupervisorObserver = onSupervisor
                viewModel.isUserSupervisor.observe(viewLifecycleOwner, onSupervisor)
            })

            // Success only closes the sheet. A null value is ignored.
            viewModel.addedToMyPatientLD.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer

                addToMyPatientDialog?.dismiss()
                addToMyPatientDialog = null
            })
        }

        // Observers are already registered here, so any emission caused by these calls reaches
        // them.
        viewModel?.checkIfIsMyPatient(args.patient)

        // The adapter and layout manager are attached before the first load, which requests with
        // both positions at 0.
        woundsListRv.adapter = woundsAdapter
        woundsListRv.layoutManager = LinearLayoutManager(activity)

        getWoundList()
    }

    override fun showNoInternetError() {
    }

    /**
     * Logs the analytics event before opening, and opens with REQUEST_CODE_SUBSCRIPTION so a
     * successful purchase is handled in onActivityResult. The event is skipped without a context,
     * but the screen still opens.
     */
    private fun openSubscriptionScreen() {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("subscription_screen_opened_wounds_list", null)
        }

        SubscriptionActivity.openWithResult(this, REQUEST_CODE_SUBSCRIPTION)
    }

    /**
     * Admin and inactive-subscription state are reloaded on every resume, so the click handlers
     * and dialog observer read current values. The bottom navigation is shown again here.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.let {
            it.isAdmin()
            it.getZohoInactiveStatus()
        }
        mainBridge.hideBottomNavigation(false)
    }

    /**
     * Both positions default to 0 for a load from the start. Nothing is requested when the patient
     * has no original id.
     */
    private fun getWoundList(lastItem: Int = 0, lastVisibleItem: Int = 0) {
        args.patient.getOriginalPatientId()?.let {
            viewModel?.getWoundList(lastItem, lastVisibleItem, it)
        }
    }

    /**
     * Fills the large patient header used with the empty placeholder. The info text is null when
     * there is no context.
     */
    private fun setupPatientForEmptyWoundList() {
        val patient = args.patient
        patientNameACTV.text = patient.getFullName()
        patientInfoACTV.text = context?.let { patient.getPatientInfo(it) }
    }

    /**
     * Fills the compact header shown above a non-empty list and hides the large one.
     */
    private fun setupPatientNonEmptyList() {
        patientInfoLayoutCL.visibility = View.GONE
        val patient = args.patient
        patientInitialsTv.text = patient.getInitials()
        // Matches on the raw gender string. Unknown, other, null and empty hide the icon and
        // remove its container. A value that matches no branch leaves both views as they were.
        when (patient.gender) {
            PatientGender.MALE.value -> {
                genderIV.visibility = View.VISIBLE
                genderLayoutRL.visibility = View.VISIBLE
                genderIV.setImageResource(R.drawable.ic_gender_male_gray)
            }
            PatientGender.FEMALE.value -> {
                genderIV.visibility = View.VISIBLE
                genderLayoutRL.visibility = View.VISIBLE
                genderIV.setImageResource(R.drawable.ic_gender_female)
            }
            PatientGender.UNKNOWN.value,
            PatientGender.OTHER.value,
            null,
            "" -> {
                genderIV.visibility = View.INVISIBLE
                genderLayoutRL.visibility = View.GONE
            }
        }
        patientNonEmptyFullNameACTV.text = patient.getFullNameSpannable()
        patientNonEmptyInfoACTV.text = context?.let { patient.getPatientInfo(it) }
    }

    /**
     * Supervisors record whether a wound or a stoma was chosen, and that record is what the
     * subscription observer reads later, before opening the screen directly. Other users get the
     * inactive-subscription dialog if flagged, or else a subscription check whose answer arrives
     * in showSubscriptionResponse.
     */
    private fun onAddWound(isWound: Boolean) {
        viewModel?.let {
            if (it.isUserSupervisor.value == true) {
                it.setWoundCreated(isWound)
                if (isWound) {
                    AddEditWoundActivity.openAddMode(this, ADD_PATIENT_REQUEST_CODE, args.patient)
                } else {
                    viewModel?.getStomaJson()
                }
            } else {
                if (it.showZohoInactiveSubscriptionResponse.value == true) {
                    it.showZohoNoSubscription()
                } else {
                    viewModel?.toShowSubscription(isWound)
                }
            }
        }
    }

    /**
     * With stomas allowed, the menu gets two actions, each of which closes the menu after starting
     * its flow. Without stomas there are no items, and tapping the main button starts adding a
     * wound directly.
     */
    private fun initializeActionMenu(isStomaAllowed: Boolean) {
        if (isStomaAllowed) {
            addActionMenuSDV.addItem(R.id.add_stoma, R.drawable.ic_add_stoma, R.string.ADD_STOMA)
            addActionMenuSDV.addItem(R.id.add_wound, R.drawable.ic_add_wound, R.string.ADD_WOUND)
            addActionMenuSDV.setOnChangeListener(object : SpeedDialView.OnChangeListener {
                override fun onToggleChanged(isOpen: Boolean) {
                }

                override fun onMainActionSelected(): Boolean {
                    return false
                }
            })

            addActionMenuSDV.setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
                override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                    // Ids other than the two known actions do nothing, but true is still returned.
                    when (actionItem.id) {
                        R.id.add_stoma -> {
                            onAddWound(false)
                            addActionMenuSDV.close()
                        }
                        R.id.add_wound -> {
                            onAddWound(true)
                            addActionMenuSDV.close()
                        }
                    }
                    return true
                }
            })
        } else {
            addActionMenuSDV.setOnChangeListener(object : SpeedDialView.OnChangeListener {
                override fun onToggleChanged(isOpen: Boolean) {
                }

                override fun onMainActionSelected(): Boolean {
                    onAddWound(true)
                    return false
                }
            })
        }
    }

    /**
     * Only RESULT_OK results are handled, and cancelled screens are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A saved patient edit sends the user back to the patients list rather than
                // refreshing this one.
                EDIT_PATIENT_REQUEST_CODE -> {
                    mainBridge.openMyPatientsFragment()
                }
                // A successful wound add is logged and the list is reloaded from the start.
                ADD_PATIENT_REQUEST_CODE -> {
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("wound_created", null)
                    }
                    getWoundList()
                }
                // A completed purchase is logged and the subscribed flag is saved, which leads to
                // setIsSubscribedResponse reopening MainActivity.
                REQUEST_CODE_SUBSCRIPTION -> {
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("subscribed_from_wounds_list", null)
                    }
                    viewModel?.setIsSubscribed(true)
                }
                // A stoma is created only when the result has data, the patient has an original id
                // and the form returned observation JSON. If any of these is missing, the result
                // is dropped.
                REQUEST_CODE_CREATE_STOMA -> {
                    data?.let {
                        val stomaJson = FormsActivity.getObservationJson(it)
                        args.patient.getOriginalPatientId()?.let { originalId ->
                            stomaJson?.let {
                                viewModel?.createStoma(it, originalId)
                            }
                        }
                    }

                }
            }
        }
    }
}
