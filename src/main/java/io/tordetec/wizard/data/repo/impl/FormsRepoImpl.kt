package io.tordetec.wizard.data.repo.impl

import android.content.Context
import com.google.gson.Gson
import io.tordetec.wizard.R
import io.tordetec.wizard.WizardModuleBridge
import io.tordetec.wizard.data.pojo.forms.ButtonClickParams
import io.tordetec.wizard.data.pojo.forms.ButtonClickResult
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker.Value.Form.Type.THERAPY_FLOW
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker.Value.Form.Type.WOUND_FLOW
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number.PickerType.SEGMENT
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Holds no mutable state of its own, so its methods can be called in any order; observationsToJson
 * is the only one that modifies an argument.
 */
internal class FormsRepoImpl(
    private val gson: Gson,
    private val context: Context,
    private val wizardModuleBridge: WizardModuleBridge
) : FormsRepo {

    override fun parseObservations(observationsJson: String): Observable<Observations> = Observable.fromCallable {
        // Every \" sequence becomes a plain quote before parsing, including any inside string
        // values, so {\"forms\":[]} is read as {"forms":[]}.
        gson.fromJson(observationsJson.replace("\\\"", "\""), Observations::class.java)
    }
        .subscribeOn(Schedulers.io())

    // Wraps the name in a ${...} placeholder
    internal fun toKey(name: String) = "\${$name}"

    /**
     * Builds one Result for each form, keyed by the form label, and fills it with entries taken
     * from that form's components. A value found in translationMap is written as its placeholder
     * so it can be translated later, while any other value is kept literally.
     */
    override fun observationsToJson(
        observations: Observations,
        translationMap: Map<String, String>
    ): Observable<String> {
        return Observable.fromCallable {
            // This list replaces observations.results as a whole, so results from earlier calls
            // are discarded, not merged.
            val result = ArrayList<Observations.Result>()
            // When forms is null, results becomes an empty list and the object is still
            // serialized.
            observations.forms?.forEach { form ->
                val resultComponents = ArrayList<Observations.Result.Component>()
                // Each branch of the when evaluates to null and the value is ignored; the branches
                // act only through resultComponents.add.
                form.components?.forEach { expComponent ->

                    when (val component = expComponent.component) {
                        is FormPicker -> {
                            // A single FormPicker can add several entries, one for each value that
                            // has a non-empty value list and a non-empty label.
                            component.values?.forEach { formPickerValue ->
                                if (!formPickerValue.value.isNullOrEmpty()) {
                                    formPickerValue.label?.let { label ->
                                        if (label.isNotEmpty()) {
                                            val key = toKey(label)
                                            // Only WOUND_FLOW and THERAPY_FLOW add an entry, and a
                                            // value with a null form or another type is skipped.
                                            when (formPickerValue.form?.getTypeEnum()) {
                                                WOUND_FLOW -> {
                                                    val ids = ArrayList<String>()
                                                    // A nested component counts only when isHidden is
                                                    // exactly false, so a component whose isHidden is
                                                    // null is left out here.
                                                    formPickerValue.form?.components?.forEach {
                                                        if (it.component?.isHidden == false) {
                                                            if (it.component is Observations.Form.Component.Number) {
                                                                // A Number gives its value plus a scale placeholder:
                                                                // value 3 with scale cm gives "3 ${cm}", and with
                                                                // scale none gives just "3".
                                                                ids.add(
                                                                    "${(it.component as Observations.Form.Component.Number).picker?.value}" +
                                                                            "${if ((it.component as Observations.Form.Component.Number).picker?.scale == "none") "" else " " + (it.component as Observations.Form.Component.Number).picker?.scale?.let { scale ->
                                                                                toKey(scale)
                                                                            }}"
                                                                )
                                                            } else {
                                                                // A non-Number component adds its result values as
                                                                // they are, and a null resultValue adds nothing.
                                                                ids.addAll(it.component?.resultValue ?: emptyList())
                                                            }
                                                        }
                                                    }
                                                    // The ids are joined with ", ". Each id is first
                                                    // split on ", " so that its parts are looked up
                                                    // separately: with "small" in the map, ["small,
                                                    // deep", "3 ${cm}"] becomes "${small}, deep, 3
                                                    // ${cm}".
                                                    resultComponents.add(
                                                        Observations.Result.Component(key,
                                                            ids.joinToString { it ->
                                                                it.split(", ").joinToString {
                                                                    if (translationMap.containsKey(
                                                                            it
                                                                        )
                                                                    ) toKey(it) else it
                                                                }
                                                            })
                                                    )
                                                    null
                                                }
                                                // Therapy flow reads the picker value's own value
                                                // list and does not read the nested form's
                                                // components.
                                                THERAPY_FLOW -> {
                                                    resultComponents.add(
                                                        Observations.Result.Component(key,
                                                            formPickerValue.value?.joinToString {
                                                                it.split(", ").joinToString { ids1 ->
                                                                    if (translationMap.containsKey(
                                                                            ids1
                                                                        )
                                                                    ) toKey(ids1) else ids1
                                                                }
                                                            })
                                                    )
                                                    null
                                                }
                                                else -> null
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                        is Number -> {
                            // An entry needs a result value and either a component label or a
                            // picker label, and the component label takes precedence as the key. A
                            // SEGMENT picker with value 7 gives "7/10", and for other pickers the
                            // scale is handled as in the wound flow above.
                            if (!expComponent.component?.resultValue.isNullOrEmpty() && (!expComponent.component?.label.isNullOrEmpty() || (expComponent.component as Number).picker?.label?.isNotEmpty() == true)) {
                                resultComponents.add(
                                    Observations.Result.Component(
                                        (expComponent.component?.label?.let { toKey(it) }
                                            ?: (expComponent.component as Number).picker?.label?.let { toKey(it) }),
                                        "${(expComponent.component as Number).picker?.value}" +
                                                "${if ((expComponent.component as Number).getPickerTypeEnum() == SEGMENT) "/10" else if ((expComponent.component as Number).picker?.scale == "none") "" else " " + (expComponent.component as Number).picker?.scale?.let {
                                                    toKey(it)
                                                }}"
                                    )
                                )
                            }
                            null
                        }
                        is TextField -> {
                            // The key falls back to the component key when there is no label, and
                            // each result value is replaced by its placeholder when it is in
                            // translationMap.
                            if (!expComponent.component?.resultValue.isNullOrEmpty()) {
                                resultComponents.add(
                                    Observations.Result.Component(
                                        (expComponent.component?.label?.let { toKey(it) }
                                            ?: expComponent.component?.key?.let { toKey(it) }),
                                        expComponent.component?.resultValue?.joinToString {
                                            if (translationMap.containsKey(
                                                    it
                                                )
                                            ) toKey(it) else it
                                        }
                                    )
                                )
                            }
                            null
                        }
                        else -> {
                            // A SelectBox whose first value is a switch becomes a label →
                            // ${yes}/${no} entry chosen from that value's state, not from the
                            // result value text.
                            if ((expComponent.component as? SelectBox)?.values?.firstOrNull()?.isSwitchState == true) {
                                if (!expComponent.component?.resultValue.isNullOrEmpty()) {
                                    val name = (expComponent.component as? SelectBox)?.values?.firstOrNull()?.label?.let {
                                        toKey(
                                            it
                                        )
                                    }
                                    val status = toKey(
                                        if ((expComponent.component as? SelectBox)?.values?.firstOrNull()?.state == true) KEY_TRANSLATION_YES else KEY_TRANSLATION_NO
                                    )
                                    // Without a label on the first value, the switch adds no entry
                                    // even when it has a result value.
                                    if (name != null) {
                                        resultComponents.add(
                                            Observations.Result.Component(
                                                name,
                                                status
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Any other component, including a non-switch SelectBox, needs
                                // both a result value and a label; its values are joined with ", "
                                // and translated where they are keys.
                                if (!expComponent.component?.resultValue.isNullOrEmpty() && !expComponent.component?.label.isNullOrEmpty()) {
                                    expComponent.component?.let { component ->
                                        component.label?.let { label ->
                                            resultComponents.add(
                                                Observations.Result.Component(
                                                    toKey(label),
                                                    component.resultValue?.joinToString {
                                                        if (translationMap.containsKey(it)) toKey(it) else it
                                                    }
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            null
                        }
                    }
                }
                // A form without a label still adds a Result whose key is null.
                result.add(Observations.Result(form.label?.let { toKey(it) }, resultComponents))
            }
            observations.results = result
            // The whole object is serialized, forms included, with the new results attached.
            gson.toJson(observations)
        }
    }

    /**
     * Turns the bridge's translation JSON into a map. When the JSON is empty, it parses the
     * bundled observation string resource instead. No scheduler is set, so it runs on whatever
     * scheduler the bridge's observable uses.
     */
    override fun getTranslationMap(): Observable<Map<String, String>> {
        return wizardModuleBridge.getTranslationJson()
            .map {
                var json = it
                if (json.isEmpty()) {
                    json = context.getString(R.string.observation)
                }
                // The JSON is parsed against the HashMap class, so the cast to Map<String, String>
                // is unchecked.
                gson.fromJson(
                    json,
                    HashMap<String, String>()::class.java
                ) as Map<String, String>
            }
    }

    override fun getObservationJson(
        woundTypeId: String?,
        type: String
    ): Observable<String> {
        // Moves the subscription to the bridge call onto the IO scheduler.
        return wizardModuleBridge.getObservationJson(woundTypeId, type)
            .subscribeOn(Schedulers.io())
    }

    override fun showSaveInTodoButton(): Observable<Boolean> {
        // Moves the subscription to the flag lookup onto the IO scheduler.
        return wizardModuleBridge.showSaveInTodoButton().subscribeOn(Schedulers.io())
    }

    /**
     * Emits true when the initial JSON, unescaped the same way as in parseObservations, is not
     * equal to currentObservations under Observations' equals.
     */
    override fun checkChanges(
        initialJson: String,
        currentObservations: Observations
    ): Observable<Boolean> {
        return Observable.fromCallable {
            gson.fromJson(
                initialJson.replace("\\\"", "\""),
                Observations::class.java
            ) != currentObservations
        }
            .subscribeOn(Schedulers.io())
    }

    override fun checkIsNewObservationsJson(
        jsonForCheck: String,
        woundTypeId: String?,
        type: String
    ): Observable<Boolean> {
        // Fetches the current schema for the same wound type and type, then compares it with
        // jsonForCheck. jsonForCheck is parsed without the quote unescaping that parseObservations
        // applies.
        return getObservationJson(woundTypeId, type)
            .map { jsonFromServer ->
                val jsonObserv = gson.fromJson(jsonForCheck, Observations::class.java)
                val jsonFromServerObserv =
                    gson.fromJson(jsonFromServer, Observations::class.java)

                var result = false

                // A schemaVersion mismatch gives false without comparing keys. Two null versions
                // count as equal.
                if (jsonObserv.schemaVersion == jsonFromServerObserv.schemaVersion) {
                    val json1Keys = HashSet<String>()
                    val json2Keys = HashSet<String>()

                    // Here a component counts as visible unless isHidden is true, so a null
                    // isHidden is included. This differs from the wound flow check in
                    // observationsToJson.
                    jsonObserv.forms?.forEach { form ->
                        form.components?.forEach { component ->
                            if (component.component?.isHidden != true) {
                                component.component?.key?.also {
                                    json1Keys.add(it)
                                }
                            }
                        }
                    }

                    jsonFromServerObserv.forms?.forEach { form ->
                        form.components?.forEach { component ->
                            if (component.component?.isHidden != true) {
                                component.component?.key?.also {
                                    json2Keys.add(it)
                                }
                            }
                        }
                    }

                    // Requiring containsAll in both directions is set equality, so order and
                    // duplicates are ignored: keys a,b and b,a,a match, while a,b and a,c do not.
                    result =
                        json1Keys.containsAll(json2Keys) && json2Keys.containsAll(json1Keys)
                }

                result
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * These keys are passed through toKey, so switch entries hold ${yes} or ${no}.
     */
    companion object {
        private const val KEY_TRANSLATION_NO = "no"
        private const val KEY_TRANSLATION_YES = "yes"
    }

    override fun buttonClick(
        component: Observations.Form.Component.Button,
        params: ButtonClickParams
    ): Observable<ButtonClickResult> {
        // Passes the click straight to the bridge and adds no scheduler of its own.
        return wizardModuleBridge.buttonClick(component, params)
    }
}
