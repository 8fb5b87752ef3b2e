/*
 * Wraps FormsRepo.getTranslationMap as an AbsUseCase, returning the repository's key-to-text map.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetTranslationsMapUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<Map<String, String>, GetTranslationsMapUseCase.Params>() {

    /**
     * params carries no data and is not read here.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Map<String, String>> {
        return formsRepo.getTranslationMap()
    }

    /**
     * Has no fields and exists only to fill AbsUseCase's parameter type; create it with
     * forGetTranslationMap.
     */
    class Params private constructor() {

        companion object {
            fun forGetTranslationMap(): Params = Params()
        }
    }
}
