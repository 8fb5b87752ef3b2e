/*
 * Opens the help-desk ticket form after setting the theme and language, prefilling ticket fields
 * including the device model and OS release, and limiting the visible fields to four. Every
 * configuration call runs before show, and both field calls name the same department id.
 */
package io.tordetec.imitowound.utils.zoho

import android.app.Activity
import android.os.Build
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.common.ZDPortalConfiguration
import io.tordetec.imitowound.R

object ZohoUtils {
    fun openTicketsScreen(activity: Activity, emailValue: String, fullNameValue: String) {
        ZDPortalConfiguration.setThemeResource(R.style.deskTheme)
        // Maps the app's language string to a portal language. "pt" becomes "pt-PT", and any
        // unlisted code, such as "it", falls back to "en".
        val lang = when (activity.getString(R.string.LANGUAGE_CODE)) {
            "es" -> "es"
            "fr" -> "fr"
            "de" -> "de"
            "pt" -> "pt-PT"
            else -> "en"
        }
        ZDPortalConfiguration.setLanguage(lang)

        // Platform, department and product are prefilled but left out of the visible list. The
        // platform value joins the model and the OS release with a comma.
        ZDPortalSubmitTicket.preFillTicketFields(
            listOf(
                PreFillTicketField(
                    DEPARTMENT_ID,
                    "YOUR_DEPARTMENT_ID",
                    false
                ),
                PreFillTicketField(
                    PRODUCT_ID,
                    "YOUR_PRODUCT_ID",
                    false
                ),
                PreFillTicketField(
                    EMAIL,
                    emailValue
                ),
                PreFillTicketField(
                    CONTACT_NAME,
                    fullNameValue
                ),
                PreFillTicketField(
                    PLATFORM,
                    "${Build.MODEL}, ${Build.VERSION.RELEASE}"
                )
            ),
            "YOUR_DEPARTMENT_ID"
        )

        ZDPortalSubmitTicket.setTicketsFieldsListTobeShown(
            listOf(
                CONTACT_NAME,
                EMAIL,
                SUBJECT,
                DESCRIPTION
            ),
            "YOUR_DEPARTMENT_ID"
        )

        ZDPortalSubmitTicket.show(activity)
    }

    /**
     * Field names shared by the prefill and visible-field calls.
     */
    private const val PLATFORM = "cf_platform"
    private const val DESCRIPTION = "description"
    private const val EMAIL = "email"
    private const val SUBJECT = "subject"
    private const val CONTACT_NAME = "contactName"
    private const val DEPARTMENT_ID = "departmentId"
    private const val PRODUCT_ID = "productId"
}
