/*
 * Lets the user pick one Recurrent value from a list and returns it to the calling activity.
 * openForResult passes in the current choice, and onCreate seeds the view model with it only when
 * the view model holds no selection. Adapter clicks update the view model. Done returns its value
 * through getSelectedRecurrent, and Cancel finishes without setting a result.
 */
package io.tordetec.imitowound.ui.screen.addeditwound.recurrent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.adapter.RecurrentAdapter
import java.io.Serializable

class RecurrentActivity : AbsActivity<RecurrentViewModel>() {

    companion object {
        /**
         * The extra key for the incoming Args. KEY_RES_ARGS is the key for the outgoing ResArgs.
         */
        private const val KEY_ARGS = "KEY_ARGS"

        private const val KEY_RES_ARGS = "KEY_RES_ARGS"

        /**
         * The caller gets the result in onActivityResult under requestCode and should read it with
         * getSelectedRecurrent.
         */
        fun openForResult(
            context: Activity,
            requestCode: Int,
            selectedRecurrent: Recurrent?
        ) {
            val intent = Intent(context, RecurrentActivity::class.java).apply {
                putExtra(KEY_ARGS, Args(selectedRecurrent))
            }

            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when the intent is null, the extra is missing or it has another type, as
         * after Cancel. It also returns null when the user confirmed with no selection.
         */
        fun getSelectedRecurrent(intent: Intent?): Recurrent? {
            val args = intent?.getSerializableExtra(KEY_RES_ARGS) as? ResArgs

            return args?.selectedRecurrent
        }

        private data class Args(
            val selectedRecurrent: Recurrent?
        ) : Serializable

        private data class ResArgs(
            val selectedRecurrent: Recurrent?
        ) : Serializable
    }

    override fun provideLayoutId(): Int = R.layout.activity_recurrent

    override fun provideViewModelClass() = RecurrentViewModel::class

    /**
     * Read once on first access. It is null if the activity was started without Args.
     */
    private val args: Args? by lazy {
        intent.getSerializableExtra(KEY_ARGS) as? Args
    }

    /**
     * Each adapter pick goes straight into the view model, so Done reads the latest choice from
     * there.
     */
    private val existOnAdmissionAdapter: RecurrentAdapter by lazy {
        RecurrentAdapter { recurrent ->
            viewModel?.setSelectedRecurrent(recurrent)
        }
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }

        // The result is whatever the view model holds at the time of the click, which may be null.
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            viewModel?.run {
                val intent = Intent().apply {
                    putExtra(KEY_RES_ARGS, ResArgs(selectedRecurrentLD.value))
                }

                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.valuesRV).adapter = existOnAdmissionAdapter

        viewModel?.run {
            recurrentsLD.observe(this@RecurrentActivity) { recurrents ->
                existOnAdmissionAdapter.setData(recurrents)

                // The selection observer is attached inside the list observer, so it starts only
                // after the list has been given to the adapter.
                selectedRecurrentLD.observe(this@RecurrentActivity) { selectedRecurrent ->
                    existOnAdmissionAdapter.setSelected(selectedRecurrent)
                }
            }

            // Pushes the caller's choice into the view model unless a selection is already held;
            // a null choice is set as null too.
            if (selectedRecurrentLD.value == null) {
                // Without Args nothing is set and the selection stays empty.
                args?.run {
                    setSelectedRecurrent(selectedRecurrent)
                }
            }
        }
    }

    /**
     * Left empty because this screen makes no network calls.
     */
    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }
}
