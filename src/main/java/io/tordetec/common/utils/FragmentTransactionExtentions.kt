/*
 * Sets enter, exit and back-stack pop animations on a fragment transaction, picking one of two
 * animation sets by direction.
 */
package io.tordetec.common.utils

import androidx.fragment.app.FragmentTransaction

import io.tordetec.common.R

fun FragmentTransaction.withFullAnimation(isLeftToRight: Boolean = false) {
    if (isLeftToRight) {
        setCustomAnimations(
            R.anim.anim_enter_right_to_left,
            R.anim.anim_exit_right_to_left,
            R.anim.anim_back_enter_right_to_left,
            R.anim.anim_back_exit_right_to_left
        )
    } else {
        // The default false picks this plain set; the argument order is enter, exit, popEnter,
        // popExit.
        setCustomAnimations(
            R.anim.anim_enter,
            R.anim.anim_exit,
            R.anim.anim_back_enter,
            R.anim.anim_back_exit
        )
    }
}
