package io.tordetec.imitowound.data.pojo.image

import com.google.gson.annotations.SerializedName

/**
 * create_blob request body:
 * {
 *   "document_id": "id of target document",
 *   "field": "target field within the document data",
 *   "file_name": "name of the file"
 * }
 *
 * The response is parsed into [CreateBlobResponse].
 */
data class CreateBlobRequest(
    @SerializedName("document_id") val documentId: String,
    @SerializedName("field") val field: String,
    @SerializedName("file_name") val fileName: String
)
