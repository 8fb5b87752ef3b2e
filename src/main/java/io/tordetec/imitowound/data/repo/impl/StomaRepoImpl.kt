/*
 * Converts between stored stoma records and a dynamic form description in JSON. The form template
 * is read from assets together with a map of the app's string resources. For editing, the template
 * is filled from an existing WoundContent and given a delete button. For saving, a filled form is
 * read back into wound properties and sent to a backend. Every method returns a lazy Observable
 * subscribed on the IO scheduler. The component keys in the companion object must match the
 * template, because the code that fills a form and the code that reads it back both find
 * components through them.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.Context
import com.google.gson.Gson
import io.tordetec.common.data.pojo.wound.WoundContent
import io.tordetec.imitowound.R
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.imitowound.data.pojo.wound.EditWoundRequestBody
import io.tordetec.imitowound.data.pojo.wound.StomaPosition
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.StomaRepo
import io.tordetec.imitowound.utils.extentions.readFile
import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

/**
 * The Gson instance both parses and writes the form model, so the JSON given to createStoma and
 * editStoma must follow the same Observations shape that prepareStomaForEdit writes.
 */
class StomaRepoImpl(
    private val context: Context,
    private val gson: Gson,
    private val myProfileRepo: MyProfileRepo,
    private val api: API,
    private val tinyBackendAPI: TinyBackendAPI
) : StomaRepo {

    /**
     * Keys are matched against component.key or value.key inside the first form only; renaming one
     * here without changing stoma.json makes the lookups find nothing or fail on the casts below.
     */
    companion object {
        /**
         * Written into the first form's label only by prepareStomaForEdit; a fresh template from
         * getStomaJson keeps its own label.
         */
        private const val TITLE_EDIT = "EDIT_STOMA"
        private const val FORM_STOMA_SYSTEM_PICKER_KEY = "form_stoma_system"
        private const val FORM_RECOMMENDED_PICKER_KEY = "form_picker_recommended"
        private const val FORM_RECOMMENDED_KEY = "form_recommended"
        private const val FORM_SURGERY_DATE_KEY = "STOMA_SURGERY_DATE"
        private const val FORM_INDICATION_PICKER_KEY = "form_indication"
        private const val FORM_STOMA_SHAPE_PICKER_KEY = "form_stoma_shape"
        private const val FORM_STOMA_POSITION_PICKER_KEY = "form_stoma_position"
        private const val FORM_STOMA_TYPE_PICKER_KEY = "form_stoma_type"
        private const val FORM_STOMA_NOTES_KEY = "NOTE"
        /**
         * Component that holds the position, shape, type, indication and system pickers as values,
         * each with its own nested form.
         */
        private const val FORM_EXTENSION_FIELDS_KEY = "extensions_fields"
        private const val STOMA_TYPE_UNSPECIFIED_HT_GROUP = 21041
        /**
         * Sent as the version of the extended properties by both createStoma and editStoma.
         */
        private const val STOMA_SCHEMA_VERSION = "1.0"
    }

    /**
     * Work starts only on subscription, through fromCallable, so reading the asset and walking the
     * resources runs on the IO thread.
     */
    override fun getStomaJson(): Observable<Pair<String, Map<String, String>>> {
        return Observable.fromCallable {
            val json = context.assets.readFile("stoma.json")
            val keys = HashMap<String, String>()
            // Reflection lists every field declared on R.string; each field name is resolved back
            // to a resource id by name, so the map's keys are resource names and its values are
            // their localized text.
            R.string::class.java.declaredFields.forEach {
                // getIdentifier returns 0 when no string resource has this name, and getString(0)
                // then throws.
                val checkId = context.resources.getIdentifier(it.name, "string", context.packageName)
                Timber.v(checkId.toString())
                Timber.v(it.toString())
                // A failed lookup drops only this field; without the catch, one unresolved field
                // would end the stream with an error and no template.
                try {
                    keys[it.name] = context.getString(checkId)
                } catch (e: Exception) {
                }
            }
            // The pair is template JSON first and the name-to-text map second; prepareStomaForEdit
            // forwards the map without change.
            json to keys.toMap()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Builds on getStomaJson, so each call parses a fresh template and the edits below never carry
     * over into later calls. Each stored property is written twice: as the picker's value list and
     * as the state flag of the matching select option.
     */
    override fun prepareStomaForEdit(wound: WoundContent): Observable<Pair<String, Map<String, String>>> {
        return getStomaJson().map { jsonWithKeys ->
            val json = jsonWithKeys.first
            val keys = jsonWithKeys.second
            // Malformed template JSON throws inside map and reaches subscribers as onError.
            val stoma = gson.fromJson(json, Observations::class.java)

            //label the form as TITLE_EDIT
            stoma.forms?.getOrNull(0)?.label = TITLE_EDIT

            //extension fields
            stoma.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_EXTENSION_FIELDS_KEY }?.let {
                // Unchecked cast: if the extension component is not a FormPicker, the
                // ClassCastException ends the stream with an error.
                val component = it.component as Observations.Form.Component.FormPicker
                component.values?.forEach { value ->
                    when (value.key) {
                        // A stored position can be a typical value or an atypical one; when
                        // isAtypical says so, getValueFromAtypical turns the stored string into
                        // the value shown to the user.
                        FORM_STOMA_POSITION_PICKER_KEY -> {
                            val stValue = wound.extendedProperties?.properties?.stomaPosition ?: ""
                            val isAtypical = StomaPosition.isAtypical(context, stValue)

                            // When the position is empty or not atypical, the stored string is
                            // used unchanged, so the picker value is an empty string rather than
                            // an empty list.
                            val positionValue = if (isAtypical) {
                                StomaPosition.getValueFromAtypical(wound.extendedProperties?.properties?.stomaPosition ?: "")
                            } else wound.extendedProperties?.properties?.stomaPosition ?: ""

                            //select picker
                            value.value = listOfNotNull(positionValue)

                            // Select boxes and text fields are handled here; any other component
                            // type in the position subform is left untouched.
                            value.form?.components?.forEach {
                                if (it.component is Observations.Form.Component.SelectBox) {
                                    val component = it.component as Observations.Form.Component.SelectBox
                                    component.values?.forEach {
                                        // Options are compared with the raw stored position, not
                                        // with positionValue, so an atypical entry checks an
                                        // option only if a label equals the full stored string.
                                        if (it.label == wound.extendedProperties?.properties?.stomaPosition) {
                                            it.state = true
                                        }
                                    }
                                } else if (it.component is Observations.Form.Component.TextField) {
                                    val component = it.component as Observations.Form.Component.TextField

                                    // Only when atypical, every value of the text field receives
                                    // the decoded position; otherwise the text field keeps the
                                    // template text.
                                    component.values?.forEach {
                                        if (isAtypical) {
                                            it.value = positionValue
                                        }
                                    }
                                }
                            }
                        }
                        // Shape is a collection, so the picker holds every stored shape and
                        // several options can be checked; a null shape leaves the value null.
                        FORM_STOMA_SHAPE_PICKER_KEY -> {
                            value.value = wound.extendedProperties?.properties?.stomaShape?.toList()

                            // Every component in the shape subform is cast to SelectBox; any other
                            // type throws and fails the stream.
                            value.form?.components?.forEach { it ->
                                var component = it.component as Observations.Form.Component.SelectBox
                                component.values?.forEach {
                                    if (wound.extendedProperties?.properties?.stomaShape?.contains(it.label) == true) {
                                        it.state = true
                                    }
                                }
                            }
                        }
                        // Type is matched by option key rather than label, because createStoma and
                        // editStoma store the key of the checked option as stomaType.
                        FORM_STOMA_TYPE_PICKER_KEY -> {
                            // listOf plus filterNotNull gives an empty list, not null, when no
                            // type is stored; indication, system and interval below follow the
                            // same rule.
                            value.value = listOf(wound.extendedProperties?.properties?.stomaType).filterNotNull()

                            value.form?.components?.forEach { it ->
                                var component = it.component as Observations.Form.Component.SelectBox
                                component.values?.forEach {
                                    if (it.key == wound.extendedProperties?.properties?.stomaType) {
                                        it.state = true
                                    }
                                }
                            }
                        }
                        // Indication is matched by option label; createStoma reads it back from
                        // the picker's value list, not from option state.
                        FORM_INDICATION_PICKER_KEY -> {
                            value.value = listOf(wound.extendedProperties?.properties?.indication).filterNotNull()

                            value.form?.components?.forEach { it ->
                                var component = it.component as Observations.Form.Component.SelectBox
                                component.values?.forEach {
                                    if (it.label == wound.extendedProperties?.properties?.indication) {
                                        it.state = true
                                    }
                                }
                            }
                        }
                        // System is matched by option label, in the same way as indication.
                        FORM_STOMA_SYSTEM_PICKER_KEY -> {
                            value.value = listOf(wound.extendedProperties?.properties?.stomaSystem).filterNotNull()

                            value.form?.components?.forEach { it ->
                                var component = it.component as Observations.Form.Component.SelectBox
                                component.values?.forEach {
                                    if (it.label == wound.extendedProperties?.properties?.stomaSystem) {
                                        it.state = true
                                    }
                                }
                            }
                        }

                    }
                }
            }

            //surgery date
            stoma.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_SURGERY_DATE_KEY }?.let {
                // Unchecked cast, so a surgery-date component of another type ends the stream with
                // an error.
                val component = it.component as Observations.Form.Component.DatePicker
                // The stored yyyy-MM-dd date is parsed in the default time zone and written as
                // epoch milliseconds in text, the form that createStoma reads back with
                // toLongOrNull. A date that cannot be parsed throws and ends the stream with an
                // error; a missing date sets the value to null.
                component.values?.firstOrNull()?.let {
                    it.value = wound.extendedProperties?.properties?.appearanceDate?.let { appearanceDate ->
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(appearanceDate)?.time.toString()
                    }
                }
            }

            //selector
            stoma.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_RECOMMENDED_PICKER_KEY }?.let { recommendedPicker ->
                val component = recommendedPicker.component as Observations.Form.Component.FormPicker
                // Only the value keyed FORM_RECOMMENDED_KEY is filled with the stored replacement
                // interval; other values of this picker stay as the template has them.
                component.values?.find { it.key == FORM_RECOMMENDED_KEY }?.let { pickerValue ->
                    pickerValue.value = listOf(wound.extendedProperties?.properties?.replacementInterval).filterNotNull()

                    pickerValue.form?.components?.forEach { it ->
                        var component = it.component as Observations.Form.Component.SelectBox
                        component.values?.forEach {
                            if (it.label == wound.extendedProperties?.properties?.replacementInterval) {
                                it.state = true
                            }
                        }
                    }
                }
            }

            //notes
            stoma.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_STOMA_NOTES_KEY }?.let {
                // The first value of the notes text field receives the wound's notes, which can be
                // null.
                val component = it.component as Observations.Form.Component.TextField
                component.values?.firstOrNull()?.let {
                    it.value = wound.notes
                }
            }

            //add delete button
            stoma.forms?.firstOrNull()?.components?.add(
                Observations.Form.Component("button", Observations.Form.Component.Button(
                    "DELETE_STOMA",
                    "button",
                    "DELETE_STOMA",
                    false,
                    emptyList(),
                    emptyList(),
                    listOf(Observations.Form.Component.Button.Value("DELETE_STOMA", "DELETE_STOMA", null, Observations.Form.Component.Button.Value.Dialog("ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_STOMA", "DELETE_STOMA"))),
                    false
                ))
            )

            // The delete button is appended after the template's components, so only edit forms
            // carry it; the string map is returned as received.
            gson.toJson(stoma) to keys
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Needs the current profile first, for the user id and the wound schema id. Each profile
     * emission leads to one form parse and one addNewWound request. Position and shape are
     * required; a null for either ends the stream with an exception.
     */
    override fun createStoma(json: String, patientId: String): Observable<BaseTinyBackendResponse> {
        return myProfileRepo.getMe().flatMap {
            // May be null; it is passed to addNewWound as it is.
            val wSchemaId = it.user?.attributes?.config?.schemas?.woundSchemaId
            val userId = it.user?.userId

            // Parsing inside fromCallable sends a Gson exception to onError instead of throwing to
            // the caller.
            Observable.fromCallable {
                gson.fromJson(json, Observations::class.java)
            }.flatMap { stoma ->
                val extensionFields = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_EXTENSION_FIELDS_KEY }

                // If the extension component is missing, the cast of null throws inside flatMap,
                // and RxJava sends it downstream as an error.
                val typeHtGroup = (extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { value -> value.key == FORM_STOMA_TYPE_PICKER_KEY }?.form?.components?.map { it.component as Observations.Form.Component.SelectBox }

                val notes = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_STOMA_NOTES_KEY }

                // Searches every option of every type select box and takes the key of the first
                // one marked checked; if none is checked, stomaType is null.
                val htGroupId = typeHtGroup?.flatMap { it.values ?: emptyList() }?.find { it.state == true }?.key

                val stomaSystem = (extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_SYSTEM_PICKER_KEY }
                // Position comes from the first entry of the picker's value list, not from the
                // state flags of its select options.
                val stomaPosition = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_POSITION_PICKER_KEY }?.value)?.firstOrNull()
                val stomaShape = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_SHAPE_PICKER_KEY })
                val stomaIndication = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_INDICATION_PICKER_KEY })

                val date = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_SURGERY_DATE_KEY }?.let {
                    ((it.component as Observations.Form.Component.DatePicker).values?.firstOrNull()?.value)?.toLongOrNull()
                }

                val selector = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_RECOMMENDED_PICKER_KEY }

                // Only the first system value is kept, although the picker holds a list.
                val stomaSystemValue = stomaSystem?.value?.firstOrNull()

                // positions unknown to StomaPosition are stored as atypical
                val stomaPositionValue = stomaPosition?.let { if (StomaPosition.fromValue(it) == null) StomaPosition.getAtypical(it) else it }
                // Returns a failed Observable from the flatMap instead of throwing, so no request
                // is sent.
                val stomaPositionValueString = stomaPositionValue ?: return@flatMap Observable.error<AddNewWoundRequestBody>(Exception("stomaPosition is null"))

                // The whole shape list is kept, matching the way prepareStomaForEdit fills it from
                // the stored collection.
                val stomaShapeValue = stomaShape?.value ?: return@flatMap Observable.error<AddNewWoundRequestBody>(Exception("stomaShape is null"))

                val indication = stomaIndication?.value?.firstOrNull()

                // Reverses the conversion in prepareStomaForEdit: milliseconds from the date
                // picker become a yyyy-MM-dd string in the default time zone. A value that is not
                // a number gives a null date instead of an error.
                val surgeryDateValue = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(it)) }

                // If the recommended picker component is missing, the cast of null throws and ends
                // the stream.
                val recommendedValue = ((selector?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_RECOMMENDED_KEY })?.value?.firstOrNull()

                val properties = WoundContent.ExtendedProperties.Properties(
                    stomaType = htGroupId,
                    stomaSystem = stomaSystemValue,
                    stomaPosition = stomaPositionValueString,
                    stomaShape = stomaShapeValue,
                    indication = indication,
                    appearanceDate = surgeryDateValue,
                    replacementInterval = recommendedValue
                )

                val extendedProperties = WoundContent.ExtendedProperties(
                    properties, STOMA_SCHEMA_VERSION
                )

                // A new record always gets the fixed title "New stoma" and 0 in the slot where
                // editStoma passes assessmentCount. Notes come from the first text value, and a
                // missing notes component throws on the cast.
                Observable.just(
                    AddNewWoundRequestBody(
                        WoundContent(
                            patientId,
                            "New stoma",
                            null,
                            emptyList(),
                            (notes?.component as Observations.Form.Component.TextField).values?.firstOrNull()?.value,
                            userId,
                            false,
                            0,
                            extendedProperties
                        )
                    )
                )
            }.flatMap { body ->
                tinyBackendAPI.addNewWound(wSchemaId, body)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Repeats createStoma's extraction step by step, so a change to how one field is read must be
     * made in both methods. Here only the user id is taken from the profile; the caller's
     * assessmentCount is kept; and the body goes to api.editWound for woundId, whose response is
     * mapped to Unit.
     */
    override fun editStoma(woundId: String, json: String, patientId: String, assessmentCount: Int): Observable<Unit> {
        return myProfileRepo.getMe().flatMap {
            val userId = it.user?.userId

            Observable.fromCallable {
                gson.fromJson(json, Observations::class.java)
            }.flatMap { stoma ->
                val extensionFields = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_EXTENSION_FIELDS_KEY }

                // The same cast rule as in createStoma applies: a form without the extension
                // component ends the stream with an error.
                val typeHtGroup = (extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { value -> value.key == FORM_STOMA_TYPE_PICKER_KEY }?.form?.components?.map { it.component as Observations.Form.Component.SelectBox }

                val notes = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_STOMA_NOTES_KEY }

                // The checked option's key becomes stomaType, matching the key comparison that
                // prepareStomaForEdit uses to restore it.
                val htGroupId = typeHtGroup?.flatMap { it.values ?: emptyList() }?.find { it.state == true }?.key

                val stomaSystem = (extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_SYSTEM_PICKER_KEY }
                val stomaPosition = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_POSITION_PICKER_KEY }?.value)?.firstOrNull()
                val stomaShape = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_STOMA_SHAPE_PICKER_KEY })
                val stomaIndication = ((extensionFields?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_INDICATION_PICKER_KEY })

                val date = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_SURGERY_DATE_KEY }?.let {
                    ((it.component as Observations.Form.Component.DatePicker).values?.firstOrNull()?.value)?.toLongOrNull()
                }

                val selector = stoma.forms?.getOrNull(0)?.components?.find { formPicker -> formPicker.component?.key == FORM_RECOMMENDED_PICKER_KEY }

                val stomaSystemValue = stomaSystem?.value?.firstOrNull()

                // positions unknown to StomaPosition are stored as atypical
                val stomaPositionValue = stomaPosition?.let { if (StomaPosition.fromValue(it) == null) StomaPosition.getAtypical(it) else it }
                // The failed Observable is typed to EditWoundRequestBody so that both branches of
                // this flatMap produce the same type.
                val stomaPositionValueString = stomaPositionValue ?: return@flatMap Observable.error<EditWoundRequestBody>(Exception("stomaPosition is null"))

                val stomaShapeValue = stomaShape?.value ?: return@flatMap Observable.error<EditWoundRequestBody>(Exception("stomaShape is null"))

                val indication = stomaIndication?.value?.firstOrNull()

                // The same milliseconds-to-yyyy-MM-dd conversion as in createStoma, so dates
                // round-trip through the edit form in the default time zone.
                val surgeryDateValue = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(it)) }

                val recommendedValue = ((selector?.component as Observations.Form.Component.FormPicker).values?.find { it.key == FORM_RECOMMENDED_KEY })?.value?.firstOrNull()

                val properties = WoundContent.ExtendedProperties.Properties(
                    stomaType = htGroupId,
                    stomaSystem = stomaSystemValue,
                    stomaPosition = stomaPositionValueString,
                    stomaShape = stomaShapeValue,
                    indication = indication,
                    appearanceDate = surgeryDateValue,
                    replacementInterval = recommendedValue
                )

                val extendedProperties = WoundContent.ExtendedProperties(
                    properties, STOMA_SCHEMA_VERSION
                )

                // The title is still "New stoma"; assessmentCount passes through from the caller
                // unchanged.
                Observable.just(
                    EditWoundRequestBody(
                        WoundContent(
                            patientId,
                            "New stoma",
                            null,
                            emptyList(),
                            (notes?.component as Observations.Form.Component.TextField).values?.firstOrNull()?.value,
                            userId,
                            false,
                            assessmentCount,
                            extendedProperties
                        )
                    )
                )
            }.flatMap { body ->
                api.editWound(woundId, body).map {}
            }
        }.subscribeOn(Schedulers.io())
    }
}
