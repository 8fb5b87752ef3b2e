package io.tordetec.common.data.pojo.background

/**
 * The time (epoch milliseconds) the app last went to the background.
 */
data class BackgroundTime(val backgroundTime: Long)
