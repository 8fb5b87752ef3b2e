/*
 * Tags an Observable's errors with the stack trace of the place where this operator was attached.
 */
package io.tordetec.imitowound.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

fun <T> Observable<T>.dropBreadcrumb(): Observable<T> {
    // It is created when the operator is attached, not when the error occurs, so its trace points
    // at the caller.
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { error ->
        throw CompositeException(error, breadcrumb)
    })
}
