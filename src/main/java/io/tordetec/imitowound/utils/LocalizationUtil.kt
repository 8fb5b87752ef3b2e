/*
 * Maps the default locale's display language to a short code: Deutsch gives de, français gives fr,
 * and anything else gives en.
 */
package io.tordetec.imitowound.utils

import java.util.Locale

class LocalizationUtil {

    companion object {
        fun getCurrentLanguage(): String {
            var languageLocale = "en"
            when (Locale.getDefault().displayLanguage) {
                "Deutsch" -> languageLocale = "de"
                "français" -> languageLocale = "fr"
            }
            return languageLocale
        }
    }

}
