/*
 * Asks the organization repository whether the organization info box should be shown for a given
 * User and emits that Boolean. HideOrganizationInfoBoxUseCase calls closeOrganizationInfoBoxStatus
 * on the same repository.
 */
package io.tordetec.imitowound.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.User
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject

class ShowOrganizationInfoBoxUseCase @Inject constructor(private val organizationRepo: OrganizationRepo) :
    AbsUseCase<Boolean, ShowOrganizationInfoBoxUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        organizationRepo.checkNeedOfShowInfoBox(params.user)


    /**
     * Takes User, not the UserMe used by the Zoho check, so callers need that type in hand before
     * calling showOrgInfoBox.
     */
    class Params private constructor(val user: User) {

        companion object {

            fun showOrgInfoBox(user: User): Params {
                return Params(user)
            }
        }
    }
}
