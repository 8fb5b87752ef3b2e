/*
 * Wraps one call to the patients repository as a use case. The caller builds Params from a
 * document id, and the override passes that id straight to removePatientFromMyPatients, returning
 * the repository's observable unchanged.
 */
package io.tordetec.imitowound.data.usecase.patients

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.patients.AddPatientResponse
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class RemovePatientFromMyPatientsUseCase @Inject constructor(private val patientsRepo: PatientsRepo) :
    AbsUseCase<BaseChinoResponse<AddPatientResponse>, RemovePatientFromMyPatientsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<AddPatientResponse>> {
        return patientsRepo.removePatientFromMyPatients(params.documentId)
    }

    /**
     * The private constructor leaves the factory below as the only way to build Params; documentId
     * is passed on as given, with no check for empty text.
     */
    class Params private constructor(val documentId: String) {
        companion object {
            fun forRemovePatientFromMyPatients(documentId: String): Params {
                return Params(documentId)
            }
        }
    }
}
