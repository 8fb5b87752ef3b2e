/*
 * Turns a form component back into JSON, choosing the output shape from the object's runtime
 * class. Gson calls serialize for values declared as BaseComponent. The when-block matches the
 * object against each known subclass and writes it through a private Gson as that subclass, so the
 * subclass's own fields are included. It pairs with ComponentDeserializer, which reads the same
 * subclasses back by their type field.
 */
package io.tordetec.imitowound.utils.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.tordetec.common.utils.gson.SerializableAsNullConverter
import io.tordetec.wizard.data.pojo.forms.Observations
import java.lang.reflect.Type

class ComponentSerializer : JsonSerializer<Observations.Form.Component.BaseComponent> {

    /**
     * Lazy for the same reason as the deserializer's Gson: each serializer registered here would
     * otherwise build its own Gson, and with it another serializer, during construction without
     * end.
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

    /**
     * The is-tests run in order, so an object that passes more than one of them is written by the
     * first matching branch. A subclass not listed here falls through to a new default Gson, which
     * lacks the SerializableAsNullConverter factory.
     */
    override fun serialize(
        src: Observations.Form.Component.BaseComponent?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Each branch passes a concrete class this serializer is not registered for, so those
        // calls do not re-enter it; the fallback uses a Gson without it for the same reason. A
        // null src reaches the else branch.
        return when (src) {
            is Observations.Form.Component.SelectBox -> gson.toJsonTree(
                src,
                Observations.Form.Component.SelectBox::class.java
            )
            is Observations.Form.Component.Number -> gson.toJsonTree(
                src,
                Observations.Form.Component.Number::class.java
            )
            is Observations.Form.Component.FormPicker -> gson.toJsonTree(
                src,
                Observations.Form.Component.FormPicker::class.java
            )
            is Observations.Form.Component.TextField -> gson.toJsonTree(
                src,
                Observations.Form.Component.TextField::class.java
            )
            is Observations.Form.Component.DatePicker -> gson.toJsonTree(
                src,
                Observations.Form.Component.DatePicker::class.java
            )
            is Observations.Form.Component.Button -> gson.toJsonTree(
                src,
                Observations.Form.Component.Button::class.java
            )
            else -> Gson().toJsonTree(
                src,
                Observations.Form.Component.BaseComponent::class.java
            )
        }
    }
}
