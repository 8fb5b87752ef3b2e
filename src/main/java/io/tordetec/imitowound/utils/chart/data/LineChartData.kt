package io.tordetec.imitowound.utils.chart.data

/**
 * One point of the wound-area chart: the assessment time (epoch milliseconds) and the total area
 * in cm².
 */
data class LineChartData(
    val timeStamp: Long?,
    val area: Float
)
