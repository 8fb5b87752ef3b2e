/*
 * Fetches the size value from the measurement repository as an Int, the read side of
 * SaveSizeUseCase. It needs no input, so Params has no fields.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetSizeUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo)

    : AbsUseCase<Int, GetSizeUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<Int> {
        return measurementRepo.getSize()
    }

    /**
     * The constructor is public, so Params() works without forGetSize.
     */
    class Params {

        companion object {

            fun forGetSize()
                    = Params()
        }
    }
}
