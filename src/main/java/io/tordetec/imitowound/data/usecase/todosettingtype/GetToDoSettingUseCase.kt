/*
 * Fetches the current to-do setting by returning the repository's getToDoSetting stream unchanged
 * as this use case's observable. Params holds nothing, and its private constructor leaves
 * forToDoSetting as the only way to get one.
 */
package io.tordetec.imitowound.data.usecase.todosettingtype

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.repo.ToDoSettingRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetToDoSettingUseCase @Inject constructor(private val toDoSettingRepo: ToDoSettingRepo) :
    AbsUseCase<ToDoSettingType, GetToDoSettingUseCase.Params>() {

    /**
     * The params argument is never read, so every call builds the same request.
     */
    override fun buildUseCaseObservable(params: Params): Observable<ToDoSettingType> {
        return toDoSettingRepo.getToDoSetting()
    }

    class Params private constructor() {

        companion object {
            fun forToDoSetting(): Params {
                return Params()
            }
        }

    }
}
