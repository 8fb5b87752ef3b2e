/*
 * Wraps FormsRepo.buttonClick as an AbsUseCase. Callers build Params only through forClickButton,
 * and buildUseCaseObservable passes the button component and its click params straight to the
 * repository.
 */
package io.tordetec.wizard.data.usecase.forms

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable

import javax.inject.Inject

class ButtonClickUseCase @Inject constructor(
    private val formsRepo: FormsRepo
) : AbsUseCase<ButtonClickResult, ButtonClickUseCase.Params>() {

    /**
     * Returns the repository's Observable unchanged, so its DONE, FAIL or CLOSE result reaches the
     * caller as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<ButtonClickResult> {
        return formsRepo.buttonClick(params.component, params.params)
    }

    /**
     * The private constructor leaves forClickButton as the only way to create Params.
     */
    class Params private constructor(
        val component: Observations.Form.Component.Button,
        val params: ButtonClickParams
    ) {

        companion object {
            fun forClickButton(component: Observations.Form.Component.Button, params: ButtonClickParams): Params = Params(component = component, params = params)
        }
    }
}
