/*
 * Asks the view model for the image of the selected assessment, patient and wound.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineInitListenersAssessmentImage(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // Nothing is requested when no patient is selected or no view model exists.
        fragment.patientSelected?.let { patientUI ->
            fragment.viewModel?.getAssessmentImage(
                fragment.assessmentSelected,
                patientUI,
                fragment.woundSelected
            )
        }
    }
}
