/*
 * Gets the number of pixels per centimetre for a picture in one of two ways, chosen by the Type
 * stored in Params. RECT gives the repository a decoded ZXing result along with the original and
 * current picture sizes. DISTANCE gives it a known pixel distance and that distance in
 * centimetres. Each factory sets only the fields its way reads, and buildUseCaseObservable calls
 * the matching repository overload.
 */
package io.tordetec.imitowound.data.usecase.measurement

import com.google.zxing.Result

import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetPxInCmUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo

) : AbsUseCase<Int, GetPxInCmUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Int> {
        // The when covers every Type, so adding a constant needs a new branch here. The !! casts
        // depend on the factory for that type having set its fields, and a null field throws.
        return when (params.type) {
            GetPxInCmUseCase.Type.RECT ->
                measurementRepo.getPxInCm(
                        params.pictureOriginalSize!!,
                        params.pictureCurrentSize!!,
                        params.decodedResult!!)
            GetPxInCmUseCase.Type.DISTANCE ->
                measurementRepo.getPxInCm(
                        params.pictureOriginalSize!!,
                        params.pictureCurrentSize!!,
                        params.distancePx!!,
                        params.distanceCm!!)
        }
    }

    class Params private constructor(
            val type: Type,
            val pictureOriginalSize: ImageResolution? = null,
            val pictureCurrentSize: ImageResolution? = null,
            val decodedResult: Result? = null,
            val distancePx: Int? = null,
            val distanceCm: Double? = null) {


        companion object {

            /**
             * pictureSize and decodedSize fill pictureOriginalSize and pictureCurrentSize by
             * position, and the distance fields stay null.
             */
            fun forGetPxInCm(pictureSize: ImageResolution,
                             decodedSize: ImageResolution,
                             decodedResult: Result)

                    = Params(GetPxInCmUseCase.Type.RECT, pictureSize, decodedSize, decodedResult)

            /**
             * Named arguments are needed because decodedResult sits between the sizes and
             * distancePx in the constructor, and it stays null here.
             */
            fun forGetPxInCm(pictureOriginalSize: ImageResolution,
                             pictureCurrentSize: ImageResolution,
                             distancePx: Int,
                             distanceCm: Double)

                    = Params(GetPxInCmUseCase.Type.DISTANCE, pictureOriginalSize, pictureCurrentSize, distancePx = distancePx, distanceCm = distanceCm)

        }
    }

    /**
     * Tells buildUseCaseObservable which of the two repository overloads to call.
     */
    enum class Type {
        RECT,
        DISTANCE
    }

}
