/*
 * Lets the user enter a whole-number reference size and choose millimeters, centimeters or inches,
 * then returns both to the launching fragment. openForResult packs the starting size and unit
 * ordinal into the intent. onStart copies them into the text field and radio buttons. The radio
 * listener keeps units and unitsOrdinal in step. The done button sends them back in a ResultArgs
 * extra, which getSize, getUnits and getUnitsOrdinal read from the result intent.
 */
package io.tordetec.imitowound.ui.screen.manualmeasure

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.measurement.MeasureUnits
import java.io.Serializable

class AddSizeManuallyActivity : AbsActivity<ManualMeasureViewModel>() {
    /**
     * Read lazily on first use; null when the extra is missing or is not an Args.
     */
    private val args by lazy { intent.getSerializableExtra(ARGS_KEY) as? Args }

    companion object {
        private const val ARGS_KEY = "ARGS_KEY"
        private const val RESULT_ARGS_KEY = "RESULT_ARGS_KEY"

        fun openForResult(fragment: Fragment, requestCode: Int, size: Int, unitsOrdinal: Int) {
            val intent = Intent(fragment.context, AddSizeManuallyActivity::class.java).apply {
                putExtra(ARGS_KEY, Args(size, unitsOrdinal))
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Each of these helpers returns null when the intent carries no ResultArgs under
         * RESULT_ARGS_KEY.
         */
        fun getSize(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.size
        fun getUnits(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.units
        fun getUnitsOrdinal(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.unitsOrdinal

        private data class Args(val size: Int?, val unitsOrdinal: Int?) : Serializable

        private data class ResultArgs(val size: Int, val units: String, val unitsOrdinal: Int) : Serializable
    }

    /**
     * Both fields start at millimeters and are always changed together, so the returned name and
     * ordinal describe the same unit.
     */
    private var units = MeasureUnits.MILLIMETERS.value
    private var unitsOrdinal = MeasureUnits.MILLIMETERS.ordinal

    override fun provideViewModelClass() = ManualMeasureViewModel::class
    override fun provideLayoutId() = R.layout.activity_add_size_manually

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            val intent = Intent().apply {
                // Empty or non-numeric text, such as "12.5", returns from the click listener
                // before setResult and finish, so the screen stays open with no result.
                val size = findViewById<AppCompatEditText>(R.id.referenceSizeIdACET).text.toString().toIntOrNull()
                    ?: return@setOnClickListener
                putExtra(RESULT_ARGS_KEY, ResultArgs(size, units, unitsOrdinal))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // A checked id that is none of the three buttons leaves the previous unit in place.
        findViewById<RadioGroup>(R.id.unitsRG).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mmRB -> {
                    units = MeasureUnits.MILLIMETERS.value
                    unitsOrdinal = MeasureUnits.MILLIMETERS.ordinal
                }
                R.id.cmRB -> {
                    units = MeasureUnits.CENTIMETERS.value
                    unitsOrdinal = MeasureUnits.CENTIMETERS.ordinal
                }
                R.id.inchesRB -> {
                    units = MeasureUnits.INCHES.value
                    unitsOrdinal = MeasureUnits.INCHES.ordinal
                }
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, so the launch values are written into the field
     * and radios again each time.
     */
    override fun onStart() {
        super.onStart()
        setSizeAndUnits()
    }

    private fun setSizeAndUnits() {
        findViewById<AppCompatEditText>(R.id.referenceSizeIdACET).setText(args?.size.toString())
        // Checking a button fires the group listener above, which updates units to match; an
        // unmatched or null ordinal keeps the millimeter defaults.
        when(args?.unitsOrdinal){
            MeasureUnits.MILLIMETERS.ordinal -> {
                findViewById<RadioButton>(R.id.mmRB).isChecked = true
            }
            MeasureUnits.CENTIMETERS.ordinal -> {
                findViewById<RadioButton>(R.id.cmRB).isChecked = true
            }
            MeasureUnits.INCHES.ordinal -> {
                findViewById<RadioButton>(R.id.inchesRB).isChecked = true
            }
        }
    }

    /**
     * Left empty, so this screen does nothing for these base-class callbacks.
     */
    override fun showNoInternetError() {

    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }
}
