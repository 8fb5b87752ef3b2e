package io.tordetec.imitowound.ui.screen.timeline

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.adapters.AssessmentAdapter
import io.tordetec.imitowound.ui.dialog.ActionsDialog
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.utils.chart.data.LineChartData
import io.tordetec.wizard.ui.screen.forms.FormsActivity

class TimelineFragment : AbsFragment<TimelineViewModel>() {

    private lateinit var woundSelected: WoundContentUi
    private lateinit var assessmentSelected: AssessmentContentUi
    private val assessmentAdapter = AssessmentAdapter()

    private lateinit var listEntry: ArrayList<Entry>

    // Opens the image of the selected assessment in full screen
    private fun onAssessmentImageClick(view: View) {
        // Nothing opens when no patient is selected.
        getPatientSelected()?.let { patient ->
            viewModel?.getAssessmentImageToViewFullScreen(assessmentSelected, patient, woundSelected)
        }
    }

    private fun updateAssessmentInfoAfterEdit(assessmentSelected: AssessmentContentUi) {
        assessmentSelected.observationsJson?.let {
            viewModel?.parseObservations(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; cancelled results leave the screen unchanged.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        viewModel?.checkNeedShowRateUs()

                        // The wound is refetched to update its assessment count, and the
                        // assessment list reloads only when the wound has an id.
                        woundSelected.woundId?.let {
                            viewModel?.getWoundByIdToCheckAssessmentsCount(it)
                            getAssessmentForWound(true)
                        }
                    }
                    2 -> {
                        context?.let { ctx ->
                            FirebaseAnalytics.getInstance(ctx).logEvent("wound_edited", null)
                        }

                        // With extras, the edited wound is reloaded by its returned id. Without
                        // extras, the screen closes after a pause.
                        if (data?.extras != null) {
                            AddEditWoundActivity.getWoundId(data)?.let {
                                viewModel?.getWoundById(it)
                            }
                        } else {
                            // requireView throws if the view is gone when the delayed click runs
                            // PAUSE_BETWEEN_OPERATIONS (1500 ms) later.
                            Handler(Looper.getMainLooper()).postDelayed({ requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick() }, PAUSE_BETWEEN_OPERATIONS)
                        }
                    }
                    4 -> {
                        data?.let { intent ->
                            if (FormsActivity.getIsButtonActionComplete(intent) == true) {
                                Handler(Looper.getMainLooper()).postDelayed({ requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick() }, PAUSE_BETWEEN_OPERATIONS)
                            } else {
                                FormsActivity.getObservationJson(intent).let { json ->
                                    getPatientSelected()?.originalPatientId?.let { patientId ->
                                        woundSelected.woundId?.let { woundId ->
                                            if (json != null) {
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

                        viewModel?.setIsSubscribed(true)
                    }
                }
            }
        }
    }

    private fun onActionButtonClick(isAuthor: Boolean) {
        // If the wound is loaded, the assessment actions appear only when the count is above zero,
        // and a null count counts as zero.
        if (::woundSelected.isInitialized) {
            if ((woundSelected.assessmentCount ?: 0) > 0) {
                val assessmentActionsDialog = ActionsDialog.getAssessmentsActionsDialog(woundSelected.type,
                    {},
                    {
                        viewModel?.toShowSubscriptionForEditAssessmentWound()
                    },
                    {
                        onWoundEditClick()
                    },
                    {
                        // Deletion runs only after the user confirms in the bottom dialog.
                        val deleteDialog = TordetecBottomDialog.getDeleteAssessmentDialog {
                            viewModel?.deleteAssessment(assessmentSelected)
                        }
                        deleteDialog.show(parentFragmentManager, deleteDialog.tag)
                    },
                    isAuthor
                )
                assessmentActionsDialog.show(parentFragmentManager, assessmentActionsDialog.tag)
            } else {
                val actionsDialog = ActionsDialog.getNoAssessmentsActionsDialog(
                    woundSelected.type,
                    {},
                ) {
                    onWoundEditClick()
                }
                actionsDialog.show(parentFragmentManager, actionsDialog.tag)
            }
        } else {
            val actionsDialog = ActionsDialog.getNoAssessmentsActionsDialog(
                woundSelected.type,
                {}
            ) {
                onWoundEditClick()
            }
            actionsDialog.show(parentFragmentManager, actionsDialog.tag)
        }
    }

    companion object {
        private const val PAUSE_BETWEEN_OPERATIONS = 1500L

        @JvmStatic
        fun newInstance(woundDocumentItem: WoundContentUi, patient: PatientContentUi) = TimelineFragment().apply {
            arguments = Bundle().apply {
                putSerializable("wound_key", woundDocumentItem)
                putSerializable("patient_key", patient)
            }
        }
    }

    /**
     * An entry is highlighted only when its x equals the timestamp converted to Float exactly;
     * every entry is checked, so more than one match highlights each in turn.
     */
    private fun moveGraphToAssessment(timestampSelected: Long, entriesList: java.util.ArrayList<Entry>) {
        val timeToFloat = timestampSelected.toFloat()

        if (entriesList.isNotEmpty()) {
            entriesList.forEach {
                if (it.x == timeToFloat) {
                    val result = Highlight(it.x, it.y, 0)
                    // The chart holds a single data set, so the highlight always targets index 0.
                    result.dataIndex = 0
                    // Passing false keeps the value-selected listener from firing, so highlighting
                    // from here does not call assessmentAdapter.selectItem again.
                    requireView().findViewById<LineChart>(R.id.lineChart).highlightValue(result, false)
                    requireView().findViewById<LineChart>(R.id.lineChart).zoomToCenter(0f, 0f)
                }
            }
        } else {
            Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createLineChart(chartLineData: List<LineChartData>) {
        // The chart is shown only with two or more points. A single point is still loaded but
        // stays hidden.
        requireView().findViewById<LinearLayout>(R.id.llChart).visibility = if (chartLineData.size >= 2) View.VISIBLE else View.GONE

        // Old values are cleared so that a rebuild never mixes in points from an earlier wound.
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
        // Zoom is horizontal only, so the area scale stays fixed.
        requireView().findViewById<LineChart>(R.id.lineChart).isScaleYEnabled = false
        requireView().findViewById<LineChart>(R.id.lineChart).setPinchZoom(true)
        requireView().findViewById<LineChart>(R.id.lineChart).isDoubleTapToZoomEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart).isDragDecelerationEnabled = false

        requireView().findViewById<LineChart>(R.id.lineChart).setExtraOffsets(5f, 5f, 5f, 5f)

        requireView().findViewById<LineChart>(R.id.lineChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry data is the assessment timestamp set when the entries are built, and
                // the adapter selects the matching item by it.
                val oneAssessmentByTimestamp = e?.data as Long?
                oneAssessmentByTimestamp?.let { assessmentAdapter.selectItem(it) }
            }

            override fun onNothingSelected() {
            }
        })

        if (chartLineData.isNotEmpty()) {
            listEntry = ArrayList()
            // Sorting by timestamp makes the first item the earliest and the last the latest,
            // which the axis bounds below rely on. compareBy places null timestamps first.
            val sortedList = chartLineData.sortedWith(compareBy { it.timeStamp })
            val initial = sortedList.firstOrNull()
            sortedList.forEach {
                it.timeStamp?.let { timestamp ->
                    listEntry.add(Entry((timestamp - (initial?.timeStamp ?: 0)).toFloat(), it.area, it.timeStamp))
                }
            }

            // At least one non-null timestamp is required, because last() and first() throw on an
            // empty list.
            val maxValue = listEntry.last()
            val minValue = listEntry.first()

            // The x-axis spans exactly from the earliest to the latest entry.
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.axisMaximum = maxValue.x
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.axisMinimum = minValue.x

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
            // Empty LineData replaces any earlier data set so the chart shows nothing.
            val data = LineData()
            requireView().findViewById<LineChart>(R.id.lineChart).data = data
            requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
        }
    }
}
