/*
 * Wraps the organization repository's change call as a use case: the caller builds Params through
 * forChangeOrganization, and buildUseCaseObservable hands the stored name to the repository,
 * returning its Boolean stream unchanged.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Change current organization use case
 */
@Singleton
class ChangeOrganizationUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<Boolean, ChangeOrganizationUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        repo.changeOrganization(params.organizationName)


    /**
     * The private constructor leaves the companion factory as the only way to create Params, and
     * the name can't change once it is built.
     */
    class Params private constructor(val organizationName: String) {

        companion object {

            fun forChangeOrganization(organizationName: String) : Params {
                return Params(organizationName)
            }
        }
    }
}
