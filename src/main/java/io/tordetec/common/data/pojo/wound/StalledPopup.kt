/*
 * Describes the confirmation dialogs for setting or clearing a wound's stalled mark: a title, a
 * question, two button labels, and a flag set only where the action label is MARK_STALLED.
 */
package io.tordetec.common.data.pojo.wound

import androidx.annotation.StringRes
import io.tordetec.common.R

enum class StalledPopup(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val actionButtonLabel: Int,
        @StringRes val cancelButtonLabel: Int,
        val isMakeStalled: Boolean
){
    NOT_SUFFICIENT_HISTORY_REMOVE(
            R.string.STALLED_WOUND,
            R.string.NOT_SUFFICIENT_HISTORY_REMOVE_STALLED_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.LEAVE_STALLED,
            false
    ),
    LEAVE_STALLED_MARK(
            R.string.STALLED_WOUND,
            R.string.LEAVE_STALLED_MARK_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.LEAVE_STALLED,
            false
    ),
    /**
     * This is the only entry with isMakeStalled set to true; the other three act toward not
     * stalled.
     */
    ADD_STALLED_MARK(
            R.string.STALLED_WOUND,
            R.string.ADD_STALLED_MARK_QUESTION,
            R.string.MARK_STALLED,
            R.string.LEAVE_STALLED,
            true
    ),
    /**
     * Unlike the other entries, this one uses the not-stalled title and a plain cancel button.
     */
    REMOVE_STALLED_MARK(
            R.string.NOT_STALLED_WOUND,
            R.string.REMOVE_STALLED_MARK_QUESTION,
            R.string.MARK_NOT_STALLED,
            R.string.CANCEL_BUTTON,
            false
    );
}
