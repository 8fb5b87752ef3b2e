/*
 * Logs the user out by reading the saved token from AuthRepo and passing it to AuthRepo.logout,
 * together with a flag on whether to keep the last user name. Params has a private constructor, so
 * it can only be built through its two factory methods.
 */
package io.tordetec.common.data.usecase.auth

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val authRepo: AuthRepo
) : AbsUseCase<Unit, LogoutUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        // flatMap calls logout once for each token emitted, so logout never runs if getSavedToken
        // completes without a value.
        return authRepo.getSavedToken()
            .flatMap { token ->
                authRepo.logout(token, params.withSaveLastUserName)
            }
    }

    class Params private constructor(
        val withSaveLastUserName: Boolean
    ) {
        companion object {

            fun forLogout(): Params {
                return Params(false)
            }

            fun forLogoutWithSaveLastUserName(): Params {
                return Params(true)
            }
        }
    }
}
