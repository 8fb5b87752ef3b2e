/*
 * Gson response that holds the returned Document, which stays null when "document" is absent.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.imitowound.data.pojo.patients.Document

data class EditWoundResponse(
	@SerializedName("document")
	val document: Document? = null
)
