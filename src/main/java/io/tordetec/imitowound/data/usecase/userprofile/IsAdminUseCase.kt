/*
 * Exposes the repository's isAdmin check as a use case and passes its Boolean stream through
 * unchanged. Params holds no data, and its private constructor leaves forIsAdmin as the only way
 * to create one.
 */
package io.tordetec.imitowound.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsAdminUseCase @Inject constructor(private val repo: MyProfileRepo) :
    AbsUseCase<Boolean, IsAdminUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.isAdmin()
    }

    class Params private constructor() {
        companion object {

            fun forIsAdmin(): Params {
                return Params()
            }
        }
    }

}
