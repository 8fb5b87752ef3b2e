/*
 * Lists the screen changes, px-per-cm setter and successful close that MInputActivity provides.
 */
package io.tordetec.imitowound.ui.screen.manualinput

import io.tordetec.common.data.pojo.measurement.MeasurementMetadata

interface MInputBridge {
    fun setCountPxInCm(count: Int)
    fun openAddEditManualInput()
    fun openWoundManualInputResultFragment(currentAreaList: List<MeasurementMetadata>)
    fun openEllipseFormulaSupportFragment()
    fun closeWithResultOk()
}
