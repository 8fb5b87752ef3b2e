/*
 * Wraps FormsRepo.showSaveInTodoButton as an AbsUseCase, emitting whether to show that button.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class ToShowSaveTodoButtonUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<Boolean, ToShowSaveTodoButtonUseCase.Params>() {

    /**
     * params is ignored; the result depends only on the repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return formsRepo.showSaveInTodoButton()
    }

    /**
     * Unlike the other use cases' Params, this constructor is public, so Params() works as well as
     * forToShowTodoButton.
     */
    class Params {

        companion object {
            fun forToShowTodoButton(): Params = Params()
        }
    }
}
