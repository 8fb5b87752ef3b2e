/*
 * Writes the simulate-small-storage flag through the settings repository and emits Unit. The only
 * input is the Boolean in Params, and the shared injected instance keeps no state of its own.
 */
package io.tordetec.imitowound.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveIsSimulateSmallStorageUseCase @Inject constructor(
    private val repo: SettingsRepo
) : AbsUseCase<Unit, SaveIsSimulateSmallStorageUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // Both true and false are passed through unchanged, under the name isSmallStorage rather
        // than the setter's wording.
        return repo.saveIsSimulateSmallStorage(params.isSmallStorage)
    }

    class Params private constructor(val isSmallStorage: Boolean) {
        companion object {
            fun forSaveIsSimulateSmallStorage(isSmallStorage: Boolean): Params {
                return Params(isSmallStorage)
            }
        }
    }
}
