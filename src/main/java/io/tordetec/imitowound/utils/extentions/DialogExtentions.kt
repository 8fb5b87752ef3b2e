/*
 * Shows a bottom sheet under the fragment's own tag, so callers pass only a FragmentManager.
 */
package io.tordetec.imitowound.utils.extentions

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.show(fragmentManager: FragmentManager) =
    this.show(fragmentManager, this.tag)
