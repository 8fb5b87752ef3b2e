/*
 * Wraps an AssessmentContent with its storage record fields: active flag, insert and update dates,
 * and schema, repository and document ids, all nullable and defaulting to null.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssessmentItem(
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("insert_date") val insertDate: String? = null,
    @SerializedName("last_update") val lastUpdate: String? = null,
    @SerializedName("schema_id") val schemaId: String? = null,
    @SerializedName("repository_id") val repositoryId: String? = null,
    @SerializedName("document_id") val documentId: String? = null,
    @SerializedName("content") val content: AssessmentContent? = null
) : Serializable
