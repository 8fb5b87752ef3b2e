/*
 * A screen where the user picks one of three to-do saving options. Its ViewModel loads the stored
 * option and publishes it through LiveData. The activity shows a check icon only next to the
 * published option. Tapping a row asks the ViewModel to store that option, and the stored value
 * comes back through the same LiveData.
 */
package io.tordetec.imitowound.ui.screen.saveintodofirst

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import java.io.Serializable
import kotlin.reflect.KClass

class SaveInToDoFirstActivity : AbsActivity<SaveInToDoFirstViewModel>() {

    companion object {

        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Wraps the request key in a Serializable Args object under KEY_ARGS, which is the same
         * key the args property reads.
         */
        fun open(context: Context, requestKey: String) {
            val intent = Intent(context, SaveInToDoFirstActivity::class.java)
            intent.putExtra(KEY_ARGS,
                Args(
                    requestKey
                )
            )
            context.startActivity(intent)
        }

        private data class Args(val requestKey: String) : Serializable

    }

    /**
     * Read lazily from the launching intent; the safe cast gives null when the extra is missing or
     * is of another type.
     */
    private val args: Args? by lazy { intent?.getSerializableExtra(KEY_ARGS) as? Args }

    override fun provideLayoutId(): Int? = R.layout.activity_save_in_todo_first

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun provideViewModelClass(): KClass<SaveInToDoFirstViewModel> = SaveInToDoFirstViewModel::class

    override fun showNoInternetError() {
    }

    override fun initListeners() {
        // With no ViewModel no listeners are set, so the option rows do nothing when tapped.
        viewModel?.let { viewModel ->
            findViewById<ConstraintLayout>(R.id.alwaysAskCL).setOnClickListener { viewModel.setToDoSetting(
                ToDoSettingType.ALWAYS_ASK) }
            findViewById<ConstraintLayout>(R.id.alwaysSaveCL).setOnClickListener { viewModel.setToDoSetting(
                ToDoSettingType.ALWAYS_SAVE_IN_TODO) }
            findViewById<ConstraintLayout>(R.id.doNotSaveCL).setOnClickListener { viewModel.setToDoSetting(
                ToDoSettingType.DO_NOT_ASK) }
            // The edit button only closes the screen; picking an option is stored by the ViewModel
            // as soon as a row is tapped.
            findViewById<AppCompatTextView>(R.id.editSelectionButtonACTV).setOnClickListener { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel?.let { viewModel ->
            viewModel.getToDoSetting()

            viewModel.saveToDoSetting.observe(this@SaveInToDoFirstActivity, { option ->
                findViewById<AppCompatImageView>(R.id.alwaysAskIconACIV).visibility = if (option == ToDoSettingType.ALWAYS_ASK) View.VISIBLE else View.GONE
                findViewById<AppCompatImageView>(R.id.alwaysSaveIconACIV).visibility = if (option == ToDoSettingType.ALWAYS_SAVE_IN_TODO) View.VISIBLE else View.GONE
                findViewById<AppCompatImageView>(R.id.doNotSaveIconACIV).visibility = if (option == ToDoSettingType.DO_NOT_ASK) View.VISIBLE else View.GONE
            })

        }
    }

}
