/*
 * Asks the profile repository whether a rate-us prompt should be shown and returns its Boolean
 * stream unchanged. Params carries no data and is built only through forCheckNeedShowRateUs.
 */
package io.tordetec.imitowound.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With Singleton scope, the injector shares one instance within its component.
 */
@Singleton
class CheckNeedShowRateUsUseCase @Inject constructor(private val repo: MyProfileRepo) :
    AbsUseCase<Boolean, CheckNeedShowRateUsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.checkNeedShowRateUs()
    }

    class Params private constructor() {

        companion object {
            fun forCheckNeedShowRateUs(): Params {
                return Params()
            }
        }

    }

}
