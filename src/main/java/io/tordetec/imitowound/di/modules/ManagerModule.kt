/*
 * Binds manager interfaces to their implementations. The date-time manager and the wizard bridge
 * are @Singleton, so the scoped component shares one instance of each, while the screen navigator
 * is unscoped.
 */
package io.tordetec.imitowound.di.modules

import android.content.res.Resources
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.tordetec.common.managers.navigator.ScreenNavigator
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.data.repo.PoeditorRepo
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.managers.impl.DateTimeManagerImpl
import io.tordetec.imitowound.managers.impl.WizardModuleBridgeImpl
import io.tordetec.imitowound.managers.navigator.ScreenNavigatorImpl
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge
import javax.inject.Singleton

@Module
class ManagerModule {

    @Singleton
    @Provides
    fun provideDateTimeManager(resources: Resources): DateTimeManager = DateTimeManagerImpl(resources)

    /**
     * Passes the six dependencies, in declaration order, to WizardModuleBridgeImpl. Because the
     * binding is a singleton, they are captured once for the lifetime of the scoped component.
     */
    @Singleton
    @Provides
    fun provideWizardBridgeManager(
        sharedMemory: SharedMemory,
        resources: Resources,
        tinyBackendAPI: TinyBackendAPI,
        gson: Gson,
        localizeRepo: PoeditorRepo,
        woundRepo: WoundRepo
    ): WizardModuleBridge = WizardModuleBridgeImpl(
        sharedMemory,
        resources,
        tinyBackendAPI,
        gson,
        localizeRepo,
        woundRepo
    )

    /**
     * Unscoped, so every injection point gets a new ScreenNavigatorImpl and no navigator state is
     * shared between them.
     */
    @Provides
    fun provideScreenNavigator(): ScreenNavigator {
        return ScreenNavigatorImpl()
    }
}
