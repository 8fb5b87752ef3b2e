package io.tordetec.wizard

import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable

/**
 * Entry points the wizard needs from its host.
 */
interface WizardModuleBridge {
    fun buttonClick(component: Observations.Form.Component.Button, params: ButtonClickParams): Observable<ButtonClickResult>
    fun getTranslationJson(): Observable<String>
    fun getObservationJson(woundTypeId: String?, type: String): Observable<String>
    fun showSaveInTodoButton(): Observable<Boolean>
}
