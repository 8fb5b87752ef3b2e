/*
 * Exposes the repository's organization-enabled check as a use case that emits Boolean. No input
 * is needed, so Params is an empty marker created through forIsOrganizationEnabled.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [IsOrganizationEnabledUseCase] creates an observable which will check whether the organization is enabled
 */
@Singleton
class IsOrganizationEnabledUseCase @Inject constructor(private val repo : OrganizationRepo) : AbsUseCase<Boolean, IsOrganizationEnabledUseCase.Params>() {

    /**
     * Returns the repository observable as is, so values and errors reach the subscriber without
     * any mapping here.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repo.isOrganizationEnabled()
    }

    class Params private constructor() {

        companion object {

            fun forIsOrganizationEnabled(): Params {
                return Params()
            }
        }
    }

}
