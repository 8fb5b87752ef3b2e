/*
 * Final step of an assessment: it shows the captured photo, lets the user pick a wound-closing
 * reason and type a note, then has the view model process the photo and create the assessment. A
 * caller starts it through openManualInputWithResult, which packs an Arguments object into the
 * intent, and the activity reads it back lazily. Tapping Continue locks the screen and hands the
 * photo to the view model. When assessmentSetPhotoResponse emits a non-null value,
 * createAssessment runs. On success, it logs analytics and finishes with RESULT_OK. On failure, it
 * logs the error and shows a dialog whose callback unlocks the screen. isBackAllow is the shared
 * flag that blocks back navigation while a request is running.
 */
package io.tordetec.imitowound.ui.screen.finalassessment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.adapters.finalassessment.CloseWoundReasonAdapter
import java.io.Serializable

class FinalAssessmentActivity : AbsActivity<FinalAssessmentViewModel>(), FinalAssessmentBridge {

    override fun provideLayoutId() = R.layout.activity_final_assessment

    /**
     * This is null when the extra is missing or is not an Arguments, so every use below goes
     * through a safe call.
     */
    private val args by lazy {
        intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Continue sets this to false, and only the error dialog's callback sets it back to true.
     * onBackPressed checks it.
     */
    override var isBackAllow: Boolean = true

    /**
     * Continue reads this scale back from the view model. If it is still null there at that
     * moment, no createAssessment call is wired up.
     */
    override fun setCountPxInCm(count: Int) {
        viewModel?.countPxInCm = count
    }

    /**
     * A tap on a reason goes to onSelectReason. The view model then republishes closeReasonLD,
     * which refreshes the list and the enabled state of Continue.
     */
    private val closeWoundReasonAdapter: CloseWoundReasonAdapter by lazy {
        CloseWoundReasonAdapter { viewModel?.onSelectReason(it) }
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.editSelectionButtonACTV).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.continueButtonACTV).setOnClickListener {
            val photo = AssessmentPhoto(args?.photoPath, null, args?.type, args?.pictureSize)
                // The buttons, the overlay and back navigation are locked before any work starts,
                // so a second tap can't send the photo twice.
                findViewById<AppCompatTextView>(R.id.continueButtonACTV).isClickable = false
                viewModel?.createMediaHashMap(photo)
                findViewById<AppCompatTextView>(R.id.editSelectionButtonACTV).isClickable = false
                findViewById<View>(R.id.recyclerLockerV).visibility = View.VISIBLE
                isBackAllow = false

            // Both values are needed for createAssessment. If either is null, the screen stays
            // locked and only the photo step runs.
            val countPxInCm = viewModel?.countPxInCm
            val patientId = args?.patientSelected?.getOriginalPatientId()
            if (countPxInCm != null && patientId != null) {
                args?.let { args ->
                    viewModel?.assessmentSetPhotoResponse?.removeObservers(this)
                    viewModel?.assessmentSetPhotoResponse?.observe(this) {
                        // The response is reset to null right after it is set; only Unit counts.
                        it ?: return@observe
                        // Values are taken from the args captured at tap time, so the assessment
                        // uses the same photo path and type as the AssessmentPhoto.
                        viewModel?.createAssessment(
                            patientId = patientId,
                            woundId = args.woundId,
                            currentAssessmentCounts = args.currentAssessmentCounts,
                            countPxInCm = countPxInCm,
                            imagePath = args.photoPath,
                            type = args.type
                        )
                    }
                }
            }
        }

