/*
 * Takes a wound assessment's metadata and photo path from the launching intent and loads the photo
 * with Glide only to learn its pixel size. It then turns the assessment's annotations into
 * measurement records and shows them in a results fragment. Control runs open, then onCreate, then
 * GetSizeOfImageTarget.onResourceReady, then openMeasurementResult, then changeFragment. The
 * lazily read args are the only shared state; when they are absent, no image loads and no fragment
 * is shown.
 */
package io.tordetec.imitowound.ui.screen.measurementresult.holder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.measurement.ImageResolution
import io.tordetec.common.data.pojo.measurement.MeasurementMetadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment
import java.io.Serializable
import kotlin.reflect.KClass

class MeasurementResultHolderActivity : AbsActivity<MeasurementResultHolderViewModel>() {
    companion object {

        /**
         * Holds the three launch values so they travel as one Serializable extra, which means
         * every field type must also be serializable.
         */
        private data class Args(
            val metadata: Metadata,
            val photoPath: String,
            val type: WoundContentUi.Type,
        ) : Serializable

        private const val EXTRA_ARGS = "KEY_ARGS"
        /**
         * Hides the extra key from callers: they pass typed values, and this builds the intent and
         * starts the activity.
         */
        fun open(context: Context, metadata: Metadata, photoPath: String, type: WoundContentUi.Type) {
            val intent = Intent(context, MeasurementResultHolderActivity::class.java)
            val args = Args(metadata, photoPath, type)
            intent.putExtra(EXTRA_ARGS, args)
            context.startActivity(intent)
        }
    }

    /**
     * The safe cast turns a missing extra, or one of another type, into null instead of throwing.
     * Every later use goes through args?.let, so null args make the screen do nothing.
     */
    private val args: Args? by lazy { intent.getSerializableExtra(EXTRA_ARGS) as? Args }

    override fun provideLayoutId(): Int? = R.layout.activity_measurement_result_holder

    override fun provideViewModelClass(): KClass<MeasurementResultHolderViewModel> {
        return MeasurementResultHolderViewModel::class
    }

