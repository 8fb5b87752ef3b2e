/*
 * Shows a saved photo full screen in a zoomable StrokeScalableImageView and draws the measured
 * outlines over it. open packs the photo path, the original photo size, the metadata list and the
 * content type into a single Serializable extra, which args reads back lazily. onCreate picks the
 * view mode from the type, applies the display settings, subscribes to the view model's scale and
 * then starts loadImage. When Glide has decoded the file, the bitmap goes into the image view and
 * the view model is asked for the scale between the original size and the decoded size. Each scale
 * it reports runs setUpMetadataUi, which maps the vertices onto the bitmap and passes the
 * outlines, line indices and areas to the view.
 */
package io.tordetec.imitowound.ui.screen.measurementfullscreen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.R
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Full-screen, zoomable assessment photo with its measured outlines and their width and length
 * lines.
 */
class MeasurementFullScreenActivity : AbsActivity<MeasurementFullScreenViewModel>() {

    companion object {
        /**
         * Name of the one extra that carries Arguments; open writes it and args reads it, so both
         * rely on this constant.
         */
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * pictureSize is the size of the original photo, which the outline vertices refer to.
         */
        fun open(
            context: Context,
            photoPath: String,
            pictureSize: ImageResolution,
            metadataList: List<MeasurementMetadata>,
            type: WoundContentUi.Type
        ) {
            val intent = Intent(context, MeasurementFullScreenActivity::class.java)
            // The list is copied into a java.util.ArrayList so the stored list is Serializable.
            // Serialising the extra also requires ImageResolution and MeasurementMetadata to be
            // serializable.
            intent.putExtra(ARGUMENTS_KEY, Arguments(photoPath, pictureSize, ArrayList(metadataList), type))
            context.startActivity(intent)
        }

        /**
         * Private, so only open can build it; args casts the extra back to this class and gets
         * null for anything else.
         */
        private data class Arguments(
            val photoPath: String,
            val pictureSize: ImageResolution,
            val metadataList: List<MeasurementMetadata>,
            val type: WoundContentUi.Type
        ) : Serializable
    }

    /**
     * Null when the activity was not started through open; the screen then stays empty.
     */
    private val args: Arguments? by lazy { intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments }

    override fun provideLayoutId(): Int = R.layout.activity_measurement_full_screen

    override fun provideViewModelClass(): KClass<MeasurementFullScreenViewModel> = MeasurementFullScreenViewModel::class

    /**
     * The close button just finishes the activity; it sets no result.
     */
    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.closeButtonACTV).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = findViewById<StrokeScalableImageView>(R.id.imageSSIV)
        // Without arguments, no mode is set and nothing is drawn later, because loadImage and
        // setUpMetadataUi both return early too.
        args?.let {
            imageView.setMode(
                when (it.type) {
                    WoundContentUi.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                    WoundContentUi.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                }
            )
        }
        imageView.setMaxScale(5f)
        imageView.isNeedFillPolygon(false)
        imageView.isNeedWhiteStrokesOnVertex(true)

        // The scale is the original photo's size over the decoded bitmap's, and the vertices are
        // divided by it to land on the bitmap shown.
        viewModel?.scaleResponse?.observe(this) { scale -> setUpMetadataUi(scale) }
        // Loading starts only after the scale observer is registered in the line above.
        loadImage()
    }

    private fun loadImage() {
        // With no arguments there is no file to load, and the image view stays blank.
        val args = args ?: return
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(File(args.photoPath))
            .listener(object : RequestListener<Bitmap> {
                // Only logs the error. Returning false leaves the failure to Glide's normal
                // handling, and since no scale is requested, no outlines are drawn.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    Timber.e(e, "Failed to load photo")
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    findViewById<StrokeScalableImageView>(R.id.imageSSIV).setImage(ImageSource.bitmap(resource))
                    // The decoded size comes from the bitmap itself, which Glide may have scaled
                    // down for its target, so it can be smaller than pictureSize.
                    viewModel?.getScale(args.pictureSize, ImageResolution(resource.width, resource.height))
                    // The bitmap is shown in imageSSIV only; hidePhotoACIV is just the load target.
                    return true
                }
            })
            .into(findViewById<AppCompatImageView>(R.id.hidePhotoACIV))
    }

    /**
     * Runs each time the scale is reported and rebuilds every list from args, replacing what the
     * view held before.
     */
    private fun setUpMetadataUi(scale: Double) {
        val args = args ?: return
        val vertices = mutableListOf<List<Point>>()
        val widthPointABPointBList = mutableListOf<Pair<Int?, Int?>>()
        val lengthPointABPointBList = mutableListOf<Pair<Int?, Int?>>()
        val areas = ArrayList<Double>()
        // The four lists stay aligned by index: an entry missing vertices or area is skipped in
        // all of them, so outline i, its line pairs and area i describe the same measurement.
        args.metadataList.forEach { metadata ->
            val metadataVertices = metadata.vertices ?: return@forEach
            val area = metadata.area ?: return@forEach
            // Example: with scale 4.0, vertex (1203, 801) becomes (300, 200), because toInt
            // truncates 300.75 and 200.25 toward zero.
            vertices.add(metadataVertices.map { point ->
                Point((point.x / scale).toInt(), (point.y / scale).toInt())
            })
            // Each pair holds indices into this outline's vertex list; either side is null when
            // the line or its index is absent, and the pair is still added so the positions stay
            // aligned.
            widthPointABPointBList.add(Pair(metadata.widthLine?.pointAIndex, metadata.widthLine?.pointBIndex))
            lengthPointABPointBList.add(Pair(metadata.lengthLine?.pointAIndex, metadata.lengthLine?.pointBIndex))
            areas.add(area)
        }
        with(findViewById<StrokeScalableImageView>(R.id.imageSSIV)) {
            setVertices(vertices)
            // The diameter is the length of the first metadata entry, whether or not that entry
            // passed the filter above; it is 0.0 when the list is empty or that length is null.
            setDiameter(args.metadataList.firstOrNull()?.length ?: 0.0)
            setWidthAndLength(widthPointABPointBList, lengthPointABPointBList, areas)
        }
    }

    /**
     * Empty, so this screen shows no message when the network is lost.
     */
    override fun showNoInternetError() {
    }

    /**
     * Empty: the keyboard opening changes nothing on this screen.
     */
    override fun onKeyboardOpen() {
    }

    /**
     * Empty: the keyboard closing changes nothing on this screen.
     */
    override fun onKeyboardClose() {
    }
}
