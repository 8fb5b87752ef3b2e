/*
 * Backs a media picker screen for an assessment photo by holding the current drawing mode and the
 * loaded photo as observable values for the view. The view sets the mode through setMode and calls
 * getPhoto, which runs the photo path use case and publishes its result, while errors go to the
 * base class's handleError. Navigation is delegated to the injected navigator.
 */
package io.tordetec.imitowound.ui.view.mediapicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.navigator.ScreenNavigator
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.view.mediapicker.AbsMediaPickerViewModel
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentPhotoPathUseCase

import javax.inject.Inject

class MediaPickerAssessmentViewModel @Inject constructor(
    private val screenNavigatorManager: ScreenNavigator,
    private val getAssessmentPhotoPathUseCase: GetAssessmentPhotoPathUseCase,

    networkAvailableManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsMediaPickerViewModel(
    networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase
) {

    /**
     * Mutable backing holders; the overridden public properties expose them read-only, so only
     * this class writes them.
     */
    private val _modeLD: MutableLiveData<StrokeScalableImageView.Mode?> = MutableLiveData()
    private val _photoLD: MutableLiveData<AssessmentPhoto?> = MutableLiveData()

    override val modeLD: LiveData<StrokeScalableImageView.Mode?> get() = _modeLD

    override val photoLD: LiveData<AssessmentPhoto?> get() = _photoLD

    override fun setMode(mode: StrokeScalableImageView.Mode) {
        // Assigning value is allowed only on the main thread under LiveData's rules, so setMode
        // must be called from there.
        _modeLD.value = mode
    }

    override fun getPhoto() {
        val params = GetAssessmentPhotoPathUseCase.Params.forGetAssessmentPhotoPath()
        // Success replaces the photo value through value, which needs the use case stream to emit
        // on the main thread; the subscription is handed to the base class's add rather than kept
        // here.
        val d = getAssessmentPhotoPathUseCase.execute(params).subscribe(
            {
                _photoLD.value = it
            },
            {
                handleError(it, true)
            }
        )

        add(d)
    }

    override val screenNavigator: ScreenNavigator get() = screenNavigatorManager

}
