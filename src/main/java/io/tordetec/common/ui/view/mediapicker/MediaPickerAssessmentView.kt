/*
 * Compound view that inflates its own layout, puts a SummaryMediaAdapter in its RecyclerView and
 * feeds it from a media picker view model. Callers must call setup after construction. Setup gets
 * the view model, gives the mode to both the adapter and the view model, asks for the photo and
 * then observes photoLD, so each non-null photo replaces the adapter's data. Tapping a thumbnail
 * opens the full-screen viewer through the view model's navigator.
 */
package io.tordetec.common.ui.view.mediapicker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.R
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.ui.view.mediapicker.adapter.SummaryMediaAdapter
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView

class MediaPickerAssessmentView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_media_picker_assessment, this)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        inflate(getContext(), R.layout.view_media_picker_assessment, this)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int)
            : super(context, attr, defStyleAttr) {
        inflate(getContext(), R.layout.view_media_picker_assessment, this)
    }

    private var viewModel: AbsMediaPickerViewModel? = null
    private var onAddMedia: () ->Unit = {}

    /**
     * The click lambda reads viewModel when the tap happens, so taps before setup do nothing. It
     * passes modeLD's current value, or ViewMeasurement when that is null.
     */
    private val mediaAdapter: SummaryMediaAdapter by lazy {
        SummaryMediaAdapter { photo ->
            viewModel?.screenNavigator?.openFullScreenViewerActivity(
                getContext(),
                photo,
                viewModel?.modeLD?.value ?: StrokeScalableImageView.Mode.ViewMeasurement
            )
        }
    }


    fun setup(
        viewModelFactory: ViewModelProvider.Factory,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        assessmentId: Long,
        mode: StrokeScalableImageView.Mode,
        onAddMedia: () ->Unit
    ) {

        // The factory must be able to build this abstract type, and the instance is scoped to
        // viewModelStoreOwner, so repeated setup calls with the same owner get the same view
        // model.
        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory)[AbsMediaPickerViewModel::class.java]
        this.onAddMedia = onAddMedia

        findViewById<RecyclerView>(R.id.imageRV).adapter = mediaAdapter
        mediaAdapter.setMode(mode)

        viewModel?.apply {
            setMode(mode)
            getPhoto()
        }

        // Null emissions are ignored, which leaves the last shown photo in place.
        viewModel?.photoLD?.observe(lifecycleOwner) { data ->
            data ?: return@observe
            setupMedia(data)
        }
    }

    private fun setupMedia(assessmentPhoto: AssessmentPhoto) {
        mediaAdapter.setData(assessmentPhoto)
        mediaAdapter.notifyDataSetChanged()
    }
}
