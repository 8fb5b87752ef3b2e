/*
 * Sets up the application process: it builds the Dagger component, injects this object, runs each
 * bound Initializer and installs a global RxJava error handler. Injection must happen before
 * initializerSet is read, because inject is the only thing that fills both @Inject lateinit
 * fields. The memory callbacks empty Glide's caches.
 */
package io.tordetec.imitowound.core

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.tordetec.imitowound.di.scope.AppComponent
import io.tordetec.imitowound.di.scope.DaggerAppComponent
import io.tordetec.imitowound.initializer.Initializer
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import timber.log.Timber

class TordetecWoundApplication : MultiDexApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: AppComponent

    @Inject
    lateinit var initializerSet: Set<@JvmSuppressWildcards Initializer>

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .build()
                .apply {
                    inject(this@TordetecWoundApplication)
                }
        // Runs after inject; reading initializerSet earlier would throw
        // UninitializedPropertyAccessException.
        initializerSet.forEach { it.perform() }

        // Receives errors that RxJava cannot deliver to a subscriber, for example one raised after
        // disposal. An UndeliverableException is first replaced by its cause, if it has one.
        RxJavaPlugins.setErrorHandler { throwable ->
            var e = throwable
            if (e is UndeliverableException) {
                e.cause?.let { e = it }
            }
            // Network and interruption errors are dropped without logging, such as a request that
            // fails after its screen disposed the subscription.
            if (e is IOException || e is SocketException) {
                // ignored
                return@setErrorHandler
            }
            if (e is InterruptedException) {
                // ignored
                return@setErrorHandler
            }
            // Programming errors go to the current thread's uncaught handler, which normally ends
            // the process. If no handler is set, the error is simply dropped.
            if (e is NullPointerException || e is IllegalArgumentException) {
                // handed to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            if (e is IllegalStateException) {
                // handed to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            // Any other error is only logged.
            Timber.e(e)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onLowMemory() {
        super.onLowMemory()
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the
        // split.
        Thread {
            Glide.get(this).clearDiskCache()
        }.start()
        Glide.get(this).clearMemory()
    }

    /**
     * Clears the caches for every trim level, not just severe ones.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Thread {
            Glide.get(this).clearDiskCache()
        }.start()
        Glide.get(this).clearMemory()
    }


}
