/*
 * Holds a backend reply's Boolean result or error type and message; absent JSON keys stay null.
 */
package io.tordetec.imitowound.data.pojo

import com.google.gson.annotations.SerializedName

data class BaseTinySupervisorBackendResponse(
	@SerializedName("result")
	val result: Boolean? = null,
	@SerializedName("errorType")
	val errorType: String? = null,
	@SerializedName("errorMessage")
	val errorMessage: String? = null
)
