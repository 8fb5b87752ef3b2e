/*
 * Plants a debug tree so Timber logging calls print to logcat.
 */
package io.tordetec.imitowound.initializer

import timber.log.Timber

class TimberInitializer: Initializer {

    override fun perform() {
        Timber.plant(Timber.DebugTree())
    }
}
