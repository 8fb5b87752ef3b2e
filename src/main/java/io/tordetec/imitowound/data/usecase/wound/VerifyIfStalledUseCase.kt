/*
 * Asks the repository whether a wound is stalled, based on the given list of assessments, and
 * emits the StalledStatus it returns. All the evaluation happens in WoundRepo.
 */
package io.tordetec.imitowound.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.wound.StalledStatus
import io.tordetec.imitowound.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class VerifyIfStalledUseCase @Inject constructor(private val woundRepo: WoundRepo) :
        AbsUseCase<StalledStatus, VerifyIfStalledUseCase.Params>() {


    /**
     * The list is handed over exactly as received, so its contents and order are whatever the
     * caller built.
     */
    override fun buildUseCaseObservable(params: Params): Observable<StalledStatus> =
            woundRepo.verifyIfStalled(params.assessments)


    /**
     * The private constructor means callers can build Params only through forVerifyIfStalled.
     */
    class Params private constructor(val assessments: List<AssessmentContentUi>) {

        companion object {
            fun forVerifyIfStalled(assessments: List<AssessmentContentUi>): Params {
                return Params(
                        assessments,
                )
            }
        }

    }

}
