package io.tordetec.imitowound.data.pojo.image

import com.google.gson.annotations.SerializedName

/**
 * commit_blob request body:
 * {
 *     "upload_id" : "upload id token returned from create upload step"
 * }
 *
 * The response is parsed into [CommitBlobResponse].
 */

data class CommitBlobRequest(
    @SerializedName("upload_id") val uploadId: String
)
