/*
 * Gson adapter factory that writes fields marked with SerializeNull as JSON null when they are
 * absent, and drops null values of all other fields. create reads the raw type's declared fields
 * once per type and splits their JSON names into annotated and other. It then returns an adapter
 * that serializes through Gson's next adapter for the type, edits the resulting tree, and writes
 * it with null serialization on. Reading is passed straight to that delegate.
 */
package io.tordetec.common.utils.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SerializableAsNullConverter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // Only fields declared on the class itself are scanned, so annotations on superclass
        // fields have no effect.
        val fields = type.rawType.declaredFields
        // get fields with the annotation SerializeNull
        val withNullAnnotation = fields
            .filter { field ->
                (field.declaredAnnotations
                    .filter { it is SerializeNull }
                    .isNotEmpty())
            }
        // map annotated fields to their real names
        val nullableFieldNames = withNullAnnotation
            .map { it.getAnnotation(SerializedName::class.java)?.value ?: it.name }
        // map all fields to their real name
        val fieldNames = fields.map {
            val name = it.getAnnotation(SerializedName::class.java)?.value
            name ?: it.name
        }
        // filter out the nullable fields
        val nonNullableFields = fieldNames.minus(nullableFieldNames)

        return object : TypeAdapter<T>() {
            // default adapter
            private val delegateAdapter: TypeAdapter<T> =
                gson.getDelegateAdapter(this@SerializableAsNullConverter, type)
            private val elementAdapter: TypeAdapter<JsonElement> =
                gson.getAdapter(JsonElement::class.java)

            override fun write(out: JsonWriter, value: T?) {
                val jsonTree = delegateAdapter.toJsonTree(value)
                val serializeNulls = out.serializeNulls
                try {
                    // adds all nullable fields to the json object (null value)
                    // removes all non-nullable fields if they are JsonNull
                    val objectCopy = jsonTree.asJsonObject
                    nonNullableFields.forEach { fieldName ->
                        if (objectCopy[fieldName] is JsonNull) objectCopy.remove(fieldName)
                    }
                    nullableFieldNames.forEach { fieldName ->
                        if (!objectCopy.has(fieldName)) objectCopy.add(fieldName, JsonNull.INSTANCE)
                    }
                    // Forced on, because otherwise the writer would drop the JsonNull entries just
                    // added.
                    out.setSerializeNulls(true)
                    elementAdapter.write(out, objectCopy)
                } catch (e: Exception) {
                    out.setSerializeNulls(true)
                    elementAdapter.write(out, jsonTree)
                } finally {
                    // Restores the writer's own setting so that later values are unaffected.
                    out.setSerializeNulls(serializeNulls)
                }
            }

            override fun read(input: JsonReader): T? = delegateAdapter.read(input)
        }
    }
}
