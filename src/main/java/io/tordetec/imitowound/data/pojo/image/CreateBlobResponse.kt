/*
 * Gson model of the create_blob reply; its upload_id is the token later sent in CommitBlobRequest.
 */
package io.tordetec.imitowound.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CreateBlobResponse(
    @SerializedName("blob") val blob: Blob? = null
) {
    /**
     * expire_date is kept as a raw string; nothing here parses it.
     */
    data class Blob(
        @SerializedName("upload_id") val uploadId: String? = null,
        @SerializedName("expire_date") val expireDate: String? = null
    )
}
