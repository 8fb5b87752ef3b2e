/*
 * Lets the user pick one ExistOnAdmission value from a list and returns the choice to the calling
 * activity. A caller starts it through openForResult, passing the current value in Args. onCreate
 * copies that value into the view model, and the adapter's selection callback keeps the view model
 * up to date. The list and the selection both flow from view model LiveData into the adapter. Done
 * returns the view model's current selection in ResArgs with RESULT_OK, which
 * getSelectedExistOnAdmission unpacks; cancel finishes without setting a result.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.existonadmission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.adapter.ExistOnAdmissionAdapter
import java.io.Serializable

class ExistOnAdmissionActivity : AbsActivity<ExistOnAdmissionViewModel>() {

    companion object {

        private const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_RES_ARGS = "KEY_RES_ARGS"

        /**
         * Returns null when the intent is null, has no such extra, or holds something other than
         * ResArgs, so the caller cannot tell these cases from an explicitly empty selection.
         */
        fun getSelectedExistOnAdmission(intent: Intent?): ExistOnAdmission? {
            val resArgs = intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs
            return resArgs?.selectedExistOnAdmission
        }

        fun openForResult(
            context: Activity,
            requestCode: Int,
            selectedExistOnAdmission: ExistOnAdmission?
        ) {
            val intent = Intent(context, ExistOnAdmissionActivity::class.java)
            intent.putExtra(KEY_ARGS, Args(selectedExistOnAdmission))
            context.startActivityForResult(intent, requestCode)
        }

        private data class Args(
            val selectedExistOnAdmission: ExistOnAdmission?
        ) : Serializable

        private data class ResArgs(
            val selectedExistOnAdmission: ExistOnAdmission?
        ) : Serializable

    }

    /**
     * A missing or differently typed extra yields null, which skips seeding the selection in
     * onCreate.
     */
    private val args by lazy {
        intent.getSerializableExtra(KEY_ARGS) as? Args
    }

    private val existOnAdmissionAdapter by lazy {
        ExistOnAdmissionAdapter(
            onItemsSelected = {
                viewModel?.setSelectedExistOnAdmission(it)
            }
        )
    }

    override fun provideViewModelClass() = ExistOnAdmissionViewModel::class

    override fun provideLayoutId() = R.layout.activity_exist_on_admission

    override fun showNoInternetError() = Unit

    override fun onKeyboardOpen() = Unit

    override fun onKeyboardClose() = Unit

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            viewModel?.let {
                val intent = Intent()
                intent.putExtra(
                    KEY_RES_ARGS,
                    ResArgs(
                        it.selectedExistOnAdmissionLD.value
                    )
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.valuesRV).adapter = existOnAdmissionAdapter

        viewModel?.let { viewModel ->
            viewModel.existOnAdmissionsLD.observe(this) {
                existOnAdmissionAdapter.setData(it)
                // Registered inside the list observer so that setSelected runs after setData has
                // loaded the items.
                viewModel.selectedExistOnAdmissionLD.observe(this) {
                    existOnAdmissionAdapter.setSelected(it)
                }
            }
            // lastNonConfigurationInstance is non-null only when the activity is recreated across
            // a configuration change, so the caller's value is applied on first creation and does
            // not overwrite a pick made before, for example, a rotation.
            args?.takeIf { lastNonConfigurationInstance == null }?.let {
                viewModel.setSelectedExistOnAdmission(it.selectedExistOnAdmission)
            }
        }
    }

}
