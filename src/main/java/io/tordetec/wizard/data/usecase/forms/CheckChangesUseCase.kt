/*
 * Wraps FormsRepo.checkChanges as an AbsUseCase. Params holds the initial JSON text and the
 * current parsed Observations, and buildUseCaseObservable hands both to the repository, returning
 * its Boolean Observable unchanged.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class CheckChangesUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<Boolean, CheckChangesUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return formsRepo.checkChanges(params.initialJson, params.currentObservation)
    }

    /**
     * The private constructor means Params can only come from forCheckChanges.
     */
    class Params private constructor(
        val initialJson: String,
        val currentObservation: Observations
    ) {

        companion object {
            /**
             * Both arguments are non-null, so callers need the initial JSON and current
             * observations before calling this.
             */
            fun forCheckChanges(initialJson: String, currentObservation: Observations): Params = Params(initialJson = initialJson, currentObservation = currentObservation)
        }
    }
}
