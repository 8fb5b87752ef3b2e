/*
 * Starts a PDF download for the selected patient, wound and assessment after showing a progress
 * spinner in place of the download icon.
 */
package io.tordetec.imitowound.ui.screen.timeline

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import io.tordetec.imitowound.R

internal class TimelineInitListenersDownloadPdf(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        // Needs the fragment's view to exist, and the spinner stays visible even if no download
        // starts below.
        fragment.view!!.findViewById<ProgressBar>(R.id.progressDownloadIv).visibility = View.VISIBLE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.downloadIv).visibility = View.GONE
        fragment.patientSelected?.let {
            // The selections are lateinit and may not be set yet
            val wound = try { fragment.woundSelected } catch (e: UninitializedPropertyAccessException) { null }
            val assessment = try { fragment.assessmentSelected } catch (e: UninitializedPropertyAccessException) { null }
            // With either selection unset, nothing is downloaded; the last argument is false,
            // while the wound variant passes true with a null assessment.
            if (wound != null && assessment != null) {
                fragment.viewModel?.downloadPDF(it, wound, assessment, false)
            }
        }
    }
}
