/*
 * Lets the user pick healing factors from a list and type an optional free-text "other" factor.
 * openForResult passes the starting values in Args. The list and the text field follow the view
 * model's LiveData, and user input goes back into the view model. Done sends ResArgs back as the
 * activity result, which the caller reads with getSelectedFactors and getOtherFactor. Cancel
 * finishes without setting a result.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.healingfactor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.adapter.HealingFactorAdapter
import java.io.Serializable
import kotlin.reflect.KClass

class HealingFactorActivity : AbsActivity<HealingFactorViewModel>() {

    /**
     * Is null when the extra is missing or is not Args, and then no starting values are applied.
     */
    private val args by lazy { intent.getSerializableExtra(KEY_ARGS) as? Args }

    override fun provideLayoutId(): Int? = R.layout.activity_healing_factor

    /**
     * The adapter's selection callback writes straight into the view model, so the view model
     * holds the current selection.
     */
    private val factorsAdapter by lazy { HealingFactorAdapter { viewModel?.setSelectedFactors(it) } }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            val vm = viewModel
            // With no view model, Done does nothing and the screen stays open.
            if (vm != null) {
                val intent = Intent()
                intent.putExtra(
                    KEY_RES_ARGS,
                    ResArgs(
                        vm.selectedFactorsLD.value.orEmpty(),
                        vm.otherFactorLD.value
                    )
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        findViewById<AppCompatEditText>(R.id.otherValueACET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank input is stored as null, so "  " and "" both clear the other factor.
                if (text.isNullOrBlank()) {
                    viewModel?.setOtherFactor(null)
                } else {
                    viewModel?.setOtherFactor(text.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.valuesRV).adapter = factorsAdapter
        viewModel?.let { vm ->
            vm.healingFactorsLD.observe(this) {
                // Rows are ordered by their localized label, so the order follows the current
                // locale's strings.
                factorsAdapter.setData(it.sortedBy { healingFactor ->
                    getString(
                        healingFactor.labelRes
                    )
                })
                // This is registered inside the list observer, so the selection is applied only
                // after the adapter has its data.
                vm.selectedFactorsLD.observe(this) {
                    factorsAdapter.setSelected(it.orEmpty())
                }
            }
            // Only call setText when the text actually differs. setText fires the TextWatcher,
            // which writes back to the view model and resets the cursor. Null, empty and blank
            // text count as the same value here.
            vm.otherFactorLD.observe(this) {
                // When the text already matches, nothing happens.
                if (findViewById<AppCompatEditText>(R.id.otherValueACET).text?.toString() == it) {
                } else if (findViewById<AppCompatEditText>(R.id.otherValueACET).text.isNullOrBlank() && it.isNullOrEmpty()) {

                } else {
                    findViewById<AppCompatEditText>(R.id.otherValueACET).setText(it)
                }
            }
            // Applied after the observers, so the initial values reach the list and the text
            // field. Skipped when the view model was retained across a configuration change.
            args?.takeIf { lastNonConfigurationInstance == null }?.let {
                // These values flow through the observers above into the list and the text field.
                vm.setSelectedFactors(it.selectedFactors)
                vm.setOtherFactor(it.otherFactor)
            }
        }
    }

    override fun showNoInternetError() {
        //nothing to do
    }

    override fun onKeyboardOpen() {
        //nothing to do
    }

    override fun onKeyboardClose() {
        //nothing to do
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_RES_ARGS = "KEY_RES_ARGS"

        /**
         * Returns null when the intent is null or has no ResArgs, for example after Cancel.
         */
        fun getSelectedFactors(intent: Intent?): List<HealingFactor>? {
            return (intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs)?.selectedFactors
        }

        /**
         * Returns null in the same cases as getSelectedFactors, and also when no other factor was
         * entered.
         */
        fun getOtherFactor(intent: Intent?): String? {
            return (intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs)?.otherFactor
        }

        /**
         * The caller gets the result in onActivityResult under requestCode and reads it with the
         * two getters above.
         */
        fun openForResult(
            context: Activity,
            requestCode: Int,
            selectedFactors: List<HealingFactor>,
            otherFactor: String?
        ) {
            val intent = Intent(
                context, HealingFactorActivity::class.java
            ).apply {
                putExtra(KEY_ARGS, Args(selectedFactors, otherFactor))
            }
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Serializable so it can travel as an intent extra. Being private, only the companion
         * helpers create and read it.
         */
        private data class Args(
            val selectedFactors: List<HealingFactor>,
            val otherFactor: String?
        ) : Serializable

        /**
         * Has the same shape as Args but holds the result. It also travels only through the
         * companion helpers.
         */
        private data class ResArgs(
            val selectedFactors: List<HealingFactor>,
            val otherFactor: String?
        ) : Serializable
    }

    /**
     * The base activity creates the view model from this class.
     */
    override fun provideViewModelClass(): KClass<HealingFactorViewModel> = HealingFactorViewModel::class
}
