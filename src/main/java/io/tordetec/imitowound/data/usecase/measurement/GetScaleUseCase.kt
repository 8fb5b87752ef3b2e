/*
 * Use case that asks the measurement repository for the scale between a picture's original size
 * and its current size, and emits it as a Double.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetScaleUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo)

    : AbsUseCase<Double, GetScaleUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<Double> {
        // The current size goes first and the original second, the reverse of the Params order.
        // Keep this order if either signature changes, because both arguments have the same type
        // and a swap would still compile.
        return measurementRepo.getScale(params.pictureCurrentSize, params.pictureOriginalSize)
    }

    class Params private constructor(
            val pictureOriginalSize: ImageResolution,
            val pictureCurrentSize: ImageResolution
    ) {

        companion object {

            fun forGetScale(pictureOriginalSize: ImageResolution,
                            pictureCurrentSize: ImageResolution
            )
                    = Params(pictureOriginalSize, pictureCurrentSize)

        }
    }
}
