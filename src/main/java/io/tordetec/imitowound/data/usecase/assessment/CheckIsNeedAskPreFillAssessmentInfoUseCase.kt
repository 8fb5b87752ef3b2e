/*
 * Emits the Boolean that AssessmentsRepo.checkIsNeedAskPreFillAssessmentInfo returns for one
 * assessment and an optional wound type id, which is null when the caller omits it.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckIsNeedAskPreFillAssessmentInfoUseCase @Inject constructor(
		private val repo: AssessmentsRepo
) : AbsUseCase<Boolean, CheckIsNeedAskPreFillAssessmentInfoUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
		return repo.checkIsNeedAskPreFillAssessmentInfo(params.assessment, params.woundTypeId)
	}

	class Params private constructor(val assessment: AssessmentContentUi, val woundTypeId: String? = null) {
		companion object {
			fun forCheckIsNeedAskPreFillAssessmentInfo(
                assessment: AssessmentContentUi,
                woundTypeId: String? = null
			): Params {
				return Params(assessment, woundTypeId)
			}
		}
	}
}
