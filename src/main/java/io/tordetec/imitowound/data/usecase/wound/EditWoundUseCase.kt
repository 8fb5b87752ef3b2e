/*
 * Updates an existing wound of a patient. forEditWound packs the edited fields into Params, and
 * buildUseCaseObservable forwards them to the repository's editWound, returning its
 * BaseChinoResponse<EditWoundResponse> stream unchanged. It follows the same path as
 * AddWoundUseCase but also sends the wound id, an assessment count and a stalled flag. Only the
 * wound type, reduced to its id, and the body parts, each hashtag converted to server form, are
 * reshaped. Every other field passes through as given.
 */
package io.tordetec.imitowound.data.usecase.wound

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.wound.ExistOnAdmission
import io.tordetec.common.data.pojo.wound.HealingFactor
import io.tordetec.common.data.pojo.wound.Recurrent
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.wound.EditWoundResponse
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.utils.ConverterUtil
import io.reactivex.Observable
import javax.inject.Inject

class EditWoundUseCase @Inject constructor(private val woundListRepo: WoundRepo) :
    AbsUseCase<BaseChinoResponse<EditWoundResponse>, EditWoundUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<EditWoundResponse>> {
        // The call is positional, and woundId precedes patientId. Both are Strings, so a swap
        // would compile silently. A null woundType yields a null id, and bodyParts keeps its size
        // and order after conversion.
        return woundListRepo.editWound(
            params.woundId,
            params.patientId,
            params.woundType?.id,
            params.bodyParts.map { ConverterUtil.convertBodyPartHashtagToServer(it) },
            params.existOnAdmission,
            params.appereanceDate,
            params.recurrent,
            params.woundHealingFactor,
            params.notes,
            params.assessmentCount,
            params.isStalled
        )
    }

    /**
     * Unlike the other fields, assessmentCount is a non-null Int and must always be supplied,
     * while isStalled may be null.
     */
    class Params private constructor(
        val woundId: String,
        val patientId: String,
        val woundType: WoundType?,
        val bodyParts: List<String>,
        val existOnAdmission: ExistOnAdmission?,
        val appereanceDate: Long?,
        val recurrent: Recurrent?,
        val woundHealingFactor: List<HealingFactor>?,
        val notes: String?,
        val assessmentCount: Int,
        val isStalled: Boolean?
    ) {

        companion object {
            fun forEditWound(
                woundId: String,
                patientId: String,
                woundType: WoundType?,
                bodyParts: List<String>,
                existOnAdmission: ExistOnAdmission?,
                appereanceDate: Long?,
                recurrent: Recurrent?,
                woundHealingFactor: List<HealingFactor>?,
                notes: String?,
                assessmentCount: Int,
                isStalled: Boolean?
            ): Params {
                return Params(
                    woundId,
                    patientId,
                    woundType,
                    bodyParts,
                    existOnAdmission,
                    appereanceDate,
                    recurrent,
                    woundHealingFactor,
                    notes,
                    assessmentCount,
                    isStalled
                )
            }
        }
    }
}
