/*
 * Saves a supervisor organization name through the organization repository. The name is fixed in
 * Params by forSetSupervisorOrganization and handed over unchanged by buildUseCaseObservable,
 * whose stream emits Unit.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Set supervisor organization use case
 */
@Singleton
class SetSupervisorOrganizationUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<Unit, SetSupervisorOrganizationUseCase.Params>() {

    /**
     * The name is forwarded without validation, so the repository alone decides what happens with
     * a blank name.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        repo.setSupervisorOrgnization(params.organizationName)


    class Params private constructor(val organizationName: String) {

        companion object {

            fun forSetSupervisorOrganization(organizationName: String) : Params {
                return Params(organizationName)
            }
        }
    }
}
