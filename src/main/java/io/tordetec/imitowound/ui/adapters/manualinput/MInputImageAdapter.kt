/*
 * Shows a single row with a photo loaded from a file path, plus a help control and a description.
 * The owner calls setImage with a path and a content type, which stores both and rebinds. bind
 * then loads the file through Glide and shows the help control and description only for the WOUND
 * type. Taps on the help control go to onHelpClick.
 */
package io.tordetec.imitowound.ui.adapters.manualinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.R
import java.io.File

class MInputImageAdapter(private val onHelpClick: () -> Unit) :
    RecyclerView.Adapter<MInputImageAdapter.ViewHolder>() {

    /**
     * Stays null until setImage runs, so a row bound before that hides the help control and the
     * description.
     */
    private var screenType: WoundContentUi.Type? = null
    private var photoPath =""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_manual_mode_image_item,
                parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    fun setImage(path:String, type: WoundContentUi.Type) {
        this.photoPath = path
        this.screenType = type
        // Forces the single row to rebind, so the new path and the new type are applied together.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Registered once per holder rather than in bind, so rebinding leaves the listener
            // untouched.
            itemView.findViewById<ConstraintLayout>(R.id.helpCL).setOnClickListener {
                onHelpClick.invoke()
            }
        }

        fun bind() {
            Glide.with(itemView).load(File(photoPath)).into(itemView.findViewById<AppCompatImageView>(R.id.imageACIV))

            itemView.findViewById<ConstraintLayout>(R.id.helpCL).visibility =
                if (screenType == WoundContentUi.Type.WOUND) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            itemView.findViewById<AppCompatTextView>(R.id.descriptionACTV).visibility =
                if (screenType == WoundContentUi.Type.WOUND) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
