/*
 * Reply to adding an assessment, holding the Document under JSON key "document".
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName
import io.tordetec.imitowound.data.pojo.patients.Document

data class AddNewAssessmentResponse(

    @SerializedName("document")
    val document: Document
)
