/*
 * Stores the is-my-organization-selected flag through the organization repository. The Boolean
 * given to forSetIsMyOrganizationSelected travels inside Params to buildUseCaseObservable and on
 * to the repository, and the stream emits Unit.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Set is my organization selected use case
 */
@Singleton
class SetIsMyOrganizationSelectedUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<Unit, SetIsMyOrganizationSelectedUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        repo.setIsMyOrgnazationSelected(params.isMyOrganizationSelected)


    /**
     * A non-null Boolean means callers must choose true or false when building Params.
     * GetIsMyOrganizationSelectedUseCase reads the same repository through
     * getIsMyOrgnazationSelected.
     */
    class Params private constructor(val isMyOrganizationSelected: Boolean) {

        companion object {

            fun forSetIsMyOrganizationSelected(isMyOrganizationSelected: Boolean) : Params {
                return Params(isMyOrganizationSelected)
            }
        }
    }
}
