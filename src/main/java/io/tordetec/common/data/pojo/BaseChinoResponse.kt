/*
 * Adds a typed "data" payload to the inherited result, code and message fields.
 */
package io.tordetec.common.data.pojo

import com.google.gson.annotations.SerializedName

class BaseChinoResponse<T>(
    result: String? = null,
    resultCode: Int? = null,
    message: String? = null,
    @SerializedName("data") val data: T,
) : GeneralChinoResponse(result, resultCode, message) {
    /**
     * Copies the status fields unchanged and converts only the payload.
     */
    fun <S> changeDataType(convertData: (T) -> S): BaseChinoResponse<S> {
        return BaseChinoResponse(result, resultCode, message, convertData(data))
    }
}
