/*
 * Edits a saved draft assessment by giving AssessmentsRepo the old DraftAssessmentEntity and new
 * observation JSON, and emits the Long the repo returns.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditAssessmentFromDBUseCase @Inject constructor(
		private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Long, EditAssessmentFromDBUseCase.Params>() {

	override fun buildUseCaseObservable(params: Params): Observable<Long> {
		return assessmentsRepo.editDraftAssessmentFromDB(params.oldDraftAssessmentEntity, params.observationJson)
	}

	/**
	 * The old entity is passed on as received, with no copy made here, and the JSON string is
	 * never parsed, so malformed JSON reaches the repo unchanged.
	 */
	class Params private constructor(val oldDraftAssessmentEntity: DraftAssessmentEntity, val observationJson: String) {
		companion object {
			fun forEditAssessmentFromDB(oldDraftAssessmentEntity: DraftAssessmentEntity, observationJson: String): Params {
				return Params(oldDraftAssessmentEntity, observationJson)
			}
		}
	}
}
