/*
 * Deletes one wound of a patient by passing both ids from Params to the repository's deleteWound
 * and returning its BaseChinoResponse<Unit> stream unchanged.
 */
package io.tordetec.imitowound.data.usecase.wound

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeleteWoundUseCase @Inject constructor(private val woundRepo: WoundRepo) :
    AbsUseCase<BaseChinoResponse<Unit>, DeleteWoundUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<Unit>> {
        // Both ids are Strings, so swapping woundId and patientId here or in forDeleteWound would
        // still compile. The wound id must come first.
        return woundRepo.deleteWound(params.woundId, params.patientId)
    }

    class Params private constructor(val woundId: String, val patientId: String) {

        companion object {
            fun forDeleteWound(
                woundId: String,
                patientId: String
            ): Params {
                return Params(woundId, patientId)
            }
        }

    }

}
