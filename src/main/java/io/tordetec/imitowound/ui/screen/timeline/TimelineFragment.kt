/*
 * Shows one wound or stoma of a patient as a timeline of assessments: a horizontal list, an image
 * pager, an area chart and detail panels, with actions to add, edit, share and delete.
 * onViewCreated reads the wound and patient from the arguments, subscribes to the view model's
 * responses, then requests a fresh copy of the wound and its assessments. Most responses are
 * handled by private extension functions in the companion object. Picking an assessment in the
 * list, the pager or the chart goes through scrollToAssessment and selectAssessment, which keep
 * the list selection, the pager page and the chart highlight in step through the shared
 * assessmentSelected and listEntry fields. Other screens are started with request codes 1 to 5,
 * and their results come back through onActivityResult. Add, edit-wound and edit-assessment
 * actions first ask the view model for a subscription decision, and the matching response either
 * opens the subscription screen or continues the action.
 */
package io.tordetec.imitowound.ui.screen.timeline

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.StalledPopup
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.adapters.AssessmentAdapter
import io.tordetec.imitowound.ui.adapters.AssessmentImagesPagerAdapter
import io.tordetec.imitowound.ui.dialog.ActionsDialog
import io.tordetec.imitowound.ui.dialog.ShareDialog
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.main.MainBridge
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity
import io.tordetec.imitowound.ui.view.TitleValueView
import io.tordetec.imitowound.utils.ConvertBodyPartUtils
import io.tordetec.imitowound.utils.ObservationUtils
import io.tordetec.imitowound.utils.chart.data.LineChartData
import io.tordetec.imitowound.utils.extentions.show
import io.tordetec.imitowound.utils.rateus.RateUsManager
import io.tordetec.imitowound.utils.recycler.CenterLayoutManager
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import kotlinx.android.synthetic.main.fragment_timeline.*
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * The view model type comes from provideViewModelClass and the layout from provideLayoutId. Every
 * view model call uses the safe-call operator, so a call made while viewModel is null does nothing
 * and raises no error.
 */
class TimelineFragment : AbsFragment<TimelineViewModel>() {
    /**
     * These lateinit fields throw if read before assignment. woundSelected is set in
     * onViewCreated and by the wound handlers below.
     */
    internal lateinit var woundSelected: WoundContentUi
    /**
     * Assigned only in the assessment adapter's selection callback. The actions button uses
     * isInitialized to tell whether any assessment has been picked yet, while the image, edit and
     * observation handlers read the field directly.
     */
    internal lateinit var assessmentSelected: AssessmentContentUi
    /**
     * Assigned in setUpAssessmentImagePager only when a patient is present. onAssessmentDeleted
     * uses it to remove the deleted page.
     */
    private lateinit var assessmentImagesPagerAdapter: AssessmentImagesPagerAdapter
    /**
     * Rebuilt by createLineChart only when at least one chart point has a timestamp. Each entry's
     * data holds its assessment timestamp, and moveGraphToAssessment matches against that value.
     */
    private lateinit var listEntry: ArrayList<Entry>
    /**
     * Set by onObservationsParsed. fillStatusTab and fillTherapyTab return early until both this
     * field and translationsMap are set.
     */
    private lateinit var observations: Observations
    /**
     * Set by onTranslationsLoaded and used to turn observation titles and descriptions into
     * display text.
     */
    private lateinit var translationsMap: Map<String, String>
    /**
     * Kept so that onWoundDeleted can dismiss the confirmation dialog once the delete completes.
     * Unlike the other dialogs, it is shown on childFragmentManager.
     */
    private var deleteWoundDialog: TordetecBottomDialog? = null
    /**
     * Kept so that each reload of the pager unregisters the previous callback before adding a new
     * one; otherwise every reload would add one more scrollToAssessment call per page change.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null



    /**
     * Read lazily and only once from the arguments. The safe cast gives null when the key is
     * missing or holds another type, and every method that needs a patient then returns early.
     */
    internal val patientSelected: PatientContentUi? by lazy {
        arguments?.getSerializable(PATIENT_KEY) as? PatientContentUi
    }
    /**
     * The cast runs on first use, in onResume, and throws ClassCastException if the host activity
     * does not implement MainBridge.
     */
    private val mainBridge: MainBridge by lazy {
        activity as MainBridge
    }

    /**
     * Created with the fragment rather than the view, so it persists across view recreation.
     * The second callback stores the tapped assessment before selecting it, because
     * selectAssessment and the later reads use assessmentSelected. listEntry is lateinit, so it
     * must be assigned before an assessment with a timestamp is tapped, or this throws.
     */
    internal val assessmentAdapter = AssessmentAdapter(
        { scrollToAssessment(it) },
        { assessmentContentUi ->
            assessmentSelected = assessmentContentUi
            selectAssessment(assessmentSelected)
            // An assessment without a timestamp is still selected and shown, but the chart
            // highlight is not moved.
            assessmentSelected.timestamp?.let {
                moveGraphToAssessment(it, listEntry)
            }
        }
    )





