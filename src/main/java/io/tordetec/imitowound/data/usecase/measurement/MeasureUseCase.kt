/*
 * Use case that turns lists of vertices into measurement results. It passes a
 * pixels-per-centimetre count, the original and current picture sizes, and the vertex lists to the
 * repository, which emits a list of MeasurementMetadata.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class MeasureUseCase @Inject constructor(private val measurementRepo: MeasurementRepo)

    : AbsUseCase<List<MeasurementMetadata>, MeasureUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<List<MeasurementMetadata>> {
        return measurementRepo.measure(
                params.countPxInCm,
                params.pictureOriginalSize,
                params.pictureCurrentSize,
                params.vertices)
    }

    /**
     * countPxInCm has the same Int type that GetPxInCmUseCase emits, so that result can be passed
     * straight in. The vertex lists are stored as given, and they are not copied or checked.
     */
    class Params private constructor(
            val countPxInCm: Int,
            val pictureOriginalSize: ImageResolution,
            val pictureCurrentSize: ImageResolution,
            val vertices: List<List<MeasurementMetadata.Point>>
    ) {

        companion object {

            fun forMeasure(countPxInCm: Int,
                           pictureOriginalSize: ImageResolution,
                           pictureCurrentSize: ImageResolution,
                           vertices: List<List<MeasurementMetadata.Point>>
            )

                    = Params(countPxInCm, pictureOriginalSize, pictureCurrentSize, vertices)

        }
    }
}
