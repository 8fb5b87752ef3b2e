/*
 * Provides a RecyclerView adapter with exactly one row, inflated from item_media_picker. On every
 * bind, that row's MediaPickerAssessmentView is configured with the values the adapter holds: the
 * view-model factory, store owner, lifecycle owner, assessment id, stroke mode and add-media
 * callback.
 */
package io.tordetec.wizard.ui.adapters.mediapicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.ui.view.mediapicker.MediaPickerAssessmentView
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.wizard.R

class MediaPickerAdapter(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val assessmentId: Long,
    private val mode: StrokeScalableImageView.Mode,
    private val onAddMedia: () -> Unit
) : RecyclerView.Adapter<MediaPickerAdapter.ViewHolder>() {

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_media_picker, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so binding ignores position and every holder gets the same
        // setup.
        return 1
    }

    /**
     * Declared inner so that bind can read the adapter's constructor values directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // setup runs on each bind, including rebinds of a recycled holder, so the view is
            // given the same arguments every time.
            itemView.findViewById<MediaPickerAssessmentView>(R.id.mediaPickerMPAV)
                .setup(
                    viewModelFactory,
                    viewModelStoreOwner,
                    lifecycleOwner,
                    assessmentId,
                    mode,
                    onAddMedia
                )
        }
    }
}
