/*
 * Gives the wizard module translation and form JSON and handles its button clicks, each as an
 * Observable subscribed on the IO scheduler. Translations are read from shared memory for the
 * app's language, and the strings are downloaded first when nothing is cached. Form JSON comes
 * from the backend, using the stoma form when the wound type matches a known stoma type. A
 * delete-stoma button deletes the wound and maps the HTTP result code to CLOSE or FAIL.
 */
package io.tordetec.imitowound.managers.impl

import android.content.res.Resources
import com.google.gson.Gson
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.localise.LanguagePoeditor
import io.tordetec.imitowound.data.repo.PoeditorRepo
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.data.repo.impl.WoundRepoImpl
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection

class WizardModuleBridgeImpl(
    private val sharedMemory: SharedMemory,
    private val resources: Resources,
    private val api: TinyBackendAPI,
    private val gson: Gson,
    private val poeditorRepo: PoeditorRepo,
    private val woundRepo: WoundRepo
) : WizardModuleBridge {

    /**
     * Keys that buttonClick looks for among a button's values.
     */
    enum class ButtonClickType(val value: String) {
        DELETE_STOMA("DELETE_STOMA")
    }

    override fun getTranslationJson(): Observable<String> {
        return Observable.fromCallable {
            // Any language code not listed here falls back to English.
            val language = when (resources.getString(R.string.LANGUAGE_CODE)) {
                "de" -> LanguagePoeditor.DE
                "es" -> LanguagePoeditor.ES
                "fr" -> LanguagePoeditor.FR
                "pt" -> LanguagePoeditor.PT
                "uk" -> LanguagePoeditor.UK
                else -> LanguagePoeditor.EN
            }
            sharedMemory.getLocalizationStringsByLanguage(language)
        }
            .flatMap { localizationJsons ->
                if (localizationJsons.isEmpty()) {
                    // Nothing cached yet: download the strings, then read them again
                    poeditorRepo.downloadPoeditorStrings().flatMap { getTranslationJson() }
                } else {
                    Observable.just(localizationJsons)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getObservationJson(woundTypeId: String?, type: String): Observable<String> {
        return Observable.fromCallable {
            // A woundTypeId equal to any stoma type's id selects the stoma form; every other id
            // goes to the generic forms call with that id.
            WoundRepoImpl.stomaTypes.any { it.id == woundTypeId }
        }
            .flatMap { isStoma ->
                if (isStoma) {
                    api.getFormsStomaJson()
                } else {
                    api.getFormsJson(woundTypeId)
                }
            }
            .map { gson.toJson(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun showSaveInTodoButton(): Observable<Boolean> {
        return Observable.fromCallable {
            false
        }.subscribeOn(Schedulers.io())
    }

    override fun buttonClick(
        component: Observations.Form.Component.Button,
        params: ButtonClickParams
    ): Observable<ButtonClickResult> {
        return Observable.fromCallable {
            // Only a button whose values contain a DELETE_STOMA key triggers deletion; any other
            // button yields FAIL.
            component.values?.find { it.key == ButtonClickType.DELETE_STOMA.value } != null
        }.flatMap {
            if (it) {
                val patientId = params.patientId
                // woundId is used only when patientId is present, so a missing patient or wound id
                // gives FAIL without any request.
                val woundId = if (patientId != null) params.woundId else null
                if (patientId != null && woundId != null) {
                    woundRepo.deleteWound(woundId, patientId).map {
                        // Only HTTP 200 maps to CLOSE; any other result code, such as 404, maps to
                        // FAIL.
                        if (it.resultCode == HttpURLConnection.HTTP_OK) {
                            ButtonClickResult.CLOSE
                        } else {
                            ButtonClickResult.FAIL
                        }
                    }
                } else {
                    Observable.just(ButtonClickResult.FAIL)
                }
            } else {
                Observable.just(ButtonClickResult.FAIL)
            }
        }.subscribeOn(Schedulers.io())
    }
}
