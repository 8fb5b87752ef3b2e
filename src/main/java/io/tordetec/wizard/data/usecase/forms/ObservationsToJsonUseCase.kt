/*
 * Wraps FormsRepo.observationsToJson as an AbsUseCase. Params pairs the Observations with a
 * translation map, which can come from GetTranslationsMapUseCase because the types match, and the
 * repository turns them into a JSON string.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class ObservationsToJsonUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<String, ObservationsToJsonUseCase.Params>() {

    /**
     * Both values pass through unchanged, and the repository's Observable is returned as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return formsRepo.observationsToJson(params.observations, params.translationMap)
    }

    /**
     * The private constructor leaves forObservationsToJson as the only way to build Params.
     */
    class Params private constructor(
        val observations: Observations,
        val translationMap: Map<String, String>
    ) {

        companion object {
            fun forObservationsToJson(observations: Observations, translationMap: Map<String, String>): Params = Params(observations = observations, translationMap = translationMap)
        }
    }
}
