/*
 * Groups string constants: several identifier strings, the FRONT, BACK and UNDEFINED values, and
 * three language display names paired with the same short codes LocalizationUtil returns.
 */
package io.tordetec.imitowound.utils.bodypicker

object BodyPartConstants {

    const val BODYPART = "bodyPart"
    const val LEVELITEM = "levelItem"
    const val UNDEFINED = "UNDEFINED"
    const val BODYFULLCLICK = "bodyfullclick"
    const val BODY_PART = "body_part"
    const val LEVEL_ITEM = "level_item"
    const val CLEAR_BODY_PART = "clear_body_part"
    const val FRONT = "FRONT"
    const val BACK = "BACK"

    const val EN = "English"
    const val DE = "Deutsch"
    const val FR = "français"
    const val EN_SHORT = "en"
    const val DE_SHORT = "de"
    const val FR_SHORT = "fr"
}
