/*
 * Gson model for one stored wound document, with an active flag, insert and update times as
 * strings, schema, repository and document ids, and the WoundContent.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.common.data.pojo.wound.WoundContent

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so JSON keys that are missing leave nulls;
 * Serializable allows Java serialization of the object.
 */
data class WoundDocumentItem(
	@SerializedName("is_active")
	val isActive: Boolean? = null,
	@SerializedName("insert_date")
	val insertDate: String? = null,
	@SerializedName("last_update")
	val lastUpdate: String? = null,
	@SerializedName("schema_id")
	val schemaId: String? = null,
	@SerializedName("repository_id")
	val repositoryId: String? = null,
	@SerializedName("document_id")
	val documentId: String? = null,
	@SerializedName("content")
	val content: WoundContent? = null
): Serializable
