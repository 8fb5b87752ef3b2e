/*
 * Initializes Hawk storage from the given context using its default builder.
 */
package io.tordetec.imitowound.initializer

import android.content.Context
import com.orhanobut.hawk.Hawk

class HawkInitializer(private val context: Context) : Initializer {
    override fun perform() {
        Hawk.init(context).build()
    }
}
