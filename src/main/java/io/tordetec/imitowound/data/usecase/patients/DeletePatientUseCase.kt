/*
 * Deletes a patient by forwarding two nullable ids, patientId and allPatientId, to
 * PatientsRepo.deletePatient and returning its Observable<Unit> unchanged.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class DeletePatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<Unit, DeletePatientUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // Named arguments keep the two ids from being swapped. In GetMyPatientsUseCase's output,
        // patientId holds the document id and allPatientId holds the content's own patientId.
        return patientsRepo.deletePatient(patientId = params.patientId, allPatientId = params.allPatientId)
    }

    class Params private constructor(
        val patientId: String?,
        val allPatientId: String?
    ) {
        companion object {
            /**
             * Either id may be null, and a null is passed on as is.
             */
            fun forDeletionOfPatient(patientId: String?, allPatientId: String?): Params =
                Params(
                    patientId = patientId,
                    allPatientId = allPatientId
                )
        }
    }
}
