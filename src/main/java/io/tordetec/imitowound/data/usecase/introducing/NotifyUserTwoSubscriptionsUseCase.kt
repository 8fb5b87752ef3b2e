/*
 * Wraps notifyUserTwoSubscriptions as a use case. Unlike the rest of this package it calls
 * OrganizationRepo rather than IntroducingRepo, and its Observable<Unit> carries no result data.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class NotifyUserTwoSubscriptionsUseCase @Inject constructor(
    private val organizationRepo: OrganizationRepo
) : AbsUseCase<Unit, NotifyUserTwoSubscriptionsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        organizationRepo.notifyUserTwoSubscriptions()

    /**
     * The private constructor leaves forNotifyUserTwoSubscriptions as the only way to build this
     * empty Params.
     */
    class Params private constructor() {

        companion object {

            fun forNotifyUserTwoSubscriptions() = Params()
        }
    }
}
