/*
 * Adds an action to a speed-dial menu from three resource ids, looking up the drawable and colours
 * through the view's own context. Every item gets the same styling: a white icon on a fixed
 * background colour, black label text, and a label background of 0, which as an Android colour int
 * is fully transparent.
 */
package io.tordetec.imitowound.utils.extentions

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import io.tordetec.imitowound.R

fun SpeedDialView.addItem(@IdRes idRes: Int, @DrawableRes iconRes: Int, @StringRes labelRes: Int) =
    addActionItem(
        SpeedDialActionItem.Builder(
            idRes,
            ContextCompat.getDrawable(context, iconRes)
        )
            .setFabImageTintColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            .setFabBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.add_wound_action_menu_items_color
                )
            )
            .setLabel(labelRes)
            .setLabelColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextBlack
                )
            )
            .setLabelBackgroundColor(0)
            .create()
    )
