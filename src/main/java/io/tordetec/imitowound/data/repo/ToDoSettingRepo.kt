package io.tordetec.imitowound.data.repo

import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.reactivex.Observable

interface ToDoSettingRepo {

    fun getToDoSetting(): Observable<ToDoSettingType>

    /**
     * Emits the stored setting type rather than Unit.
     */
    fun setToDoSetting(toDoSettingType: ToDoSettingType): Observable<ToDoSettingType>

}
