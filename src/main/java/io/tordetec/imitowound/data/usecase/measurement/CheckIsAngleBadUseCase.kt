/*
 * Use case that sends an array of ZXing result points to the measurement repository and emits its
 * Boolean answer on whether the angle is bad. It is scoped as a singleton in the injection graph.
 */
package io.tordetec.imitowound.data.usecase.measurement

import com.google.zxing.ResultPoint

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckIsAngleBadUseCase @Inject constructor(
        private val repo: MeasurementRepo)

    : AbsUseCase<Boolean, CheckIsAngleBadUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.checkIsAngleBad(params.points)
    }

    /**
     * The array is stored by reference and not checked, so an empty array reaches the repository
     * unchanged.
     */
    class Params private constructor(val points: Array<ResultPoint>) {

        companion object {

            fun forCheckIsAngleBad(points: Array<ResultPoint>) = Params(points)
        }
    }
}
