package io.tordetec.imitowound.data.usecase.todosettingtype

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.repo.ToDoSettingRepo
import io.reactivex.Observable
import javax.inject.Inject

class SetToDoSettingUseCase @Inject constructor(private val toDoSettingRepo: ToDoSettingRepo) :
    AbsUseCase<ToDoSettingType, SetToDoSettingUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<ToDoSettingType> {
        return toDoSettingRepo.setToDoSetting(params.toDoSettingType)
    }

    /**
     * The private constructor makes forToDoSetting the only way to build Params, and the setting
     * is kept exactly as given.
     */
    class Params private constructor(val toDoSettingType: ToDoSettingType) {

        companion object {
            fun forToDoSetting(toDoSettingType: ToDoSettingType): Params {
                return Params(toDoSettingType)
            }
        }

    }
}
