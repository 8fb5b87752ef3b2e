/*
 * Starts a wound-level PDF download with no assessment, after showing the progress spinner in
 * place of the download icon.
 */
package io.tordetec.imitowound.ui.screen.timeline

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import io.tordetec.imitowound.R

internal class TimelineInitListenersDownloadWoundPdf(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<ProgressBar>(R.id.progressDownloadIv).visibility = View.VISIBLE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.downloadIv).visibility = View.GONE
        fragment.patientSelected?.let {
            // Unlike the assessment variant, woundSelected is read here without a guard against it
            // being unset.
            fragment.viewModel?.downloadPDF(it, fragment.woundSelected, null, true)
        }
    }
}
