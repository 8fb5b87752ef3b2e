/*
 * Wraps FormsRepo.getObservationJson as an AbsUseCase, forwarding the wound type id and type from
 * Params.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetObservationJsonUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<String, GetObservationJsonUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return formsRepo.getObservationJson(params.woundTypeId, params.type)
    }

    /**
     * woundTypeId defaults to null both here and in forGetObservation.
     */
    class Params private constructor(
        val woundTypeId: String? = null,
        val type: String
    ) {

        companion object {
            /**
             * For example, forGetObservation(type = t) yields a null woundTypeId, and the
             * repository is then called with null and t.
             */
            fun forGetObservation(woundTypeId: String? = null, type: String): Params = Params(woundTypeId = woundTypeId, type = type)
        }
    }
}
