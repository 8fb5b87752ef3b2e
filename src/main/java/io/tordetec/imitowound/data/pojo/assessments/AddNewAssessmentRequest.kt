/*
 * Wraps assessment content under JSON key "content" for adding an assessment.
 */
package io.tordetec.imitowound.data.pojo.assessments

import com.google.gson.annotations.SerializedName

data class AddNewAssessmentRequest(

	@SerializedName("content")
	val content: AssessmentContent
)