    /**
     * The result fragment is not created here, because it needs the image resolution, which is
     * known only after Glide has decoded the bitmap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel
        args?.let {
            Glide.with(this)
                .asBitmap()
                .load(it.photoPath)
                .into(GetSizeOfImageTarget())
        }
    }

    override fun initListeners() {

    }

    override fun showNoInternetError() {

    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    /**
     * Builds the list in a fixed order: at most one record for the area annotation, then one per
     * outline, then one per manual input. If there are no annotations, an empty list is still
     * handed to the fragment.
     */
    fun openMeasurementResult(pictureSize: ImageResolution) {
        args?.let {
            val measurementList = mutableListOf<MeasurementMetadata>()
            val listAnnotation = it.metadata.annotationList.orEmpty()
            val isListAreaExists = listAnnotation.any { it?.type == "area" }
            val isListOutlineExists = listAnnotation.any { it?.type == "outline" }
            val isListManualInputExists = listAnnotation.any { it?.type == "manual_input" }

            if (isListAreaExists) {
                // Only the first "area" annotation is used. Length and width come from the first
                // "line" annotations whose prefix is "length" or "width".
                val area = listAnnotation.find { it?.type == "area" }
                val contours = area?.points
                val length = listAnnotation.filter { it?.type == "line" }
                    .find { it?.prefix == "length" }
                val width = listAnnotation.filter { it?.type == "line" }.find { it?.prefix == "width" }

                // indexOfFirst gives -1 when no contour point matches and null only when contours
                // is null, so after the later ?: -1 the value -1 covers both cases. Point A is
                // compared without conversion, while point B is truncated with toInt(). For
                // example, a marker at (120.7, 45.2) matches the contour point (120, 45).
                val widthA = contours?.indexOfFirst { it.pointX == width?.pointA?.pointX && it.pointY == width?.pointA?.pointY }
                val widthB = contours?.indexOfFirst { it.pointX == width?.pointB?.pointX?.toInt() && it.pointY == width?.pointB?.pointY?.toInt() }
                val lengthA = contours?.indexOfFirst { it.pointX == length?.pointA?.pointX && it.pointY == length?.pointA?.pointY }
                val lengthB = contours?.indexOfFirst { it.pointX == length?.pointB?.pointX?.toInt() && it.pointY == length?.pointB?.pointY?.toInt() }

                // Missing numbers default to 0.0 and null coordinates to 0. Depth is scaled by
                // ten, so 0.35 becomes 3.5.
                val altArea = MeasurementMetadata(area = area?.area ?: 0.0,
                    vertices = contours?.map { MeasurementMetadata.Point(it.pointX ?: 0, it.pointY ?: 0) } ?: emptyList(),
                    length = length?.length ?: 0.0,
                    width = width?.width ?: 0.0,
                    depth = (area?.depth ?: 0.0) * 10,
                    circumference = area?.circumference ?: 0.0,
                    lengthLine = MeasurementMetadata.Line(pointAIndex = lengthA ?: -1,
                        pointBIndex = lengthB ?: -1),
                    widthLine = MeasurementMetadata.Line(pointAIndex = widthA ?: -1,
                        pointBIndex = widthB ?: -1))

                measurementList.add(altArea)
            }

            if (isListOutlineExists) {
                // Each outline gives its own record, and its width and length markers come from
                // the outline itself rather than from separate line annotations.
                val outlines = listAnnotation.filter { it?.type == "outline" }

                outlines.forEach { outline ->
                    val contours = outline?.points
                    val widthPoint = Pair(outline?.widthPointA, outline?.widthPointB)
                    val lengthPoint = Pair(outline?.lengthPointA, outline?.lengthPointB)

                    // Marker coordinates are doubles; they are truncated before matching the integer contour points
                    val widthA = contours?.indexOfFirst { (it.pointX == widthPoint.first?.pointX?.toInt()) && it.pointY == widthPoint.first?.pointY?.toInt() }
                    val widthB = contours?.indexOfFirst {
                        (it.pointX == widthPoint.second?.pointX?.toInt()) &&
                            it.pointY == widthPoint.second?.pointY?.toInt()
                    }
                    val lengthA = contours?.indexOfFirst {
                        (it.pointX == lengthPoint.first?.pointX?.toInt()) &&
                            it.pointY == lengthPoint.first?.pointY?.toInt()
                    }
                    val lengthB =
                        contours?.indexOfFirst { (it.pointX == lengthPoint.second?.pointX?.toInt()) && it.pointY == lengthPoint.second?.pointY?.toInt() }

                    // Uses the same defaults and the same ten-fold depth scaling as the area
                    // record above.
                    val emptyArea = MeasurementMetadata(area = outline?.area ?: 0.0,
                        vertices = contours?.map { MeasurementMetadata.Point(it.pointX ?: 0, it.pointY ?: 0) } ?: emptyList(),
                        length = outline?.length ?: 0.0,
                        width = outline?.width ?: 0.0,
                        depth = (outline?.depth ?: 0.0) * 10,
                        circumference = outline?.circumference ?: 0.0,
                        lengthLine = MeasurementMetadata.Line(pointAIndex = lengthA ?: -1,
                            pointBIndex = lengthB ?: -1),
                        widthLine = MeasurementMetadata.Line(pointAIndex = widthA ?: -1,
                            pointBIndex = widthB ?: -1))

                    measurementList.add(emptyArea)
                }
            }

            if (isListManualInputExists) {
                val manualInput = listAnnotation.filter { it?.type == "manual_input" }

                // Manual entries carry no vertices or line indices, and their values stay
                // nullable. Only length is divided by ten, so 45.0 becomes 4.5, while a null
                // length stays null.
                manualInput.forEach { input ->
                    val emptyArea = MeasurementMetadata(area = input?.area,
                        circumference = input?.circumference,
                        length = input?.length?.div(10),
                        width = input?.width,
                        depth = input?.depth)

                    measurementList.add(emptyArea)
                }
            }

            // Passes addToBackStack = false, so the replace adds no back-stack entry and pressing
            // back leaves the activity.
            changeFragment(MultipleMeasurementResultFragment.newInstance(PatientContentUi(),
                "",
                it.type,
                null,
                -1,
                it.photoPath,
                pictureSize,
                -1,
                measurementList,
                false,
                null), false)
        }
    }

    /**
     * The no-argument CustomTarget asks Glide for the original image size, so the width and height
     * read here are the photo's own pixel dimensions.
     */
    inner class GetSizeOfImageTarget : CustomTarget<Bitmap?>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            val imageWidth = resource.width
            val imageHeight = resource.height
            openMeasurementResult(ImageResolution(imageWidth, imageHeight))
        }

        /**
         * The bitmap is read only for its dimensions and is never kept, so there is nothing to
         * release when the load is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Replaces whatever is in containerFCV. When a back-stack entry is added, it is named after
     * the fragment's simple class name.
     */
    private fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.containerFCV, fragment)
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.simpleName)
            }
        }.commit()
    }
}
