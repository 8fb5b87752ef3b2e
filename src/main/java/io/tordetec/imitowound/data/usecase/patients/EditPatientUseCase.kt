/*
 * Updates an existing patient document. Params carries the record's documentId plus the same name,
 * gender, external id and birth-date fields used when adding a patient. buildUseCaseObservable
 * hands all of them by name to PatientsRepo.editPatient. The result is returned unmapped, as a
 * BaseChinoResponse wrapping an AddPatientResponse.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditPatientUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<BaseChinoResponse<AddPatientResponse>, EditPatientUseCase.Params>() {

    /**
     * documentId selects the record to change; the other fields are its new values, and gender and
     * dateOfBirth may be null.
     */
    class Params private constructor(
        val documentId: String,
        val fName: String,
        val lName: String,
        val gender: String?,
        val externalId: String,
        val dateOfBirth: Long?
    ) {
        companion object {
            /**
             * This is the sole factory for Params because the constructor is private, and it
             * copies every argument unchanged.
             */
            fun forEditPatient(
                documentId: String,
                fName: String,
                lName: String,
                gender: String?,
                externalId: String,
                dateOfBirth: Long?
            ): Params =
                Params(
                    documentId = documentId,
                    fName = fName,
                    lName = lName,
                    gender = gender,
                    externalId = externalId,
                    dateOfBirth = dateOfBirth
                )
        }
    }

    /**
     * Every field is forwarded by name, so reordering the Params properties cannot swap values
     * such as fName and lName.
     */
    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<AddPatientResponse>> {
        return patientsRepo.editPatient(
            documentId = params.documentId,
            fName = params.fName,
            lName = params.lName,
            gender = params.gender,
            externalId = params.externalId,
            dateOfBirth = params.dateOfBirth
        )
    }
}
