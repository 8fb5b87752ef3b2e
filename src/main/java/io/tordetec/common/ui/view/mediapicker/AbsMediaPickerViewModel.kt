/*
 * Abstract view model contract used by the media picker view, which calls setMode and then
 * getPhoto once during setup, observes photoLD, and reads modeLD and screenNavigator only when a
 * thumbnail is tapped.
 */
package io.tordetec.common.ui.view.mediapicker

import androidx.lifecycle.LiveData
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.navigator.ScreenNavigator
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView

abstract class AbsMediaPickerViewModel(
    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase,
) : AbsViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    abstract fun getPhoto()
    abstract fun setMode(mode: StrokeScalableImageView.Mode)
    /**
     * These members are nullable, so the view copes without them: a null navigator turns a tap
     * into a no-op, and a null mode falls back to ViewMeasurement.
     */
    abstract val screenNavigator: ScreenNavigator?
    abstract val photoLD: LiveData<AssessmentPhoto?>?
    abstract val modeLD: LiveData<StrokeScalableImageView.Mode?>?

}
