/*
 * Returns the repository's isAuth Boolean stream unchanged as this use case's observable, and
 * never reads the incoming Params.
 */
package io.tordetec.imitowound.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsAuthUseCase @Inject constructor(private val profileRepo: MyProfileRepo) :
    AbsUseCase<Boolean, IsAuthUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return profileRepo.isAuth()
    }

    /**
     * Unlike the sibling use cases, this constructor is public, so a plain Params() works as well
     * as forIsAuth.
     */
    class Params {
        companion object {
            fun forIsAuth(): Params {
                return Params()
            }
        }
    }
}
