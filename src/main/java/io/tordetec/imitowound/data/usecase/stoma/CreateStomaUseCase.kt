/*
 * Sends new stoma data to the stoma repository. The caller packs a JSON string and a patient id
 * into Params, and the override passes both, in that order, returning the repository's
 * BaseTinyBackendResponse observable.
 */
package io.tordetec.imitowound.data.usecase.stoma

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.BaseTinyBackendResponse
import io.tordetec.imitowound.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateStomaUseCase @Inject constructor(
    private val repo: StomaRepo
) : AbsUseCase<BaseTinyBackendResponse, CreateStomaUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<BaseTinyBackendResponse> {
        return repo.createStoma(params.json, params.patientId)
    }

    /**
     * Both values are non-null Strings by type, but their content, including empty text, is not
     * checked here.
     */
    class Params private constructor(val json: String, val patientId: String) {
        companion object {
            fun forCreateStoma(json: String, patientId: String): Params {
                return Params(json, patientId)
            }
        }
    }
}
