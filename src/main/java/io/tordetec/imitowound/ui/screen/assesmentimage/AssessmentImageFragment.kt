/*
 * Shows an assessment's photo with its measurement outlines and lets the user open the full
 * measurement result. On resume, a delayed one-time request asks the view model for the image.
 * loadImageResponse then delivers the image and its metadata, and Glide decodes the image into a
 * bitmap for the stroke view; the bitmap's width goes back to the view model to work out vertices.
 * When verticesResponse arrives, annotation points from the metadata become index pairs into each
 * polygon and are passed to the stroke view with lengths, areas and the vertices. Progress and
 * closed-assessment LiveData switch between the image, a progress bar and a placeholder.
 */
package io.tordetec.imitowound.ui.screen.assesmentimage

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.data.pojo.assessment.PointsItem
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import java.io.Serializable
import kotlin.reflect.KClass

class AssessmentImageFragment : AbsFragment<AssessmentImageViewModel>() {

    /**
     * Set by the first delayed request so getAssessmentImage runs at most once per fragment
     * instance, even if the fragment resumes again later.
     */
    private var isStartingRequest = false

    /**
     * Main-looper handler holding the delayed image request; onPause clears it so the request
     * never fires while the fragment is paused.
     */
    private val getImageHandler = Handler(Looper.getMainLooper())

    /**
     * Read once from the arguments written by newInstance; null when the bundle is missing or
     * holds something other than Args, in which case no request is made and no mode is set.
     */
    private val args: Args? by lazy {
        arguments?.getSerializable(KEY_ARGS) as? Args?
    }

