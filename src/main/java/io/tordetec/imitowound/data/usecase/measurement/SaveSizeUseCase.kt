/*
 * Writes a size value as an Int through the measurement repository, the write side of
 * GetSizeUseCase. The observable emits Unit.
 */
package io.tordetec.imitowound.data.usecase.measurement

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.reactivex.Observable

import javax.inject.Inject

class SaveSizeUseCase @Inject constructor(
        private val measurementRepo: MeasurementRepo)

    : AbsUseCase<Unit, SaveSizeUseCase.Params>() {


    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return measurementRepo.setSize(params.size)
    }

    /**
     * There is no range check, so a zero or negative size reaches the repository unchanged.
     */
    class Params private constructor(val size: Int) {

        companion object {

            fun forSaveSize(size: Int)
                    = Params(size)
        }
    }
}