        // Swallows taps so the reason list can't be changed while locked
        findViewById<View>(R.id.recyclerLockerV).setOnClickListener { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args?.let {
            // The image stays visible unless the path is blank and there is also no size. For
            // example, a null path with a size present shows an empty image view.
            findViewById<AppCompatImageView>(R.id.finalAssessmentImageACIV).isVisible =
                !(it.photoPath.isNullOrBlank() && it.pictureSize == null)
            if (it.photoPath != null) {
                Glide.with(this).load(it.photoPath).into(findViewById<AppCompatImageView>(R.id.finalAssessmentImageACIV))
            }
        }
        viewModel?.let { vm ->
            findViewById<RecyclerView>(R.id.selectReasonRecyclerV).adapter = closeWoundReasonAdapter
            // This fills closeReasonLD, which the observer below sends to the adapter.
            vm.getCloseWoundReasons()

            findViewById<AppCompatEditText>(R.id.noteACET).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke pushes the whole current text to the view model.
                    viewModel?.setNote(text.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            vm.noteLD.observe(this) { text ->
                if (findViewById<AppCompatEditText>(R.id.noteACET).text.toString() != text) {
                    findViewById<AppCompatEditText>(R.id.noteACET).setText(text)
                }
            }

            vm.closeReasonLD.observe(this) {
                closeWoundReasonAdapter.submitList(it)
                // Continue is enabled only when at least one reason is selected, so an empty list
                // leaves it disabled.
                findViewById<AppCompatTextView>(R.id.continueButtonACTV).isEnabled = it.any { it.isSelected }
            }

            vm.assessmentProgress.observe(this) { isShowProgress ->
                findViewById<ProgressBar>(R.id.continueProgressPB).isVisible = isShowProgress
                // isInvisible keeps the button's space in the layout, so the progress bar takes
                // its place without shifting anything.
                findViewById<AppCompatTextView>(R.id.continueButtonACTV).isInvisible = isShowProgress
            }

            // Any emission counts as success. The event name depends on the wound type, and other
            // types log nothing before the screen closes.
            vm.assessmentResponse.observe(this) {
                when (args?.type) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseAnalytics.getInstance(this).logEvent("assessment_created", null)
                    }

                    WoundContentUi.Type.STOMA -> {
                        FirebaseAnalytics.getInstance(this).logEvent("stoma_assessment_created", null)
                    }

                    else -> {}
                }
                closeWithResultOk()
            }

            // The pair holds the error text first and the wound type second; null emissions are
            // ignored.
            vm.assessmentError.observe(this) {
                it ?: return@observe
                when (it.second) {
                    WoundContentUi.Type.WOUND -> {
                        FirebaseCrashlytics.getInstance().log("assessment_creation_failed")
                        val params = bundleOf("error" to it.first)
                        FirebaseAnalytics.getInstance(this).logEvent("assessment_creation_failed", params)
                    }

                    WoundContentUi.Type.STOMA -> {
                        FirebaseCrashlytics.getInstance().log("stoma_assessment_creation_failed")
                        val params = bundleOf("error" to it.first)
                        FirebaseAnalytics.getInstance(this).logEvent("stoma_assessment_creation_failed", params)
                    }

                    else -> {}
                }
                // The callback undoes every lock set by Continue and relabels the button as Retry.
                // Tapping Continue again then registers a fresh photo observer.
                val tordetecDialog = TordetecDialog.getAssessmentCreationFailed(it.first) {
                    findViewById<AppCompatTextView>(R.id.continueButtonACTV).setText(R.string.RETRY)
                    findViewById<AppCompatTextView>(R.id.continueButtonACTV).isClickable = true
                    findViewById<AppCompatTextView>(R.id.editSelectionButtonACTV).isClickable = true
                    isBackAllow = true
                    findViewById<View>(R.id.recyclerLockerV).visibility = View.GONE
                }
                tordetecDialog.show(supportFragmentManager, tordetecDialog.tag)
            }
        }
    }

    override fun onBackPressed() {
        // While a request is running, both the system back key and the edit-selection button do
        // nothing.
        if (isBackAllow) {
            super.onBackPressed()
        }
    }

    override fun closeWithResultOk() {
        // The caller's onActivityResult receives RESULT_OK with the request code it passed to
        // openManualInputWithResult.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onKeyboardClose() {}
    override fun onKeyboardOpen() {}
    override fun showNoInternetError() {}

    override fun provideViewModelClass() = FinalAssessmentViewModel::class

    companion object {
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Arguments must be Serializable to travel as an intent extra under ARGUMENTS_KEY.
         */
        data class Arguments(
            val patientSelected: PatientContentUi,
            val woundId: String,
            val type: WoundContentUi.Type,
            val woundType: WoundType?,
            val currentAssessmentCounts: Int,
            val preFillObservationJson: String? = null,
            val photoPath: String?,
            val pictureSize: ImageResolution?
        ) : Serializable

        fun openManualInputWithResult(
            activity: Activity,
            requestCode: Int,
            patient: PatientContentUi,
            woundId: String,
            type: WoundContentUi.Type,
            woundType: WoundType?,
            currentAssessmentCounts: Int,
            preFillObservationJson: String? = null,
            photoPath: String?,
            pictureSize: ImageResolution?
        ) {
            val intent = Intent(activity, FinalAssessmentActivity::class.java)
            // photoPath and pictureSize are passed by name because they follow a parameter that
            // has a default value.
            intent.putExtra(
                ARGUMENTS_KEY, Arguments(
                    patient, woundId, type, woundType, currentAssessmentCounts,
                    preFillObservationJson, photoPath = photoPath, pictureSize = pictureSize
                )
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
