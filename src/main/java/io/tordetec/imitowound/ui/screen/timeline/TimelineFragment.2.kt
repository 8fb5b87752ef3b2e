package io.tordetec.imitowound.ui.screen.timeline

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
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
import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.imitowound.utils.extentions.show
import io.tordetec.imitowound.utils.rateus.RateUsManager
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import java.io.File

class TimelineFragment : AbsFragment<TimelineViewModel>() {

    /**
     * Handlers are private extensions in the companion. Because it is nested in TimelineFragment,
     * they can still reach its private members such as observations and translationsMap.
     */
    companion object {
        fun newInstance(woundDocumentItem: WoundContentUi, patient: PatientContentUi) =
            TimelineFragment().apply {
                // Both values go through putSerializable, so WoundContentUi and PatientContentUi
                // must stay Serializable.
                arguments = Bundle().apply {
                    putSerializable("wound_key", woundDocumentItem)
                    putSerializable("patient_key", patient)
                }
            }

        /**
         * INVISIBLE keeps the actions button's layout space, while GONE removes the add button
         * from the layout. With the feature off, both stay visible whatever the selection. Uses
         * viewLifecycleOwner, so call this only while the view exists.
         */
        private fun TimelineFragment.observeMyOrganization(
            viewModel: TimelineViewModel,
            isOrganizationFeatureEnabled: Boolean
        ) {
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

        private fun TimelineFragment.onAssessmentsLoaded(assessments: List<AssessmentContentUi>) {
            viewModel?.isOrganizationFeatureEnabled()
            assessmentAdapter.setData(assessments)
            setUpAssessmentImagePager(assessments)
            performAssessmentCountCheck(assessments.isEmpty())
            setAssessmentChartData(assessments)
        }

        private fun TimelineFragment.onObservationsParsed(data: Observations) {
            observations = data
            fillInfoUI(assessmentSelected)
            requireView().findViewById<AppCompatTextView>(R.id.statusSelectACTV).performClick()
        }

        private fun TimelineFragment.onWoundSelectedWithFill(woundSelected: WoundContentUi) {
            // Set before the calls below, which take no wound argument.
            this.woundSelected = woundSelected
            fillWoundViews(woundSelected)
            getAssessmentForWound()
        }

        private fun TimelineFragment.onWoundChanged(woundSelected: WoundContentUi) {
            this.woundSelected = woundSelected
            performAssessmentCountCheck()
            getAssessmentForWound()
        }

        private fun TimelineFragment.onAssessmentDeleted() {
            // Read once before deleting, so both adapters drop the same index even if the first
            // deleteAssessment call moves selectedPosition.
            val selectedPosition = assessmentAdapter.selectedPosition
            assessmentAdapter.deleteAssessment(selectedPosition)
            assessmentImagesPagerAdapter.deleteAssessment(selectedPosition)
            // Deleting the last assessment closes the screen through the close button's own click
            // handler.
            if (assessmentAdapter.itemCount == 0) {
                requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV).performClick()
            }
        }

        private fun TimelineFragment.onDeleteProgressChanged(isInProgress: Boolean) {
            requireView().findViewById<ProgressBar>(R.id.deleteAssessmentProgressB).visibility =
                if (isInProgress) View.VISIBLE else View.GONE
        }

        private fun TimelineFragment.onCreatedByVisibilityChanged(isVisible: Boolean) {
            // Passing false never hides createdByLl again once it has been shown.
            if (isVisible) {
                requireView().findViewById<LinearLayout>(R.id.createdByLl).visibility = View.VISIBLE
            }
        }

        private fun TimelineFragment.onTranslationsLoaded(translations: Map<String, String>) {
            requireView().findViewById<ConstraintLayout>(R.id.selectModeLayoutCL).visibility = View.VISIBLE
            translationsMap = translations
        }

        private fun TimelineFragment.onObservationsJsonChanged(observationsJson: String?) {
            // assessmentSelected is lateinit, so reaching here before it is assigned throws
            // UninitializedPropertyAccessException.
            assessmentSelected.observationsJson = observationsJson
            updateAssessmentInfoAfterEdit(assessmentSelected)
        }

        private fun TimelineFragment.onAuthorResolved(isAuthor: Boolean) {
            onActionButtonClick(isAuthor)
        }

        /**
         * The progress bar and download icon are reset first, so they recover on every outcome. A
         * null file counts as a failed PDF. A non-null file that no longer exists is neither
         * shared nor logged.
         */
        private fun TimelineFragment.onPdfShared(file: File?) {
            requireView().findViewById<ProgressBar>(R.id.progressDownloadIv).visibility = View.GONE
            val downloadIcon = requireView().findViewById<AppCompatImageView>(R.id.downloadIv)
            downloadIcon.visibility = View.VISIBLE
            activity?.let { activity ->
                if (file != null) {
                    if (file.exists()) {
                        FirebaseAnalytics.getInstance(activity).logEvent("shared_pdf_report", null)
                        // The authority must match the FileProvider declared for the app, and the
                        // file must lie in one of its configured paths, or getUriForFile throws
                        // IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(
                            activity,
                            "io.tordetec.imitowound.provider",
                            file
                        )
                        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI
                        // without holding storage permission itself.
                        val shareIntent = ShareCompat.IntentBuilder.from(activity)
                            .setStream(fileUri)
                            .setType("application/pdf")
                            .createChooserIntent()
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(shareIntent, ""))
                        // Rate-us is checked only after a share chooser was actually started.
                        viewModel?.checkNeedShowRateUs()
                    }
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("pdf_creation_failed", null)
                }
            }
        }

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
                        .createChooserIntent()
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, ""))
                }
            }
        }

        private fun TimelineFragment.onMeasurementImageReady(file: File) {
            // Returns silently when detached or when the assessment has no metadata.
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
            // observationsJson, the second starts empty, and the third does nothing.
            requestPair ?: return
            val (isPreviousAssessments, observationsJson) = requestPair
            if (isPreviousAssessments) {
                val preFillDialog = TordetecBottomDialog.getPreFillAssessmentDialog(
                    { openMeasureCamera(observationsJson) },
                    { openMeasureCamera() },
                    { }
                )
                preFillDialog.show(parentFragmentManager)
            } else {
                openMeasureCamera()
            }
        }

        private fun TimelineFragment.onStalledPopup(stalledPopup: StalledPopup?) {
            stalledPopup ?: return
            val stalledDialog = TordetecBottomDialog.getStalledDialog(
                stalledPopup,
                { },
                { }
            )
            stalledDialog.show(parentFragmentManager, stalledDialog.tag)
        }

        private fun TimelineFragment.onRateUsRequested(value: Unit?) {
            // Unit? acts as a one-shot signal, and null means nothing to show. The show is saved
            // only when the dialog was actually opened, which needs an attached activity.
            value ?: return
            activity?.let { activity ->
                RateUsManager.openRateUsDialog(activity)
                viewModel?.saveLastShowRateUs()
            }
        }

        private fun TimelineFragment.onFormsRequested(requestPair: Pair<String, Map<String, String>>?) {
            requestPair ?: return
            val (observationsJson, previousObservationsMap) = requestPair
            // Without a wound id or an original patient id, the form is not opened.
            val woundId = woundSelected.woundId ?: return
            val patientId = patientSelected?.originalPatientId ?: return

            // This uses request code 4. The other launches in this class use 2 and 3, so each
            // result can be told apart.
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

        private fun TimelineFragment.onWoundDeleted() {
            // Dismissed and cleared so the fragment keeps no reference to a finished dialog.
            deleteWoundDialog?.dismiss()
            deleteWoundDialog = null
            // view?. makes this a no-op once the view is gone, where requireView would throw.
            view?.findViewById<AppCompatTextView>(R.id.closeButtonACTV)?.performClick()
        }

        private fun TimelineFragment.onEditWoundRequested(hasActiveSubscription: Boolean?) {
            // Null means no answer yet and is ignored. True opens the subscription screen instead
            // of the editor.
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
                        // Stoma editing is not opened here directly; it waits for the view model
                        // to load the stoma JSON.
                        viewModel?.getStomaJson(woundSelected)
                    }
                }
            }
        }

        private fun TimelineFragment.onCreateAssessmentRequested(hasActiveSubscription: Boolean?) {
            // Null is ignored. True routes to the subscription screen instead of creating an
            // assessment.
            val hasSubscription = hasActiveSubscription ?: return
            if (hasSubscription) {
                openSubscriptionScreen()
            } else {
                onCreateAssessmentClicked()
            }
        }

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

        private fun TimelineFragment.showInactiveSubscriptionDialog(
            viewModel: TimelineViewModel,
            fragment: TimelineFragment,
            message: Unit?
        ) {
            // Admin state is read from the current isAdminLD value, so null or false both give the
            // non-admin dialog.
            message ?: return
            if (viewModel.isAdminLD.value == true) {
                TordetecDialog.getZohoAdminInactiveSubscription { }.also {
                    it.show(
                        fragment.parentFragmentManager,
                        it.tag
                    )
                }
            } else {
                TordetecDialog.getZohoInactiveSubscription { }.also {
                    it.show(
                        fragment.parentFragmentManager,
                        it.tag
                    )
                }
            }
        }
    }

    /**
     * These lateinit fields throw if read before assignment. woundSelected is set by the wound
     * handlers above.
     */
    private lateinit var assessmentImagesPagerAdapter: AssessmentImagesPagerAdapter
    /**
     * Created with the fragment rather than the view, so it persists across view recreation.
     */
    internal val assessmentAdapter = AssessmentAdapter()
    internal lateinit var woundSelected: WoundContentUi
    internal lateinit var assessmentSelected: AssessmentContentUi

    private var observations: Observations? = null
    private var translationsMap: Map<String, String>? = null
    private var deleteWoundDialog: TordetecBottomDialog? = null
}
