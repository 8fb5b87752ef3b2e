/*
 * Turns a touch on the number circle into an arrow rotation and a picked value. It takes three
 * points in the parent's coordinates: the top center of numberCircleV, the touch, and the pivot of
 * numberCircleValue1V. Their pairwise distances give an angle, and NumberCircleComponentUtils
 * snaps it and maps it to a value. Every event redraws the arrow and label. Only a finger lift
 * stores the value on the Number component and tells the holder.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.utils.NumberCircleComponentUtils
import io.tordetec.wizard.utils.ViewOnTouch
import io.tordetec.wizard.utils.math.GeometryUtils

class NumberCircleTouchHandler(
    private val view: View,
    private val adapter: FormAdapter,
    private val holder: FormAdapter.NumberCircleViewHolder
) : (MotionEvent?) -> Unit {
    override fun invoke(event: MotionEvent?) {
        // The element base is the horizontal center of numberCircleV's top edge.
        val elementBaseCoordinateX =
            (view.findViewById<ViewOnTouch>(R.id.numberCircleV).left + view.findViewById<ViewOnTouch>(R.id.numberCircleV).width / 2).toFloat()
        val elementBaseCoordinateY = view.findViewById<ViewOnTouch>(R.id.numberCircleV).top.toFloat()

        // Event coordinates are shifted by numberCircleV's left/top so they share the element
        // base's and pivot's coordinate space. A null event counts as a touch at numberCircleV's
        // top-left corner.
        val touchCoordinateX = (event?.x ?: 0f) + view.findViewById<ViewOnTouch>(R.id.numberCircleV).left
        val touchCoordinateY = (event?.y ?: 0f) + view.findViewById<ViewOnTouch>(R.id.numberCircleV).top

        // The pivot is numberCircleValue1V's own pivot offset added to its left/top.
        val pivotCoordinateX = view.findViewById<View>(R.id.numberCircleValue1V).pivotX + view.findViewById<View>(R.id.numberCircleValue1V).left
        val pivotCoordinateY = view.findViewById<View>(R.id.numberCircleValue1V).pivotY + view.findViewById<View>(R.id.numberCircleValue1V).top

        val touchVsPivotDistance = GeometryUtils.calculateDistance(
            touchCoordinateX, touchCoordinateY,
            pivotCoordinateX, pivotCoordinateY
        )
        val touchVsElementBaseDistance = GeometryUtils.calculateDistance(
            touchCoordinateX, touchCoordinateY,
            elementBaseCoordinateX, elementBaseCoordinateY
        )
        val pivotVsBaseElementDistance = GeometryUtils.calculateDistance(
            elementBaseCoordinateX, elementBaseCoordinateY,
            pivotCoordinateX, pivotCoordinateY
        )

        val angle = GeometryUtils.calculateAngleBy3Sides(
            touchVsPivotDistance,
            touchVsElementBaseDistance,
            pivotVsBaseElementDistance
        )

        // Touches left of the circle's top center give a negative angle
        val rotation = (if (elementBaseCoordinateX - touchCoordinateX > 0) -angle else angle)

        // The arrow uses the detected angle rather than the raw rotation, so it shows the same
        // position that the value is read from.
        val detectedAngle = NumberCircleComponentUtils.detectAngle(rotation)
        view.findViewById<AppCompatImageView>(R.id.numberCircleArrowACIV).rotation = detectedAngle.toFloat()

        (adapter.componentList[holder.adapterPosition] as Observations.Form.Component.BaseComponent).also { component ->
            if(component is Observations.Form.Component.Number) {
                val value = NumberCircleComponentUtils.getValueByAngle(detectedAngle)
                // The label is the value followed by a space and the translated scale, or the
                // untranslated scale if no translation exists. For example, 5 with scale "cm"
                // gives "5 cm", and 5 with scale "none" gives just "5".
                view.findViewById<AppCompatTextView>(R.id.numberCircleValueACTV).text =
                    "$value${if (component.picker?.scale == "none") "" else " " + (adapter.translationMap[component.picker?.scale] ?: component.picker?.scale)}"
                // Down and move events only update the arrow and label. The value is committed
                // once, on lift, and a null event never commits.
                if (event?.action == MotionEvent.ACTION_UP) {
                    component.picker?.value = value
                    holder.onChangeValue(component, component.picker?.key)
                }
            }
        }
    }
}
