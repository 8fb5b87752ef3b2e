/*
 * Shows a fixed empty-camera layout bound to EmptyCameraViewModel; newInstance just builds it
 * without arguments, and it adds no listeners.
 */
package io.tordetec.imitowound.ui.screen.measurecamera.empty

import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.imitowound.R
import kotlin.reflect.KClass

class EmptyCameraFragment : AbsFragment<EmptyCameraViewModel>() {

    override fun provideViewModelClass(): KClass<EmptyCameraViewModel> = EmptyCameraViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_empty_camera

    companion object {
        fun newInstance(): EmptyCameraFragment {
            return EmptyCameraFragment()
        }
    }

    override fun initListeners() {
    }

    /**
     * Left empty, so this screen reacts to no lost connection itself.
     */
    override fun showNoInternetError() {
    }

}
