/*
 * Returns the repository's getMe stream of UserMe unchanged as this use case's observable. Params
 * is empty, and because its constructor is private, forGetMe is the only way to obtain one.
 */
package io.tordetec.imitowound.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetMeProfileUseCase @Inject constructor(private val myProfileRepo: MyProfileRepo) : AbsUseCase<UserMe, GetMeProfileUseCase.Params>() {
	override fun buildUseCaseObservable(params: Params): Observable<UserMe> {
		// Params carries no data, so every call asks the repo the same way.
		return myProfileRepo.getMe()
	}


	class Params private constructor() {
		companion object {
			fun forGetMe(): Params {
				return Params()
			}
		}
	}
}
