/*
 * Runtime field marker that SerializableAsNullConverter reads to write the field as null when it
 * is missing.
 */
package io.tordetec.common.utils.gson

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
