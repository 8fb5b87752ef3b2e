/*
 * Metadata for a stored record as read from JSON: its ids, repository and schema, active flag and
 * timestamps.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable with a null default, so a key absent from the JSON leaves that field
 * null.
 */
data class Document(
    @SerializedName("document_id")
    val documentId: String? = null,

    @SerializedName("repository_id")
    val repositoryId: String? = null,

    @SerializedName("schema_id")
    val schemaId: String? = null,

    @SerializedName("insert_date")
    val insertDate: String? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null,

    @SerializedName("last_update")
    val lastUpdate: String? = null
)
