/*
 * Asks PatientsRepo.addPatientToMyPatients to add the patient with the given id to the "my
 * patients" set and returns its Observable<Unit>, which carries only completion and no data.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class AddPatientToMyPatientsUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<Unit, AddPatientToMyPatientsUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return patientsRepo.addPatientToMyPatients(params.patientId)
    }

    class Params private constructor(
        val patientId: String
    ) {
        companion object {
            /**
             * Because the constructor is private, this is the only way to build Params; the id is
             * passed through unchanged.
             */
            fun forAddPatientToMyPatients(patientId: String) =
                Params(
                    patientId = patientId
                )
        }
    }
}
