/*
 * Models one selectable wound-closing reason, tied to a view id and a type that holds a wire
 * string and a label resource.
 */
package io.tordetec.common.data.pojo.wound

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import io.tordetec.common.R

/**
 * isSelected sits in the primary constructor, so it counts in equals and hashCode.
 */
data class CloseWoundReason(@IdRes val id: Int, val type: CloseWoundReasonType, var isSelected: Boolean = false) {
    enum class CloseWoundReasonType(val _value: String, @StringRes val _labelRes: Int){
        WOUND_HEALED("WOUND_HEALED", R.string.WOUND_HEALED),
        PATIENT_TRANSFERRED("PATIENT_TRANSFERRED", R.string.PATIENT_TRANSFERRED),
        OTHER("OTHER", R.string.OTHER),
    }
}
