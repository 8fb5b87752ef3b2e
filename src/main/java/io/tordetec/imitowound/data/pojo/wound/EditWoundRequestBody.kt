/*
 * Gson request body that carries edited wound content under "content" and defaults to an empty
 * WoundContent().
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.common.data.pojo.wound.WoundContent

data class EditWoundRequestBody(
	@SerializedName("content")
	val content: WoundContent = WoundContent()
)
