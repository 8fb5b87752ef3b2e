/*
 * Gives a ViewPager2 one AssessmentImageFragment per assessment, and each fragment receives the
 * shared patient and wound. Item ids are each assessment object's identity hash, so once
 * deleteAssessment removes an entry, containsItem no longer finds its id and the pager can discard
 * that page's saved fragment.
 */
package io.tordetec.imitowound.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment

class AssessmentImagesPagerAdapter(
    fragment: Fragment,
    val assessments: ArrayList<AssessmentContentUi>,
    val patient: PatientContentUi,
    val wound: WoundContentUi
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = assessments.size

    override fun getItemId(position: Int): Long =
        System.identityHashCode(assessments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        assessments.any { System.identityHashCode(it).toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return AssessmentImageFragment.newInstance(
            assessments[position],
            patient,
            wound
        )
    }

    fun deleteAssessment(position: Int) {
        // assessments is the list instance the caller passed in, so this removal changes the
        // caller's list too.
        assessments.removeAt(position)
        notifyItemRemoved(position)
    }
}
