/*
 * Navigation calls that MainActivity implements: opening each main-screen fragment and showing or
 * hiding the bottom bar.
 */
package io.tordetec.imitowound.ui.screen.main

import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi

interface MainBridge {
    fun openMyPatientsFragment()
    fun openSettingsFragment()
    fun openToDoListFrament()
    fun openWoundListFragment(patient: PatientContentUi)
    fun openTimelineFragment(wound: WoundContentUi, patient: PatientContentUi)
    fun hideBottomNavigation(toHide: Boolean)
}
