/*
 * Reads device identity: the secure-settings Android ID, which can be null, and a one-line summary
 * of Build hardware fields.
 */
package io.tordetec.common.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtil {
    fun getUUID(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Builds comma-separated name = value pairs fresh on each call.
     */
    fun getDeviceInfo(): String {
        return ("Build.MANUFACTURER = " + Build.MANUFACTURER
                + ", Build.BRAND = " + Build.BRAND
                + ", Build.MODEL = " + Build.MODEL
                + ", Build.DEVICE = " + Build.DEVICE
                + ", Build.PRODUCT = " + Build.PRODUCT)
    }
}
