/*
 * Base for use cases: a subclass builds an Observable from its Params, and execute wraps that
 * stream with an observe scheduler and the dropBreadcrumb operator.
 */
package io.tordetec.common.data.usecase.base

import io.tordetec.imitowound.utils.rx.dropBreadcrumb
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class AbsUseCase<T, Params> {

    abstract fun buildUseCaseObservable(params: Params): Observable<T>

    @JvmOverloads
    fun execute(
        params: Params, observeScheduler: Scheduler? = AndroidSchedulers.mainThread()
    ): Observable<T> {
        var observable = buildUseCaseObservable(params)
        // A null scheduler skips observeOn, so results arrive on the thread the source emits on;
        // by default they are delivered on the Android main thread.
        if (observeScheduler != null) {
            observable = observable.observeOn(observeScheduler)
        }

        return observable
            .dropBreadcrumb()
    }

}
