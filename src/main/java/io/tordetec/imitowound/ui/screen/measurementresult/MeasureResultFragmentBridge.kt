package io.tordetec.imitowound.ui.screen.measurementresult

/**
 * Lets the host activity ask the result fragment whether back may leave it.
 */
interface MeasureResultFragmentBridge {
    var isBackAllow: Boolean
}
