/*
 * Fetches the stored content of a single patient by id through PatientsRepo.getPatientContent and
 * returns the repo's Observable<PatientContent> without any change.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.patients.PatientContent
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetPatientContentUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<PatientContent, GetPatientContentUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<PatientContent> {
        return patientsRepo.getPatientContent(
            patientId = params.patientId
        )
    }

    class Params private constructor(
        val patientId: String
    ) {
        companion object {
            /**
             * The private constructor makes this the only way to build Params, and the non-null
             * type means a patientId is always required.
             */
            fun forGetPatientContent(patientId: String) = Params(patientId = patientId)
        }
    }
}
