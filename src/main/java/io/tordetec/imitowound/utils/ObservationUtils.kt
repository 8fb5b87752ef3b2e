/*
 * Resolves ${key} placeholders in observation text against a translation map. A key with no
 * translation is kept as its own text.
 */
package io.tordetec.imitowound.utils

object ObservationUtils {

    fun getTitle(titleNotFormatted: String?, translationsMap: Map<String, String>): String? {
        // The whole text, with every ${ and } removed, becomes one lookup key, e.g. ${wound} looks
        // up wound.
        return titleNotFormatted?.replace("\${", "")?.replace("}", "")
            ?.run { getFormattedString(this, translationsMap) }
    }

    fun getDescription(description: String?, translationsMap: Map<String, String>): String? {
        val pattern = Regex("\\$\\{.+?\\}")
        // Recursion stops once no placeholder is left, and any leftover closing braces are then
        // stripped.
        val match = pattern.find(description ?: "") ?: return description?.replace("}", "")
        val originalStr = match.value.replace("\${", "").replace("}", "")
        val replacementStr = getFormattedString(originalStr, translationsMap)
        // Splices in one replacement and recurses on the result, e.g. "a ${x} b" with x mapped to
        // X becomes "a X b".
        return getDescription(
            description?.substring(0, match.range.first) + replacementStr + description?.substring(
                match.range.last + 1
            ), translationsMap
        )
    }

    private fun getFormattedString(key: String, translationsMap: Map<String, String>): String {
        return translationsMap[key] ?: key
    }

}
