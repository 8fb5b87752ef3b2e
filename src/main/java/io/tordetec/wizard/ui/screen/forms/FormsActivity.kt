/*
 * Runs a multi-page form flow and returns the edited result to its caller. The caller's
 * observations JSON and translations come in as one Serializable Args extra, and the view model
 * parses them into a list of forms. Each form is shown as a FormFragment page in a single
 * container. The page index lives in the view model: moving forward increments it and replaces the
 * fragment, while back pops the fragment back stack and decrements it. Moving past the last page,
 * or choosing save-later, makes the view model serialize the observations, and the
 * observationToJson observer returns them in a ResArgs result.
 */
package io.tordetec.wizard.ui.screen.forms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView.Mode
import io.tordetec.common.utils.withFullAnimation
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.dialog.SaveLaterDialog
import io.tordetec.wizard.ui.screen.forms.form.FormFragment
import kotlinx.android.synthetic.main.activity_forms.*
import java.io.Serializable

class FormsActivity : AbsActivity<FormsViewModel>(), FormsBridge {

    /**
     * Null when the intent has no such extra or it is not an Args, so every use below is null-safe
     * and falls back to false or null.
     */
    private val args: Args?
        by lazy {
            intent?.getSerializableExtra(EXTRA_ARGS) as? Args
        }

    override fun provideLayoutId() = R.layout.activity_forms

    override fun provideViewModelClass() = FormsViewModel::class

    override fun initListeners() {
        backButtonACTV.setOnClickListener { onBackPressed() }
        nextButtonACTV.setOnClickListener { nextScreen() }
        moreButtonACTV.setOnClickListener {
            // The dialog callback sets save-later to true before asking for JSON, so the
            // observationToJson observer puts isSaveInTodo = true into the result.
            SaveLaterDialog.getAdditionalActionsDialog {
                FirebaseAnalytics.getInstance(this).logEvent("user_saved_todo", null)
                viewModel?.setSaveLater(true)
                viewModel?.observationsToJson()
            }.run { show(supportFragmentManager, tag) }
        }
    }

    override fun showNoInternetError() {
        /*Not need*/
    }

    override fun onKeyboardOpen() {
        /*Not need*/
    }

