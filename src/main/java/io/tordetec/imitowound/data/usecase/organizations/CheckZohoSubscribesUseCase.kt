/*
 * Asks the organization repository for a ZohoSubscriptionStatus for a given UserMe. Callers wrap
 * the user in Params via forCheckZohoSubscribes, and buildUseCaseObservable passes it straight to
 * the repository, adding no mapping or error handling of its own.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.organization.ZohoSubscriptionStatus
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Check Zoho subscriptions of the user use case
 */
@Singleton
class CheckZohoSubscribesUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<ZohoSubscriptionStatus, CheckZohoSubscribesUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<ZohoSubscriptionStatus> =
        repo.checkZohoSubscribes(params.user)


    /**
     * Only the companion factory can build Params because the constructor is private, and the user
     * property is read-only after that.
     */
    class Params private constructor(val user: UserMe) {

        companion object {

            fun forCheckZohoSubscribes(user: UserMe) : Params {
                return Params(user)
            }
        }
    }
}
