/*
 * Creates a new patient record by passing the fields of a Params object straight to
 * PatientsRepo.addNewPatient and returning its Observable of BaseTinyBackendResponse unchanged.
 * Params has a private constructor, so callers can only build it through forAddNewPatient, which
 * copies its five arguments one for one.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class AddNewPatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<BaseTinyBackendResponse, AddNewPatientUseCase.Params>() {

    /**
     * No mapping or validation happens here; a null gender or dateOfBirth is forwarded to the repo
     * as null.
     */
    override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
        return patientsRepo.addNewPatient(
            fName = params.fName,
            lName = params.lName,
            gender = params.gender,
            externalId = params.externalId,
            dateOfBirth = params.dateOfBirth
        )
    }

    /**
     * The names and externalId are required, while gender and the Long birth date are optional.
     */
    class Params private constructor(
        val fName: String,
        val lName: String,
        val gender: String?,
        val externalId: String,
        val dateOfBirth: Long?
    ) {
        companion object {
            fun forAddNewPatient(
                fName: String,
                lName: String,
                gender: String?,
                externalId: String,
                dateOfBirth: Long?
            ): Params {
                return Params(
                    fName = fName,
                    lName = lName,
                    gender = gender,
                    externalId = externalId,
                    dateOfBirth = dateOfBirth
                )
            }
        }
    }
}
