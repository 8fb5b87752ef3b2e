/*
 * Reads the saved token from the auth repository. Params are empty and unused, so each build
 * returns whatever observable of String getSavedToken gives, with no mapping added.
 */
package io.tordetec.imitowound.data.usecase.settings

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
        private val authRepo: AuthRepo
) : AbsUseCase<String, GetAccessTokenUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return authRepo.getSavedToken()
    }

    /**
     * With no fields, any Params instance works the same; the factory only creates a new empty
     * one.
     */
    class Params {
        companion object {
            fun forGetToken(): Params {
                return Params()
            }
        }
    }
}
