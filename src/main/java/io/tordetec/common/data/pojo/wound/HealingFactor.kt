/*
 * Lists the wound healing factors, each tied to a label string resource and a wire string, and
 * turns a wire string back into its factor. The lookup compares against the wire string, not the
 * constant name.
 */
package io.tordetec.common.data.pojo.wound

import androidx.annotation.StringRes
import io.tordetec.common.R

enum class HealingFactor(@StringRes val labelRes: Int, val value: String){
    DIABETES_MELLITUS(R.string.W_WHF_DIABETES_MELLITUS, "W_WHF_DIABETES_MELLITUS"),
    POLYNEUROPATHY(R.string.W_WHF_POLYNEUROPATHY, "W_WHF_POLYNEUROPATHY"),
    IMMOBILITY(R.string.W_WHF_IMMOBILITY, "W_WHF_IMMOBILITY"),
    MALNUTRITION(R.string.W_WHF_MALNUTRITION, "W_WHF_MALNUTRITION"),
    EXSICCOSIS(R.string.W_WHF_EXSICCOSIS, "W_WHF_EXSICCOSIS"),
    ANEMIA(R.string.W_WHF_ANEMIA, "W_WHF_ANEMIA"),
    /**
     * Every wire string carries the W_WHF_ prefix, and these two also reorder their words, so the
     * constant name cannot be derived from the wire string.
     */
    VASCULAR_DISEASE_VENOUS(R.string.W_WHF_VENOUS_VASCULAR_DISEASE, "W_WHF_VENOUS_VASCULAR_DISEASE"),
    VASCULAR_DISEASE_ARTERIAL(R.string.W_WHF_ARTERIAL_VASCULAR_DISEASE, "W_WHF_ARTERIAL_VASCULAR_DISEASE"),
    INCONTINENCE(R.string.W_WHF_INCONTINENCE, "W_WHF_INCONTINENCE"),
    NICOTINE_ABUSE(R.string.W_WHF_NICOTINE_ABUSE, "W_WHF_NICOTINE_ABUSE"),
    IMMUNE_SUPPRESSION(R.string.W_WHF_IMMUNE_SUPPRESSION, "W_WHF_IMMUNE_SUPPRESSION"),
    ALLERGY(R.string.W_WHF_ALLERGY, "W_WHF_ALLERGY"),
    OBESITY(R.string.W_WHF_OBESITY, "W_WHF_OBESITY"),
    CACHEXIA(R.string.W_WHF_CACHEXIA, "W_WHF_CACHEXIA"),
    SYSTEMIC_INFECTION(R.string.W_WHF_SYSTEMIC_INFECTION, "W_WHF_SYSTEMIC_INFECTION"),
    WOUND_INFECTION(R.string.W_WHF_WOUND_INFECTION, "W_WHF_WOUND_INFECTION"),
    MEDICATION(R.string.W_WHF_MEDICATION, "W_WHF_MEDICATION"),
    SELF_MANIPULATION(R.string.W_WHF_SELF_MANIPULATION, "W_WHF_SELF_MANIPULATION"),
    OTHER(R.string.W_WHF_OTHER, "W_WHF_OTHER");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * match; "W_WHF_ANEMIA" gives ANEMIA, while "ANEMIA" gives null.
         */
        fun fromValue(value: String): HealingFactor? {
            for (mode in values()) {
                if (mode.value == value) {
                    return mode
                }
            }
            return null
        }
    }
}
