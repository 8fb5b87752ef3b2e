/*
 * Screen for creating a new patient or editing an existing one, chosen by a mode int in the
 * launching intent. The companion launch functions put that mode, and in edit mode a serialized
 * patient, into the intent. onCreate registers observers on the view model and then fills fields,
 * the date picker and the done-button state. Click and change listeners record gender, date and a
 * dirty flag in activity fields, which the done and cancel handlers read. Each add, edit or delete
 * response logs an analytics event, sets RESULT_OK and finishes.
 */
package io.tordetec.imitowound.ui.screen.addpatient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientGender
import io.tordetec.imitowound.managers.DateTimeManager

import java.util.Calendar

import javax.inject.Inject

import kotlin.reflect.KClass

class AddEditPatientActivity : AbsActivity<AddEditPatientViewModel>() {

    /**
     * Flipped on each tap of the date row to show or hide the DatePicker.
     */
    private var isDatePickerShown = false
    /**
     * Marks the screen dirty when gender or date changes, because isNoChanges only checks the text
     * fields.
     */
    private var dateOrGenderChanged = false
    /**
     * Birth date in epoch millis. It stays null until the user picks a date or an existing
     * patient's date is loaded, and it is passed as dateOfBirth to add and edit.
     */
    private var datePickerDate: Long? = null

    /**
     * Holds one of the PatientGender values, or null when no known radio id is checked.
     */
    private var genderString: String? = null

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    override fun provideLayoutId(): Int? = R.layout.activity_add_new_patient
    override fun provideViewModelClass(): KClass<AddEditPatientViewModel> =
        AddEditPatientViewModel::class

    /**
     * Bundle.getInt returns 0 for a missing key, which equals MODE_ADD. If there are no extras at
     * all, the value is null and no mode branch matches anywhere.
     */
    private val screenMode: Int? by lazy {
        intent?.extras?.getInt(MODE_KEY)
    }

    /**
     * Deserialized only in edit mode. There the extra must hold a PatientContentUi for the cast to
     * succeed.
     */
    private val patient: PatientContentUi? by lazy {
        if (screenMode == MODE_EDIT) {
            val serializableObject = intent?.extras?.getSerializable(PATIENT_KEY)
            serializableObject as PatientContentUi
        } else null
    }

    override fun initListeners() {
        // Closes at once when nothing was entered. Otherwise it asks through the discard dialog,
        // whose callback finishes the activity.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            if (isNoChanges())
                finish()
            else {
                val dialog = TordetecBottomDialog.getDiscardKeepChangesDialog {
                    finish()
                }
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }

        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            // The same four field values go to the add or the edit path. With no matching mode,
            // the tap does nothing.
            when (screenMode) {
                MODE_ADD -> addPatient(
                    findViewById<AppCompatEditText>(R.id.fNameACET).text.toString(),
                    findViewById<AppCompatEditText>(R.id.lNameACET).text.toString(),
                    genderString,
                    findViewById<AppCompatEditText>(R.id.patientIdACET).text.toString(),
                    datePickerDate
                )
                MODE_EDIT -> editPatient(
                    findViewById<AppCompatEditText>(R.id.fNameACET).text.toString(),
                    findViewById<AppCompatEditText>(R.id.lNameACET).text.toString(),
                    genderString,
                    findViewById<AppCompatEditText>(R.id.patientIdACET).text.toString(),
                    datePickerDate
                )
            }
        }

        findViewById<RelativeLayout>(R.id.datePickerRl).setOnClickListener {
            if (!isDatePickerShown) {
                findViewById<DatePicker>(R.id.datePickerV).visibility = View.VISIBLE
                isDatePickerShown = true
            } else {
                findViewById<DatePicker>(R.id.datePickerV).visibility = View.GONE
                isDatePickerShown = false
            }
        }

        // Any checked change sets the dirty flag, even when the id maps to no gender.
        findViewById<RadioGroup>(R.id.genderRG).setOnCheckedChangeListener { _, checkedId ->
            dateOrGenderChanged = true
            genderString = when (checkedId) {
                R.id.maleRB -> PatientGender.MALE.value
                R.id.femaleRB -> PatientGender.FEMALE.value
                R.id.otherRB -> PatientGender.OTHER.value
                R.id.unknownRB -> PatientGender.UNKNOWN.value
                else -> null
            }
        }

