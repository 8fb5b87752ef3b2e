/*
 * Gson request body that sends a wound's content under the "content" key when a wound is added.
 */
package io.tordetec.imitowound.data.pojo.wound

import com.google.gson.annotations.SerializedName

import io.tordetec.common.data.pojo.wound.WoundContent

data class AddNewWoundRequestBody(
	@SerializedName("content")
	val content: WoundContent = WoundContent()
)
