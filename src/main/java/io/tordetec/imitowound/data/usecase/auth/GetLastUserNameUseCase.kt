/*
 * Exposes the auth repository's stored last user name as a use case whose Params holds no data.
 */
package io.tordetec.imitowound.data.usecase.auth

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable

import javax.inject.Inject

class GetLastUserNameUseCase
@Inject constructor(
        private val authRepo: AuthRepo
) : AbsUseCase<String, GetLastUserNameUseCase.Params>() {

    override fun buildUseCaseObservable(params: GetLastUserNameUseCase.Params): Observable<String> {
        return authRepo.getLastUserName()
    }

    class Params private constructor() {
        companion object {
            /**
             * The constructor is private, so this factory is the only way to get the empty Params,
             * which buildUseCaseObservable ignores.
             */
            fun forGetLastUserName(): GetLastUserNameUseCase.Params = GetLastUserNameUseCase.Params()
        }
    }
}