        /**
         * Wires the screen's click listeners. Every lookup goes through requireView, so this must
         * run while the fragment has a view.
         */
        override fun initListeners() {



            requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV).setOnClickListener {
                activity?.onBackPressed()
            }
            requireView().findViewById<ConstraintLayout>(R.id.createdManuallyCL).setOnClickListener {
                context?.let {
                    MeasureSupportActivity.open(
                        it, MeasureSupportActivity.Companion.SupportScreenType.MANUAL_INPUT
                    )
                }
            }
            // A supervisor skips the inactive-subscription check. With an assessment selected, the
            // author check goes to the view model and its answer returns through
            // isAuthorOfAnAssessmentLD and onAuthorResolved to onActionButtonClick. With no
            // assessment selected, the empty-wound actions dialog opens at once.
            requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV).setOnClickListener {
                viewModel?.let {
                    // Comparing with true treats a value that has not loaded yet (null) the same
                    // as false, so such a user takes the non-supervisor path.
                    if (it.isUserSupervisor.value == true) {
                        if (::assessmentSelected.isInitialized) {
                            // When the selected assessment has no creator id, the click has no
                            // effect.
                            assessmentSelected.createdByUserId?.run {
                                viewModel?.isCreatedByAuthorOfAnAssessment(this)
                            }
                        } else {
                            // The supervisor branch differs from the branch below only in the
                            // discard and edit handler objects it passes to the same dialog
                            // factory.
                            with(
                                ActionsDialog.getEmptyWoundDialog(
                                    woundSelected.type,
                                    TimelineSupervisorEmptyWoundDiscard,
                                    TimelineSupervisorEmptyWoundEdit(this@TimelineFragment),
                                )
                            ) {
                                show(this@TimelineFragment.parentFragmentManager, tag)
                            }
                        }
                    } else {
                        // While the inactive-subscription flag is true, a non-supervisor gets only
                        // the no-subscription prompt, and no actions dialog appears.
                        if (it.showZohoInactiveSubscriptionResponse.value == true) {
                            it.showZohoNoSubscription()
                        } else {
                            if (::assessmentSelected.isInitialized) {
                                assessmentSelected.createdByUserId?.run {
                                    viewModel?.isCreatedByAuthorOfAnAssessment(this)
                                }
                            } else {
                                with(
                                    ActionsDialog.getEmptyWoundDialog(
                                        woundSelected.type,
                                        TimelineEmptyWoundDiscard,
                                        TimelineEmptyWoundEdit(this@TimelineFragment),
                                    )
                                ) {
                                    show(this@TimelineFragment.parentFragmentManager, tag)
                                }
                            }
                        }
                    }
                }
            }
            // Supervisors go straight to the storage and camera flow. Other users first go through
            // the subscription decision, which returns through
            // showSubscriptionForAddAssessmentResponse to onCreateAssessmentRequested.
            requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC).setOnClickListener {
                viewModel?.let {
                    if (it.isUserSupervisor.value == true) {
                        onCreateAssessmentClicked()
                    } else {
                        if (it.showZohoInactiveSubscriptionResponse.value == true) {
                            it.showZohoNoSubscription()
                        } else {
                            it.toShowSubscriptionForAddAssessmentWound()
                        }
                    }
                }
            }
            // Shows the status rows of the parsed observations. The tap does nothing until both
            // observations and translations have arrived.
            requireView().findViewById<AppCompatTextView>(R.id.statusSelectACTV).setOnClickListener {
                fillStatusTab()
            }
            requireView().findViewById<AppCompatTextView>(R.id.therapySelectACTV).setOnClickListener {
                fillTherapyTab()
            }
            // Clears the rows built by the status or therapy tab before showing the static info
            // block, so switching back to a tab rebuilds its rows from scratch.
            requireView().findViewById<AppCompatTextView>(R.id.infoSelectACIV).setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.statusTherapyLL).removeAllViews()
                requireView().findViewById<LinearLayout>(R.id.statusTherapyLL).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.infoLL).visibility = View.VISIBLE
                moveSelectorTo(R.id.info_selector)
            }
            // The rows share the current image, the selected assessment's report or the report of
            // the last 10 assessments; the results arrive through loadImageResponse and
            // getDownloadedPDFResponse.
            requireView().findViewById<AppCompatImageView>(R.id.downloadIv).setOnClickListener {
                with(
                    ShareDialog.getShareDialog(
                        onShareImageClick = TimelineInitListenersAssessmentImage(this),
                        onShareAssessmentClick = TimelineInitListenersDownloadPdf(this),
                        onShareLast10AssessmentClick = TimelineInitListenersDownloadWoundPdf(this),
                        onCancelClick = TimelineShareCancel
                    )
                ) {
                    show(this@TimelineFragment.parentFragmentManager, tag)
                }
            }
            // Tapping the stoma measurement block opens the selected assessment's image in full
            // screen, the same as the full-screen icon in the wound multi-measurement panel.
            requireView().findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).setOnClickListener {
                onAssessmentImageClick(it)
            }
        }





        /**
         * Order matters here: woundSelected must be assigned before any observer is registered and
         * before the count check, the wound views and the click handlers read it.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel?.getTranslationMap()
            // The cast is to a non-null type, so a missing wound argument throws here instead of
            // producing null.
            woundSelected = arguments?.getSerializable(WOUND_KEY) as WoundContentUi

            // These requests feed observers registered below. LiveData delivers its latest value
            // when an observer becomes active, so a result that arrives before the observe call is
            // still received.
            viewModel?.apply {
                getSupervisor()
                getIsMyOrganizationSelected()
                getIsSimulateSmallStorage()
                // Every observer is bound to viewLifecycleOwner. Each is removed when the view is
                // destroyed and registered again on the next onViewCreated.
                isOrganizationFeatureEnabled.observe(viewLifecycleOwner) {
                    // Each emission calls observeMyOrganization, which registers its own observer
                    // on isMyOrganizationSelected.
                    observeMyOrganization(this, it)
                }
                showZohoNoSubscriptionLD.observe(viewLifecycleOwner) {
                    showInactiveSubscriptionDialog(this, this@TimelineFragment, it)
                }
                // One list of assessments drives the adapter, the pager, the placeholder check and
                // the chart together.
                getAssessmentsForWound.observe(viewLifecycleOwner) {
                    onAssessmentsLoaded(it)
                }
                observationsResponse.observe(viewLifecycleOwner) {
                    onObservationsParsed(it)
                }
                // This response redraws the wound views and reloads the assessments. The response
                // below reruns the count check instead.
                getWoundByIdResponse.observe(viewLifecycleOwner) {
                    onWoundSelectedWithFill(it)
                }
                getWoundByIdForUpdateAssessmentsCount.observe(viewLifecycleOwner) {
                    onWoundChanged(it)
                }
                deleteAssessmentResponse.observe(viewLifecycleOwner) {
                    onAssessmentDeleted()
                }
                deleteAssessmentProgress.observe(viewLifecycleOwner) {
                    onDeleteProgressChanged(it)
                }
                isAdminLD.observe(viewLifecycleOwner) {
                    onCreatedByVisibilityChanged(it)
                }
                translationMapResponse.observe(viewLifecycleOwner) {
                    // A null map is ignored, so the tab selector stays in whatever state it
                    // already had.
                    if (it != null) {
                        onTranslationsLoaded(it)
                    }
                }
                editAssessmentResponse.observe(viewLifecycleOwner) {
                    onObservationsJsonChanged(it)
                }
                isAuthorOfAnAssessmentLD.observe(viewLifecycleOwner) {
                    onAuthorResolved(it)
                }
                getDownloadedPDFResponse.observe(viewLifecycleOwner) {
                    onPdfShared(it)
                }
                loadImageResponse.observe(viewLifecycleOwner) {
                    onImageShared(it)
                }
                loadImageResponseToViewFullScreen.observe(viewLifecycleOwner) {
                    onMeasurementImageReady(it)
                }
                isNeedAskPreFillAssessmentInfoLD.observe(viewLifecycleOwner) {
                    onPreFillRequested(it)
                }
                stalledShowPopupLD.observe(viewLifecycleOwner) {
                    onStalledPopup(it)
                }
                showRateUsLD.observe(viewLifecycleOwner) {
                    onRateUsRequested(it)
                }
                stomaJsonLD.observe(viewLifecycleOwner) {
                    onFormsRequested(it)
                }
                deleteWoundLD.observe(viewLifecycleOwner) {
                    // Only a true value counts as a completed deletion.
                    if (it) {
                        onWoundDeleted()
                    }
                }
                showSubscriptionForEditWoundResponse.observe(viewLifecycleOwner) {
                    onEditWoundRequested(it)
                }
                showSubscriptionForAddAssessmentResponse.observe(viewLifecycleOwner) {
                    onCreateAssessmentRequested(it)
                }
                showSubscriptionForEditAssessmentResponse.observe(viewLifecycleOwner) {
                    onEditAssessmentRequested(it)
                }
                // Emitted after setIsSubscribed succeeds; the handler opens the main activity.
                setIsSubscribedResponse.observe(viewLifecycleOwner) {
                    openMainScreen(it)
                }

            }

            // The horizontal CenterLayoutManager is installed only when a context is available.
            // The adapter is set either way.
            requireView().findViewById<RecyclerView>(R.id.assessmentsRv).apply {
                this@TimelineFragment.context?.let {
                    layoutManager = CenterLayoutManager(it, RecyclerView.HORIZONTAL, false)
                }
                adapter = assessmentAdapter
            }

            // The fresh wound request is asynchronous, so the argument copy is drawn right away
            // and replaced when getWoundByIdResponse delivers.
            setupPatient()
            // At this point the adapter is still empty, so the check depends only on the
            // assessmentCount carried in the argument.
            performAssessmentCountCheck()
            woundSelected.woundId?.let { viewModel?.getWoundById(it) }
            fillWoundViews(woundSelected)
            getAssessmentForWound()
        }

    /**
     * Runs each time setIsSubscribedResponse emits. The Unit value carries no data.
     */
    private fun openMainScreen(unit: Unit) {
        context?.let { MainActivity.open(it) }
    }

    /**
     * Request code 5 brings the result back to onActivityResult. There, RESULT_OK logs an event
     * and marks the user as subscribed.
     */
    private fun openSubscriptionScreen() {
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("subscription_screen_opened_wounds_list", null)
        }
        SubscriptionActivity.openWithResult(this, 5)
    }

    private fun onCreateAssessmentClicked() {
        if (viewModel?.isSimulateSmallStorageLD?.value == true) {}

        // StatFs measures the file system that holds the primary external storage directory.
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // This is the product of block size and available block count, converted to MiB below. For
        // example, 4096-byte blocks × 12800 available blocks = 52,428,800 bytes = 50 MiB, which
        // passes the check. Below 50 the no-space dialog is shown and nothing opens.
        val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        val megaAvailable = bytesAvailable / (1024 * 1024)
        if (megaAvailable < 50) {
            val dialog = TordetecDialog.getNoSpaceDialog(onOkClick = TimelineNoSpaceOk)
            dialog.show(parentFragmentManager, dialog.tag)
            return
        }

        // When the wound already has assessments, the view model decides whether to offer a
        // pre-fill, and its answer goes to onPreFillRequested. When the count is zero or null, the
        // camera opens directly.
        if ((woundSelected.assessmentCount ?: 0) > 0) {
            viewModel?.checkIsNeedAskPreFillAssessmentInfo()
        } else {
            openMeasureCamera()
        }
    }

    /**
     * Refreshes the admin flag and the inactive-subscription flag each time the screen returns to
     * the foreground, for example after the subscription screen closes. It also hides the host's
     * bottom navigation.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.isAdmin()
        viewModel?.getZohoInactiveStatus()
        mainBridge.hideBottomNavigation(true)
    }

    /**
     * Returns without doing anything when the wound id or patient is missing. Request code 1
     * brings the result back to onActivityResult, which reloads the wound and its assessments.
     */
    internal fun openMeasureCamera(
        preFillObservationsJson: String? = null,
        isFinalAssessment: Boolean = false
    ) {
        val woundId = woundSelected.woundId ?: return
        val patient = patientSelected ?: return
        MeasureCameraActivity.openWithResult(
            fragment = this,
            requestCode = 1,
            patient,
            woundId,
            woundSelected.type,
            woundSelected.woundType,
            assessmentAdapter.itemCount,
            preFillObservationJson = preFillObservationsJson,
            isFinalAssessment = isFinalAssessment
        )
    }

    /**
     * Builds a fresh pager adapter for every assessment load, opens the pager on the last
     * assessment and replaces the page-change callback.
     */
    private fun setUpAssessmentImagePager(assessments: List<AssessmentContentUi>) {
        // Disable item prefetch in the pager's inner RecyclerView
        (requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)
            .layoutManager?.isItemPrefetchEnabled = false
        // Limit view caching
        (requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)
            .setItemViewCacheSize(1)

        // If no patient is set, the pager gets a null adapter and assessmentImagesPagerAdapter
        // stays unassigned.
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).adapter =
            patientSelected?.let {
                AssessmentImagesPagerAdapter(
                    this,
                    ArrayList(assessments),
                    it,
                    woundSelected
                ).also { adapter -> assessmentImagesPagerAdapter = adapter }
            }
        // The pager opens on the newest position; for example, 5 assessments give lastIndex 4.
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            .setCurrentItem(assessments.lastIndex, true)
        pageChangeCallback?.let {
            requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).unregisterOnPageChangeCallback(it)
        }
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // A swipe selects the matching list item. scrollToAssessment skips setCurrentItem
                // when the pager is already on that page, so the two views do not keep calling
                // each other.
                override fun onPageSelected(position: Int) {
                    scrollToAssessment(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            }.also { pageChangeCallback = it })
    }

    /**
     * Returns without a request when the wound has no id. The stalled check is requested only for
     * the WOUND type, so after adding a stoma assessment verifyStalled is false even when true is
     * passed.
     */
    private fun getAssessmentForWound(withVerifyStalled: Boolean = false) {
        if (woundSelected.woundId == null) {
            return
        }
        viewModel?.let {
            val verifyStalled =
                withVerifyStalled && woundSelected.type == WoundContentUi.Type.WOUND
            it.getAssessments(verifyStalled)
        }
    }

    /**
     * Does nothing without a patient. The info line becomes null when no context is available.
     */
    private fun setupPatient() {
        patientSelected?.let { patient ->
            requireView().findViewById<AppCompatTextView>(R.id.patientNameACTV).text =
                patient.getFullName()

            requireView().findViewById<AppCompatTextView>(R.id.patientInfoACTV).text =
                context?.let { patient.getPatientInfo(it) }
        }
    }

    /**
     * For each assessment, adds the first "area" annotation's area and every "outline" area, then
     * sums the non-null values. For example, an area of 3.0 plus outlines of 1.25 and null gives
     * 4.25. manual_input annotations are not counted for the chart.
     */
    private fun setAssessmentChartData(assessmentList: List<AssessmentContentUi>) {
        val chartLineData = mutableListOf<LineChartData>()
        val areaList: MutableList<MutableList<Double?>> = mutableListOf()

        // Adds exactly one inner list per assessment, so areaList[index] always matches
        // assessmentList[index] below.
        assessmentList.forEach { assessment ->
            areaList.add(mutableListOf())

            assessment.metadata
                ?.annotationList
                ?.firstOrNull { it?.type == "area" }
                ?.let {
                    areaList.last().add(it.area)
                }

            assessment.metadata?.annotationList
                ?.filter { it?.type == "outline" }
                ?.forEach {
                    areaList.last().add(it?.area)
                }
        }

        // Formatting with Locale.UK makes the decimal separator a point, which toFloat can parse.
        // An empty list leaves chartLineData empty, and createLineChart then hides the chart.
        if (assessmentList.isNotEmpty()) {
            for (index in assessmentList.indices) {
                chartLineData.add(
                    LineChartData(
                        assessmentList[index].timestamp,
                        String.format(
                            Locale.UK,
                            getString(R.string.float_format_two_points),
                            areaList[index].filterNotNull().sum()
                        ).toFloat()
                    )
                )
            }
        }
        createLineChart(chartLineData)
    }

    /**
     * Shows the image pager and bottom sheet when the assessment count is non-null and non-zero,
     * or when the adapter already has items, and only when the latest response was not empty. For
     * example, count 3 with an empty adapter shows content; count 0 with an empty adapter, or any
     * empty response, shows the placeholder.
     */
    private fun performAssessmentCountCheck(isAssessmentsResponseEmpty: Boolean = false) {
        if (((woundSelected.assessmentCount == null || woundSelected.assessmentCount != 0)
                    && woundSelected.assessmentCount != null
                    || assessmentAdapter.itemCount != 0)
            && !isAssessmentsResponseEmpty
        ) {
            requireView().findViewById<AppCompatImageView>(R.id.emptyAssessmentPlaceholderIv).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.addNewWoundLblTv).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.addWoundDescriptionTv).visibility =
                View.GONE
            requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility =
                View.VISIBLE
            requireView().findViewById<CoordinatorLayout>(R.id.bottomSheetV).visibility =
                View.VISIBLE

            val contentLayoutCL = requireView().findViewById<ConstraintLayout>(R.id.contentLayoutCL)
            val paramsContent = contentLayoutCL.layoutParams as CoordinatorLayout.LayoutParams
            val sheetBehavior =
                BottomSheetBehavior.from(requireView().findViewById<CoordinatorLayout>(R.id.bottomSheetV))
            // The bottom margin is the sheet's peek height minus the assessment_background_radius
            // dimension, truncated to an int. For example, a 300 px peek with a 24 px radius gives
            // 276, so the content runs 24 px under the top of the sheet.
            paramsContent.bottomMargin =
                sheetBehavior.peekHeight - (context?.resources?.getDimension(R.dimen.assessment_background_radius)?.toInt() ?: 0)
            contentLayoutCL.layoutParams = paramsContent
            return
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.emptyAssessmentPlaceholderIv).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.addNewWoundLblTv).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.addWoundDescriptionTv).visibility =
                View.VISIBLE
            requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).visibility =
                View.GONE
            requireView().findViewById<CoordinatorLayout>(R.id.bottomSheetV).visibility =
                View.GONE

            val contentLayoutCL = requireView().findViewById<ConstraintLayout>(R.id.contentLayoutCL)
            val paramsContent = contentLayoutCL.layoutParams as CoordinatorLayout.LayoutParams
            // With the sheet hidden, the margin returns to 0 so the placeholder can use the full
            // height.
            paramsContent.bottomMargin = 0
            contentLayoutCL.layoutParams = paramsContent
            return
        }
    }

    /**
     * Sets the wound name and the stalled banner directly. The body-part text arrives through
     * ConvertBodyPartUtils' callback, with NO_BODY_REGION and the wound's second info line passed
     * in.
     */
    private fun fillWoundViews(woundDocumentItem: WoundContentUi) {
        requireView().findViewById<AppCompatTextView>(R.id.woundNameTv).text =
            woundDocumentItem.getWoundType(resources)
        val commonWoundInfo = woundDocumentItem.getSecondInfo(resources)
        val commonBodyPart = resources.getString(R.string.NO_BODY_REGION)
        context?.let { context ->
            ConvertBodyPartUtils.convertBodyPart(
                context,
                commonWoundInfo,
                commonBodyPart,
                woundDocumentItem
            ) {
                requireView().findViewById<AppCompatTextView>(R.id.bodyPartTv).text = it
            }
        }
        // A null isStalled counts as not stalled and hides the banner.
        val isStalled = woundDocumentItem.isStalled == true
        requireView().findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility =
            if (isStalled) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The list scroll and the adapter selection are posted to the list's message queue so they run
     * after any pending layout. The pager moves at once, and only when it is on a different page.
     */
    private fun scrollToAssessment(adapterPosition: Int) {
        requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.let { list ->
            list.post {
                requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.smoothScrollToPosition(adapterPosition)
                assessmentAdapter.selectItem(adapterPosition)
            }
            val pager = requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            if (pager.currentItem != adapterPosition) {
                pager.setCurrentItem(adapterPosition, true)
            }
        }
    }

    /**
     * Fills the detail panels for the given assessment according to the wound type. Types other
     * than WOUND and STOMA only update the manual-input row and start the observation parsing at
     * the end. The parsed result returns through observationsResponse to onObservationsParsed,
     * which fills the info block and the status tab.
     */
    private fun selectAssessment(assessmentItem: AssessmentContentUi) {
        when (woundSelected.type) {
            WoundContentUi.Type.WOUND -> {
                // wound
                // region measurement data
                requireView().findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).visibility =
                    View.GONE

                // The assessment details block is shown only when the assessment has exactly one
                // annotation; none, or several, hide it.
                requireView().findViewById<LinearLayout>(R.id.assessmentDetailsLL).visibility =
                    if (assessmentItem.metadata?.annotationList?.size == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                requireView().findViewById<LinearLayout>(R.id.woundDetailsLL).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.stomaDetailsLL).visibility =
                    View.GONE

                // Each optional row is hidden first and shown only when its value exists, so a row
                // from a previously selected assessment or wound does not stay visible.
                requireView().findViewById<ConstraintLayout>(R.id.woundKnownSinceCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundKnownSinceDividerV).visibility =
                    View.GONE
                woundSelected.extendedProperties?.appearanceDate?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.woundKnownSinceCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.woundKnownSinceDividerV).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.woundKnownSinceValueACTV).text =
                        it
                }

                requireView().findViewById<ConstraintLayout>(R.id.woundRecurrentCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.recurrent?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.woundRecurrentCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.woundRecurrentValueACTV).text =
                        getString(it.labelRes)
                }

                // The main-diagnosis rows, both MRSA rows and the healed row are always hidden in
                // this branch, whatever the data holds.
                requireView().findViewById<ConstraintLayout>(R.id.woundMainDiagnosisCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundMainDiagnosisDividerV).visibility =
                    View.GONE

                requireView().findViewById<ConstraintLayout>(R.id.woundHealingFactorCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundHealingFactorDividerV).visibility =
                    View.GONE
                woundSelected.extendedProperties?.woundHealingFactor?.let {
                    // Healing factors are turned into text through each item's labelRes and joined
                    // with ", ". Stoma shapes, further down, are joined as stored.
                    val text = it.joinToString(", ") { item -> getString(item.labelRes) }
                    requireView().findViewById<ConstraintLayout>(R.id.woundHealingFactorCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.woundHealingFactorDividerV).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.woundHealingFactorValueACTV).text =
                        text
                }

                requireView().findViewById<ConstraintLayout>(R.id.woundMrsaDateCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundMrsaDateDividerV).visibility =
                    View.GONE

                requireView().findViewById<ConstraintLayout>(R.id.woundMrsaPositiveCL).visibility =
                    View.GONE
                // The exists-on-admission row is always shown. Any value other than YES, including
                // null, displays NO.
                requireView().findViewById<ConstraintLayout>(R.id.woundExistOnAdmissionFactorCL).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.woundExistOnAdmissionValueACTV).text =
                    if (woundSelected.extendedProperties?.existsOnAdmission == ExistOnAdmission.YES) getString(
                        R.string.YES)
                    else getString(R.string.NO)

                requireView().findViewById<ConstraintLayout>(R.id.woundHealedCL).visibility =
                    View.GONE

                requireView().findViewById<ConstraintLayout>(R.id.woundNotesCL).visibility =
                    View.GONE
                woundSelected.notes?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.woundNotesCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.woundNotesValueACTV).text = it
                }

                // These are parallel lists: index i of each one describes the same annotation, in
                // this order: the area annotation, then every outline, then every manual_input.
                // totalArea.size therefore counts the measured annotations.
                val totalArea = ArrayList<Double?>()
                val depthList = ArrayList<Double?>()
                val circumferenceList = ArrayList<Double?>()
                val widthList = ArrayList<Double?>()
                val lengthList = ArrayList<Double?>()

                val area = assessmentItem.metadata?.annotationList?.find {
                    (it?.type  ?: "") == "area"
                }
                // For an "area" annotation, area, depth and circumference come from the annotation
                // itself. Width and length come from the first "line" annotations whose prefix is
                // width or length, and each is null when that line is missing.
                if (area != null) {
                    totalArea.add(area.area)
                    depthList.add(area.depth)
                    circumferenceList.add(area.circumference)
                    val list =
                        assessmentItem.metadata?.annotationList?.filter { it?.type  ?: "" == "line" }
                    val width = list?.find {
                        it?.prefix  ?: "" == "width"
                    }
                    val length = list?.find {
                        it?.prefix  ?: "" == "length"
                    }
                    widthList.add(width?.length)
                    lengthList.add(length?.length)
                }

                val outline =
                    assessmentItem.metadata?.annotationList?.find {
                        (it?.type  ?: "") == "outline"
                    }
                if (outline != null) {
                    assessmentItem.metadata?.annotationList?.filter { it?.type  ?: "" == "outline" }
                        ?.let { outLineList ->
                            outLineList.forEach { outline1 ->
                                totalArea.add(outline1?.area)
                                depthList.add(outline1?.depth)
                                circumferenceList.add(outline1?.circumference)
                                widthList.add(outline1?.width)
                                lengthList.add(outline1?.length)
                            }
                        }
                }

                val manualInput =
                    assessmentItem.metadata?.annotationList?.find {
                        it?.type  ?: "" == "manual_input"
                    }
                if (manualInput != null) {
                    assessmentItem.metadata?.annotationList?.filter {
                        it?.type  ?: "" == "manual_input"
                    }
                        ?.let { manualInputList ->
                            manualInputList.forEach { manualIn ->
                                totalArea.add(manualIn?.area)
                                depthList.add(manualIn?.depth)
                                circumferenceList.add(manualIn?.circumference)
                                widthList.add(manualIn?.width)
                                lengthList.add(manualIn?.length)
                            }
                        }
                }
                // endregion

                // region measurement data logic
                val totalAnnotationByImage = totalArea.size
                if (totalAnnotationByImage == 1) {
                    requireView().findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.lengthRl).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.widthRl).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.lwDividerV).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.multiMeasurementDataLl).visibility =
                        View.GONE

                    // area
                    requireView().findViewById<AppCompatTextView>(R.id.areaValueTv).text =
                        totalArea[0]?.let {
                            getString(
                                R.string.cm_square,
                                String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                    .toDouble().toString()
                            )
                        } ?: getString(R.string.not_a_number)

                    // circumference
                    requireView().findViewById<AppCompatTextView>(R.id.circumferenceValueTv).text =
                        circumferenceList[0]?.let {
                            getString(
                                R.string.cm,
                                String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                    .toDouble().toString()
                            )
                        } ?: getString(R.string.not_a_number)

                    // depth
                    if (outline != null) {
                        // Depth from an outline is multiplied by 10 before it gets the mm label,
                        // so 0.35 becomes 3.5. Depth from manual input, below, is shown without
                        // scaling.
                        requireView().findViewById<AppCompatTextView>(R.id.depthValueTv).text =
                            depthList[0]?.let {
                                getString(
                                    R.string.mm,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it * 10
                                    )
                                        .toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                    }
                    if (manualInput != null) {
                        requireView().findViewById<AppCompatTextView>(R.id.depthValueTv).text =
                            depthList[0]?.let {
                                getString(
                                    R.string.mm,
                                    String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                        .toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                    }

                    // length
                    requireView().findViewById<AppCompatTextView>(R.id.lengthValueTv).text =
                        lengthList[0]?.let {
                            // Length and width are shown as bare numbers, without the unit strings
                            // used for area and circumference.
                            String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                .toDouble().toString()
                        } ?: getString(R.string.not_a_number)

                    // width
                    requireView().findViewById<AppCompatTextView>(R.id.widthValueTv).text =
                        widthList[0]?.let {
                            String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                .toDouble().toString()
                        } ?: getString(R.string.not_a_number)
                    assessmentItem.createdBy?.let {
                        requireView().findViewById<AppCompatTextView>(R.id.createdByNameTv).text = it
                    }

                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.lengthRl).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.widthRl).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.lwDividerV).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.multiMeasurementDataLl).visibility =
                        View.VISIBLE

                    // The full-screen icon gets its listener only on this multi-measurement path.
                    requireView().findViewById<AppCompatImageView>(R.id.fullScreenACIV)
                        .setOnClickListener {
                            onAssessmentImageClick(it)
                        }
                    // areaTotal is null only when there are no annotations at all. When every area
                    // is null, the sum is 0.0, so [null, null] shows 0.0 rather than not_a_number.
                    // depthMax is the largest non-null depth, or null if there is none.
                    val areaTotal = if (totalArea.isNullOrEmpty()) null else totalArea.filterNotNull().sum()
                    val depthMax = depthList.filterNotNull().maxOrNull()

                    // total area
                    requireView().findViewById<AppCompatTextView>(R.id.totalAreaValueTv).text =
                        areaTotal?.let {
                            getString(
                                R.string.cm_square,
                                String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                    .toDouble().toString()
                            )
                        } ?: getString(R.string.not_a_number)

                    // With outlines, the deepest depth is multiplied by 10 and the total area is
                    // written again unchanged. The manual-input block runs afterwards, so when
                    // both kinds exist its values are the ones left on screen.
                    if (outline != null) {
                        requireView().findViewById<AppCompatTextView>(R.id.totalDepthValueTv).text =
                            depthMax?.let {
                                getString(
                                    R.string.mm,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it * 10
                                    ).toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                        // total area
                        requireView().findViewById<AppCompatTextView>(R.id.totalAreaValueTv).text =
                            areaTotal?.let {
                                getString(
                                    R.string.cm_square,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it
                                    ).toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                    }
                    if (manualInput != null) {
                        requireView().findViewById<AppCompatTextView>(R.id.totalDepthValueTv).text =
                            depthMax?.let {
                                getString(
                                    R.string.mm,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it
                                    ).toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                        // total area
                        requireView().findViewById<AppCompatTextView>(R.id.totalAreaValueTv).text =
                            areaTotal?.let {
                                // Manual-input area is divided by 100 and formatted directly with
                                // "%.2f", so 250 is shown as 2.50.
                                getString(R.string.cm_square, String.format(Locale.UK, "%.2f", it / 100))
                            } ?: getString(R.string.not_a_number)
                    }
                }
                // endregion
            }
            WoundContentUi.Type.STOMA -> {
                // stoma
                // region measurement data
                requireView().findViewById<ConstraintLayout>(R.id.measurementDataLl).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.measurementStomaDataLl).visibility =
                    View.VISIBLE

                // The chart row is hidden whenever a stoma assessment is selected.
                requireView().findViewById<LinearLayout>(R.id.llChart).visibility =
                    View.GONE

                requireView().findViewById<LinearLayout>(R.id.assessmentDetailsLL).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.woundDetailsLL).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.stomaDetailsLL).visibility =
                    View.VISIBLE
                val fullLend =
                    assessmentItem.metadata?.annotationList?.find {
                        (it?.type  ?: "") == "outline"
                    }
                // With an outline, its length becomes the diameter and its depth the height, both
                // multiplied by 10. With only manual input, the values are shown unscaled. With
                // neither, both labels show not_a_number.
                if (fullLend != null) {
                    // region diameter and height data
                    val fullLength =
                        assessmentItem.metadata?.annotationList?.find {
                            (it?.type  ?: "") == "outline"
                        }
                    requireView().findViewById<AppCompatTextView>(R.id.diameterStomaValueTv).text =
                        fullLength?.length?.let {
                            getString(
                                R.string.mm,
                                String.format(
                                    Locale.UK,
                                    getString(R.string.float_format_two_points),
                                    it * 10
                                ).toDouble().toString()
                            )
                        } ?: getString(R.string.not_a_number)

                    // height
                    requireView().findViewById<AppCompatTextView>(R.id.heightStomaValueTv).text =
                        fullLength?.depth?.let {
                            getString(
                                R.string.mm,
                                String.format(
                                    Locale.UK,
                                    getString(R.string.float_format_two_points),
                                    it * 10
                                ).toDouble().toString()
                            )
                        } ?: getString(R.string.not_a_number)
                    // endregion
                } else {
                    val fullLengthManualInputTrue = assessmentItem.metadata?.annotationList?.find {
                        it?.type  ?: "" == "manual_input"
                    }
                    if (fullLengthManualInputTrue != null) {
                        // diameter
                        requireView().findViewById<AppCompatTextView>(R.id.diameterStomaValueTv).text =
                            fullLengthManualInputTrue.length?.let {
                                getString(
                                    R.string.mm,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it
                                    ).toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                        // height
                        requireView().findViewById<AppCompatTextView>(R.id.heightStomaValueTv).text =
                            fullLengthManualInputTrue.depth?.let {
                                getString(
                                    R.string.mm,
                                    String.format(
                                        Locale.UK,
                                        getString(R.string.float_format_two_points),
                                        it
                                    ).toDouble().toString()
                                )
                            } ?: getString(R.string.not_a_number)
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.diameterStomaValueTv).text =
                            getString(R.string.not_a_number)
                        requireView().findViewById<AppCompatTextView>(R.id.heightStomaValueTv).text =
                            getString(R.string.not_a_number)
                    }
                }
                // endregion

                // region stoma data
                requireView().findViewById<ConstraintLayout>(R.id.stomaSurgeryDateCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.appearanceDate?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.stomaSurgeryDateCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaSurgeryDateValueACTV).text =
                        it
                }

                requireView().findViewById<ConstraintLayout>(R.id.stomaSystemCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.stomaSystem?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.stomaSystemCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaSystemValueACTV).text =
                        it
                }

                requireView().findViewById<ConstraintLayout>(R.id.stomaShapeCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.stomaShape?.let {
                    // Stoma shapes are joined with ", " exactly as stored, without any label
                    // lookup.
                    val text = it.joinToString(", ")
                    requireView().findViewById<ConstraintLayout>(R.id.stomaShapeCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaShapeValueACTV).text =
                        text
                }

                requireView().findViewById<ConstraintLayout>(R.id.stomaIndicationCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.indication?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.stomaIndicationCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaIndicationValueACTV).text =
                        it
                }

                requireView().findViewById<ConstraintLayout>(R.id.stomaRecommendedCL).visibility =
                    View.GONE
                woundSelected.extendedProperties?.replacementInterval?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.stomaRecommendedCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaRecommendedValueACTV).text =
                        it
                }

                requireView().findViewById<ConstraintLayout>(R.id.stomaNotesCL).visibility =
                    View.GONE
                woundSelected.notes?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.stomaNotesCL).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.stomaNotesValueACTV).text = it
                }
                // endregion

            }
            else -> {}
        }
        // This row depends only on whether a manual_input annotation exists, whatever the wound
        // type. Tapping it opens the manual-input support screen.
        requireView().findViewById<ConstraintLayout>(R.id.createdManuallyCL).visibility =
            if (assessmentItem.metadata?.annotationList?.find {
                    it?.type  ?: "" == "manual_input"
                } != null) View.VISIBLE else View.GONE

        // Observations are parsed only when the JSON is non-empty and the view model non-null.
        assessmentItem.observationsJson?.takeIf { it.isNotEmpty() }?.let { viewModel?.parseObservations(it) }
    }

    // Opens the image of the selected assessment in full screen
    private fun onAssessmentImageClick(view: View) {
        // The image file comes back through loadImageResponseToViewFullScreen to
        // onMeasurementImageReady. Without a patient, nothing is requested.
        patientSelected?.let { patient ->
            viewModel?.getAssessmentImageToViewFullScreen(assessmentSelected, patient, woundSelected)
        }
    }

    /**
     * After an edit is saved, the new JSON is parsed again and the info and status views refresh
     * through onObservationsParsed.
     */
    private fun updateAssessmentInfoAfterEdit(assessmentSelected: AssessmentContentUi) {
        assessmentSelected.observationsJson?.takeIf { it.isNotEmpty() }?.let {
            viewModel?.parseObservations(it)
        }
    }

    /**
     * Only RESULT_OK is handled; any other result code is ignored. Code 1 comes from
     * openMeasureCamera, 2 from the wound edit screen, 3 from the assessment forms, 4 from the
     * stoma forms and 5 from the subscription screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        // After a new assessment, the view model may offer the rate-us prompt. The
                        // wound is then fetched again for its new count, and the assessments
                        // reload with the stalled check enabled.
                        viewModel?.checkNeedShowRateUs()

                        woundSelected.woundId?.let {
                            // This response goes to onWoundChanged, which reruns the count check
                            // and loads the assessments once more, this time without the stalled
                            // check.
                            viewModel?.getWoundByIdToCheckAssessmentsCount(it)
                            getAssessmentForWound(true)
                        }
                    }
                    2 -> {
                        context?.let { ctx ->
                            FirebaseAnalytics.getInstance(ctx).logEvent("wound_edited", null)
                        }

                        // A result with extras carries the wound id to reload. A result without
                        // extras leads to the screen closing through its close button.
                        if (data?.extras != null) {
                            AddEditWoundActivity.getWoundId(data)?.let {
                                viewModel?.getWoundById(it)
                            }
                        } else {
                            // The click is skipped if the view is gone when the delayed click runs
                            // PAUSE_BETWEEN_OPERATIONS (1500 ms) later.
                            Handler(Looper.getMainLooper()).postDelayed({ view?.findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick() }, PAUSE_BETWEEN_OPERATIONS)
                        }
                    }
                    4 -> {
                        data?.let { intent ->
                            if (FormsActivity.getIsButtonActionComplete(intent) == true) {
                                // When the forms screen reports its button action as complete,
                                // this screen closes after the pause. Otherwise the edited stoma
                                // JSON is saved, with an assessment count of 0 when it is unknown.
                                Handler(Looper.getMainLooper()).postDelayed({ requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick() }, PAUSE_BETWEEN_OPERATIONS)
                            } else {
                                FormsActivity.getObservationJson(intent).let { json ->
                                    patientSelected?.getOriginalPatientId()?.let { patientId ->
                                        woundSelected.woundId?.let { woundId ->
                                            if (json != null) {
                                                // The save needs the wound id, the patient's
                                                // original id and non-null JSON; if any is missing,
                                                // nothing is saved.
                                                viewModel?.editStoma(woundId, json, patientId, woundSelected.assessmentCount ?: 0)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        data?.let { intent ->
                            FormsActivity.getObservationJson(intent).let { json ->
                                assessmentSelected.observationsJson = json

                                // The JSON is stored on the selected assessment even when it is
                                // null, but only non-null JSON is sent to be saved. The saved
                                // result returns through editAssessmentResponse.
                                if (json != null) {
                                    viewModel?.editAssessment(assessmentSelected, json)
                                }
                            }
                        }
                    }
                    5 -> {
                        context?.let { ctx ->
                            FirebaseAnalytics.getInstance(ctx).logEvent("subscribed_from_wounds_list", null)
                        }

                        // setIsSubscribed leads to setIsSubscribedResponse, which opens the main
                        // activity.
                        viewModel?.setIsSubscribed(true)
                    }
                }
            }
        }
    }

    /**
     * With at least one assessment, the dialog offers editing the assessment (after the
     * subscription decision), editing the wound and deleting the assessment, and isAuthor is
     * passed through to it. With a zero or null count, only wound editing is offered.
     */
    private fun onActionButtonClick(isAuthor: Boolean) {
        if (::woundSelected.isInitialized) {
            if ((woundSelected.assessmentCount ?: 0) > 0) {
                val assessmentActionsDialog = ActionsDialog.getAssessmentsActionsDialog(woundSelected.type,
                    TimelineAssessmentActionsDiscard,
                    {
                        viewModel?.toShowSubscriptionForEditAssessmentWound()
                    },
                    {
                        onWoundEditClick()
                    },
                    {
                        // The delete result returns through deleteAssessmentResponse to
                        // onAssessmentDeleted, which removes the selected item from the list and
                        // the pager.
                        val deleteDialog = TordetecBottomDialog.getDeleteAssessmentDialog(
                            TimelineActionDeleteAssessment(this)
                        )
                        deleteDialog.show(parentFragmentManager, deleteDialog.tag)
                    },
                    isAuthor
                )
                assessmentActionsDialog.show(parentFragmentManager, assessmentActionsDialog.tag)
            } else {
                val actionsDialog = ActionsDialog.getNoAssessmentsActionsDialog(
                    woundSelected.type,
                    TimelineNoAssessmentsActionsDiscard,
                ) {
                    onWoundEditClick()
                }
                actionsDialog.show(parentFragmentManager, actionsDialog.tag)
            }
        } else {
            val actionsDialog = ActionsDialog.getNoAssessmentsActionsDialog(
                woundSelected.type,
                TimelineNoAssessmentsActionsDiscard
            ) {
                onWoundEditClick()
            }
            actionsDialog.show(parentFragmentManager, actionsDialog.tag)
        }
    }

    /**
     * An entry is highlighted only when its data equals the selected timestamp;
     * every entry is checked, so more than one match highlights each in turn.
     */
    private fun moveGraphToAssessment(timestampSelected: Long, entriesList: java.util.ArrayList<Entry>) {

        if (entriesList.isNotEmpty()) {
            entriesList.forEach {
                if (it.data == timestampSelected) {
                    // Data set index 0 and data index 0 address the single line data set that
                    // createLineChart builds. Passing false to highlightValue keeps
                    // onValueSelected from firing and reselecting in the adapter.
                    val result = Highlight(it.x, it.y, 0)
                    result.dataIndex = 0
                    requireView().findViewById<LineChart>(R.id.lineChart).highlightValue(result, false)
                    requireView().findViewById<LineChart>(R.id.lineChart).zoomToCenter(0f, 0f)
                }
            }
        } else {
            // An empty entry list shows a short toast instead of a highlight.
            Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createLineChart(chartLineData: List<LineChartData>) {
        // A single point cannot form a line, so the chart is shown only with two or more points;
        // for example, 1 assessment hides it and 2 show it.
        requireView().findViewById<LinearLayout>(R.id.llChart).visibility = if (chartLineData.size >= 2) View.VISIBLE else View.GONE

        // When the chart already has data, it is cleared and redrawn before the new set is built,
        // so values from an earlier load do not remain.
        if (requireView().findViewById<LineChart>(R.id.lineChart).data != null) {
            (requireView().findViewById<LineChart>(R.id.lineChart).data as LineData).clearValues()
            (requireView().findViewById<LineChart>(R.id.lineChart).data as LineData).notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.lineChart).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
            requireView().findViewById<LineChart>(R.id.lineChart).zoomToCenter(0f, 0f)
        }

        requireView().findViewById<LineChart>(R.id.lineChart).axisRight.isEnabled = false

        requireView().findViewById<LineChart>(R.id.lineChart).description.isEnabled = false

        requireView().findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)

        requireView().findViewById<LineChart>(R.id.lineChart).legend.isEnabled = false

        val xAxis = requireView().findViewById<LineChart>(R.id.lineChart).xAxis
        // The x axis is disabled, so only the left y axis is drawn; the x-axis settings below
        // change nothing visible while it stays disabled.
        xAxis.isEnabled = false

        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.isGranularityEnabled = true

        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)

        xAxis.enableGridDashedLine(10f, 10f, 0f)

        xAxis.textSize = 12f

        val yAxis = requireView().findViewById<LineChart>(R.id.lineChart).axisLeft

        yAxis.isEnabled = true

        yAxis.isGranularityEnabled = true
        yAxis.setDrawTopYLabelEntry(true)

        yAxis.setDrawLabels(true)
        yAxis.setDrawAxisLine(true)
        yAxis.setDrawGridLines(true)
        yAxis.setDrawGridLinesBehindData(false)

        yAxis.textSize = 12f

        //enable touch gestures
        requireView().findViewById<LineChart>(R.id.lineChart).setTouchEnabled(true)
        requireView().findViewById<LineChart>(R.id.lineChart).onChartGestureListener

        //enable scaling and dragging
        requireView().findViewById<LineChart>(R.id.lineChart).isScaleXEnabled = true
        // Only horizontal zoom is allowed, which keeps the area scale fixed while the user moves
        // along the timeline.
        requireView().findViewById<LineChart>(R.id.lineChart).isScaleYEnabled = false
        requireView().findViewById<LineChart>(R.id.lineChart).setPinchZoom(true)
        requireView().findViewById<LineChart>(R.id.lineChart).isDoubleTapToZoomEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart).isDragDecelerationEnabled = false

        requireView().findViewById<LineChart>(R.id.lineChart).setExtraOffsets(5f, 5f, 5f, 5f)

        // A tapped point passes its timestamp, stored as the entry's data, to
        // assessmentAdapter.selectItem. Data of another type would make the cast throw.
        requireView().findViewById<LineChart>(R.id.lineChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val oneAssessmentByTimestamp = e?.data as Long?
                oneAssessmentByTimestamp?.let { assessmentAdapter.selectItem(it) }
            }

            override fun onNothingSelected() {
            }
        })

        // Points without a timestamp are dropped. compareBy sorts null first, so if one exists,
        // initial has a null timestamp and the offset base becomes 0. For example, [null, 1000,
        // 4000] gives x values 1000 and 4000, while [1000, 4000] gives 0 and 3000.
        if (chartLineData.any { it.timeStamp != null }) {
            listEntry = ArrayList()
            val sortedList = chartLineData.sortedWith(compareBy { it.timeStamp })
            val initial = sortedList.firstOrNull()
            sortedList.forEach {
                it.timeStamp?.let { timestamp ->
                    listEntry.add(Entry((timestamp - (initial?.timeStamp ?: 0)).toFloat(), it.area, it.timeStamp))
                }
            }

            // After sorting, the last and first entries set the x-axis bounds; with a single
            // entry, the minimum and maximum are equal.
            val maxValue = listEntry.last()
            val minValue = listEntry.first()

            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.axisMaximum = maxValue.x
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.axisMinimum = minValue.x

            // The label is not visible because the legend is disabled above.
            val set1 = LineDataSet(listEntry, "A")

            set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.highLightColor = Color.BLACK
            set1.color = Color.RED
            set1.setDrawValues(true)
            set1.valueTextSize = 10f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.circleColor = Color.RED
            set1.circleRadius = 3f
            set1.lineWidth = 1.5f

            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            requireView().findViewById<LineChart>(R.id.lineChart).data = data
            requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
        } else {
            // When no point has a timestamp, the chart gets an empty LineData and listEntry is not
            // reassigned.
            val data = LineData()
            requireView().findViewById<LineChart>(R.id.lineChart).data = data
            requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
        }
    }

    /**
     * Rebuilds the rows from the first observation result, and only when its title contains
     * "status" and it has components. Each component becomes a title/value row translated through
     * ObservationUtils with translationsMap.
     */
    private fun fillStatusTab() {
        if (!::observations.isInitialized || !::translationsMap.isInitialized) {
            return
        }
        statusTherapyLL.removeAllViews()
        observations.let { observation ->

            val results = observation.results
            if (!results.isNullOrEmpty()) {
                results[0].let { result ->

                    val components = result.components
                    if (result.title?.contains("status") == true && !components.isNullOrEmpty()) {
                        components.forEach { component ->
                            statusTherapyLL.addView(TitleValueView(requireContext()).apply {
                                setTitleText(ObservationUtils.getTitle(component.title, translationsMap))
                                setValueText(ObservationUtils.getDescription(component.description, translationsMap))
                            })
                        }

                    }
                }
            }
        }
        // The panel switches and the selector moves onto cardTherapy even when no rows were added.
        statusTherapyLL.visibility = View.VISIBLE
        infoLL.visibility = View.GONE
        moveSelectorTo(cardTherapy.id)
    }

    /**
     * Works like fillStatusTab, but on the result at index 1 with a title containing "therapy";
     * the selector moves onto cardDifferential.
     */
    private fun fillTherapyTab() {
        if (!::observations.isInitialized || !::translationsMap.isInitialized) {
            return
        }
        statusTherapyLL.removeAllViews()
        observations.let { observation ->

            val results = observation.results
            // The therapy result is expected at the second position
            if (results != null && results.size > 1) {
                results[1].let { result ->

                    val components = result.components
                    if (result.title?.contains("therapy") == true && !components.isNullOrEmpty()) {
                        components.forEach { component ->
                            statusTherapyLL.addView(TitleValueView(requireContext()).apply {
                                setTitleText(ObservationUtils.getTitle(component.title, translationsMap))
                                setValueText(ObservationUtils.getDescription(component.description, translationsMap))
                            })
                        }

                    }
                }
            }
        }
        statusTherapyLL.visibility = View.VISIBLE
        infoLL.visibility = View.GONE
        moveSelectorTo(cardDifferential.id)
    }


    /**
     * The created-on text is "date, time" when both exist, whichever one exists when only one
     * does, and empty when neither does.
     */
    private fun fillInfoUI(assessmentModel: AssessmentContentUi) {
        assessmentCreatedByACTV.text = assessmentModel.createdBy

        val createdOnText = if (assessmentModel.date == null) {
            assessmentModel.time?.toString().orEmpty()
        } else if (assessmentModel.time == null) {
            assessmentModel.date.toString()
        } else {
            "${assessmentModel.date}, ${assessmentModel.time}"
        }
        createdOnACTV.text = createdOnText
    }


    // Pins the selector card to all four edges of the view with the given id
    private fun moveSelectorTo(id: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(selectModeLayoutCL)

        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.START, id, ConstraintSet.START)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.END, id, ConstraintSet.END)

        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constraintSet.connect(R.id.selectorPositionCV, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)

        // The delayed transition animates the selector moving to its new constraints instead of
        // jumping.
        TransitionManager.beginDelayedTransition(selectModeLayoutCL as ViewGroup)
        constraintSet.applyTo(selectModeLayoutCL)
    }

    override fun showNoInternetError() {
        //No Action Here;
    }

    override fun provideViewModelClass() = TimelineViewModel::class

    override fun provideLayoutId() = R.layout.fragment_timeline


    /**
     * The subscription decision returns through showSubscriptionForEditWoundResponse to
     * onEditWoundRequested.
     */
    internal fun onWoundEditClick() {
        viewModel?.toShowSubscriptionForEditWound()
    }

    /**
     * Returns without a patient. A confirmed delete needs both the wound id and the patient's
     * original id. The result returns through deleteWoundLD to onWoundDeleted, which dismisses
     * this stored dialog.
     */
    private fun onDeleteStomaClick() {
        val patient = patientSelected ?: return
        deleteWoundDialog = TordetecBottomDialog.getDeleteWoundDialog(woundSelected.type) {
            woundSelected.woundId?.let { woundId ->
                patient.getOriginalPatientId()?.let { originalPatientId ->
                    viewModel?.deleteWound(woundId, originalPatientId)
                }
            }
        }
        deleteWoundDialog?.show(childFragmentManager, deleteWoundDialog?.tag)
    }

    companion object {
        private const val WOUND_KEY = "wound_key"
        private const val PATIENT_KEY = "patient_key"
        private const val ADD_NEW_ASSESSMENT_REQUEST_CODE = 1
        private const val EDIT_WOUND_REQUEST_CODE = 2
        private const val EDIT_ASSESSMENT_REQUEST_CODE = 3
        private const val EDIT_STOMA_REQUEST_CODE = 4
        private const val REQUEST_CODE_SUBSCRIPTION = 5
        private const val WOUND_HEALED = "WOUND_HEALED"
        private const val OTHER = "OTHER"
        private const val PATIENT_TRANSFERRED = "PATIENT_TRANSFERRED"
        private const val DAY_PATTERN = "dd-mm-yyyy"
        /**
         * The delay in milliseconds before the close button is clicked programmatically after an
         * edit result.
         */
        private const val PAUSE_BETWEEN_OPERATIONS = 1500L
        /**
         * The wound and patient are stored as Serializable under WOUND_KEY and PATIENT_KEY, and
         * read back in onViewCreated and by patientSelected.
         */
        fun newInstance(
            woundDocumentItem: WoundContentUi,
            patient: PatientContentUi
        ): TimelineFragment {
            val fragment = TimelineFragment()
            val args = Bundle()
            args.putSerializable(WOUND_KEY, woundDocumentItem)
            args.putSerializable(PATIENT_KEY, patient)
            fragment.arguments = args
            return fragment
        }

        /*
         * Handlers are private extensions in the companion. Because it is nested in
         * TimelineFragment, they can still reach its private members such as observations and
         * translationsMap. onViewCreated wires each of them to its view model response.
         */

        private fun TimelineFragment.observeMyOrganization(
            viewModel: TimelineViewModel,
            isOrganizationFeatureEnabled: Boolean
        ) {
            // When the organization feature is off, both buttons are always visible. When it is
            // on, they follow the selection; the add button becomes GONE, while the actions button
            // becomes INVISIBLE and keeps its space in the layout.
            viewModel.isMyOrganizationSelected.observe(viewLifecycleOwner) { isMyOrganizationSelected ->
                if (isOrganizationFeatureEnabled) {
                    val addAssessmentButton = requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC)
                    addAssessmentButton.visibility = if (isMyOrganizationSelected) View.VISIBLE else View.GONE

                    val actionsButton = requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV)
                    actionsButton.visibility = if (isMyOrganizationSelected) View.VISIBLE else View.INVISIBLE
                } else {
                    val addAssessmentButton = requireView().findViewById<FloatingActionButton>(R.id.addAssessmentButtonFAC)
                    addAssessmentButton.visibility = View.VISIBLE

                    val actionsButton = requireView().findViewById<AppCompatTextView>(R.id.actionsButtonACTV)
                    actionsButton.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The adapter gets its data before the count check, because performAssessmentCountCheck
         * reads assessmentAdapter.itemCount. The chart is built last, from the same list.
         */
        private fun TimelineFragment.onAssessmentsLoaded(assessments: List<AssessmentContentUi>) {
            viewModel?.isOrganizationFeatureEnabled_2()
            assessmentAdapter.setData(assessments)
            setUpAssessmentImagePager(assessments)
            performAssessmentCountCheck(assessments.isEmpty())
            setAssessmentChartData(assessments)
        }

        private fun TimelineFragment.onObservationsParsed(data: Observations) {
            observations = data
            // The programmatic click runs fillStatusTab. If the translations have not arrived yet,
            // the click does nothing, and the status rows appear only after a later tap.
            fillInfoUI(assessmentSelected)
            requireView().findViewById<AppCompatTextView>(R.id.statusSelectACTV).performClick()
        }

        /**
         * Used for a full wound refresh: the header views are redrawn and the assessments reload.
         * The count check runs later, when the assessments arrive.
         */
        private fun TimelineFragment.onWoundSelectedWithFill(woundSelected: WoundContentUi) {
            this.woundSelected = woundSelected
            fillWoundViews(woundSelected)
            getAssessmentForWound()
        }

        /**
         * Used after a new assessment: the placeholder state is updated from the new count before
         * the assessments reload.
         */
        private fun TimelineFragment.onWoundChanged(woundSelected: WoundContentUi) {
            this.woundSelected = woundSelected
            performAssessmentCountCheck()
            getAssessmentForWound()
        }

        private fun TimelineFragment.onAssessmentDeleted() {
            // The same adapter position is removed from both the list and the pager so the two
            // stay aligned. Removing the last item closes the screen.
            val selectedPosition = assessmentAdapter.selectedPosition
            assessmentAdapter.deleteAssessment(selectedPosition)
            assessmentImagesPagerAdapter.deleteAssessment(selectedPosition)
            if (assessmentAdapter.itemCount == 0) {
                requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV).performClick()
            }
        }

        private fun TimelineFragment.onDeleteProgressChanged(isInProgress: Boolean) {
            requireView().findViewById<ProgressBar>(R.id.deleteAssessmentProgressB).visibility =
                if (isInProgress) View.VISIBLE else View.GONE
        }

        private fun TimelineFragment.onCreatedByVisibilityChanged(isVisible: Boolean) {
            // A false value leaves the row's visibility unchanged.
            if (isVisible) {
                requireView().findViewById<LinearLayout>(R.id.createdByLl).visibility = View.VISIBLE
            }
        }

        private fun TimelineFragment.onTranslationsLoaded(translations: Map<String, String>) {
            // The tab selector becomes visible only once translations exist, because the tabs need
            // them to build their rows.
            requireView().findViewById<ConstraintLayout>(R.id.selectModeLayoutCL).visibility = View.VISIBLE
            translationsMap = translations
        }

        private fun TimelineFragment.onObservationsJsonChanged(observationsJson: String?) {
            // Stores the saved JSON on the selected assessment, then parses it again so the
            // displayed observations match it.
            assessmentSelected.observationsJson = observationsJson
            updateAssessmentInfoAfterEdit(assessmentSelected)
        }

        private fun TimelineFragment.onAuthorResolved(isAuthor: Boolean) {
            onActionButtonClick(isAuthor)
        }

        /**
         * Always hides the progress indicator and restores the download icon. A file that exists
         * is shared as a PDF with read permission granted through FileProvider; a null file only
         * logs an analytics event.
         */
        private fun TimelineFragment.onPdfShared(file: File?) {
            requireView().findViewById<ProgressBar>(R.id.progressDownloadIv).visibility = View.GONE
            val downloadIcon = requireView().findViewById<AppCompatImageView>(R.id.downloadIv)
            downloadIcon.visibility = View.VISIBLE
            activity?.let { activity ->
                if (file != null) {
                    if (file.exists()) {
                        FirebaseAnalytics.getInstance(activity).logEvent("shared_pdf_report", null)
                        // FileProvider only issues URIs for paths configured under this authority,
                        // and getUriForFile throws IllegalArgumentException for any other file.
                        val fileUri = FileProvider.getUriForFile(
                            activity,
                            "io.tordetec.imitowound.provider",
                            file
                        )
                        val shareIntent = ShareCompat.IntentBuilder.from(activity)
                            .setStream(fileUri)
                            .setType("application/pdf")
                            .intent
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(shareIntent, ""))
                        // After a PDF share, the view model may offer the rate-us prompt; image
                        // shares below do not trigger it.
                        viewModel?.checkNeedShowRateUs()
                    }
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("pdf_creation_failed", null)
                }
            }
        }

        /**
         * Shares an existing image with read permission granted through FileProvider. A missing
         * file is skipped silently.
         */
        private fun TimelineFragment.onImageShared(file: File) {
            activity?.let { activity ->
                if (file.exists()) {
                    FirebaseAnalytics.getInstance(activity).logEvent("shared_image", null)
                    val fileUri = FileProvider.getUriForFile(
                        activity,
                        "io.tordetec.imitowound.provider",
                        file
                    )
                    val shareIntent = ShareCompat.IntentBuilder.from(activity)
                        .setStream(fileUri)
                        .setType("image/*")
                        .intent
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, ""))
                }
            }
        }

        /**
         * Needs both a context and the selected assessment's metadata; without either, nothing
         * opens.
         */
        private fun TimelineFragment.onMeasurementImageReady(file: File) {
            val context = context ?: return
            val metadata = assessmentSelected.metadata ?: return
            MeasurementResultHolderActivity.open(
                context,
                metadata,
                file.absolutePath,
                woundSelected.type
            )
        }

        private fun TimelineFragment.onPreFillRequested(requestPair: Pair<Boolean, String>?) {
            // Null means no request. In the dialog, the first action pre-fills from
            // observationsJson, the second starts empty, and the third, a final assessment, has
            // no button label in this dialog.
            requestPair ?: return
            // When isPreviousAssessments is false, the camera opens without pre-fill and no dialog
            // is shown.
            val (isPreviousAssessments, observationsJson) = requestPair
            if (isPreviousAssessments) {
                val preFillDialog = TordetecBottomDialog.getPreFillAssessmentDialog(
                    TimelineMeasureCameraWithJson(this, observationsJson),
                    TimelineMeasureCameraDefault(this),
                    TimelineMeasureCameraFinalAssessment(this)
                )
                preFillDialog.show(parentFragmentManager)
            } else {
                openMeasureCamera()
            }
        }

        /**
         * A null popup value is ignored. Otherwise the stalled dialog is built with the two
         * stalled-state handler objects.
         */
        private fun TimelineFragment.onStalledPopup(stalledPopup: StalledPopup?) {
            stalledPopup ?: return
            val stalledDialog = TordetecBottomDialog.getStalledDialog(
                stalledPopup,
                TimelineWoundStalledOff(this),
                TimelineWoundStalledOn(this)
            )
            stalledDialog.show(parentFragmentManager, stalledDialog.tag)
        }

        /**
         * After the rate-us dialog opens, saveLastShowRateUs records it through the view model.
         * Nothing happens without an activity.
         */
        private fun TimelineFragment.onRateUsRequested(value: Unit?) {
            value ?: return
            activity?.let { activity ->
                RateUsManager.openRateUsDialog(activity)
                viewModel?.saveLastShowRateUs()
            }
        }

        /**
         * Opens the forms screen for stoma editing with request code 4. It needs the wound id and
         * the patient's original id, which go into ButtonClickParams.
         */
        private fun TimelineFragment.onFormsRequested(requestPair: Pair<String, Map<String, String>>?) {
            requestPair ?: return
            val (observationsJson, previousObservationsMap) = requestPair
            val woundId = woundSelected.woundId ?: return
            val patientId = patientSelected?.getOriginalPatientId() ?: return

            FormsActivity.openForResult(
                this,
                observationsJson,
                previousObservationsMap,
                false,
                true,
                ButtonClickParams(woundId, patientId),
                true,
                null,
                null,
                4
            )
        }

        /**
         * Dismisses and clears the stored delete dialog, then closes the screen. The null-safe
         * view lookup skips the close when the view is already gone.
         */
        private fun TimelineFragment.onWoundDeleted() {
            deleteWoundDialog?.dismiss()
            deleteWoundDialog = null
            view?.findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick()
        }

        /**
         * A null value is ignored. True opens the subscription screen. False continues the edit: a
         * wound opens the edit screen with request code 2, and a stoma requests its JSON, which
         * returns through stomaJsonLD to onFormsRequested.
         */
        private fun TimelineFragment.onEditWoundRequested(hasActiveSubscription: Boolean?) {
            val hasSubscription = hasActiveSubscription ?: return
            if (hasSubscription) {
                openSubscriptionScreen()
            } else {
                val patient = patientSelected ?: return
                when (woundSelected.type) {
                    WoundContentUi.Type.WOUND -> {
                        AddEditWoundActivity.openEditMode(
                            this,
                            2,
                            patient,
                            woundSelected
                        )
                    }
                    WoundContentUi.Type.STOMA -> {
                        viewModel?.getStomaJson(woundSelected)
                    }
                }
            }
        }

        /**
         * True opens the subscription screen; false continues to the storage and camera flow in
         * onCreateAssessmentClicked.
         */
        private fun TimelineFragment.onCreateAssessmentRequested(hasActiveSubscription: Boolean?) {
            val hasSubscription = hasActiveSubscription ?: return
            if (hasSubscription) {
                openSubscriptionScreen()
            } else {
                onCreateAssessmentClicked()
            }
        }

        /**
         * False opens the forms screen with the selected assessment's JSON and request code 3.
         * Nothing opens when that JSON is null.
         */
        private fun TimelineFragment.onEditAssessmentRequested(hasActiveSubscription: Boolean?) {
            val hasSubscription = hasActiveSubscription ?: return
            if (hasSubscription) {
                openSubscriptionScreen()
            } else {
                assessmentSelected.observationsJson?.let { observationsJson ->
                    FormsActivity.openForResult(
                        this,
                        observationsJson,
                        null,
                        false,
                        true,
                        null,
                        false,
                        null,
                        null,
                        3
                    )
                }
            }
        }

        /**
         * The only call site passes this fragment as both the receiver and the fragment parameter.
         * The admin variant is chosen from isAdminLD's current value, and a null value counts as
         * non-admin.
         */
        private fun TimelineFragment.showInactiveSubscriptionDialog(
            viewModel: TimelineViewModel,
            fragment: TimelineFragment,
            message: Unit?
        ) {
            message ?: return
            if (viewModel.isAdminLD.value == true) {
                TordetecDialog.getZohoAdminInactiveSubscription(TimelineZohoAdminInactiveOk).also {
                    it.show(
                        fragment.parentFragmentManager,
                        it.tag
                    )
                }
            } else {
                TordetecDialog.getZohoInactiveSubscription(TimelineZohoInactiveOk).also {
                    it.show(
                        fragment.parentFragmentManager,
                        it.tag
                    )
                }
            }
        }
    }
}
