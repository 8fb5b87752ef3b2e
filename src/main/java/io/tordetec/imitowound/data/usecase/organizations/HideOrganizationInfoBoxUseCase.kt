/*
 * Tells the organization repository to close the organization info box and emits Unit rather than
 * a result value.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Carries no scope annotation, so the injector may create a fresh instance for each injection, and
 * the class keeps no state beyond the repository.
 */
class HideOrganizationInfoBoxUseCase @Inject constructor(private val organizationRepo: OrganizationRepo) :
    AbsUseCase<Unit, HideOrganizationInfoBoxUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        organizationRepo.closeOrganizationInfoBoxStatus()


    class Params private constructor() {

        companion object {

            fun hideOrgInfoBox(): Params {
                return Params()
            }
        }
    }
}
