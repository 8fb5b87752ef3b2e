/*
 * Reads the repository's is-my-organization-selected Boolean flag. Params carries no data and
 * exists only to fit the AbsUseCase type, with forGetIsMyOrganizationSelected as its single
 * factory.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Get is my organization selected use case
 */
@Singleton
class GetIsMyOrganizationSelectedUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<Boolean, GetIsMyOrganizationSelectedUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        repo.getIsMyOrgnazationSelected()


    /**
     * Has no fields, so any instance is interchangeable with any other, and the private
     * constructor routes creation through the factory below.
     */
    class Params private constructor() {

        companion object {

            fun forGetIsMyOrganizationSelected() : Params {
                return Params()
            }
        }
    }
}
