/*
 * Queries the organization repository for whether features are enabled for the organization, and
 * it passes the Boolean stream through unchanged.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Verify if an organization is enabled for features
 */
class IsOrganizationFeatureEnabledUseCase @Inject constructor(private val organizationRepo: OrganizationRepo) :
    AbsUseCase<Boolean, IsOrganizationFeatureEnabledUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return organizationRepo.isOrganizationFeatureEnabled()
    }

    /**
     * Unlike the other Params types in this package, this constructor is public, so callers can
     * build it directly as well as through the factory. It holds no data either way.
     */
    class Params {

        companion object {

            fun forCheckOrganizationFeatureEnabled(): Params {
                return Params()
            }
        }
    }
}