        // Confirming only deletes when a patient was loaded. In add mode, setupHeader hides this
        // row.
        findViewById<LinearLayout>(R.id.deletePatientLL).setOnClickListener {
            val dialog = TordetecBottomDialog.getDeletePatientDialog {
                patient?.let {
                    viewModel?.deletePatient(it)
                }
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }

        // Only onTextChanged matters here: it re-evaluates the done button on every edit of either
        // name field. The patient id field is not watched.
        val textChangeListener = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkIsDataValid()
            }
        }

        findViewById<AppCompatEditText>(R.id.fNameACET).addTextChangedListener(textChangeListener)
        findViewById<AppCompatEditText>(R.id.lNameACET).addTextChangedListener(textChangeListener)
    }

    /**
     * Header setup waits for the isAdminLD observer fed by isAdmin(). fillViewsForEdit runs before
     * checkIsDataValid so that loaded names enable the done button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.let { viewModel ->
            viewModel.isAdminLD.observe(this, {
                setupHeader(it)
            })
            viewModel.addNewPatientResponse.observe(this, {
                // RESULT_OK lets the launching fragment's result callback know data changed. The
                // same pattern follows for edit and delete.
                FirebaseAnalytics.getInstance(this).logEvent("patient_created", null)
                setResult(Activity.RESULT_OK)
                this.finish()
            })
            // Add and edit share one progress indicator, which swaps the done button for a
            // spinner.
            viewModel.addNewPatientProgress.observe(this, {
                showHideProgress(it)
            })
            viewModel.editPatientResponse.observe(this, {
                FirebaseAnalytics.getInstance(this).logEvent("patient_edited", null)
                setResult(Activity.RESULT_OK)
                this.finish()
            })
            viewModel.editPatientProgress.observe(this, {
                showHideProgress(it)
            })
            viewModel.deletePatientResponse.observe(this, {
                FirebaseAnalytics.getInstance(this).logEvent("patient_deleted", null)
                setResult(Activity.RESULT_OK)
                this.finish()
            })
            // Deletion progress swaps the delete label for its own spinner inside the delete row.
            viewModel.deletePatientProgress.observe(this, {
                if (it) {
                    findViewById<TextView>(R.id.deletePatientLblTv).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.deletionProgressBar).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.deletePatientLblTv).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.deletionProgressBar).visibility = View.GONE
                }
            })
            viewModel.isAdmin()
        }
        fillViewsForEdit()
        setupDatePicker()
        checkIsDataValid()
    }

    /**
     * Valid when at least one name is non-empty. For example, first "Ann" with an empty last name
     * enables done, while both empty disables it.
     */
    private fun checkIsDataValid() {
        val isValid = !findViewById<AppCompatEditText>(R.id.fNameACET).text.isNullOrEmpty()
                || !findViewById<AppCompatEditText>(R.id.lNameACET).text.isNullOrEmpty()

        findViewById<AppCompatTextView>(R.id.doneButtonACTV).isEnabled = isValid
    }

    /**
     * The done button goes INVISIBLE rather than GONE, so the header keeps its space while the
     * spinner shows.
     */
    private fun showHideProgress(toShow: Boolean) {
        if (toShow) {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.doneProgressPB).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.doneProgressPB).visibility = View.GONE
        }
    }

    private fun fillViewsForEdit() {
        if (screenMode == MODE_EDIT) {
            patient?.let {
                fillPatientInfoForEditing(it)
            }
        }
    }

    /**
     * Add mode always hides deletion. Edit mode shows it only when the view model reports an
     * admin.
     */
    private fun setupHeader(isAdmin: Boolean) {
        when (screenMode) {
            MODE_ADD -> {
                //hide delete patient option
                findViewById<LinearLayout>(R.id.deletePatientLL).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.titleACTV).text =
                    resources.getString(R.string.NEW_PATIENT)
            }
            MODE_EDIT -> {
                findViewById<LinearLayout>(R.id.deletePatientLL).visibility =
                    if (isAdmin) View.VISIBLE else View.GONE
                findViewById<AppCompatTextView>(R.id.titleACTV).text =
                    resources.getString(R.string.EDIT_PATIENT)
            }
        }
    }

    /**
     * The external id is set only when present. A gender value matching none of the four leaves
     * every radio unchecked.
     */
    private fun fillPatientInfoForEditing(patient: PatientContentUi) {
        findViewById<AppCompatEditText>(R.id.fNameACET).setText(patient.firstName)
        findViewById<AppCompatEditText>(R.id.lNameACET).setText(patient.lastName)
        if (!patient.externalId.isNullOrEmpty())
            findViewById<AppCompatEditText>(R.id.patientIdACET).setText(patient.externalId)

        when (patient.gender) {
            PatientGender.MALE.value -> findViewById<RadioButton>(R.id.maleRB).isChecked = true
            PatientGender.FEMALE.value -> findViewById<RadioButton>(R.id.femaleRB).isChecked = true
            PatientGender.UNKNOWN.value -> findViewById<RadioButton>(R.id.unknownRB).isChecked = true
            PatientGender.OTHER.value -> findViewById<RadioButton>(R.id.otherRB).isChecked = true
        }
    }

    /**
     * Both calendars start at the current time. maxDate set to now blocks future birth dates. The
     * picker opens on today, yet datePickerDate stays null until the user changes the date.
     */
    private fun initDOB() {
        val currentDate = Calendar.getInstance()
        // Captured by the change listener and mutated on each selection.
        val choosenDate = Calendar.getInstance()

        findViewById<DatePicker>(R.id.datePickerV).maxDate = currentDate.timeInMillis

        findViewById<DatePicker>(R.id.datePickerV).init(
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, dayOfMonth ->
            processDatePickerSelection(year, month, dayOfMonth, choosenDate)
        }
    }

    /**
     * Edit mode converts the patient's stored dateOfBirth through dateTimeManager. A missing date
     * falls back to the same setup as add mode.
     */
    private fun setupDatePicker() {
        when (screenMode) {
            MODE_ADD -> {
                initDOB()
            }
            MODE_EDIT -> {
                val dob = patient?.dateOfBirth
                val dateOfBirth = if (patient != null && dob != null)
                    dateTimeManager.convertDayMonthYearDateToTimestamp(dob)
                else null

                if (dateOfBirth == null) {
                    initDOB()
                }

                // Preloading datePickerDate lets an edit without a date change resubmit the
                // existing date. The label and picker open on that date.
                if (dateOfBirth != null) {
                    datePickerDate = dateOfBirth
                    val currentDate = Calendar.getInstance()
                    val choosenDate = Calendar.getInstance()
                    choosenDate.timeInMillis = dateOfBirth
                    findViewById<TextView>(R.id.datePickerTv).text =
                        dateTimeManager.convertTimestampToDayMonthYearDate(choosenDate.timeInMillis)
                    findViewById<DatePicker>(R.id.datePickerV).maxDate = currentDate.timeInMillis
                    findViewById<DatePicker>(R.id.datePickerV).init(
                        choosenDate.get(Calendar.YEAR),
                        choosenDate.get(Calendar.MONTH),
                        choosenDate.get(Calendar.DAY_OF_MONTH)
                    ) { _, year, month, dayOfMonth ->
                        processDatePickerSelection(year, month, dayOfMonth, choosenDate)
                    }
                }
            }
        }
    }

    /**
     * The month arrives 0-based from DatePicker, as Calendar expects. set(year, month, day) leaves
     * the hour, minute and second fields untouched. For example, choosing 2000, 0, 15 yields 15
     * January 2000 at the clock time when resultCal was created, or at the stored birth
     * timestamp's time in edit mode.
     */
    private fun processDatePickerSelection(
        year: Int, monthOfYear: Int,
        dayOfMonth: Int, resultCal: Calendar
    ) {
        dateOrGenderChanged = true
        resultCal.set(year, monthOfYear, dayOfMonth)
        datePickerDate = resultCal.timeInMillis
        val time =
            dateTimeManager.convertTimestampToDayMonthYearDate(resultCal.timeInMillis)
        findViewById<TextView>(R.id.datePickerTv).text = time
    }

    /**
     * Returns true only when all three text fields are empty and neither date nor gender changed.
     * An edit screen with loaded names therefore always shows the discard dialog on cancel.
     */
    private fun isNoChanges(): Boolean =
        findViewById<AppCompatEditText>(R.id.fNameACET).text.isNullOrEmpty()
                && findViewById<AppCompatEditText>(R.id.lNameACET).text.isNullOrEmpty()
                && findViewById<AppCompatEditText>(R.id.patientIdACET).text.isNullOrEmpty()
                && !dateOrGenderChanged

    private fun addPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ) {
        viewModel?.addNewPatient(
            fName,
            lName,
            gender,
            externalId,
            dateOfBirth
        )
    }

    /**
     * Does nothing when there is no patient or it yields no original id.
     */
    private fun editPatient(
        fName: String,
        lName: String,
        gender: String?,
        externalId: String,
        dateOfBirth: Long?
    ) {
        patient?.getOriginalPatientId()?.let { originalPatientId ->
            viewModel?.editPatient(
                originalPatientId,
                fName,
                lName,
                gender,
                externalId,
                dateOfBirth
            )
        }
    }

    /**
     * Keyboard and connectivity callbacks required by AbsActivity have no behaviour on this
     * screen.
     */
    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    override fun showNoInternetError() {

    }

    /**
     * MODE_ADD shares its value 0 with Bundle.getInt's default, so an intent without the mode key
     * opens in add mode.
     */
    companion object {
        private const val PATIENT_KEY = "patient_doc_item_key"
        private const val MODE_KEY = "mode_key"
        private const val MODE_ADD = 0
        private const val MODE_EDIT = 1

        /**
         * Started for result so that the RESULT_OK set on success reaches the fragment under
         * requestCode.
         */
        fun openForAdding(fragment: Fragment, requestCode: Int) {
            Intent(fragment.context, AddEditPatientActivity::class.java).also {
                it.putExtra(MODE_KEY, MODE_ADD)
                fragment.startActivityForResult(it, requestCode)
            }
        }

        /**
         * The patient travels as a Serializable extra and is read back by the lazy patient
         * property with getSerializable.
         */
        fun openForEditing(fragment: Fragment, patient: PatientContentUi, requestCode: Int) {
            Intent(fragment.context, AddEditPatientActivity::class.java).also {
                it.putExtra(PATIENT_KEY, patient)
                it.putExtra(MODE_KEY, MODE_EDIT)
                fragment.startActivityForResult(it, requestCode)
            }
        }
    }
}
