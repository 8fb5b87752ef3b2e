/*
 * Shows draft assessments in a RecyclerView, each row with the patient name, creation date, a
 * combined wound-type and body-region label, and an image from a local file. ListAdapter diffs
 * submitted lists through DiffCallback, onBindViewHolder hands each item to ViewHolder.bind, and
 * the listeners set once per holder look up the current item before calling the constructor's
 * click or delete callbacks.
 */
package io.tordetec.imitowound.ui.screen.todo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import io.tordetec.common.data.pojo.assessment.DraftAssessmentUiEntity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.utils.ConvertBodyPartUtils
import java.io.File
import kotlinx.android.synthetic.main.layout_todo_list_item.view.*

class DraftAssessmentsAdapter(
        private val onDraftAssessmentClick: (DraftAssessmentUiEntity) -> Unit,
        private val onDraftAssessmentDelete: (DraftAssessmentUiEntity) -> Unit,
) : ListAdapter<DraftAssessmentUiEntity, DraftAssessmentsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_todo_list_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Items are matched by id, and since areContentsTheSame returns false every matched item
    // counts as changed and is rebound on each submitted list; the non-null payload makes that an
    // update of the same holder rather than a swap.
    private class DiffCallback : DiffUtil.ItemCallback<DraftAssessmentUiEntity>() {
        override fun getChangePayload(oldItem: DraftAssessmentUiEntity, newItem: DraftAssessmentUiEntity): Any {
            return Any()
        }

        override fun areContentsTheSame(oldItem: DraftAssessmentUiEntity, newItem: DraftAssessmentUiEntity): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: DraftAssessmentUiEntity, newItem: DraftAssessmentUiEntity): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.deleteTodoACTV.setOnClickListener {
                // The position is read at tap time, not captured in bind, because holders are
                // recycled; NO_POSITION, such as while the row is being removed, skips the
                // callback.
                val worklist = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
                if (worklist != null) {
                    onDraftAssessmentDelete.invoke(worklist)
                }
                itemView.todoSL.animateReset()
            }
            itemView.todoCL.setOnClickListener {
                val worklist = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
                if (worklist != null) {
                    onDraftAssessmentClick.invoke(worklist)
                }
            }

        }

        fun bind(item: DraftAssessmentUiEntity) {
            with(itemView) {
                todoPatientFullNameACTV.text = item.getFullNameSpannable()
                todoCreationDateTv.text = item.dateTime
                var woundType = item.getWoundType(resources)
                val bodyRegionString = item.getSecondInfo(resources)
                val error = resources.getString(R.string.NO_BODY_REGION)
                var bodyRegion = ""

                // bodyRegion keeps its empty default if context or item.type is null; otherwise it
                // holds whatever convertBodyPart has passed to the callback when the checks below
                // run.
                context?.let { context ->
                    item.type?.let { type ->
                        ConvertBodyPartUtils.convertBodyPart(context, bodyRegionString, error, type) {
                            bodyRegion = it
                        }
                    }
                }
                if (woundType.isBlank() && bodyRegion.isBlank()) {
                    todoPatientExtIdTv.visibility = View.GONE
                } else {
                    todoPatientExtIdTv.visibility = View.VISIBLE
                }
                // A comma appears only when both parts are present: "Ulcer" and "Heel" give
                // "Ulcer, Heel", "" and "Heel" give "Heel", and two blanks give "" with the view
                // already hidden above.
                woundType =
                        if (woundType.isNotBlank() && bodyRegion.isNotBlank()) "$woundType, $bodyRegion"
                        else if (woundType.isNotBlank() && bodyRegion.isBlank()) "$woundType"
                        else if (woundType.isBlank() && bodyRegion.isNotBlank()) "$bodyRegion"
                        else ""
                Glide.with(this)
                        .load(item.content.imagePath?.let { File(it) })
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions().placeholder(R.drawable.image_placeholder))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(todoImageIV)
                todoPatientExtIdTv.text = woundType
            }
        }
    }
}
