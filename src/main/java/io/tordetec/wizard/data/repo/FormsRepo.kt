package io.tordetec.wizard.data.repo

import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable

interface FormsRepo {
    fun parseObservations(observationsJson: String): Observable<Observations>
    fun getTranslationMap(): Observable<Map<String, String>>
    /**
     * woundTypeId defaults to null, so callers may pass only type.
     */
    fun getObservationJson(woundTypeId: String? = null, type: String): Observable<String>
    /**
     * initialJson is the raw JSON text, while currentObservations is the parsed object.
     */
    fun checkChanges(initialJson: String, currentObservations: Observations): Observable<Boolean>
    fun buttonClick(component: Observations.Form.Component.Button, params: ButtonClickParams): Observable<ButtonClickResult>
    fun observationsToJson(observations: Observations, translationMap: Map<String, String>): Observable<String>
    fun showSaveInTodoButton(): Observable<Boolean>
    fun checkIsNewObservationsJson(jsonForCheck: String, woundTypeId: String?, type: String): Observable<Boolean>
}