    override fun onKeyboardClose() {
        /*Not need*/
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isVisibleMoreButton = args?.isVisibleMoreButton == true
        viewModel?.let { viewModel ->
            viewModel.translationProgressLD.observe(this, { visible ->
                translationsProgressPB.isVisible = visible
            })
            // Each emission of parsed forms re-checks the next button and then advances one page,
            // or with openLastPage steps forward until the view model reports the last position.
            viewModel.observationsResponse.observe(this, {
                onChangeValue()
                if (args?.openLastPage == true) {
                    lastScreen()
                } else {
                    nextScreen()
                }
            })
            // The only normal exit carrying data: the serialized observations plus the current
            // save-later flag are set as RESULT_OK and the screen closes.
            viewModel.observationToJson.observe(this, {
                val intent = Intent().apply {
                    putExtra(
                        EXTRA_ARGS_RES, ResArgs(
                            observationsJson = it,
                            isSaveInTodo = this@FormsActivity.viewModel?.getIsSaveLater() ?: false
                        )
                    )
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            // The Activity overload of openForResult never passes this flag, so the Args default
            // of true applies and isVisibleMoreButton alone decides.
            moreButtonACTV.visibility =
                if (isVisibleMoreButton && args?.isStatusTherapyScreens == true) View.VISIBLE else View.GONE
            // A null emission is ignored. True asks whether to discard before finishing. False
            // finishes at once, with no setResult call here.
            viewModel.checkChangesLD.observe(this, { isChanged ->
                isChanged?.let {
                    if (isChanged) {
                        TordetecBottomDialog.getDiscardKeepChangesDialog {
                            finish()
                        }.run { show(supportFragmentManager, tag) }
                    } else {
                        finish()
                    }
                }
            })
            // Null translation values are dropped, e.g. {"a" to "A", "b" to null} becomes {"a" to
            // "A"}. Translations are set before the JSON is parsed.
            args?.run {
                translationMap?.let {
                    viewModel.setTranslations(it.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
                }
                viewModel.parseObservations(observationsJson)
            }
        }
    }

    /**
     * The button is enabled unless some form, on any page and not only the current one, has a
     * FormPicker value that is required and has an empty value. A null value does not count as
     * empty. If the view model, response or forms are null, the chain yields null and the `!=
     * false` check leaves the button enabled.
     */
    override fun onChangeValue() {
        nextButtonACTV.isEnabled = viewModel
            ?.observationsResponse
            ?.value
            ?.forms
            ?.none {
                it.components?.any { component ->
                    (component?.component as? Observations.Form.Component.FormPicker)
                        ?.values
                        ?.any {
                            it.required == true && it.value?.isEmpty() == true
                        } == true
                } == true
            } != false
    }

    private fun nextScreen() {
        setupUiByCurrentPosition(true)
    }

    /**
     * Each step replaces the fragment, and every page after the first is added to the back stack,
     * so back still walks through the skipped pages.
     */
    private fun lastScreen() {
        while (viewModel?.isLastCurrentPosition() != true) {
            setupUiByCurrentPosition(true)
        }
    }

    /**
     * With nextScreen true, this moves forward and swaps the fragment. With false, as after a back
     * press where the fragment was already popped, it only refreshes the title and button text.
     */
    private fun setupUiByCurrentPosition(nextScreen: Boolean = false) {
        if (nextScreen) {
            viewModel?.incrementCurrentPosition()
        }
        // Does nothing while the view model is absent, and negative positions are skipped below.
        val currentPosition = viewModel?.currentPosition ?: return
        if (currentPosition >= 0) {
            val responses = viewModel?.observationsResponse?.value?.forms
            if (responses != null) {
                // With 3 forms, position 2 is the last page and shows DONE, while positions 0 and
                // 1 show NEXT.
                if (responses.size - 1 == currentPosition) {
                    nextButtonACTV.text = getString(R.string.DONE)
                } else {
                    nextButtonACTV.text = getString(R.string.NEXT)
                }
                // Position equal to the size means DONE was pressed on the last page. The index is
                // stepped back to the last valid page, save-later is cleared, and serialization
                // triggers the result.
                if (responses.size == currentPosition) {
                    viewModel?.decrementCurrentPosition()
                    viewModel?.setSaveLater(false)
                    viewModel?.observationsToJson()
                } else {
                    val observations = responses[ currentPosition]
                    // The title is set only once translations are loaded. A label with no
                    // translation gives empty text.
                    viewModel?.translationMapResponse?.value?.let { translations ->
                        titleACTV.text = translations[observations.label].orEmpty()
                    }
                    if (nextScreen) {
                        replaceFragment(
                            FormFragment.getInstance(
                                position = currentPosition,
                                form = observations,
                                map = viewModel?.translationMapResponse?.value.orEmpty(),
                                buttonClickParams = args?.buttonClickParams,
                                assessmentId = args?.assessmentId,
                                mediaPickerMode = args?.mediaPickerMode
                            ),
                            addAnimation = currentPosition != 0,
                            addBackStack = currentPosition != 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Both branches replace the container's fragment; addBackStack only decides whether back can
     * restore the previous page.
     */
    private fun replaceFragment(
        fragment: Fragment,
        addAnimation: Boolean = true,
        addBackStack: Boolean = true
    ) {
        supportFragmentManager.beginTransaction().apply {
            if (addAnimation) {
                withFullAnimation(true)
            }
            if (addBackStack) {
                addToBackStack(null)
                replace(R.id.fragmentContainerFCV, fragment)
            } else {
                replace(R.id.fragmentContainerFCV, fragment)
            }
        }.commit()
    }

    /**
     * Ends the flow after a form button action. The empty JSON with isButtonActionComplete = true
     * lets the caller tell this apart from a normal save.
     */
    override fun onCloseAfterButtonAction() {
        Intent().apply {
            putExtra(
                EXTRA_ARGS_RES, ResArgs(
                    observationsJson = "",
                    isSaveInTodo = false,
                    isButtonActionComplete = true
                )
            )
        }.run {
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun onBackPressed() {
        // On the first page, the current state is compared with the JSON the screen was opened
        // with, and the answer arrives through checkChangesLD.
        if (viewModel?.currentPosition == 0) {
            viewModel?.checkChanges(args?.observationsJson.orEmpty())
        } else {
            // Pops the page's fragment first, then moves the index back and refreshes the title
            // and button without replacing the fragment.
            super.onBackPressed()
            viewModel?.decrementCurrentPosition()
            setupUiByCurrentPosition()
        }
    }

    companion object {

        /**
         * Request and result keys. The openForResult builders and the static getters must use the
         * same names.
         */
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val EXTRA_ARGS_RES = "EXTRA_ARGS_RES"

        /**
         * Returns null when the result intent has no ResArgs extra. The two getters below behave
         * the same way.
         */
        fun getObservationJson(intent: Intent): String? {
            return (intent.getSerializableExtra(
                EXTRA_ARGS_RES
            ) as? ResArgs)?.observationsJson
        }

        fun getIsSaveInTodo(intent: Intent): Boolean? {
            return (intent.getSerializableExtra(
                EXTRA_ARGS_RES
            ) as? ResArgs)?.isSaveInTodo
        }

        fun getIsButtonActionComplete(intent: Intent): Boolean? {
            return (intent.getSerializableExtra(
                EXTRA_ARGS_RES
            ) as? ResArgs)?.isButtonActionComplete
        }

        fun openForResult(
            activity: Activity,
            observationsJson: String,
            translationMap: Map<String, String?>? = null,
            openLastPage: Boolean,
            isVisibleMoreButton: Boolean,
            buttonClickParams: ButtonClickParams?,
            isDiscardChangesDialog: Boolean,
            assessmentId: Long?,
            mediaPickerMode: Mode?,
            requestCode: Int,
        ) {
            Intent(activity, FormsActivity::class.java).apply {
                putExtra(
                    EXTRA_ARGS, Args(
                        observationsJson = observationsJson,
                        translationMap = translationMap,
                        openLastPage = openLastPage,
                        isVisibleMoreButton = isVisibleMoreButton,
                        buttonClickParams = buttonClickParams,
                        isDiscardChangesDialog = isDiscardChangesDialog,
                        assessmentId = assessmentId,
                        mediaPickerMode = mediaPickerMode
                    )
                )
            }.run {
                activity.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Same as the Activity overload, except the result is delivered to the fragment and
         * isStatusTherapyScreens can be set; it defaults to true.
         */
        fun openForResult(
            fragment: Fragment,
            observationsJson: String,
            translationMap: Map<String, String?>? = null,
            openLastPage: Boolean,
            isVisibleMoreButton: Boolean,
            buttonClickParams: ButtonClickParams?,
            isDiscardChangesDialog: Boolean,
            assessmentId: Long?,
            mediaPickerMode: Mode?,
            requestCode: Int,
            isStatusTherapyScreens: Boolean? = true,
        ) {
            Intent(fragment.context, FormsActivity::class.java).apply {
                putExtra(
                    EXTRA_ARGS, Args(
                        observationsJson = observationsJson,
                        translationMap = translationMap,
                        openLastPage = openLastPage,
                        isVisibleMoreButton = isVisibleMoreButton,
                        buttonClickParams = buttonClickParams,
                        isDiscardChangesDialog = isDiscardChangesDialog,
                        assessmentId = assessmentId,
                        mediaPickerMode = mediaPickerMode,
                        isStatusTherapyScreens = isStatusTherapyScreens
                    )
                )
            }.run {
                fragment.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Sent as one Serializable extra, so its nested values (the map, ButtonClickParams and
         * Mode) must be serializable too.
         */
        private data class Args(
            val observationsJson: String,
            val translationMap: Map<String, String?>? = null,
            val openLastPage: Boolean,
            val isVisibleMoreButton: Boolean,
            val buttonClickParams: ButtonClickParams?,
            val isDiscardChangesDialog: Boolean,
            val assessmentId: Long?,
            val mediaPickerMode: Mode?,
            val isStatusTherapyScreens: Boolean? = true,
        ) : Serializable

        /**
         * isButtonActionComplete stays null for normal and save-later exits and is true only from
         * onCloseAfterButtonAction.
         */
        private data class ResArgs(
            val observationsJson: String,
            val isSaveInTodo: Boolean,
            val isButtonActionComplete: Boolean? = null,
        ) : Serializable
    }
}
