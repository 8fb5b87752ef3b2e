/*
 * Turns a JSON form component into the concrete component class named by its type field. Gson
 * calls deserialize for any value declared as BaseComponent. The method reads the type string and
 * hands the same JSON to a private Gson, which parses it as the matching subclass. That Gson also
 * carries this deserializer and the matching serializer, so any BaseComponent values nested inside
 * a component are dispatched the same way.
 */
package io.tordetec.imitowound.utils.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.tordetec.common.utils.gson.SerializableAsNullConverter
import io.tordetec.wizard.data.pojo.forms.Observations
import java.lang.reflect.Type

class ComponentDeserializer : JsonDeserializer<Observations.Form.Component.BaseComponent> {

    /**
     * Lazy so that building one ComponentDeserializer does not at once build another; if it were
     * created eagerly, each instance would construct the next one inside its own initializer
     * without end.
     */
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .registerTypeAdapter(
                Observations.Form.Component.BaseComponent::class.java,
                ComponentDeserializer()
            )
            .registerTypeAdapter(
                Observations.Form.Component.BaseComponent::class.java,
                ComponentSerializer()
            )
            .create()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ) : Observations.Form.Component.BaseComponent {
        // The input must be a JSON object with a string type member, and its value is compared
        // against each ComponentType's type string in turn.
        val type = json.asJsonObject["type"].asString
        // A type that matches none of the listed ones is parsed as a plain BaseComponent by a new
        // default Gson, which lacks the SerializableAsNullConverter factory.
        return when (type) {
            // Each branch names a concrete class, not BaseComponent, so these calls do not
            // re-enter this deserializer; the fallback uses a Gson without it for the same reason.
            Observations.Form.Component.ComponentType.SELECT_BOX.type -> gson.fromJson(
                json,
                Observations.Form.Component.SelectBox::class.java
            )
            Observations.Form.Component.ComponentType.NUMBER.type -> gson.fromJson(
                json,
                Observations.Form.Component.Number::class.java
            )
            Observations.Form.Component.ComponentType.FORM_PICKER.type -> gson.fromJson(
                json,
                Observations.Form.Component.FormPicker::class.java
            )
            Observations.Form.Component.ComponentType.TEXT_FIELD.type -> gson.fromJson(
                json,
                Observations.Form.Component.TextField::class.java
            )
            Observations.Form.Component.ComponentType.DATE_PICKER.type -> gson.fromJson(
                json,
                Observations.Form.Component.DatePicker::class.java
            )
            Observations.Form.Component.ComponentType.BUTTON.type -> gson.fromJson(
                json,
                Observations.Form.Component.Button::class.java
            )
            else -> Gson().fromJson(
                json,
                Observations.Form.Component.BaseComponent::class.java
            )
        }
    }
}
