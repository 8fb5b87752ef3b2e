/*
 * Stand-in for the Chucker HTTP inspector (not served here): Chucker's screen is not part of the
 * stand-in, so its launch intent names an action no activity handles; starting it opens nothing.
 */
package com.chuckerteam.chucker.api

import android.content.Context
import android.content.Intent

object Chucker {
    const val ACTION_SHOW_TRANSACTIONS = "com.chuckerteam.chucker.api.SHOW_TRANSACTIONS"

    @JvmStatic
    fun getLaunchIntent(context: Context): Intent =
        Intent(ACTION_SHOW_TRANSACTIONS)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
