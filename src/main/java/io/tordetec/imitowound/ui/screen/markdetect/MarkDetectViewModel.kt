/*
 * Tracks marker decodes from a live preview and turns them into shot decisions and a
 * pixel-per-centimetre figure. Each decode goes through setDecodedInfo, which checks its result
 * points for a bad angle, posts the verdict and, unless detection is stopped, keeps the decode
 * size and result. makePhotoCheckBadAngle and getPxInCm both work from that kept decode and do
 * nothing until one exists.
 */
package io.tordetec.imitowound.ui.screen.markdetect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.zxing.Result

import io.fotoapparat.parameter.Resolution
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase

import javax.inject.Inject

class MarkDetectViewModel @Inject constructor(
    private val getPxInCmUseCase: GetPxInCmUseCase,
    private val checkIsAngleBadUseCase: CheckIsAngleBadUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Carries the angle verdict with the preview size and decode it came from, so observers can
     * act on the frame that was checked.
     */
    private val _isBadAngleResponse = MutableLiveData<Triple<Boolean, Resolution?, Result?>>()
    val isBadAngleResponse: LiveData<Triple<Boolean, Resolution?, Result?>> by lazy { _isBadAngleResponse }

    private val _makePhotoResponse = MutableLiveData<Unit>()
    val makePhotoResponse: LiveData<Unit> by lazy { _makePhotoResponse }

    private val _showParallelAlertResponse = MutableLiveData<Unit>()
    val showParallelAlertResponse: LiveData<Unit> by lazy { _showParallelAlertResponse }

    private val _countPxInCmResponse = MutableLiveData<Triple<Int, ImageResolution, String>>()
    val countPxInCmResponse: LiveData<Triple<Int, ImageResolution, String>> by lazy { _countPxInCmResponse }

    /**
     * While true, new decodes are still checked and posted but no longer replace the kept size and
     * result.
     */
    private var isStopDetection: Boolean = false
    private var decodedSize: ImageResolution? = null
    private var decodeResult: Result? = null

    fun setStopDetection(isStopDetection: Boolean) {
        this.isStopDetection = isStopDetection
    }

    fun setDecodedInfo(size: Resolution, result: Result) {
        val params = CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(result.resultPoints)

        add(checkIsAngleBadUseCase.execute(params)
                .subscribe(
                        {
                            _isBadAngleResponse.postValue(Triple(it, size, result))

                            // Skipping the store when stopped means later calls keep using the
                            // decode held at the moment detection stopped.
                            if (!isStopDetection) {
                                // Converts the camera library's Resolution into the
                                // ImageResolution that GetPxInCmUseCase takes.
                                decodedSize = ImageResolution(size)
                                decodeResult = result
                            }
                        },
                        {
                            handleError(it)
                        })
        )
    }

    fun makePhotoCheckBadAngle() {
        // With no kept decode, neither the alert nor the photo request fires.
        if (decodeResult != null) {
            val params = CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(decodeResult!!.resultPoints)
            add(checkIsAngleBadUseCase.execute(params)
                    .subscribe(
                            {
                                // A bad angle asks for the parallel alert instead of a shot; only
                                // a good angle requests the photo.
                                if (it) {
                                    _showParallelAlertResponse.postValue(Unit)
                                } else {
                                    _makePhotoResponse.postValue(Unit)
                                }
                            },
                            {
                                handleError(it)
                            })
            )
        }
    }

    fun getPxInCm(pictureSize: ImageResolution, filePath: String) {
        // Both fields are assigned together in setDecodedInfo, so before the first kept decode
        // this call is a no-op.
        if (decodedSize != null && decodeResult != null) {
            val params = GetPxInCmUseCase.Params.forGetPxInCm(pictureSize, decodedSize!!, decodeResult!!)

            add(getPxInCmUseCase.execute(params)
                    .subscribe(
                            {
                                // The count is posted with the picture size and path it was
                                // computed for, so the receiver gets all three without holding its
                                // own state.
                                _countPxInCmResponse.postValue(Triple(it, pictureSize, filePath))
                            },
                            {
                                handleError(it)
                            }))
        }
    }
}
