/*
 * Passes a stoma edit to the repository and emits Unit. Params bundle the wound id, the JSON, the
 * patient id and the assessment count, and the repository receives them in the same positional
 * order.
 */
package io.tordetec.imitowound.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditStomaUseCase @Inject constructor(
    private val repo: StomaRepo
) : AbsUseCase<Unit, EditStomaUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // Three of the four arguments are Strings, so swapping woundId, json and patientId would
        // still compile; keep this order matched to editStoma.
        return repo.editStoma(params.woundId, params.json, params.patientId, params.assessmentCount)
    }

    class Params private constructor(val woundId: String, val json: String, val patientId: String, val assessmentCount: Int) {
        companion object {
            fun forEditStoma(woundId: String, json: String, patientId: String, assessmentCount: Int): Params {
                return Params(woundId, json, patientId, assessmentCount)
            }
        }
    }
}
