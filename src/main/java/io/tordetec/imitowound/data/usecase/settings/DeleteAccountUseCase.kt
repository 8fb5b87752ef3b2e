/*
 * Exposes account deletion from the settings repository as a use case. Params carry no data and
 * the override ignores them, returning the repository's observable of Unit as is.
 */
package io.tordetec.imitowound.data.usecase.settings

import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<Unit, DeleteAccountUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return settingsRepo.deleteAccount()
    }

    /**
     * Params has no fields, so the factory just returns a new empty instance on each call.
     */
    class Params {
        companion object {
            fun forDeleteAccount(): Params {
                return Params()
            }
        }
    }
}
