/*
 * Shows a fixed support screen from R.layout.fragment_ellipse_support whose only interaction is a
 * close label that triggers the activity's back handling. The companion builds instances with a
 * serialized Arguments bundle, which the fragment reads back lazily.
 */
package io.tordetec.imitowound.ui.screen.manualinput.supportscreen

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.imitowound.R
import java.io.Serializable
import kotlin.reflect.KClass

class TordetecEllipseSupportFragment: AbsFragment<InputEllipseSupportViewModel>() {

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * The request key is set to the same string used as the bundle key, so KEY_ARGS serves as
         * both.
         */
        fun newInstance() : TordetecEllipseSupportFragment {
            return TordetecEllipseSupportFragment().apply {
                arguments = bundleOf(
                    KEY_ARGS to Arguments(
                        requestKey = KEY_ARGS,
                    )
                )
            }
        }

        data class Arguments(
            val requestKey: String
        ): Serializable
    }

    private val args: Arguments? by lazy {
        arguments?.getSerializable(KEY_ARGS) as? Arguments
    }

    override fun provideViewModelClass(): KClass<InputEllipseSupportViewModel> = InputEllipseSupportViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_ellipse_support

    override fun showNoInternetError() {
    }

    override fun initListeners() {
        // requireView throws if called before the view exists, so this must run after layout
        // inflation.
        val closeTextView = requireView().findViewById<AppCompatTextView>(R.id.closeButtonACTV)
        closeTextView.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
