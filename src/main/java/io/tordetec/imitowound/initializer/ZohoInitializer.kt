/*
 * Turns on Zoho Desk SDK logging, then initializes the desk portal for this context with fixed
 * identifiers and the EU data center.
 */
package io.tordetec.imitowound.initializer

import android.content.Context
import com.zoho.desk.asap.api.ZohoDeskPortalSDK

class ZohoInitializer(private val context: Context) : Initializer {
    override fun perform() {
        ZohoDeskPortalSDK.Logger.enableLogs()
        val initialConfig = ZohoDeskPortalSDK.getInstance(context)
        initialConfig.initDesk(
                20068075193,
                "YOUR_ZOHO_APP_ID",
                ZohoDeskPortalSDK.DataCenter.EU
        )
    }
}
