/*
 * Exposes the repository's intro list as a use case emitting List<IntroModel>. Its
 * buildUseCaseObservable ignores the empty Params and returns the repository's stream as is, so
 * emissions and errors come straight from getIntroList.
 */
package io.tordetec.imitowound.data.usecase.introducing

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.introducing.IntroModel
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetIntroListUseCase @Inject constructor(
    private val introducingRepo: IntroducingRepo
) : AbsUseCase<List<IntroModel>, GetIntroListUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<List<IntroModel>> =
        introducingRepo.getIntroList()

    /**
     * The private constructor leaves forGetIntroList as the only factory.
     */
    class Params private constructor() {
        companion object {
            fun forGetIntroList() = Params()
        }
    }
}
