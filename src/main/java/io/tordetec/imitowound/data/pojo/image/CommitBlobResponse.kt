/*
 * Gson model of the commit_blob reply; blob stays null when the reply has no blob object.
 */
package io.tordetec.imitowound.data.pojo.image

import com.google.gson.annotations.SerializedName

data class CommitBlobResponse(
    @SerializedName("blob") val blob: Blob? = null
) {
    /**
     * Metadata of the committed blob: size in bytes, blob_id, owning document_id, and sha1 and md5
     * digest strings, each nullable.
     */
    data class Blob(
        @SerializedName("bytes") val bytes: Int? = null,
        @SerializedName("blob_id") val blobId: String? = null,
        @SerializedName("sha1") val sha1: String? = null,
        @SerializedName("document_id") val documentId: String? = null,
        @SerializedName("md5") val md5: String? = null
    )
}
