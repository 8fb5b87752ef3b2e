/*
 * Contract for passing a pixel-per-centimetre count, a back flag and OK-close.
 */
package io.tordetec.imitowound.ui.screen.finalassessment

interface FinalAssessmentBridge {
    fun setCountPxInCm(count: Int)

    var isBackAllow: Boolean

    fun closeWithResultOk()
}
