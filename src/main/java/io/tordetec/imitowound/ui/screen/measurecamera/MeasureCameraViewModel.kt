/*
 * Handles a picked gallery image for measurement. processLocalImage remembers the file path and
 * original bitmap and posts the processed byte data and bitmap; setDecodedInfo then checks a
 * decoded marker's angle and keeps its size and result. getPxInCm combines the original bitmap's
 * size with the kept decode to get a pixel count, so it needs both earlier steps to have
 * completed. A separate seven-second timer emits help-button bounces while runSupportButtonBounce
 * has enabled them.
 */
package io.tordetec.imitowound.ui.screen.measurecamera

import android.graphics.Bitmap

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
import io.tordetec.imitowound.data.usecase.image.GetLocalImageProcessedUseCase
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import pl.aprilapps.easyphotopicker.MediaFile

class MeasureCameraViewModel @Inject constructor(
    private val getLocalImageProcessedUseCase: GetLocalImageProcessedUseCase,
    private val checkIsAngleBadUseCase: CheckIsAngleBadUseCase,
    private val getPxInCmUseCase: GetPxInCmUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Holds the byte data and bitmap from a processed image, matching the arguments of
     * IMeasureCameraFragment.detectMarkerInImage.
     */
    private val _localImageProcessedResponse = MutableLiveData<Pair<ByteArray, Bitmap>>()
    val localImageProcessedResponse: LiveData<Pair<ByteArray, Bitmap>> by lazy { _localImageProcessedResponse }

    /**
     * Either part is null if no image has been processed, since the current filePath and
     * originalBitmap are posted as they stand.
     */
    private val _infoForManualModeResponse = MutableLiveData<Pair<String?, Bitmap?>>()
    val infoForManualModeResponse: LiveData<Pair<String?, Bitmap?>> by lazy { _infoForManualModeResponse }

    private val _isBadAngleResponse = MutableLiveData<Triple<Boolean, Resolution?, Result?>>()
    val isBadAngleResponse: LiveData<Triple<Boolean, Resolution?, Result?>> by lazy { _isBadAngleResponse }

    private val _countPxInCmResponse = MutableLiveData<Triple<Int, ImageResolution, String>>()
    val countPxInCmResponse: LiveData<Triple<Int, ImageResolution, String>> by lazy { _countPxInCmResponse }

    private val _bounceHelpButton = MutableLiveData<Unit>()
    val bounceHelpButton: LiveData<Unit> by lazy { _bounceHelpButton }

    /**
     * Read on each timer tick in init; only while true does a tick emit a bounce.
     */
    private var bounceSupportButton: Boolean = false
    private var originalBitmap: Bitmap? = null
    private var decodedSize: ImageResolution? = null
    private var decodeResult: Result? = null
    private var filePath: String? = null

    init {
        // Every 7 seconds signal a help button bounce while enabled; the value is reset right away
        add(Observable.interval(7, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (bounceSupportButton) {
                        // setValue works here because observeOn moves the tick to the main thread;
                        // resetting to null right after means an observer attaching later receives
                        // null instead of a stale bounce, so observers must ignore null.
                        _bounceHelpButton.value = Unit
                        _bounceHelpButton.value = null
                    }
                }
        )
    }

    fun runSupportButtonBounce(isDetectMarketScreen: Boolean) {
        bounceSupportButton = isDetectMarketScreen
    }

    fun getInfoForManualMode() {
        _infoForManualModeResponse.postValue(Pair(filePath, originalBitmap))
    }

    fun getPhotoPath(): String? {
        return filePath
    }

    fun getImageResolution(): ImageResolution? {
        // Never returns null: with no processed image the result is 0 by 0.
        return ImageResolution(originalBitmap?.width ?: 0, originalBitmap?.height ?: 0)
    }

    fun processLocalImage(mediaFile: MediaFile) {
        // The path is stored before processing finishes, so it changes even if the use case later
        // fails.
        filePath = mediaFile.file.absolutePath
        val params = GetLocalImageProcessedUseCase.Params.forProcessLocalImage(mediaFile)

        add(getLocalImageProcessedUseCase.execute(params)
                .subscribe(
                        {
                            // Only the third part is kept, for size lookups and manual mode; the
                            // first two are posted.
                            originalBitmap = it.third
                            _localImageProcessedResponse.postValue(Pair(it.first, it.second))
                        },
                        {
                            handleError(it)
                        })
        )
    }

    fun setDecodedInfo(size: Resolution, result: Result) {
        val params = CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(result.resultPoints)

        add(checkIsAngleBadUseCase.execute(params)
                .subscribe(
                        {
                            _isBadAngleResponse.postValue(Triple(it, size, result))
                            // There is no stop flag here, so every decode overwrites the kept size
                            // and result and the latest one wins.
                            decodedSize = ImageResolution(size)
                            decodeResult = result
                        },
                        {
                            handleError(it)
                        })
        )
    }

    fun getPxInCm() {
        // With no kept bitmap this is 0 by 0, yet the decode check below can still pass and the
        // use case still runs.
        val pictureSize: ImageResolution = ImageResolution(originalBitmap?.width ?: 0, originalBitmap?.height ?: 0)
        if (decodedSize != null && decodeResult != null) {
            val params = GetPxInCmUseCase.Params.forGetPxInCm(pictureSize, decodedSize!!, decodeResult!!)

            add(getPxInCmUseCase.execute(params)
                    .subscribe(
                            {
                                // An unset path is sent as an empty string, so the posted triple
                                // never holds a null path.
                                _countPxInCmResponse.postValue(Triple(it, pictureSize, filePath ?: ""))
                            },
                            {
                                handleError(it)
                            })
            )
        }
    }
}
