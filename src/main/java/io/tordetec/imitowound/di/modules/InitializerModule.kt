/*
 * Contributes three Initializer instances into a multibound Set<Initializer> through @IntoSet, so
 * whoever injects the set receives all of them. The providers are unscoped, so each injection of
 * the set builds new instances; two of them need a Context bound elsewhere in the graph.
 */
package io.tordetec.imitowound.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.tordetec.imitowound.initializer.HawkInitializer
import io.tordetec.imitowound.initializer.Initializer
import io.tordetec.imitowound.initializer.TimberInitializer
import io.tordetec.imitowound.initializer.ZohoInitializer

@Module
class InitializerModule {

    @Provides
    @IntoSet
    fun providesTimberInitializer(): Initializer = TimberInitializer()

    @Provides
    @IntoSet
    fun providesHawkInitializer(context: Context): Initializer = HawkInitializer(context)

    @Provides
    @IntoSet
    fun providesZohoInitializer(context: Context): Initializer = ZohoInitializer(context)
}
