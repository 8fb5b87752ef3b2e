/*
 * Holds a backend reply's ID or error type and message; Gson leaves absent keys null.
 */
package io.tordetec.imitowound.data.pojo

import com.google.gson.annotations.SerializedName

data class BaseTinyBackendResponse(
	@SerializedName("ID")
	val id: String? = null,
	@SerializedName("errorType")
	val errorType: String? = null,
	@SerializedName("errorMessage")
	val errorMessage: String? = null
)
