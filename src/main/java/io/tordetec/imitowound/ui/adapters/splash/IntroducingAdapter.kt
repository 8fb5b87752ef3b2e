/*
 * Supplies introduction pages to a RecyclerView: each row inflates item_introducing, and bind
 * fills its title and description text and loads its image with Glide. The adapter holds the list
 * passed to its constructor and has no method to replace it, so its size is always the item count.
 */
package io.tordetec.imitowound.ui.adapters.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.introducing.IntroModel

class IntroducingAdapter(private val introList : List<IntroModel>) :
        RecyclerView.Adapter<IntroducingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_introducing, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return introList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, so indexing introList here stays in
        // range.
        holder.bind(introList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(intro: IntroModel) {
            itemView.apply {
                findViewById<AppCompatTextView>(R.id.titleACTV).text = intro.title
                findViewById<AppCompatTextView>(R.id.descriptionACTV).text = intro.description

                //Set Picture
                Glide.with(context).load(intro.image).into(findViewById<AppCompatImageView>(R.id.imageACIV))
            }
        }
    }
}
