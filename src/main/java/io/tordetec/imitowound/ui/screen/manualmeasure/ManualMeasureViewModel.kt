/*
 * Holds the state for a manual measuring screen: a reference length, its unit, and two picked
 * points. From these it asks GetPxInCmUseCase for a pixels-per-centimetre figure. The stored
 * length and unit are loaded and saved through use cases, and each result reaches the view through
 * its own LiveData. Every subscription is passed to add(). sizeToSet and sizeUnitOrdinal are
 * shared: loaders and savers overwrite them, and calculateCountPxInCm reads them when it builds
 * its parameters. The stored values must therefore be loaded before measuring if they are to
 * count.
 */
package io.tordetec.imitowound.ui.screen.manualmeasure

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.measurement.MeasureUnits
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUnitsUseCase
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUseCase
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUnitsUseCase
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUseCase
import javax.inject.Inject

/**
 * Only the first five dependencies are used here; the last four are passed straight to
 * AbsViewModel.
 */
class ManualMeasureViewModel @Inject constructor(private val getPxInCmUseCase: GetPxInCmUseCase,
                                                 private val getSizeUseCase: GetSizeUseCase,
                                                 private val getSizeUnitsUseCase: GetSizeUnitsUseCase,
                                                 private val saveSizeUnitsUseCase: SaveSizeUnitsUseCase,
                                                 private val saveSizeUseCase: SaveSizeUseCase,
                                                 networkAvailabilityManager: NetworkAvailabilityManager,
                                                 saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
                                                 getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
                                                 logoutUseCase: LogoutUseCase) : AbsViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase) {

    /**
     * Emits a result and then null, so observers have to skip null.
     */
    private val _countPxInCmResponse = MutableLiveData<Int?>()
    /**
     * The first element is the size and the second is the unit ordinal, in the same order
     * getSizeAndUnits_2 loads them.
     */
    private val _sizeAndUnits = MutableLiveData<Pair<Int, Int>>()
    private val _getSizeValue = MutableLiveData<Int?>()
    private val _getSizeUnits = MutableLiveData<Int?>()
    /**
     * Holds true after a successful save and false after a failed one. It stays null until the
     * first save finishes.
     */
    private val _saveSize = MutableLiveData<Boolean?>()
    private val _saveSizeUnitsOrdinal = MutableLiveData<Boolean?>()

    val countPxInCmResponse: LiveData<Int?> = _countPxInCmResponse
    val sizeAndUnits: LiveData<Pair<Int, Int>> = _sizeAndUnits

    val getSizeValue: LiveData<Int?> = _getSizeValue

    val getSizeUnits: LiveData<Int?> = _getSizeUnits

    val saveSize: LiveData<Boolean?> = _saveSize
    val saveSizeUnitsOrdinal: LiveData<Boolean?> = _saveSizeUnitsOrdinal

    /**
     * Stays at 50 millimetres until a load or save replaces it.
     */
    private var sizeToSet: Int = 50
    private var sizeUnitOrdinal: Int = MeasureUnits.MILLIMETERS.ordinal

    /**
     * The setter changes only the in-memory value and stores nothing; saveSizeAsync does both.
     */
    var sizeLocal: Int
            get() = sizeToSet
            set(value) {
                sizeToSet = value
            }

    /**
     * Any ordinal other than the three units gives an empty unit label.
     */
    private fun getSizeUnits() = when (sizeUnitOrdinal) {
        MeasureUnits.CENTIMETERS.ordinal -> MeasureUnits.CENTIMETERS.value
        MeasureUnits.MILLIMETERS.ordinal -> MeasureUnits.MILLIMETERS.value
        MeasureUnits.INCHES.ordinal -> MeasureUnits.INCHES.value
        else -> ""
    }

    /**
     * Reads the current in-memory size and unit, so it reflects the last load, save or local
     * assignment.
     */
    val sizeToRepresent: String
        get() = "$sizeLocal ${getSizeUnits()}"

    /**
     * Converts the reference length to centimetres. For example, 50 mm gives 5.0, 2 inches gives
     * 5.08, and centimetres pass through unchanged. An unknown ordinal leaves the raw size,
     * treated as centimetres.
     */
    private fun calculateDistanceInCm(): Double {
        var distanceInCm = sizeToSet.toDouble()
        when (sizeUnitOrdinal) {
            MeasureUnits.CENTIMETERS.ordinal -> {
                distanceInCm = sizeToSet.toDouble()
            }
            MeasureUnits.MILLIMETERS.ordinal -> {
                distanceInCm = sizeToSet / 10.0
            }
            MeasureUnits.INCHES.ordinal -> {
                distanceInCm = sizeToSet * 2.54
            }
        }
        return distanceInCm
    }

    /**
     * Stays null until savePoints sets it; nothing else here reads it.
     */
    var points: Pair<PointF, PointF>? = null
        private set
    fun savePoints(firstPointF: PointF, secondPointF: PointF) {
        points = Pair(firstPointF, secondPointF)
    }

    /**
     * Like sizeLocal, this changes only memory and saves nothing.
     */
    var sizeUnitsOrdinalLocal: Int
        get() = sizeUnitOrdinal
        set(value) {
            sizeUnitOrdinal = value
        }

    fun calculateCountPxInCm(pictureOriginalSize: ImageResolution,
                             pictureCurrentSize: ImageResolution, distanceInPx: Int) {
        // The distance is computed now from the current size and unit, so later changes do not
        // affect this request.
        val params = GetPxInCmUseCase.Params.forGetPxInCm(pictureOriginalSize, pictureCurrentSize,
                distanceInPx, calculateDistanceInCm())

        val disposable = getPxInCmUseCase
                .execute(params)
                .subscribe(
                        {
                            // Uses setValue, not postValue, so active observers receive the result
                            // and then the null in order; postValue could merge the two into a
                            // single null. setValue must run on the main thread, so this relies on
                            // the use case delivering there.
                            _countPxInCmResponse.value = it
                            // reset so the result is delivered only once
                            _countPxInCmResponse.value = null
                        },
                        { handleError(it) }
                )
        add(disposable)
    }

    fun getSize() {
        val params = GetSizeUseCase.Params.forGetSize()

        val disposable = getSizeUseCase
                .execute(params)
                .subscribe(
                        {
                            // Updates the local size before posting, so sizeToRepresent already
                            // matches when observers react.
                            sizeToSet = it
                            _getSizeValue.postValue(it)
                        },
                        { handleError(it) }
                )
        add(disposable)
    }

    fun saveSizeAsync(size: Int) {
        // Updates the local size before the save finishes, and it stays changed even if the save
        // fails.
        sizeToSet = size

        val params = SaveSizeUseCase.Params.forSaveSize(size)

        val disposable = saveSizeUseCase
                .execute(params)
                .subscribe(
                        {
                            _saveSize.postValue(true)
                        },
                        {
                            _saveSize.postValue(false)
                            handleError(it)
                        }
                )
        add(disposable)
    }

    fun saveSizeUnitsOrdinalAsync(sizeUnitsOrdinalInput: Int) {
        // Updates the unit before the save finishes; a failed save does not restore the old unit.
        sizeUnitOrdinal = sizeUnitsOrdinalInput

        val params = SaveSizeUnitsUseCase.Params.forSaveUnitsOrdinal(sizeUnitsOrdinalInput)

        val disposable = saveSizeUnitsUseCase
                .execute(params)
                .subscribe(
                        {
                            _saveSizeUnitsOrdinal.postValue(true)
                        },
                        {
                            _saveSizeUnitsOrdinal.postValue(false)
                            handleError(it)
                        }
                )
        add(disposable)
    }

    /**
     * Loads the size first and asks for the unit only after that succeeds. A failed size load
     * therefore skips the unit load, and the pair is posted only when both loads succeed.
     */
    fun getSizeAndUnits_2() {
        val params = GetSizeUseCase.Params.forGetSize()

        val disposable = getSizeUseCase
                .execute(params)
                .subscribe(
                        {
                            sizeToSet = it

                            val getSizeUnitsUseCaseParams = GetSizeUnitsUseCase.Params.forGetUnitsSizeOrdinal()

                            val getSizeUnitsUseCaseDisposable = getSizeUnitsUseCase
                                    .execute(getSizeUnitsUseCaseParams)
                                    .subscribe(
                                            { sizeUnitsOrdinal ->
                                                sizeUnitOrdinal = sizeUnitsOrdinal

                                                // it is the size from the outer subscription,
                                                // captured together with the newly loaded unit
                                                // ordinal.
                                                _sizeAndUnits.postValue(Pair(it, sizeUnitsOrdinal))
                                            },
                                            { handleError(it) }
                                    )
                            // The inner subscription is created only after the size arrives, so it
                            // is added separately from the outer one.
                            add(getSizeUnitsUseCaseDisposable)
                        },
                        { handleError(it) }
                )

        add(disposable)
    }
}
