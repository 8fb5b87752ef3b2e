/*
 * Creates a wound record for a patient. Callers pack the form values into Params through
 * forAddNewWound, and buildUseCaseObservable turns them into the argument list for the
 * repository's addNewWound, returning its BaseTinyBackendResponse stream unchanged. Only two
 * values are reshaped on the way: the wound type is reduced to its id, and each body-part hashtag
 * is converted to its server form. All other values pass through as given, nulls included.
 */
package io.tordetec.imitowound.data.usecase.wound

import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.utils.ConverterUtil
import io.reactivex.Observable
import javax.inject.Inject

class AddWoundUseCase @Inject constructor(private val woundListRepo: WoundRepo) :
    AbsUseCase<BaseTinyBackendResponse, AddWoundUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
        // Arguments are positional and several share a type, so this order must follow
        // addNewWound's parameter list. A null woundType sends a null id. bodyParts maps one
        // converted entry per input in the same order, so an empty list stays empty.
        return woundListRepo.addNewWound(
            params.patientId,
            params.woundType?.id,
            params.bodyParts.map { ConverterUtil.convertBodyPartHashtagToServer(it) },
            params.existOnAdmission,
            params.appereanceDate,
            params.recurrent,
            params.woundHealingFactor,
            params.notes
        )
    }

    class Params private constructor(
        val patientId: String,
        val woundType: WoundType?,
        val bodyParts: List<String>,
        val existOnAdmission: ExistOnAdmission?,
        val appereanceDate: Long?,
        val recurrent: Recurrent?,
        val woundHealingFactor: List<HealingFactor>?,
        val notes: String?
    ) {

        companion object {
            fun forAddNewWound(
                patientId: String,
                woundType: WoundType?,
                bodyParts: List<String>,
                existOnAdmission: ExistOnAdmission?,
                appereanceDate: Long?,
                recurrent: Recurrent?,
                woundHealingFactor: List<HealingFactor>?,
                notes: String?
            ): Params {
                return Params(
                    patientId,
                    woundType,
                    bodyParts,
                    existOnAdmission,
                    appereanceDate,
                    recurrent,
                    woundHealingFactor,
                    notes
                )
            }
        }
    }

}
