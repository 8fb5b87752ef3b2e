/*
 * Sorts line chart points by timeStamp, ascending, using compareValues.
 */
package io.tordetec.imitowound.ui.screen.timeline

import io.tordetec.imitowound.utils.chart.data.LineChartData

class LineChartTimestampComparator : Comparator<LineChartData> {
    /**
     * Both arguments must be non-null, because the !! operator throws on null.
     */
    override fun compare(first: LineChartData?, second: LineChartData?) = compareValues(first!!.timeStamp, second!!.timeStamp)
}