    override fun initListeners() {
        // Opens the measurement result screen only when the assessment has metadata, the fragment
        // has a context and an image has already been loaded; the wound type falls back to WOUND
        // when missing.
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setOnClickListener {
            args?.assessment?.metadata?.let { metadata ->
                context?.let { context ->
                    viewModel?.loadImageResponse?.value?.let { image ->
                        MeasurementResultHolderActivity.open(
                            context,
                            metadata,
                            image.first.absolutePath,
                            args?.wound?.type ?: WoundContentUi.Type.WOUND,
                        )
                    }
                }
            }
        }
        // Tapping the overlay image hides it as INVISIBLE, so it keeps its space in the layout.
        requireView().findViewById<AppCompatImageView>(R.id.measurementImageACIV)
            .setOnClickListener {
                requireView().findViewById<AppCompatImageView>(R.id.measurementImageACIV).isInvisible =
                    true
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is registered inside this block, so with a null view model the screen
        // never reacts to data.
        viewModel?.let { viewModel ->
                viewModel.loadImageResponse.observe(viewLifecycleOwner) { response ->
                    val image = response.first
                    // Metadata may be null; then no vertices are requested, the overlay image is
                    // not loaded and the annotation lists below stay empty.
                    val metadata = response.second

                    // Stoma wounds use ViewStoma; WOUND, any other type or a missing wound fall
                    // back to ViewMeasurement.
                    if (args != null) {
                        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                            .setMode(
                                when (args?.wound?.type) {
                                    WoundContentUi.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                                    WoundContentUi.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                                    else -> StrokeScalableImageView.Mode.ViewMeasurement
                                }
                            )
                    }

                    // This display setup is applied again on every image response, not only once.
                    requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                        .setMaxScale(5f)
                    requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                        .isNeedFillPolygon(false)
                    requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                        .isNeedWhiteStrokesOnVertex(
                            true
                        )
                    requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                        .setTouchListener(
                            object : StrokeScalableImageView.ViewTouchListener {
                                override fun onDown(viewCoord: PointF?) {
                                }

                                override fun onZoomChanged(newScale: Float) {
                                }

                                override fun onMove(viewCoord: PointF?) {
                                }

                                override fun onUp() {
                                }

                                override fun onVertexListChanged(
                                    vertexList: ArrayList<ArrayList<Point>>?,
                                    isVertexListComplete: Boolean,
                                ) {
                                }
                            })

                    // image load
                    activity?.let { activity ->
                        Glide.with(activity)
                            .asBitmap()
                            .load(image)
                            .listener(object : RequestListener<Bitmap> {
                                // The decoded bitmap's width is passed to getVertices together
                                // with the image and metadata, so vertices are worked out against
                                // this bitmap; the result comes back through verticesResponse.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    resource?.let { bitmap ->
                                        metadata?.let {
                                            this@AssessmentImageFragment.viewModel?.getVertices(
                                                image,
                                                metadata,
                                                bitmap.width
                                            )
                                        }
                                        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                                            ?.setImage(
                                                ImageSource.bitmap(bitmap)
                                            )
                                    }
                                    // Returning true tells Glide the resource was handled, so it
                                    // is not set into hidePhotoACIV; that view only serves as the
                                    // request's target.
                                    return true
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Failures are consumed too, so Glide shows no error drawable
                                    // and the stroke view stays without an image.
                                    return true
                                }
                            })
                            .into(requireView().findViewById<AppCompatImageView>(R.id.hidePhotoACIV))
                    }

                    // The overlay ImageView shows the same image only when metadata exists.
                    metadata?.let {
                        Glide
                            .with(this)
                            .load(image)
                            .into(
                                requireView().findViewById<AppCompatImageView>(
                                    R.id.measurementImageACIV
                                )
                            )
                    }

                    // Each new image response registers a fresh vertices observer; clearing the
                    // old ones first keeps exactly one, so one vertices emission is not handled
                    // twice with stale metadata.
                    viewModel.verticesResponse.removeObservers(viewLifecycleOwner)
                    viewModel.verticesResponse.observe(viewLifecycleOwner) { vertices ->
                        val lengthPointsPairs = arrayListOf<Pair<Int?, Int?>>()
                        val widthPointsPairs = arrayListOf<Pair<Int?, Int?>>()

                        val lengths = arrayListOf<Double>()
                        val areas = arrayListOf<Double>()

                        metadata?.annotationList?.let { list ->
                            val annotationListOutline = list.filter { it?.type == "outline" }
                            // Indices are looked up by exact integer coordinates after toInt; an
                            // endpoint not on the outline gives -1, and a missing points list
                            // gives null.
                            annotationListOutline.forEach { annotationItem ->
                                val points = annotationItem?.points
                                val length = Pair(
                                    annotationItem?.widthPointA,
                                    annotationItem?.widthPointB,
                                )

                                val width = Pair(
                                    annotationItem?.lengthPointA,
                                    annotationItem?.lengthPointB,
                                )

                                // Length
                                lengthPointsPairs.add(
                                    Pair(
                                        points?.indexOfPoint(
                                            length.first?.pointX?.toInt(),
                                            length.first?.pointY?.toInt()
                                        ),
                                        points?.indexOfPoint(
                                            length.second?.pointX?.toInt(),
                                            length.second?.pointY?.toInt()
                                        )
                                    ),
                                )

                                // Width
                                widthPointsPairs.add(
                                    Pair(
                                        points?.indexOfPoint(
                                            width.first?.pointX?.toInt(),
                                            width.first?.pointY?.toInt()
                                        ),
                                        points?.indexOfPoint(
                                            width.second?.pointX?.toInt(),
                                            width.second?.pointY?.toInt()
                                        )
                                    ),
                                )

                                // Missing length or area values count as 0.0, so each outline
                                // still adds exactly one entry to both lists.
                                lengths.add(annotationItem?.length ?: 0.0)
                                areas.add(annotationItem?.area ?: 0.0)
                            }
                        }

                        // Area annotation together with its width and length lines

                        metadata?.annotationList?.firstOrNull { it?.type == "area" }?.let {

                            // Only the first area annotation and the first width and length lines
                            // are used; any others are ignored.
                            val wtPoint = metadata.annotationList?.firstOrNull { it?.type == "area" }
                            val pathPoints = wtPoint?.points

                            val lines = metadata.annotationList?.filter { it?.type == "line" }
                            val widthLinePoint = lines?.firstOrNull { it?.prefix == "width" }
                            val lengthLinePoint = lines?.firstOrNull { it?.prefix == "length" }

                            // Length
                            lengthPointsPairs.add(
                                Pair(
                                    pathPoints?.indexOfPoint(
                                        widthLinePoint?.pointA?.pointX,
                                        widthLinePoint?.pointA?.pointY
                                    ),
                                    pathPoints?.indexOfPoint(
                                        widthLinePoint?.pointB?.pointX?.toInt(),
                                        widthLinePoint?.pointB?.pointY?.toInt()
                                    )
                                ),
                            )

                            // Width
                            widthPointsPairs.add(
                                Pair(
                                    pathPoints?.indexOfPoint(
                                        lengthLinePoint?.pointA?.pointX,
                                        lengthLinePoint?.pointA?.pointY
                                    ),
                                    pathPoints?.indexOfPoint(
                                        lengthLinePoint?.pointB?.pointX?.toInt(),
                                        lengthLinePoint?.pointB?.pointY?.toInt()
                                    )
                                ),
                            )

                            // The area annotation adds its area but no length, so setDiameter
                            // below still reads the first outline's length.
                            areas.add(wtPoint?.area ?: 0.0)
                        }

                        // With no outline annotations the diameter is 0.0.
                        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setDiameter(lengths.firstOrNull() ?: 0.0)

                        // Pairs holding -1 or null indices are passed through unchanged, in
                        // annotation order: outlines first, then the area annotation.
                        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setWidthAndLength(
                            lengthPoints = lengthPointsPairs,
                            widthPoints = widthPointsPairs,
                            areas
                        )
                        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                            .setVertices(vertices)

                    }
                }

                // While loading, the stroke view is INVISIBLE rather than GONE, so it keeps its
                // layout space, and the progress bar is shown; when loading ends, the bar is
                // removed.
                viewModel.loadImageProgress.observe(viewLifecycleOwner) { progress ->
                    requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).isInvisible =
                        progress
                    requireView().findViewById<ProgressBar>(R.id.imageProgressPB).isGone =
                        !progress
                }
            // A closed assessment replaces the image area with the placeholder; nothing here
            // restores the other views afterwards.
            viewModel.showCloseAssessmentPlaceHolder.observe(viewLifecycleOwner) {
                requireView().findViewById<ProgressBar>(R.id.imageProgressPB).isGone = true
                requireView().findViewById<StrokeScalableImageView>(
                    R.id.imageSSIV
                ).isGone = true
                requireView().findViewById<AppCompatImageView>(
                    R.id.hidePhotoACIV
                ).isGone = true
                requireView().findViewById<ConstraintLayout>(
                    R.id.closeAssessmentPlaceHolderCL
                ).isVisible = true
            }
        }
    }

    // Index of the point with the given coordinates, or -1 if there is none
    private fun List<PointsItem>.indexOfPoint(x: Int?, y: Int?): Int? {
        // Example: for points (0,0), (5,2), (5,2) and x=5, y=2 the result is 1, the first match;
        // for x=3, y=3 it is -1.
        return this.indexOfFirst { it.pointX == x && it.pointY == y }
    }


    override fun onResume() {
        super.onResume()

        // Runs after GET_IMAGE_DELAY (500 ms). Because the flag is only set inside the runnable, a
        // pause before it runs drops the request, and the next onResume posts it again.
        getImageHandler.postDelayed({
            if (!isStartingRequest) {
                isStartingRequest = true
                args?.let { args ->
                    viewModel?.getAssessmentImage(args.assessment, args.patient, args.wound)
                }
            }
        }, GET_IMAGE_DELAY)
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending runnable and message on this handler.
        getImageHandler.removeCallbacksAndMessages(null)
    }

    override fun provideViewModelClass(): KClass<AssessmentImageViewModel> =
        AssessmentImageViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_assessment_image

    override fun showNoInternetError() {
    }

    companion object {

        private const val KEY_ARGS = "KEY_ARGS"
        private const val GET_IMAGE_DELAY: Long = 500

        /**
         * Packs the assessment, patient and wound into one Args stored under KEY_ARGS, which the
         * lazy args property reads back.
         */
        fun newInstance(
            assessment: AssessmentContentUi,
            patientContentUi: PatientContentUi,
            woundContentUi: WoundContentUi
        ): AssessmentImageFragment {
            return AssessmentImageFragment().apply {
                arguments = bundleOf(
                    KEY_ARGS to Args(
                        assessment = assessment,
                        patient = patientContentUi,
                        wound = woundContentUi,
                    )
                )
            }
        }

        /**
         * Serializable so bundleOf can store it; Java serialization then also needs all three
         * field types to be serializable at runtime.
         */
        data class Args(
            val assessment: AssessmentContentUi,
            val patient: PatientContentUi,
            val wound: WoundContentUi
        ) : Serializable
    }
}
