/*
 * Shows one form's components in a list, optionally headed by a media picker, all driven by the
 * Args stored in the fragment arguments. Form picker taps open FormPickerActivity for a result; on
 * return, the picked value replaces its match in the form and the host is told through
 * FormsBridge. Button taps whose first value carries a dialog show a one-button bottom dialog
 * whose confirm calls the view model. The dialog field is shared by that callback, the result
 * observer and onDestroyView, each of which may dismiss and clear it.
 */
package io.tordetec.wizard.ui.screen.forms.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecBottomDialog
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.ui.adapters.forms.FormAdapter
import io.tordetec.wizard.ui.adapters.mediapicker.MediaPickerAdapter
import io.tordetec.wizard.ui.screen.forms.FormsBridge
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity
import io.tordetec.wizard.utils.setupFormRecycler
import java.io.Serializable

/**
 * Needs a host activity that implements FormsBridge for change and close notifications; without it
 * those calls are skipped.
 */
class FormFragment : AbsFragment<FormViewModel>() {

    override fun provideViewModelClass() = FormViewModel::class
    override fun showNoInternetError() {}

    /**
     * Null when the host activity does not implement FormsBridge, so every bridge call is a no-op
     * then.
     */
    private val formsBridge by lazy { activity as? FormsBridge }

    /**
     * Null if the arguments are missing or hold another type; onViewCreated then sets up no list
     * at all.
     */
    internal val args by lazy { arguments?.getSerializable(KEY_ARGS) as? Args }

    override fun provideLayoutId(): Int = R.layout.fragment_form

    override fun initListeners() {}

    private var dialog: TordetecBottomDialog? = null

    private val formAdapter by lazy {
        // Built lazily on first use, so args must already be readable; a null args gives it an
        // empty map.
        FormAdapter(
            args?.map ?: emptyMap(),
            { formPickerKey, formPickerValue ->
                FormPickerActivity.openWithResult(
                    this,
                    REQUEST_CODE_FORM_PICKER,
                    formPickerKey,
                    formPickerValue,
                    args?.map ?: emptyMap(),
                )
            },
            {
                // A tap only shows a dialog when the first value has one and both context and
                // buttonClickParams exist; otherwise it does nothing.
                if (it.values?.firstOrNull()?.dialog != null) {
                    context?.let { context ->
                        args?.buttonClickParams?.let { buttonClickParams ->
                            dialog = TordetecBottomDialog.getOneButtonDialog(
                                context,
                                it.values?.first()?.dialog?.description ?: "",
                                it.values?.first()?.dialog?.button ?: "",
                            ) {
                                // Confirming sends the woundId and patientId from args with the
                                // click.
                                viewModel?.buttonClick(
                                    it, ButtonClickParams(
                                        args?.buttonClickParams?.woundId,
                                        args?.buttonClickParams?.patientId
                                    )
                                )
                            }.also {
                                // Kept in the field so a later click result or view teardown can
                                // dismiss this same dialog.
                                it.show(childFragmentManager, it.tag)
                            }
                        }
                    }
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args?.let { args ->
            val mediaPickerAdapter = args.assessmentId?.let { assessmentId ->
                activity?.let { activity ->
                    MediaPickerAdapter(
                        viewModelFactory,
                        activity,
                        viewLifecycleOwner,
                        assessmentId,
                        args.mediaPickerMode ?: StrokeScalableImageView.Mode.ViewMeasurement
                    ) { activity.onBackPressed() }
                }
            }
            // The adapters are concatenated in order, so the media picker, present only when
            // assessmentId is set, sits above the form rows; listOfNotNull drops it when absent.
            requireView().findViewById<RecyclerView>(R.id.componentsRV).apply {
                this.adapter = ConcatAdapter(listOfNotNull(mediaPickerAdapter, formAdapter))
            }
            // Components whose inner component is null are skipped.
            formAdapter.setData(args.form.components?.mapNotNull { it.component } ?: emptyList())
            requireView().findViewById<RecyclerView>(R.id.componentsRV).setupFormRecycler()
        }
        viewModel?.let { viewModel ->
            viewModel.buttonClickResultLD.observe(viewLifecycleOwner) {
                // DONE and FAIL only close the dialog; CLOSE also asks the host to close; a null
                // result changes nothing.
                when (it) {
                    null -> {}
                    ButtonClickResult.DONE -> {
                        dialog?.dismiss()
                        dialog = null
                    }

                    ButtonClickResult.FAIL -> {
                        dialog?.dismiss()
                        dialog = null
                    }

                    ButtonClickResult.CLOSE -> {
                        dialog?.dismiss()
                        dialog = null
                        formsBridge?.onCloseAfterButtonAction()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FORM_PICKER) {
            FormPickerActivity.getFormPickerValue(data)?.let { formPickerValue ->
                formPickerValue.updateValue(args?.map ?: emptyMap())
                // Replace the picked value in place within the matching form picker
                args?.form?.components?.firstOrNull {
                    // Only the first component whose key equals the returned key is used; with no
                    // match nothing is changed.
                    it.component?.key == FormPickerActivity.getFormPickerKey(data)
                }?.let { component ->
                    (component.component as? Observations.Form.Component.FormPicker)?.let { formPicker ->
                        formPicker.values?.let { values ->
                            values.indexOfFirst {
                                // Matching is by label, and the new value goes back at the same
                                // index so order is kept. Example: values [A, B, C] with a picked
                                // value labelled B gives indexOfFirst 1, removeAt(1), add(1, new),
                                // yielding [A, new, C].
                                it.label == formPickerValue.label
                            }.let {
                                // A label that is not found gives -1, so nothing is replaced or
                                // reported.
                                if (it >= 0) {
                                    values.removeAt(it)
                                    values.add(it, formPickerValue)
                                    formAdapter.notifyDataSetChanged()
                                    formsBridge?.onChangeValue()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not outlive the fragment's view.
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val
                KEY_ARGS = "KEY_ARGS"

        /**
         * Checked in onActivityResult to tell form picker results from others.
         */
        private const val REQUEST_CODE_FORM_PICKER = 0

        /**
         * Must be Serializable to fit in the Bundle; every field's type must also serialize, or
         * putSerializable fails at runtime.
         */
        data class Args(
            val position: Int,
            val form: Observations.Form,
            val map: Map<String, String>,
            val buttonClickParams: ButtonClickParams?,
            val assessmentId: Long?,
            val mediaPickerMode: StrokeScalableImageView.Mode?
        ) : Serializable

        /**
         * Packs all parameters into one Args under KEY_ARGS, which the lazy args property reads
         * back.
         */
        fun getInstance(
            position: Int,
            form: Observations.Form,
            map: Map<String, String>,
            buttonClickParams: ButtonClickParams?,
            assessmentId: Long?,
            mediaPickerMode: StrokeScalableImageView.Mode?
        ): FormFragment =
            FormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        KEY_ARGS, Args(
                            position, form, map, buttonClickParams, assessmentId, mediaPickerMode
                        )
                    )
                }
            }
    }

}
