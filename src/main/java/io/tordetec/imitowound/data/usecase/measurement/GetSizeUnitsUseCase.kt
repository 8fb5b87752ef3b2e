/*
 * Fetches the size-units value from the measurement repository as an Int, the read side of
 * SaveSizeUnitsUseCase. It needs no input, so Params has no fields.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetSizeUnitsUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo)

    : AbsUseCase<Int, GetSizeUnitsUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<Int> {
        return measurementRepo.getSizeUnitsOrdinal()
    }

    /**
     * The constructor is public here, so Params() works as well as the factory.
     */
    class Params {

        companion object {

            fun forGetUnitsSizeOrdinal()
                    = Params()
        }
    }
}
