/*
 * Runs the screen for adding a wound to a patient, editing one, or deleting it. Callers start it
 * for result through openAddMode or openEditMode, which put the mode, patient and optional wound
 * into a Serializable Args extra that the activity reads lazily. Each field row opens a child
 * picker activity; onActivityResult passes the picked value to the view model, and the LiveData
 * observers set up in onCreate write it back into the labels. In edit mode setupMode, called after
 * those observers are attached, seeds the view model from the existing wound. The add, edit and
 * delete responses each set RESULT_OK and finish; only the edit result carries a wound id, read
 * back with getWoundId.
 */
package io.tordetec.imitowound.ui.screen.addeditwound

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity
import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity
import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity
import io.tordetec.imitowound.utils.ConverterUtil
import io.tordetec.imitowound.utils.bodypicker.Body
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Screen activity bound to AddEditWoundViewModel through AbsActivity; viewModel is nullable here,
 * so every call on it is skipped while it is null.
 */
class AddEditWoundActivity : AbsActivity<AddEditWoundViewModel>() {

    companion object {
        /**
         * Request codes tell onActivityResult which child picker answered, so each must stay
         * distinct from the others.
         */
        private const val BODY_PICKER_REQUEST_CODE = 1
        private const val WOUND_TYPE_REQUEST_CODE = 2
        private const val HEALING_FACTOR_REQUEST_CODE = 3
        private const val EXIST_ON_ADMISSION_REQUEST_CODE = 4
        private const val RECURRENT_REQUEST_CODE = 5
        /**
         * Stored in Args.mode; a value other than these two makes the done button, setupMode and
         * the title do nothing.
         */
        private const val MODE_ADD = 0
        private const val MODE_EDIT = 1
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Extra key of the edit result Intent; written by the editWoundResponse observer and read
         * by getWoundId.
         */
        private const val WOUND_DOCUMENT_ID_KEY = "wound_doc_id_key"

        /**
         * Starts the screen from the fragment, so the result arrives in that fragment's
         * onActivityResult under requestCode.
         */
        fun openAddMode(fragment: Fragment, requestCode: Int, patient: PatientContentUi) {
            val intent = Intent(fragment.context, AddEditWoundActivity::class.java)
            val args = Args(MODE_ADD, patient)
            intent.putExtra(KEY_ARGS, args)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Also passes the wound, whose fields setupMode preloads and whose woundId the done and
         * delete actions need.
         */
        fun openEditMode(
            fragment: Fragment,
            requestCode: Int,
            patient: PatientContentUi,
            woundToBeEdited: WoundContentUi
        ) {
            val intent = Intent(fragment.context, AddEditWoundActivity::class.java)
            val args = Args(
                mode = MODE_EDIT,
                patient = patient,
                woundSelected = woundToBeEdited
            )
            intent.putExtra(KEY_ARGS, args)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Serializable so it can travel as a single Intent extra under KEY_ARGS; woundSelected
         * stays null in add mode.
         */
        data class Args(
            val mode: Int,
            val patient: PatientContentUi,
            val woundSelected: WoundContentUi? = null
        ) : Serializable

        /**
         * Returns null when data is null, has no extras or lacks the key, as with the add and
         * delete results, which set RESULT_OK with no Intent.
         */
        fun getWoundId(data: Intent?): String? {
            return data?.extras?.getString(WOUND_DOCUMENT_ID_KEY)
        }
    }

    /**
     * Read on first use; the non-null cast means the activity must be started through openAddMode
     * or openEditMode, or the first access fails.
     */
    private val args by lazy {
        (intent?.getSerializableExtra(KEY_ARGS)) as Args
    }
    @Inject
    lateinit var dateTimeManager: DateTimeManager

    /**
     * Held so the deleteWoundResponse observer can dismiss the confirmation dialog before
     * finishing.
     */
    private var deleteWoundDialog: TordetecBottomDialog? = null


    override fun provideLayoutId(): Int = R.layout.fragment_add_edit_wound

    override fun showNoInternetError() {
        // ignore
    }

    override fun onKeyboardClose() {
        // ignore
    }

    override fun onKeyboardOpen() {
        // ignore
    }

    override fun initListeners() {
        // Cancel goes through onBackPressed so the discard prompt applies to it too.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            onBackPressed()
        }
        // Both branches need the original patient id; when it is null the tap does nothing. Edit
        // also needs a woundId, and a missing assessmentCount is sent as 0.
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            if (args.mode == MODE_ADD) {
                args.patient.getOriginalPatientId()?.let { viewModel?.addWound(it) }
            } else if (args.mode == MODE_EDIT) {
                args.patient.getOriginalPatientId()?.let {
                    args.woundSelected?.woundId?.let { woundId ->
                        val assessmentCount = args.woundSelected?.assessmentCount ?: 0
                        viewModel?.editWound(
                            woundId = woundId,
                            patientId = it,
                            assessmentCount = assessmentCount,
                            isStalled = args.woundSelected?.isStalled
                        )
                    }
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.woundTypeContainerCL).setOnClickListener {
            WoundTypeActivity.openForResult(
                this, WOUND_TYPE_REQUEST_CODE
            )
        }
        // The selected hashtag is converted to its group id for the picker; with no selection 0L
        // is passed.
        findViewById<ConstraintLayout>(R.id.bodyRegionContainerCL).setOnClickListener {
            val bodyPartHtGroup = viewModel?.bodyPartSelectedLD?.value?.let {
                ConverterUtil.getHtGroupByHashTag(this, it)
            } ?: 0L
            BodyPickerActivity.openWithResult(this, BODY_PICKER_REQUEST_CODE, bodyPartHtGroup)
        }
        // The current choice, possibly null, is handed to the picker as its starting value.
        findViewById<ConstraintLayout>(R.id.woundExistOnAdmissionContainerCL).setOnClickListener {
            ExistOnAdmissionActivity.openForResult(
                this, EXIST_ON_ADMISSION_REQUEST_CODE, viewModel?.existOnAdmissionLD?.value
            )
        }
        findViewById<ConstraintLayout>(R.id.apparitionDateContainerCL).setOnClickListener {
            changeApparitionDate()
        }
        findViewById<ConstraintLayout>(R.id.recurrentContainerCL).setOnClickListener {
            RecurrentActivity.openForResult(
                this, RECURRENT_REQUEST_CODE, viewModel?.recurrentLD?.value
            )
        }
        // Passes the current factors, or an empty list when none were set; the last argument is
        // always null here.
        findViewById<ConstraintLayout>(R.id.healingFactorContainerCL).setOnClickListener {
            HealingFactorActivity.openForResult(
                this,
                HEALING_FACTOR_REQUEST_CODE,
                viewModel?.selectedFactorsLD?.value ?: emptyList(),
                null
            )
        }

        // Every keystroke is pushed into the view model; the noteLD observer below then gets the
        // same text back and skips setText.
        val noteACET = findViewById<AppCompatEditText>(R.id.noteACET)
        noteACET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.changeNote(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Without a wound type, as in add mode where this row is hidden, the tap returns before
        // building a dialog.
        findViewById<ConstraintLayout>(R.id.deleteWoundLL).setOnClickListener {
            val type = args.woundSelected?.type ?: run { return@setOnClickListener }

            // The confirm callback also bails out when the wound id or patient id is missing,
            // leaving the dialog open.
            deleteWoundDialog = TordetecBottomDialog.getDeleteWoundDialog(type) {
                val woundId = args.woundSelected?.woundId ?: run { return@getDeleteWoundDialog }
                val patientId =
                    args.patient.getOriginalPatientId() ?: run { return@getDeleteWoundDialog }

                viewModel?.deleteWound(woundId = woundId, patientId = patientId)
            }
            deleteWoundDialog?.show(supportFragmentManager, deleteWoundDialog?.tag)
        }
    }


    override fun provideViewModelClass() = AddEditWoundViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label is split on single spaces, so a label with fewer than three words is left
        // unchanged.
        val healingFactorTextSplit =
            findViewById<AppCompatTextView>(R.id.healingFactorLabelACTV).text.toString()
                .split(" ")
        // Break the label onto a new line before its third word
        findViewById<AppCompatTextView>(R.id.healingFactorLabelACTV).text = healingFactorTextSplit
            .mapIndexed { index, string ->
                if (index == 2) {
                    // For a label "A B C D" the words become A, B, "\nC", D and the join gives "A
                    // B \nC D", keeping a space before the line break.
                    val builder = StringBuilder().append("\n$string")
                    builder.toString()
                } else {
                    string
                }
            }.joinToString(" ")

        // Observers use this activity as lifecycle owner, so they run only while it is started and
        // are removed when it is destroyed.
        viewModel?.let { vm ->
            vm.woundTypeSelectedLD.observe(this, {
                findViewById<AppCompatTextView>(R.id.woundTypeValueACTV).text = getString(it.value)
            })
            vm.bodyPartSelectedLD.observe(this, {
                // A null or empty hashtag shows the BODY_REGION placeholder instead of a converted
                // name.
                if (it.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.bodyRegionValueACTV).text =
                        getString(R.string.BODY_REGION)
                } else {
                    findViewById<AppCompatTextView>(R.id.bodyRegionValueACTV).text =
                        ConverterUtil.convertBodyPartServerToUiNew(this, it)
                }
            })
            vm.existOnAdmissionLD.observe(this, {
                // A null choice hides the value view and clears its text, so the row shows only
                // its label.
                findViewById<AppCompatTextView>(R.id.woundExistOnAdmissionValueACTV).also { actv ->
                    actv.isVisible = it != null
                }
                findViewById<AppCompatTextView>(R.id.woundExistOnAdmissionValueACTV).text =
                    it?.let { item -> getString(item.labelRes) }
            })
            // The stored value is a millisecond timestamp, formatted as day, month and year by the
            // injected manager.
            vm.apparitionDateLD.observe(this, {
                findViewById<AppCompatTextView>(R.id.apparitionDateValueACTV).text =
                    dateTimeManager.convertTimestampToDayMonthYearDate(it)
            })
            vm.recurrentLD.observe(this, {
                findViewById<AppCompatTextView>(R.id.recurrentValueACTV).also { actv ->
                    actv.isVisible = it != null
                }
                findViewById<AppCompatTextView>(R.id.recurrentValueACTV).text =
                    it?.let { item -> getString(item.labelRes) }
            })
            vm.selectedFactorsLD.observe(this, {
                // An empty list hides the value; one factor shows its label; two or more show a
                // count, for example "3" followed by the items string.
                findViewById<AppCompatTextView>(R.id.healingFactorValueACTV).also { actv ->
                    actv.isVisible = it.isNotEmpty()
                }
                findViewById<AppCompatTextView>(R.id.healingFactorValueACTV).text = when {
                    it.size == 1 -> it.joinToString { healingFactor ->
                        getString(healingFactor.labelRes)
                    }
                    else -> "${it.size} ${getString(R.string.items)}"
                }
            })
            vm.noteLD.observe(this, {
                // Without this check, text coming from the watcher would be set again, moving the
                // cursor and firing the watcher once more; setSelection puts the cursor at the
                // end.
                if (findViewById<AppCompatEditText>(R.id.noteACET).text?.toString() != it) {
                    findViewById<AppCompatEditText>(R.id.noteACET).setText(it)
                    findViewById<AppCompatEditText>(R.id.noteACET).setSelection(it.length)
                }
            })
            // The response body is not used; the analytics event is logged and the caller receives
            // RESULT_OK with no data.
            vm.addNewWoundResponse.observe(this, { response ->
                FirebaseAnalytics.getInstance(this).logEvent("patient_created", null)
                setResult(Activity.RESULT_OK)
                finish()
            })
            vm.editWoundResponse.observe(this, { response: EditWoundResponse? ->
                val intent = Intent()
                // The document id may be null, in which case getWoundId returns null to the
                // caller.
                val woundId = response?.document?.documentId
                intent.putExtra(WOUND_DOCUMENT_ID_KEY, woundId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            // True hides the done button behind the progress bar, which also blocks repeated taps
            // while the request runs.
            vm.addEditWoundProgress.observe(this, { toShow ->
                addEditProgress(toShow)
            })
            // The dialog is dismissed and released before finishing, so it does not outlive the
            // activity.
            vm.deleteWoundResponse.observe(this, {
                deleteWoundDialog?.dismiss()
                deleteWoundDialog = null
                setResult(Activity.RESULT_OK)
                finish()
            })
        }
        setupMode()
    }

    /**
     * Opens a date picker starting on the saved apparition date, or today when none is set, and
     * sends the chosen day to the view model.
     */
    private fun changeApparitionDate() {
        val realCalendar = Calendar.getInstance(Locale.getDefault())
        val savedCalendar = Calendar.getInstance()
        val date = viewModel?.apparitionDateLD?.value ?: System.currentTimeMillis()
        savedCalendar.timeInMillis = date
        val initYear = savedCalendar.get(Calendar.YEAR)
        val initMonth = savedCalendar.get(Calendar.MONTH)
        val initDay = savedCalendar.get(Calendar.DAY_OF_MONTH)

        // monthOfYear is zero-based, as Calendar.set expects. The calendar starts at the current
        // moment, so the stored timestamp keeps the current time of day, not midnight.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(year, monthOfYear, dayOfMonth)
            viewModel?.changeApparitionDate(calendar.timeInMillis)
        }
        val datePickerDialog = DatePickerDialog(
            this,
            dateSetListener, initYear, initMonth, initDay
        )
        // No future dates
        datePickerDialog.datePicker.maxDate = realCalendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Sets the title and delete row for the mode; in edit mode it feeds each present wound field
     * into the view model, whose observers then fill the labels. Fields that are null are skipped
     * and keep their defaults.
     */
    private fun setupMode() {
        if (args.mode == MODE_ADD) {
            findViewById<AppCompatTextView>(R.id.titleACTV).text =
                resources.getString(R.string.ADD_WOUND)
            findViewById<ConstraintLayout>(R.id.deleteWoundLL).visibility = View.GONE
        } else if (args.mode == MODE_EDIT) {
            findViewById<AppCompatTextView>(R.id.titleACTV).text =
                resources.getString(R.string.EDIT_WOUND)
            findViewById<ConstraintLayout>(R.id.deleteWoundLL).visibility = View.VISIBLE
            val woundType = args.woundSelected?.woundType
            // Only the first body part of the wound is shown and edited.
            val bodyPart = args.woundSelected?.bodyParts?.firstOrNull()
            val existOnAdmission = args.woundSelected?.extendedProperties?.existsOnAdmission
            val appearanceDate = args.woundSelected?.extendedProperties?.appearanceDate
            val recurrent = args.woundSelected?.extendedProperties?.recurrent
            val healingFactor = args.woundSelected?.extendedProperties?.woundHealingFactor
            val notes = args.woundSelected?.notes
            if (woundType != null) {
                viewModel?.changeWoundTypeSelected(woundType)
            }
            if (bodyPart.isNullOrEmpty().not()) {
                // The isNullOrEmpty check above guarantees a non-null value for !!. The stored
                // server form ("left-arm") goes back to the picker's hashtag form ("#left-arm").
                viewModel?.changeBodyPartSelected(if (bodyPart!!.startsWith("#")) bodyPart else "#$bodyPart")
            }
            if (existOnAdmission != null) {
                viewModel?.changeExistOnAdmission(existOnAdmission)
            }
            if (appearanceDate != null) {
                // The stored "yyyy-MM-dd" text parses to local midnight of that day; a null parse
                // result becomes 0L, and text that does not match the pattern makes parse throw.
                val date = Date(
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(appearanceDate)
                        ?.time ?: 0L
                )
                viewModel?.changeApparitionDate(date.time)
            }
            if (recurrent != null) {
                viewModel?.changeRecurrent(recurrent)
            }
            if (healingFactor != null) {
                viewModel?.changeSelectedFactors(healingFactor)
            }
            if (notes != null) {
                viewModel?.changeNote(notes)
            }
        }
    }

    /**
     * INVISIBLE keeps the done button's space in the layout, so the progress bar can sit in its
     * place without shifting the header.
     */
    private fun addEditProgress(toShowProgress: Boolean) {
        if (toShowProgress) {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.doneProgressPB).isVisible = true
        } else {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV).isVisible = true
            findViewById<ProgressBar>(R.id.doneProgressPB).isVisible = false
        }
    }

    /**
     * With no entered values back works normally; otherwise the discard dialog finishes without
     * setting a result, so the caller gets RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (hasChanges().not()) {
            super.onBackPressed()
        } else {
            val dialog = TordetecBottomDialog.getDiscardKeepChangesDialog {
                finish()
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Counts any non-null view model value as a change, without comparing against the original
     * wound, so in edit mode any field seeded by setupMode already triggers the prompt.
     */
    private fun hasChanges(): Boolean {
        return viewModel?.woundTypeSelectedLD?.value != null
                || viewModel?.bodyPartSelectedLD?.value != null
                || viewModel?.existOnAdmissionLD?.value != null
                || viewModel?.apparitionDateLD?.value != null
                || viewModel?.recurrentLD?.value != null
                || viewModel?.selectedFactorsLD?.value != null
                || viewModel?.noteLD?.value != null
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a picker keeps the previous
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            BODY_PICKER_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bodyPart: Body.BodyPart? = data?.extras?.getParcelable("body_part")
                    val levelItem: Body.LevelItem? = data?.extras?.getParcelable("level_item")
                    // A body part wins over a level item; with neither, an empty string is stored,
                    // which the observer shows as the placeholder.
                    val bodyPartServer = when {
                        bodyPart != null -> bodyPart.hashtagEn
                        levelItem != null -> levelItem.hashtagEn
                        else -> ""
                    }
                    viewModel?.changeBodyPartSelected(bodyPartServer)
                }
            }
            WOUND_TYPE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        val woundType = WoundTypeActivity.getWoundType(it)
                        viewModel?.changeWoundTypeSelected(woundType)
                    }
                }
            }
            // A missing factor list becomes an empty one, which clears the selection and hides the
            // value row.
            HEALING_FACTOR_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selectedFactors =
                        HealingFactorActivity.getSelectedFactors(data) ?: emptyList()
                    viewModel?.changeSelectedFactors(selectedFactors)
                }
            }
            EXIST_ON_ADMISSION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked value is passed on as returned, so a null result clears the
                    // choice and hides its value view.
                    val selectedExistOnAdmission =
                        ExistOnAdmissionActivity.getSelectedExistOnAdmission(data)
                    viewModel?.changeExistOnAdmission(selectedExistOnAdmission)
                }
            }
            RECURRENT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selectedRecurrent = RecurrentActivity.getSelectedRecurrent(data)
                    viewModel?.changeRecurrent(selectedRecurrent)
                }
            }
        }
    }
}
