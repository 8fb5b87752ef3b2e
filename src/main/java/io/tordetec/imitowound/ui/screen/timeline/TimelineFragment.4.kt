package io.tordetec.imitowound.ui.screen.timeline

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import java.util.Locale

// Fills the wound and stoma detail views from one assessment and shows or hides
// the fields that apply.
// Other members of this class, including onFullScreenClick(view: View), are declared in its other parts.
class TimelineFragment : AbsFragment<TimelineViewModel>() {

    /**
     * Must be assigned before selectAssessment runs. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var woundSelected: WoundContentUi

    /**
     * Every optional row is hidden first and shown again only when its value is non-null. Calling
     * this again for another assessment therefore leaves no row from the previous one visible.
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

                // Shown only when there is exactly one annotation. A null metadata or annotation
                // list gives GONE.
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

                requireView().findViewById<ConstraintLayout>(R.id.woundKnownSinceCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundKnownSinceDividerV).visibility =
                    View.GONE
                // The divider is toggled together with its row, so neither shows without the
                // other.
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

                // No branch in this method shows the main diagnosis, MRSA or healed rows. They are
                // always left GONE here.
                requireView().findViewById<ConstraintLayout>(R.id.woundMainDiagnosisCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundMainDiagnosisDividerV).visibility =
                    View.GONE

                requireView().findViewById<ConstraintLayout>(R.id.woundHealingFactorCL).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.woundHealingFactorDividerV).visibility =
                    View.GONE
                woundSelected.extendedProperties?.woundHealingFactor?.let {
                    // An empty list still shows the row, with empty text.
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
                requireView().findViewById<ConstraintLayout>(R.id.woundExistOnAdmissionFactorCL).visibility =
                    View.VISIBLE
                // Any value other than YES, including a null property, displays NO.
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

                // These lists run in parallel: index i in each list belongs to the same
                // annotation. Nulls are added rather than skipped so that the indices stay
                // aligned.
                val totalArea = ArrayList<Double?>()
                val depthList = ArrayList<Double?>()
                val circumferenceList = ArrayList<Double?>()
                val widthList = ArrayList<Double?>()
                val lengthList = ArrayList<Double?>()

                val area = assessmentItem.metadata?.annotationList?.find {
                    (it?.type  ?: "") == "area"
                }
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
                    // Missing width or length lines add null here, which keeps these lists the
                    // same size as totalArea.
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
                                widthList.add(outline1?.length)
                                lengthList.add(outline1?.width)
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
                                widthList.add(manualIn?.length)
                                lengthList.add(manualIn?.width)
                            }
                        }
                }
                // endregion

                // region measurement data logic
                val totalAnnotationByImage = totalArea.size
                // Size counts one entry for the first "area" annotation plus one for every outline
                // and every manual_input annotation. Exactly 1 selects the single-measurement
                // layout. Zero, as well as two or more, falls through to the multi-measurement
                // layout.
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
                            String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                .toDouble().toString()
                        } ?: getString(R.string.not_a_number)

                    // width
                    requireView().findViewById<AppCompatTextView>(R.id.widthValueTv).text =
                        widthList[0]?.let {
                            String.format(Locale.UK, getString(R.string.float_format_two_points), it)
                                .toDouble().toString()
                        } ?: getString(R.string.not_a_number)
                    // When createdBy is null, the previous text stays. This view is written only
                    // in the single-measurement layout.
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

                    // A new listener replaces the previous one each time the multi-measurement
                    // layout is filled.
                    requireView().findViewById<AppCompatImageView>(R.id.fullScreenACIV)
                        .setOnClickListener {
                            onFullScreenClick(it)
                        }
                    // An empty list yields null, shown as not_a_number, rather than a sum of 0.0.
                    // Null entries are skipped, so [1.5, null, 2.0] sums to 3.5, while an all-null
                    // list sums to 0.0.
                    val areaTotal = if (totalArea.isNullOrEmpty()) null else totalArea.filterNotNull().sum()
                    // Depth across several annotations is the largest non-null value, not a sum.
                    // It is null when every depth is null.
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

                    // This block rewrites the total area with the same formatting already used
                    // above and writes depth as the maximum times 10. The manual_input block below
                    // runs later and overwrites both views when that type is also present.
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
                                // Unlike the other area texts, this one divides the sum by 100 and
                                // formats with a literal "%.2f", with no round trip through
                                // Double, so two decimals are kept. For example, 1234.0 becomes
                                // "12.34". Because this block runs after the outline block, it
                                // wins when both annotation types exist.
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

                // Only the stoma layout hides the chart. The wound branch leaves its visibility as
                // it was.
                requireView().findViewById<LinearLayout>(R.id.llChart).visibility =
                    View.GONE

                requireView().findViewById<LinearLayout>(R.id.assessmentDetailsLL).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.woundDetailsLL).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.stomaDetailsLL).visibility =
                    View.VISIBLE
                // Only the first outline annotation is used. Its length is shown as the diameter
                // and its depth as the height, both multiplied by 10.
                val fullLend =
                    assessmentItem.metadata?.annotationList?.find {
                        (it?.type  ?: "") == "outline"
                    }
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
                    // This fallback applies only when no outline exists. Manual values are shown
                    // without the ×10 scaling.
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
                        // With neither an outline nor a manual_input annotation, both values fall
                        // back to not_a_number.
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
                // The stoma surgery date reads the same appearanceDate field that the wound layout
                // shows as known since.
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
                    // Elements are joined by their toString(), not through string resources as
                    // healing factors are.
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
        // This runs for every wound type, including those the when statement ignores. The row is
        // visible whenever any manual_input annotation exists.
        requireView().findViewById<ConstraintLayout>(R.id.createdManuallyCL).visibility =
            if (assessmentItem.metadata?.annotationList?.find {
                    it?.type  ?: "" == "manual_input"
                } != null) View.VISIBLE else View.GONE

        // Observations are parsed only when both the JSON and the view model are non-null.
        assessmentItem.observationsJson?.let { viewModel?.parseObservations(it) }
    }
}
