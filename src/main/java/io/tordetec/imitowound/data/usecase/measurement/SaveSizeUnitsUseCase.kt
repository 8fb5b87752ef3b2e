/*
 * Writes a size-units value as an Int through the measurement repository, the write side of
 * GetSizeUnitsUseCase. The observable emits Unit.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class SaveSizeUnitsUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo)

    : AbsUseCase<Unit, SaveSizeUnitsUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return measurementRepo.setSizeUnitsOrdinal(params.unitsOrdinal)
    }

    /**
     * The ordinal is not checked, so a negative or out-of-range value reaches the repository as it
     * is.
     */
    class Params private constructor(val unitsOrdinal: Int) {

        companion object {

            fun forSaveUnitsOrdinal(unitsOrdinal: Int)
                    = Params(unitsOrdinal)
        }
    }
}
