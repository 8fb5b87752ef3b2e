/*
 * Wraps FormsRepo.parseObservations as an AbsUseCase, turning an observations JSON string into an
 * Observations object.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class ParseObservationsUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<Observations, ParseObservationsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Observations> {
        // Any parse error comes from the repository's Observable, since nothing here validates the
        // string.
        return formsRepo.parseObservations(params.observationsJson)
    }

    /**
     * Holds only the JSON text; the private constructor means it is built through
     * forParseObservations.
     */
    class Params private constructor(
        val observationsJson: String
    ) {

        companion object {
            fun forParseObservations(observationsJson: String): Params = Params(observationsJson = observationsJson)
        }
    }
}
