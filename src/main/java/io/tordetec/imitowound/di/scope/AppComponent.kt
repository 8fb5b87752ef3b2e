/*
 * Builds the app-wide Dagger graph from the listed modules, including the dagger.android injector
 * support, and injects the application object. Callers set application(...) on Builder, call
 * build(), then call inject on the result.
 */
package io.tordetec.imitowound.di.scope

import android.app.Application

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import io.tordetec.imitowound.core.TordetecWoundApplication
import io.tordetec.imitowound.di.modules.ActivityModule
import io.tordetec.imitowound.di.modules.AppModule
import io.tordetec.imitowound.di.modules.FragmentModule
import io.tordetec.imitowound.di.modules.ViewModelModule

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
    AppModule::class,
    ViewModelModule::class,
    ActivityModule::class,
    FragmentModule::class,
    AndroidInjectionModule::class))
interface AppComponent {

    fun inject(application: TordetecWoundApplication)

    @Component.Builder
    interface Builder{
        // Lets any binding in the graph depend on the Application passed here; the generated
        // build() throws if it was never set.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

}
