package io.tordetec.imitowound.ui.screen.timeline

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.adapters.AssessmentAdapter
import io.tordetec.imitowound.ui.adapters.AssessmentImagesPagerAdapter
import io.tordetec.imitowound.ui.screen.main.MainActivity
import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity
import io.tordetec.imitowound.utils.ConvertBodyPartUtils
import io.tordetec.imitowound.utils.chart.data.LineChartData
import java.util.Locale

class TimelineFragment : AbsFragment<TimelineViewModel>() {

    internal val assessmentAdapter = AssessmentAdapter()

    internal lateinit var woundSelected: WoundContentUi

    private var assessmentImagesPagerAdapter: AssessmentImagesPagerAdapter? = null

    private fun openMainScreen(unit: Unit) {
        context?.let { MainActivity.open(it) }
    }

    private fun openSubscriptionScreen() {
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("subscription_screen_opened_wounds_list", null)
        }
        SubscriptionActivity.openWithResult(this, 5)
    }

    private fun onCreateAssessmentClicked() {
        if (viewModel?.isSimulateSmallStorageLD?.value == true) {}

        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // This is the product of block size and block count, converted to MiB below. For example,
        // 4096-byte blocks × 12800 blocks = 52,428,800 bytes = 50 MiB, which passes the check.
        // Below 50 the no-space dialog is shown and nothing opens.
        val bytesAvailable = stat.blockSizeLong * stat.blockCountLong
        val megaAvailable = bytesAvailable / (1024 * 1024)
        if (megaAvailable < 50) {
            val dialog = TordetecDialog.getNoSpaceDialog(action = {})
            dialog.show(parentFragmentManager, dialog.tag)
            return
        }

        // A null count counts as no assessments, which opens the camera directly. Otherwise the
        // view model decides whether to ask about pre-filling.
        if ((woundSelected.assessmentCount ?: 0) > 0) {
            viewModel?.checkIsNeedAskPreFillAssessmentInfo()
        } else {
            openMeasureCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.isAdmin()
        viewModel?.getZohoInactiveStatus()
        mainBridge.hideBottomNavigation(true)
    }

    private fun openMeasureCamera(
        preFillObservationsJson: String? = null,
        isFinalAssessment: Boolean = false
    ) {
        // The camera is not opened without a wound id and a selected patient.
        val woundId = woundSelected.woundId ?: return
        val patient = patientSelected ?: return
        MeasureCameraActivity.openWithResult(
            fragment = this,
            requstCode = 1,
            patient,
            woundId,
            woundSelected.type,
            woundSelected.woundType,
            assessmentAdapter.itemCount,
            preFillObservationsJson = preFillObservationsJson,
            isFinalAssessment = isFinalAssessment
        )
    }

    private fun setUpAssessmentImagePager(assessments: List<AssessmentContentUi>) {
        // Disable item prefetch in the pager's inner RecyclerView
        (requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)
            .layoutManager?.isItemPrefetchEnabled = false
        // Limit view caching
        (requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).getChildAt(0) as RecyclerView)
            .itemViewCacheSize = 1

        // With no patient selected the pager gets a null adapter and no pager adapter is kept.
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2).adapter =
            patientSelected?.let {
                AssessmentImagesPagerAdapter(
                    this,
                    ArrayList(assessments),
                    it,
                    woundSelected
                ).also { adapter -> assessmentImagesPagerAdapter = adapter }
            }
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            .setCurrentItem(assessments.lastIndex, true)
        requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    scrollToAssessment(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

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

    private fun setupPatient() {
        patientSelected?.let { patient ->
            requireView().findViewById<AppCompatTextView>(R.id.patientNameACTV).text =
                patient.fullName

            requireView().findViewById<AppCompatTextView>(R.id.patientInfoACTV).text =
                context?.let { patient.getPatientInfo(it) }
        }
    }

    private fun setAssessmentChartData(assessmentList: List<AssessmentContentUi>) {
        val chartLineData = mutableListOf<LineChartData>()
        val areaList: MutableList<MutableList<Double?>> = mutableListOf()

        // One inner list is added for every assessment, even without metadata, so areaList[index]
        // always lines up with assessmentList[index]. An assessment with no annotations sums to 0.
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

        if (assessmentList.isNotEmpty()) {
            for (index in assessmentList.indices) {
                // Each point is the sum of the first "area" annotation and all "outline" areas,
                // with nulls skipped. Locale.UK keeps '.' as the decimal separator, so toFloat()
                // can parse the formatted text in any device locale.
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
        // An empty assessment list still reaches here, giving a chart with no points.
        createLineChart(chartLineData)
    }

    private fun performAssessmentCountCheck(isAssessmentsResponseEmpty: Boolean = false) {
        // This reduces to: (assessmentCount is non-null and non-zero, or the adapter holds items)
        // and the last response was not empty. A null count with an empty adapter shows the empty
        // placeholder.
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
            // The content's bottom margin is the sheet's peek height minus the corner radius, so
            // the content overlaps the sheet by that radius. For example, a 200 px peek and a 24
            // px radius give 176 px. Without a context the radius counts as 0.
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
            paramsContent.bottomMargin = 0
            contentLayoutCL.layoutParams = paramsContent
            return
        }
    }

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
        // A null isStalled counts as not stalled.
        val isStalled = woundDocumentItem.isStalled == true
        requireView().findViewById<ConstraintLayout>(R.id.stalledLayoutCL).visibility =
            if (isStalled) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun scrollToAssessment(adapterPosition: Int) {
        requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.let { list ->
            list.post {
                requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.smoothScrollToPosition(adapterPosition)
                assessmentAdapter.selectItem(adapterPosition)
            }
            val pager = requireView().findViewById<ViewPager2>(R.id.imagesPagerVP2)
            // onPageSelected calls back into this method, so the pager is only moved when its
            // position differs. Without this check the page callback and this method would trigger
            // each other.
            if (pager.currentItem != adapterPosition) {
                pager.setCurrentItem(adapterPosition, true)
            }
        }
    }

    companion object {

        fun newInstance(woundDocumentItem: WoundContentUi, patient: PatientContentUi) =
            TimelineFragment().apply {
                arguments = Bundle().apply {
                    // Both objects are stored with putSerializable, so their classes must stay
                    // Serializable.
                    putSerializable("wound_key", woundDocumentItem)
                    putSerializable("patient_key", patient)
                }
            }
    }
}
