/*
 * Checks whether the patient with the given id belongs to the "my patients" set by calling
 * PatientsRepo.isMyPatient, and emits the Boolean the repo returns.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsMyPatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<Boolean, IsMyPatientUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return patientsRepo.isMyPatient(patientId = params.patientId)
    }

    class Params private constructor(
        val patientId: String
    ) {
        companion object {
            /**
             * This is the only factory for Params; the id is forwarded untouched.
             */
            fun forIsMyPatient(patientId: String) = Params(patientId = patientId)
        }
    }
}
