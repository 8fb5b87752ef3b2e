/*
 * Exposes app settings as Observables that all subscribe on Schedulers.io(). The pre-fill
 * assessment and simulate-small-storage flags are read and written through SharedMemory inside
 * fromCallable. The storage access therefore happens when the Observable is subscribed, not when
 * the method is called. deleteAccount forwards the backend call unchanged apart from its
 * scheduler.
 */
package io.tordetec.imitowound.data.repo.impl

import io.tordetec.common.data.pojo.background.BackgroundTime
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SettingsRepoImpl constructor(
    private val sharedMemory: SharedMemory,
    private val tinyBackEndAPI: TinyBackendAPI
) : SettingsRepo {
    override fun saveBackgroundTime(backgroundTime: Long): Observable<Boolean> {
        return Observable.fromCallable {
            val res: Boolean = false
            return@fromCallable res
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getBackgroundTime(): Observable<BackgroundTime> {
        return Observable.fromCallable {
            val tmpval = BackgroundTime(0)
            return@fromCallable tmpval
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the Unit returned by SharedMemory once the write has run.
     */
    override fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            return@fromCallable sharedMemory.saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo)
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each subscription reads the stored flag again, so a later subscription sees values saved in
     * the meantime.
     */
    override fun getIsPreFillAssessmentInfo(): Observable<Boolean> {
        return Observable.fromCallable {
            return@fromCallable sharedMemory.getIsPreFillAssessmentInfo()
        }
            .subscribeOn(Schedulers.io())
    }

    override fun saveIsSimulateSmallStorage(isSmallStorage: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            return@fromCallable sharedMemory.saveIsSimulateSmallStorage(isSmallStorage)
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getIsSimulateSmallStorage(): Observable<Boolean> {
        return Observable.fromCallable {
            return@fromCallable sharedMemory.getIsSimulateSmallStorage()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The API's Observable is returned as is, so its items and errors reach the caller directly.
     */
    override fun deleteAccount(): Observable<Unit> {
        return tinyBackEndAPI.deleteAccount()
            .subscribeOn(Schedulers.io())
    }
}
