/*
 * Takes an existing WoundContent and asks the stoma repository to prepare it for editing. The
 * result has the same Pair of String and String map type as GetStomaJsonUseCase, and it is passed
 * back without mapping.
 */
package io.tordetec.imitowound.data.usecase.stoma

import io.tordetec.common.data.pojo.wound.WoundContent
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.StomaRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrepareStomaForEditUseCase @Inject constructor(
    private val repo: StomaRepo
) : AbsUseCase<Pair<String, Map<String, String>>, PrepareStomaForEditUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Pair<String, Map<String, String>>> {
        return repo.prepareStomaForEdit(params.wound)
    }

    /**
     * Params keep the WoundContent given to the factory, and only the override reads it, passing
     * it to prepareStomaForEdit.
     */
    class Params private constructor(val wound: WoundContent) {
        companion object {
            fun forPrepareStomaForEdit(wound: WoundContent): Params {
                return Params(wound)
            }
        }
    }
}
