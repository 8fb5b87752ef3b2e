/*
 * Lets the user trace a wound or stoma outline over a photo read from a file path, then asks the
 * view model to measure the traced shape. newInstance packs an Arguments object into the
 * fragment's bundle. onViewCreated subscribes to the view model's LiveData, disables the polyline
 * icon and the measure button, fills the patient header, sets up the drawing view and finally
 * starts the Glide load. When the bitmap arrives, its size is stored in currentPictureSize and a
 * scale is requested; the scale response sizes the ruler. A measure tap needs both the loaded size
 * and a closed outline, and the result is handed to the host activity through WoundBoundaryBridge.
 */
package io.tordetec.imitowound.ui.screen.drawboundary

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.utils.image.drawstroke.DrawZoomView
import io.tordetec.common.utils.image.drawstroke.MeasureRulerLine
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryBridge
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

class DrawBoundaryFragment : AbsFragment<DrawBoundaryViewModel>() {
    companion object {
        /**
         * Bundle key used both when writing in newInstance and when reading in args, so the two
         * must stay identical.
         */
        private const val ARGUMENTS_KEY = "arguments_key"
        /**
         * Stored in the bundle as a single Serializable. pictureSize is the resolution supplied by
         * the caller; it is later compared with the size of the bitmap actually loaded.
         */
        data class Arguments(
            val patientSelected: PatientContentUi,
            val type: WoundContentUi.Type,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int,
        ) : Serializable

        fun newInstance(
            patient: PatientContentUi, type: WoundContentUi.Type, photoPath: String, pictureSize: ImageResolution, countPxInCm: Int
        ) = DrawBoundaryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    ARGUMENTS_KEY, Arguments(
                        patientSelected = patient,
                        type = type,
                        photoPath = photoPath,
                        pictureSize = pictureSize,
                        countPxInCm = countPxInCm,
                    )
                )
            }
        }
    }

    /**
     * Null when the host activity does not implement WoundBoundaryBridge; measurement results are
     * then dropped without notice.
     */
    private val woundBoundaryBridge: WoundBoundaryBridge? by lazy {
        activity as? WoundBoundaryBridge
    }

    /**
     * Null when there is no bundle or the stored value is not Arguments. Every use goes through
     * args?, so missing arguments leave the patient header, ruler and image empty instead of
     * crashing.
     */
    private val args: Arguments? by lazy {
        arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Stays null until Glide delivers the bitmap in onResourceReady. Until then a measure tap does
     * nothing.
     */
    private var currentPictureSize: ImageResolution? = null

    override fun provideLayoutId(): Int = R.layout.fragment_draw_boundary

    override fun provideViewModelClass(): KClass<DrawBoundaryViewModel> = DrawBoundaryViewModel::class

    override fun showNoInternetError() {
    }

    override fun initListeners() {
        // The capture button simply leaves this screen through back navigation.
        requireView().findViewById<AppCompatTextView>(R.id.captureButtonACTV).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<AppCompatTextView>(R.id.measureButtonACTV).setOnClickListener {
            args?.run {
                // Returns from the click listener when the photo has not loaded yet, because
                // measure needs the size of the loaded bitmap.
                val currentPictureSize = currentPictureSize ?: return@setOnClickListener
                // Vertices are read from the drawing view at the moment of the tap, not cached in
                // this fragment.
                viewModel?.measure(countPxInCm, pictureSize, currentPictureSize, requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).getVertices())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.run {
            // Null emissions are ignored, so only a real response opens the result screen.
            measurementMetadataResponse.observe(viewLifecycleOwner) {
                it?.let { woundBoundaryBridge?.openMeasurementResult(it) }
            }
            // isInvisible, unlike isVisible, keeps the button's layout space while the spinner
            // shows, so the layout does not shift.
            measurementMetadataProgress.observe(viewLifecycleOwner) {
                requireView().findViewById<ProgressBar>(R.id.measureProgressPB).isVisible = it
                requireView().findViewById<AppCompatTextView>(R.id.measureButtonACTV).isInvisible = it
            }
            scaleResponse.observe(viewLifecycleOwner) {
                // Pixels per unit on the ruler equal countPxInCm divided by the scale, truncated:
                // 120 px and a scale of 2.0 give 60. When args is null the numerator is 0, giving
                // 0.
                requireView().findViewById<MeasureRulerLine>(R.id.rulerLineMRL).pxInSm = ((args?.countPxInCm?.toDouble()?:0.0) / it).toInt()
                rulerVisibility()
            }
        }

        // Both stay disabled until onVertexListChanged reports a closed outline.
        requireView().findViewById<AppCompatImageView>(R.id.polylineIconACIV).isEnabled = false
        requireView().findViewById<AppCompatTextView>(R.id.measureButtonACTV).isEnabled = false
        setUpPatientUi()
        rulerVisibility()
        // Runs before loadImage so the mode, listener and max scale are already in place when
        // setImage is called.
        initStrokeScalableImageView()
        loadImage()
    }

    private fun setUpPatientUi() {
        args?.patientSelected?.let {
            requireView().findViewById<AppCompatTextView>(R.id.patientNameACTV).text = it.getFullName()
            requireView().findViewById<AppCompatTextView>(R.id.patientInfoACTV).text = context?.let { context -> it.getPatientInfo(context) }
        }
    }

    private fun rulerVisibility() {
        if(args != null){
            requireView().findViewById<FrameLayout>(R.id.rulerLayoutFL).isVisible = true
        }
    }

    private fun initStrokeScalableImageView() {
        args?.let {
            // A wound uses Draw mode and a stoma uses DrawSingle; the when is exhaustive over the
            // two types.
            requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).mode = when(it.type) {
                WoundContentUi.Type.WOUND -> StrokeScalableImageView.Mode.Draw
                WoundContentUi.Type.STOMA -> StrokeScalableImageView.Mode.DrawSingle
            }
        }

        // Height is set to 4/3 of the measured width once the view is laid out
        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).post {
            // Runs inside post, after layout, so measuredWidth is known; a width of 900 gives a
            // height of 1200. The cast requires the view's parent to be a ConstraintLayout.
            val params = requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)?.layoutParams as ConstraintLayout.LayoutParams
            params.height = ((requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)?.measuredWidth ?: 0) * 4f / 3f).toInt()
            requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)?.layoutParams = params
        }
        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).setTouchListener(object : StrokeScalableImageView.ViewTouchListener {
            // Shows the magnifier on touch, centred on the touched point in source-image
            // coordinates, with its own zooming switched off.
            override fun onDown(sourceCoords: PointF) {
                requireView().findViewById<ConstraintLayout>(R.id.zoomCL).isVisible = true
                requireView().findViewById<DrawZoomView>(R.id.zoomDZV).setZoomEnabled(false)
                requireView().findViewById<DrawZoomView>(R.id.zoomDZV).setZoomPoint(sourceCoords)
            }

            override fun onZoomChanged(zoom: Float) {
                // Keeps the ruler's tick spacing in step with the image zoom.
                requireView().findViewById<MeasureRulerLine>(R.id.rulerLineMRL).setViewScale(zoom)
            }

            override fun onUp() {
                requireView().findViewById<ConstraintLayout>(R.id.zoomCL).isVisible = false
            }

            // The icon shows as selected once any vertices exist, but it and the measure button
            // are enabled only when the outline is closed. The magnifier draws only the last
            // polyline.
            override fun onVertexListChanged(vertices: ArrayList<ArrayList<Point>>?, closed: Boolean) {
                requireView().findViewById<AppCompatImageView>(R.id.polylineIconACIV).isSelected = !(vertices.isNullOrEmpty())
                requireView().findViewById<AppCompatImageView>(R.id.polylineIconACIV).isEnabled = closed

                requireView().findViewById<DrawZoomView>(R.id.zoomDZV).setVertices(vertices?.lastOrNull(), closed)

                requireView().findViewById<AppCompatTextView>(R.id.measureButtonACTV).isEnabled = closed

                requireView().findViewById<AppCompatTextView>(R.id.infoLabelACTV).text =
                    if (closed) {
                        getString(R.string.TAP_MEASURE_TO_COUNTINUE)
                    } else {
                        getString(R.string.PLEASE_START_DRAWING)
                    }
            }

            // Unlike onDown, which passes source coordinates, this receives view coordinates.
            override fun onMove(viewCoord: PointF) {
                requireView().findViewById<DrawZoomView>(R.id.zoomDZV).setZoomPoint(viewCoord)
            }
        })
        // Must be set before the next line, which copies getMaxScale into the ruler.
        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).maxScale = 5f

        requireView().findViewById<MeasureRulerLine>(R.id.rulerLineMRL).setMaxScale(requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).getMaxScale())
        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).isNeedFillPolygon(false)
        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).isNeedWhiteStrokesOnVertex(true)
        // Restores vertices held by the view model; a null or empty list leaves the drawing view
        // as it is.
        viewModel?.vertexes?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).vertices = it
            }
        }
    }

    private fun loadImage() {
        args?.photoPath?.let { photoPath ->
            Glide.with(this).asBitmap().load(File(photoPath)).listener(object : RequestListener<Bitmap?> {
                // Returning true marks the failure as handled, so the target is not told. The
                // image stays blank and measuring can never start.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                    return true
                }

                // Returning true stops Glide from putting the bitmap into hidePhotoACIV, which
                // serves only as a load target. The bitmap is handed to the drawing and zoom views
                // instead.
                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    resource?.let { resource ->
                        currentPictureSize = ImageResolution(resource.width, resource.height)
                        currentPictureSize?.let {
                            args?.pictureSize?.let { pictureSize ->
                                viewModel?.getScale(pictureSize, it)
                            }
                        }
                        // The drawing view and the magnifier show the same bitmap, so their source
                        // coordinates match.
                        requireView().findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV).setImage(ImageSource.bitmap(resource))
                        requireView().findViewById<DrawZoomView>(R.id.zoomDZV).setImage(ImageSource.bitmap(resource))
                    }
                    return true
                }
            }).into(requireView().findViewById<AppCompatImageView>(R.id.hidePhotoACIV))
        }
    }
}
