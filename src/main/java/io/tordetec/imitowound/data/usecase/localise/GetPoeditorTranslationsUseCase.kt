/*
 * Wraps the repository's download of translation strings as a use case that emits Unit. The
 * download needs no input, so Params carries no fields.
 */
package io.tordetec.imitowound.data.usecase.localise

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.PoeditorRepo
import io.reactivex.Observable

import javax.inject.Inject

class GetPoeditorTranslationsUseCase @Inject constructor(
        private val poeditorRepo: PoeditorRepo)

    : AbsUseCase<Unit, GetPoeditorTranslationsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return poeditorRepo.downloadPoeditorStrings()
    }

    class Params private constructor() {

        companion object {

            /**
             * The constructor is private, so this is the only way to build Params.
             */
            fun forLoadPoeditor() = Params()
        }
    }
}
