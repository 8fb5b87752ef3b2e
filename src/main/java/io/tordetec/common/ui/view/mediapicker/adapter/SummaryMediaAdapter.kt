/*
 * RecyclerView adapter that shows one assessment photo as a tappable thumbnail. setData only swaps
 * the held photo, so the caller must notify the adapter afterwards, while setMode stores the mode
 * and notifies by itself. Each view holder sets up a non-zooming StrokeScalableImageView and loads
 * the photo path through Glide into a hidden image view. On success the bitmap goes to the stroke
 * view instead. A click on the overlay view and a touch release on the stroke view both report the
 * adapter's current photo to onSelect.
 */
package io.tordetec.common.ui.view.mediapicker.adapter

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.tordetec.common.R
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import java.util.ArrayList

class SummaryMediaAdapter(private val onSelect: (AssessmentPhoto) -> Unit) :
    RecyclerView.Adapter<SummaryMediaAdapter.ViewHolder>() {

    companion object {
        private const val FIRST_POSITION = 0
        private const val VIEW_TYPE_REGULAR = 0
        private const val VIEW_TYPE_PLUS = 1
    }

    /**
     * Starts as an empty AssessmentPhoto, so binding before setData has an object to read, and
     * setData replaces it as a whole.
     */
    private var photo: AssessmentPhoto = AssessmentPhoto()
    private var mode: StrokeScalableImageView.Mode = StrokeScalableImageView.Mode.ViewMeasurement


    fun setMode(viewMode: StrokeScalableImageView.Mode){
        mode = viewMode
        notifyDataSetChanged()
    }

    fun setData(assessmentPhoto: AssessmentPhoto) {
        photo = assessmentPhoto
    }

    /**
     * The last position is tagged VIEW_TYPE_PLUS. With getItemCount fixed at 1, position 0 gets
     * that tag, but onCreateViewHolder ignores viewType and always builds a RegularViewHolder, so
     * the single item is still bound.
     */
    override fun getItemViewType(position: Int) =
        if (position == itemCount - 1) {
            VIEW_TYPE_PLUS
        } else {
            VIEW_TYPE_REGULAR
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_summary, parent, false)
        return RegularViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is RegularViewHolder) {
            holder.bind(photo)
        }
    }

    override fun getItemCount() = 1


    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RegularViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The listeners read the adapter's photo field when the event fires, not the bind
         * argument, so they see the latest setData even without a rebind.
         */
        init {
            itemView.findViewById<View>(R.id.imageClickV).setOnClickListener {
                onSelect(photo)
            }

            // Fixed thumbnail setup, whatever mode the adapter holds: view-only mode, center-crop
            // fill, no zoom, unfilled polygons and white strokes on vertices.
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setMode(StrokeScalableImageView.Mode.View)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).setMaxScale(5f)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).setZoomEnabled(false)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).isNeedFillPolygon(false)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).isNeedWhiteStrokesOnVertex(true)
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).setTouchListener(object: StrokeScalableImageView.ViewTouchListener {
                override fun onVertexListChanged(
                    listLine: ArrayList<ArrayList<Point>>,
                    addLine: Boolean
                ) {

                }

                override fun onZoomChanged(zoom: Float) {

                }

                override fun onMove(viewCoord: PointF) {

                }

                override fun onDown(sourceCoords: PointF) {

                }

                // Only the touch release is handled, so a tap on the image acts like a click on
                // imageClickV.
                override fun onUp() {
                    onSelect(photo)
                }
            })
        }

        fun bind(photo: AssessmentPhoto) {

            // Spaces pad the ends of the list. The branches are checked in order, so with one item
            // position 0 takes the first branch: start space shown, end space hidden.
            when (bindingAdapterPosition) {
                FIRST_POSITION -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).isVisible = true
                    itemView.findViewById<Space>(R.id.endSpaceS).isVisible = false
                }
                itemCount - 1 -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).isVisible = false
                    itemView.findViewById<Space>(R.id.endSpaceS).isVisible = true
                }
                else -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).isVisible = false
                    itemView.findViewById<Space>(R.id.endSpaceS).isVisible = false
                }
            }

            // The hidden AppCompatImageView serves only as Glide's target.
            Glide.with(itemView.context)
                .asBitmap()
                .load(photo.photoPath)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide's normal failure handling run on the hidden
                    // target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning true tells Glide the result is handled, so the bitmap is not set
                    // on the hidden target and only the stroke view shows it.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        resource ?: return true

                        itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                            .setImage(ImageSource.cachedBitmap(resource))

                        return true
                    }

                })
                .into(itemView.findViewById<AppCompatImageView>(R.id.imageHidedACIV))
        }
    }
}
