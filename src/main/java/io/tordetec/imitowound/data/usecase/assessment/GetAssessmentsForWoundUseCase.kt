/*
 * Loads one page of a wound's assessments from AssessmentsRepo and turns each record into an
 * AssessmentContentUi. woundId, offset and limit go straight to getAssessmentsOfWound. The
 * response wrapper is kept, and changeDataType replaces only its data list. For each record,
 * DateTimeManager turns the server datetime into a day-month-year date, a time and a timestamp,
 * and the other content fields are copied across. The mapped list is sorted by timestamp before it
 * is emitted.
 */
package io.tordetec.imitowound.data.usecase.assessment

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.reactivex.Observable
import javax.inject.Inject

class GetAssessmentsForWoundUseCase @Inject constructor(
    private val assessmentsRepo: AssessmentsRepo,
    private val dateTimeManager: DateTimeManager,
) : AbsUseCase<BaseChinoResponse<List<AssessmentContentUi>>, GetAssessmentsForWoundUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<List<AssessmentContentUi>>> {
        // The sort covers only the page the repository returned, so order across pages depends on
        // how offset and limit select records. A record with null content keeps its documentId,
        // while every derived field, including timestamp, is null. sortedBy puts null timestamps
        // first: timestamps 300, null and 100 come out as null, 100, 300.
        return assessmentsRepo.getAssessmentsOfWound(
            params.woundId,
            params.offset,
            params.limit
        ).map { response ->
            response.changeDataType { assessmentContentList ->

                assessmentContentList
                    .map { assessment->
                        AssessmentContentUi(
                            assessment.documentId,
                            assessment.content?.widthCm,
                            assessment.content?.datetime?.let { datetime ->
                                dateTimeManager.convertServerDateTimeToDayMonthYearDate(datetime)
                            },
                            assessment.content?.datetime?.let { datetime ->
                                dateTimeManager.convertServerDateTimeToTime(datetime)
                            },
                            assessment.content?.metadata?.copy(),
                            assessment.content?.areaCmSq,
                            assessment.content?.woundId,
                            assessment.content?.circumferenceCm,
                            assessment.content?.originalImageId,
                            assessment.content?.lengthCm,
                            assessment.content?.depthCm,
                            assessment.content?.createdByUserId,
                            assessment.content?.createdBy,
                            assessment.content?.datetime?.let { datetime ->
                                dateTimeManager.convertServerDateTimeToTimestamp(datetime)
                            },
                            assessment.content?.observationsJson,
                            assessment.content
                        )
                    }.sortedBy { it.timestamp }
            }
        }
    }

    /**
     * offset and limit are passed to the repository as given. Nothing here checks them for
     * negative or zero values.
     */
    class Params private constructor(
        val woundId: String,
        val offset: Int,
        val limit: Int,
    ) {
        companion object {
            /**
             * This factory is the only way to build Params, because the constructor is private.
             * All three values are required.
             */
            fun forGetAssessment(
                woundId: String,
                offset: Int,
                limit: Int,
            ): Params {
                return Params(
                    woundId,
                    offset,
                    limit
                )
            }
        }
    }
}
