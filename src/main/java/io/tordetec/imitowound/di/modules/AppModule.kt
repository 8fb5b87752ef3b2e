/*
 * Supplies app-wide singletons and pulls in the net, initializer, storage, repository and manager
 * modules. Context is the Application itself, Resources are taken from that Context, and Gson is
 * built with custom adapters for form components.
 */
package io.tordetec.imitowound.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.tordetec.common.utils.gson.SerializableAsNullConverter
import io.tordetec.imitowound.utils.net.ComponentDeserializer
import io.tordetec.imitowound.utils.net.ComponentSerializer
import io.tordetec.wizard.data.pojo.forms.Observations
import javax.inject.Singleton

@Module(includes = [
    NetModule::class,
    InitializerModule::class,
    StorageModule::class,
    RepositoryModule::class,
    ManagerModule::class])
class AppModule {

    /**
     * Binding Context to the Application means anything injecting Context gets the application
     * context, never an activity.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    /**
     * Two separate registrations cover the same BaseComponent type, one with ComponentDeserializer
     * and one with ComponentSerializer. SerializableAsNullConverter is added as a type adapter
     * factory ahead of them.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(SerializableAsNullConverter())
        .registerTypeAdapter(
            Observations.Form.Component.BaseComponent::class.java,
            ComponentDeserializer()
        )
        .registerTypeAdapter(
            Observations.Form.Component.BaseComponent::class.java,
            ComponentSerializer()
        )
        .create()

    /**
     * As a singleton, the Resources taken from the application Context are resolved once and then
     * handed out unchanged.
     */
    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources
}
