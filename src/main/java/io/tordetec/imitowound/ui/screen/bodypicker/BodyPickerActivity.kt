package io.tordetec.imitowound.ui.screen.bodypicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import dagger.android.AndroidInjection
import io.tordetec.imitowound.R
import io.tordetec.imitowound.utils.ConverterUtil
import io.tordetec.imitowound.utils.bodypicker.Body
import io.tordetec.imitowound.utils.bodypicker.BodyPartConstants
import io.tordetec.imitowound.utils.bodypicker.BodyPartUtils

/**
 * Picks a body part on the body images described by bodyParts.json. Tapping a part that has a
 * sublevel opens that level item; done returns the tapped part, or the shown level item when no
 * part is tapped; clear returns neither, which the caller reads as no body region.
 */
class BodyPickerActivity : AppCompatActivity() {

    private lateinit var levelItem: Body.LevelItem
    private var selectedBodyPart: Body.BodyPart? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_body_picker)

        val htGroup = intent.getLongExtra(KEY_HT_GROUP, 0L).toInt()
        // The group is first looked up among the body parts, then among the level items; the
        // front of the whole body is shown when nothing matches.
        val partLevelItem = if (htGroup != 0) BodyPartUtils.getLevelItemByHtGroupOnBodyPart(this, htGroup) else null
        if (partLevelItem != null) {
            showLevelItem(partLevelItem, BodyPartUtils.getBodyPartByHtgroupInLevelItem(partLevelItem, htGroup))
        } else {
            val groupLevelItem = if (htGroup != 0) BodyPartUtils.getLevelItemByHtGroup(this, htGroup) else null
            showLevelItem(groupLevelItem ?: getWholeBody(BodyPartConstants.FRONT), null)
        }

        initListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener { finish() }
        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            val intent = Intent()
            val bodyPart = selectedBodyPart
            if (bodyPart != null) {
                intent.putExtra(BodyPartConstants.BODY_PART, bodyPart)
            } else {
                intent.putExtra(BodyPartConstants.LEVEL_ITEM, levelItem)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<AppCompatTextView>(R.id.clearButtonACTV).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(BodyPartConstants.CLEAR_BODY_PART, true))
            finish()
        }
        findViewById<AppCompatTextView>(R.id.frontButtonACTV).setOnClickListener {
            showLevelItem(getWholeBody(BodyPartConstants.FRONT), null)
        }
        findViewById<AppCompatTextView>(R.id.backButtonACTV).setOnClickListener {
            showLevelItem(getWholeBody(BodyPartConstants.BACK), null)
        }
        findViewById<AppCompatImageView>(R.id.bodyImageACIV).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onBodyImageTouched(view as AppCompatImageView, event)
            }
            true
        }
    }

    /**
     * The bounding points of bodyParts.json are in a 1000 × 1000 grid laid over the image, so the
     * touch is mapped back through the image matrix and scaled to that grid.
     */
    private fun onBodyImageTouched(imageView: AppCompatImageView, event: MotionEvent) {
        val drawable = imageView.drawable ?: return
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        val inverse = Matrix()
        imageView.imageMatrix.invert(inverse)
        val point = floatArrayOf(event.x - imageView.paddingLeft, event.y - imageView.paddingTop)
        inverse.mapPoints(point)
        val x = (point[0] / drawable.intrinsicWidth * GRID_SIZE).toInt()
        val y = (point[1] / drawable.intrinsicHeight * GRID_SIZE).toInt()

        val bodyPart = levelItem.bodyParts.orEmpty().firstOrNull {
            it.boundingPoints != null && it.toPolygon().contains(x, y)
        } ?: return
        val subLevelItem = bodyPart.sublevel?.let { sublevel ->
            Body.getAllLevelItems(this).firstOrNull { it.fullImageName == sublevel }
        }
        if (subLevelItem != null) {
            showLevelItem(subLevelItem, null)
        } else {
            showLevelItem(levelItem, bodyPart)
        }
    }

    private fun getWholeBody(frontBackSide: String): Body.LevelItem =
        Body.getInstance(this)[0].levelItems.first { it.frontBackSide == frontBackSide }

    private fun showLevelItem(item: Body.LevelItem, bodyPart: Body.BodyPart?) {
        levelItem = item
        selectedBodyPart = bodyPart

        findViewById<AppCompatTextView>(R.id.levelNameACTV).text =
            BodyPartUtils.getBodyPartName(item.fullImageName).trim()
        findViewById<AppCompatTextView>(R.id.leftLabelACTV).text = item.leftLableText
        findViewById<AppCompatTextView>(R.id.rightLabelACTV).text = item.rightLableText

        // Level items without an image of their own are the whole front or back of the body.
        val image = BodyPartUtils.getBodyPartImage(item.fullImageName).takeIf { it != 0 }
            ?: if (item.frontBackSide == BodyPartConstants.BACK) R.drawable.img_body_back else R.drawable.img_body_front
        findViewById<AppCompatImageView>(R.id.bodyImageACIV).setImageResource(image)

        findViewById<AppCompatTextView>(R.id.selectedPartACTV).text =
            ConverterUtil.convertBodyPartServerToUiNew(this, (bodyPart?.hashtagEn ?: item.hashtagEn).orEmpty())
    }

    companion object {
        private const val KEY_HT_GROUP = "KEY_HT_GROUP"
        private const val GRID_SIZE = 1000

        /**
         * The group of the current body region, or 0 when none is chosen, marks the starting
         * selection. The result carries the part under "body_part" or the level item under
         * "level_item".
         */
        fun openWithResult(activity: Activity, requestCode: Int, htGroup: Long) {
            val intent = Intent(activity, BodyPickerActivity::class.java)
            intent.putExtra(KEY_HT_GROUP, htGroup)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
