/*
 * Holds one patient document that Gson fills. It pairs repository, schema and document ids and
 * timestamps with the nested PatientContent payload. Every field is nullable and defaults to null.
 */
package io.tordetec.imitowound.data.pojo.patients

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PatientDocumentsItem (
    @SerializedName("is_active")
    val isActive: Boolean?=null,
    @SerializedName("insert_date")
    val insertDate: String?=null,
    @SerializedName("last_update")
    val lastUpdate: String?=null,
    @SerializedName("schema_id")
    val schemaId: String?=null,
    @SerializedName("repository_id")
    val repositoryId: String?=null,
    @SerializedName("document_id")
    val documentId: String?=null,
    @SerializedName("content")
    val content: PatientContent? = null
)  : Serializable
