/*
 * Produces a File by handing a patient, a wound, two assessments and the Boolean
 * isOnlyLast10Assessments to AssessmentsRepo.downloadPDF. The caller gets the repo's Observable of
 * File as returned. Params, made only through forDownloadPDFReport, carries these five values with
 * no defaults, so every one must be given.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class DownloadPDFUseCase @Inject constructor(
		private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<File, DownloadPDFUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<File> {
		return assessmentsRepo.downloadPDF(params.patient, params.wound, params.lastAssessment, params.currentAssessment, params.isOnlyLast10Assessments)
	}

	/**
	 * lastAssessment and currentAssessment are separate non-null values; nothing here checks
	 * whether they are the same object, and the arguments reach the repo positionally in this
	 * declared order, so swapping the two here would swap them in the report request.
	 */
	class Params private constructor(
		val patient: PatientContentUi,
		val wound: WoundContentUi,
		val lastAssessment: AssessmentContentUi,
		val currentAssessment: AssessmentContentUi,
		val isOnlyLast10Assessments: Boolean
	) {
		companion object {
            fun forDownloadPDFReport(
                patient: PatientContentUi,
                wound: WoundContentUi,
                lastAssessment: AssessmentContentUi,
                currentAssessment: AssessmentContentUi,
                isOnlyLast10Assessments: Boolean
            ): Params {
				return Params(patient, wound, lastAssessment, currentAssessment, isOnlyLast10Assessments)
			}
		}
	}
}
