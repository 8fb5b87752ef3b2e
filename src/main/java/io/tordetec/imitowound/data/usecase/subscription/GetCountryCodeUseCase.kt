/*
 * Supplies a country code string by handing back the Observable from
 * CountryCodeRepo.getCountryCode(). The empty Params type exists only to fill the AbsUseCase type
 * parameter.
 */
package io.tordetec.imitowound.data.usecase.subscription

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.CountryCodeRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetCountryCodeUseCase @Inject constructor(
    private val repo: CountryCodeRepo
) :
    AbsUseCase<String, GetCountryCodeUseCase.Params>() {
    /**
     * The params argument is never read, so the result depends only on the repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<String> =
        repo.getCountryCode()


    class Params private constructor() {
        companion object {
            fun forGetCountryCode(): Params {
                return Params()
            }


        }
    }
}
