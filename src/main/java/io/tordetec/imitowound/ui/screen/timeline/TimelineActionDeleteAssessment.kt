/*
 * Deletes the assessment selected in the fragment's adapter, sending its ids and the adapter's
 * item count to the view model.
 */
package io.tordetec.imitowound.ui.screen.timeline

internal class TimelineActionDeleteAssessment(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // A missing patient, patient id, assessment id or wound id ends the action quietly without
        // deleting.
        val patient = fragment.patientSelected ?: return
        val patientId = patient.getOriginalPatientId() ?: return
        val assessment = fragment.assessmentAdapter.getSelectedAssessment()
        val assessmentId = assessment.assessmentId ?: return
        val woundId = assessment.woundId ?: return
        fragment.viewModel?.deleteAssessment(
            assessmentId,
            patientId,
            woundId,
            fragment.assessmentAdapter.itemCount
        )
    }
}
