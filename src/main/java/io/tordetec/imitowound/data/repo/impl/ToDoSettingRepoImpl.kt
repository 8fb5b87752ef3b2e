/*
 * Wraps SharedMemory's to-do setting read and write in Observables. The storage call is deferred
 * until subscription.
 */
package io.tordetec.imitowound.data.repo.impl

import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.data.repo.ToDoSettingRepo
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable

class ToDoSettingRepoImpl(
    private val sharedMemory: SharedMemory
) : ToDoSettingRepo {

    /**
     * Without subscribeOn, the read runs on the subscriber's thread.
     */
    override fun getToDoSetting(): Observable<ToDoSettingType> {
        return Observable.fromCallable { sharedMemory.getToDoSetting() }
    }

    override fun setToDoSetting(toDoSettingType: ToDoSettingType): Observable<ToDoSettingType> {
        // Emits whatever SharedMemory.setToDoSetting returns for the given type.
        return Observable.fromCallable { sharedMemory.setToDoSetting(toDoSettingType) }
    }
}
