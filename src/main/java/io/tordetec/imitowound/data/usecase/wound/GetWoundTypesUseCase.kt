/*
 * Gets the full list of wound types from the repository and emits it unchanged. Params carries no
 * data, and its factory only gives callers the same creation pattern used by the other use cases.
 */
package io.tordetec.imitowound.data.usecase.wound

import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetWoundTypesUseCase @Inject constructor(private val woundRepo: WoundRepo) :
        AbsUseCase<List<WoundType>, GetWoundTypesUseCase.Params>() {

    /**
     * The params value is ignored.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<WoundType>> {
        return woundRepo.getWoundTypes()
    }

    class Params() {

        companion object {
            fun forWoundTypeList(): Params {
                return Params()
            }
        }

    }

}
