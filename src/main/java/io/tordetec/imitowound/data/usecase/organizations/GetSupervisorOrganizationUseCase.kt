/*
 * Fetches the supervisor organization name from the organization repository as a String stream,
 * and buildUseCaseObservable ignores its Params, which carries no fields.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Get supervisor organization use case
 */
@Singleton
class GetSupervisorOrganizationUseCase @Inject constructor(
    private val repo: OrganizationRepo
) : AbsUseCase<String, GetSupervisorOrganizationUseCase.Params>() {

    /**
     * The params argument is unused and the repository call takes no input, so the emitted name
     * depends only on what the repository holds.
     */
    override fun buildUseCaseObservable(params: Params): Observable<String> =
        repo.getSupervisorOrganization()


    class Params private constructor() {

        companion object {

            fun forGetSupervisorOrganization() : Params {
                return Params()
            }
        }
    }
}
